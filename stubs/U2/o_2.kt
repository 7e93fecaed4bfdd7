// Stands in for Lottie's LottieCompositionFactory: c parses a JSON stream, g a zip stream, handing on to the served one.
package U2

import android.content.Context
import com.airbnb.lottie.LottieCompositionFactory
import java.io.InputStream
import java.util.zip.ZipInputStream

object o_2 {
    @JvmStatic
    fun c(stream: InputStream?, cacheKey: String?): D_2 = D_2(LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey))

    @JvmStatic
    fun g(context: Context?, stream: ZipInputStream, cacheKey: String?): D_2 =
        D_2(LottieCompositionFactory.fromZipStreamSync(context, stream, cacheKey))
}
