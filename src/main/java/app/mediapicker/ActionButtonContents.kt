/*
 * Draws a media sheet button's label as plain text, with one shared instance for each of the four
 * kinds.
 */
package app.mediapicker

import androidx.compose.foundation.text.BasicText

/** The label inside one media sheet button. */
class ActionButtonContents(private val label: String) : (P.q_2, Int) -> Unit {
    override fun invoke(composer: P.q_2, changed: Int) = composer.x { BasicText(label) }

    /**
     * These four are shared singletons rather than fresh objects per use.
     */
    companion object {
        val image = ActionButtonContents("Image")
        val video = ActionButtonContents("Video")
        val audio = ActionButtonContents("Audio")
        val file = ActionButtonContents("File")
    }
}
