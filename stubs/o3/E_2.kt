// Stands in for Glide's SourceGenerator: current load E, original key F, data to cache D, helper z, callback A.
package o3

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.DiskCacheStrategy
import s3.o_2

class E_2(@JvmField val A: Callback, strategy: DiskCacheStrategy) {
    interface Callback {
        fun a()
        fun b(sourceKey: Key?, data: Any?, fetcher: o_2.Fetcher?, dataSource: DataSource?, attemptedKey: Key?)
        fun d(attemptedKey: Key?, exception: Exception?, fetcher: o_2.Fetcher?, dataSource: DataSource?)
    }

    class Strategy(private val strategy: DiskCacheStrategy) {
        fun c(dataSource: DataSource): Boolean = strategy.isDataCacheable(dataSource)
    }

    class Helper(strategy: DiskCacheStrategy) {
        @JvmField val p = Strategy(strategy)
    }

    @JvmField val z = Helper(strategy)
    @JvmField var E: o_2? = null
    @JvmField var F: Key? = null
    @JvmField var D: Any? = null
}
