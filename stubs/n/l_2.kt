// Stands in for appcompat's MenuBuilder: the framework Menu it implements.
package n

typealias l_2 = android.view.Menu
