/*
 * Acts as a Context-to-ImageView factory that keeps a single ImageView in imageViewState and loads
 * url into it through Coil. The first call builds the view, attaches an ImageLoadListener that
 * carries density, cacheKey, requestId and onSuccess, and stores the view. Later calls reuse the
 * stored view and enqueue a plain request for the same url.
 */
package app.mediapicker

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import coil.Coil
import coil.request.ImageRequest
import image.ImageLoadListener

class LoadImageIntoView(
    private val context: Context,
    private val url: String,
    private val imageViewState: MutableState<ImageView?>,
    private val density: Density,
    private val cacheKey: String,
    private val requestId: Long,
    private val onSuccess: (Any?) -> Unit
) : (Context) -> ImageView {
    override fun invoke(ctx: Context): ImageView {
        // The ctx argument is not used; the view is built from the constructor's context.
        if (imageViewState.value == null) {
            val imageView = ImageView(context).apply {
                id = View.generateViewId()
                scaleType = ImageView.ScaleType.FIT_XY
                // The view starts invisible, and nothing in this class makes it visible.
                visibility = View.INVISIBLE
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }

            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context).apply {
                data(url)
                target(imageView)
                listener(ImageLoadListener().apply {
                    this.density = this@LoadImageIntoView.density
                    this.cacheKey = this@LoadImageIntoView.cacheKey
                    this.requestId = this@LoadImageIntoView.requestId
                    this.onSuccess = this@LoadImageIntoView.onSuccess
                    this.imageView = imageView
                })
            }.build()
            imageLoader.enqueue(request)

            // The view is stored after the load is enqueued and before it is returned, so the next
            // call takes the reuse branch.
            imageViewState.value = imageView
        } else {
            // Reload requests carry no listener, so onSuccess is only given to the first request's
            // listener.
            val imageLoader = Coil.imageLoader(imageViewState.value!!.context)
            val request = ImageRequest.Builder(imageViewState.value!!.context).apply {
                data(url)
                target(imageViewState.value!!)
            }.build()
            imageLoader.enqueue(request)
        }
        // This cannot be null here: it was either set in the first branch or found non-null on
        // entry.
        return imageViewState.value!!
    }
}
