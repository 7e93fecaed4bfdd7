package app.mediapicker

/** The media sheet's four button labels, as PresetRegistry holds them. */
object PresetContent {
    /**
     * The same instances as ActionButtonContents' companion, not copies.
     */
    @JvmField val FIRST = ActionButtonContents.image
    @JvmField val SECOND = ActionButtonContents.video
    @JvmField val THIRD = ActionButtonContents.audio
    @JvmField val FOURTH = ActionButtonContents.file
}
