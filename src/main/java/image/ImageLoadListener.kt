package image

import android.widget.ImageView
import androidx.compose.ui.unit.Density
import coil.request.ImageRequest
import coil.request.SuccessResult

/** Shows [imageView] once its image has loaded and hands the image to [onSuccess]. */
class ImageLoadListener : ImageRequest.Listener {
    var density: Density? = null
    var cacheKey: String? = null
    var requestId = 0L
    var onSuccess: ((Any?) -> Unit)? = null
    var imageView: ImageView? = null

    /**
     * The view is made visible before the callback runs, so the callback already sees it shown. A
     * null view or callback is skipped.
     */
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        imageView?.visibility = android.view.View.VISIBLE
        onSuccess?.invoke(result.drawable)
    }
}
