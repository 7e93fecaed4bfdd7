// Stands in for emoji2's EmojiEditableFactory: one shared factory b (made under lock a) wrapping text for watcher class c.
package G1

import android.text.Editable
import androidx.emoji2.text.SpannableBuilder

class a_2 : Editable.Factory() {
    override fun newEditable(source: CharSequence): Editable = c?.let { SpannableBuilder.create(it, source) } ?: super.newEditable(source)

    companion object {
        @JvmField val a = Any()
        @JvmField var b: Editable.Factory? = null
        @JvmField var c: Class<*>? = null
    }
}
