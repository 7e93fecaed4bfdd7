// Stands in for RecyclerView's ItemAnimator.ItemHolderInfo: the served class itself.
package c2

typealias A_2 = androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo
