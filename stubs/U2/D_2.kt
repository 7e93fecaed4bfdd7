// Stands in for Lottie's LottieResult: the parsed composition a, null when parsing failed.
package U2

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieResult

class D_2(result: LottieResult<LottieComposition>) {
    @JvmField val a: LottieComposition? = result.value
}
