// Stands in for K7.p_2: a flag source (d).
package K7

interface p_2 {
    fun d(): Boolean
}
