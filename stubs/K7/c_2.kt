// Stands in for kotlin-reflect's classId of a Java class: package and '.'-joined nested name.
package K7

import d8.b_2

object c_2 {
    @JvmStatic
    fun a(klass: Class<*>): b_2 = b_2(klass.name.substringBeforeLast('.', ""), klass.name.substringAfterLast('.').replace('$', '.'))
}
