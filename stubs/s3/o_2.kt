// Stands in for Glide's ModelLoader.LoadData: source key a and fetcher c, whose d() is the served fetcher's data source.
package s3

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.data.DataFetcher

class o_2(@JvmField val a: Key, fetcher: DataFetcher<*>) {
    class Fetcher(@JvmField val fetcher: DataFetcher<*>) {
        fun d(): DataSource = fetcher.dataSource
    }

    @JvmField val c = Fetcher(fetcher)
}
