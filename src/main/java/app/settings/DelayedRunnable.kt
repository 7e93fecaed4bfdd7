/*
 * Runnable that, when run, passes the stored string to owner.callbacks.onEvent whatever kind
 * holds.
 */
package app.settings

class DelayedRunnable(
    private val owner: WebViewController,
    private val values: String,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> owner.callbacks.onEvent(values)
            else -> owner.callbacks.onEvent(values)
        }
    }
}
