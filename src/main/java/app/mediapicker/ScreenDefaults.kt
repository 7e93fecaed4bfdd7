package app.mediapicker

/** Values the screen's states start from. */
object ScreenDefaults {
    /**
     * A Float zero, exposed as a plain static field by JvmField.
     */
    @JvmField
    val defaultValue = 0f
}
