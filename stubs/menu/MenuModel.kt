// Stands in for the support library's menu builder (only passed along).
package menu

class MenuModel
