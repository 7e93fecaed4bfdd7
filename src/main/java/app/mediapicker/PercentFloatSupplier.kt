package app.mediapicker

/**
 * Returns [percent] as a fraction of one.
 */
class PercentFloatSupplier(
    val percent: Int,
) : () -> Float {

    /**
     * Worked example: a percent of 45 gives 0.45; values above 100 give fractions above 1.
     */
    override operator fun invoke(): Float = percent / 100f
}
