// Stands in for RecyclerView's ViewHolder: the served class itself.
package c2

typealias T_2 = androidx.recyclerview.widget.RecyclerView.ViewHolder
