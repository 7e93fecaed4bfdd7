// Stands in for kotlin-reflect's findKotlinClass: the binary class out of a finder's kind-14 record.
package h9

import app.support.TaggedHolder

object d_2 {
    @JvmStatic
    fun A(finder: TaggedHolder, classId: d8.b_2, version: c8.f_2): L5.a_2? =
        finder.findKotlinClass(classId, version)?.takeIf { it.kind == 14 }?.value as L5.a_2?
}
