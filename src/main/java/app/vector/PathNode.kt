package app.vector

import androidx.compose.ui.graphics.vector.toPath as composeToPath
import graphics.PlatformPath

typealias PathNode = androidx.compose.ui.graphics.vector.PathNode

/** Replaces [target]'s geometry with these nodes, keeping its fill type. */
fun List<PathNode>.toPath(target: PlatformPath): PlatformPath {
    // The nodes are written into target's composePath, and target itself is returned so calls can
    // chain.
    composeToPath(target.composePath)
    return target
}
