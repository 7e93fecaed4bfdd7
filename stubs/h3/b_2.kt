// Stands in for Lottie's Logger: a() a debug step whose message is gone, b() a warning.
package h3

import com.airbnb.lottie.utils.Logger

object b_2 {
    @JvmStatic
    fun a() = Unit

    @JvmStatic
    fun b(message: String) = Logger.warning(message)
}
