// Stands in for the memory cache's holder of the store that evicted bitmaps move to.
package cacheutil

import bitmap.BitmapStore

class StoreHolder(@JvmField val target: BitmapStore)
