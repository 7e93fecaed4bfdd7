// Stands in for the support library's menu presenter callback.
package menu

interface MenuCallback {
    fun onClose(menu: MenuModel, closingAll: Boolean)

    fun onOpenSubmenu(menu: MenuModel): Boolean
}
