/*
 * Holds four static presets, built once in the class initializer. Each pairs a fixed integer key
 * with one PresetContent value and a false flag.
 */
package app.mediapicker;

public abstract class PresetRegistry {

    public static final X.a_2 PRESET_FOUR;
    public static final X.a_2 PRESET_ONE;
    public static final X.a_2 PRESET_THREE;
    public static final X.a_2 PRESET_TWO;

    static {
        // The constants are created when the class is first initialized and are then shared by
        // every reader.
        X.a_2 presetOne = new X.a_2(385490479, PresetContent.FIRST, false);
        PRESET_ONE = presetOne;
        X.a_2 remembered = new X.a_2(-1868505512, PresetContent.SECOND, false);
        PRESET_TWO = remembered;
        X.a_2 presetThree = new X.a_2(-815468745, PresetContent.THIRD, false);
        PRESET_THREE = presetThree;
        X.a_2 highlight = new X.a_2(-318002838, PresetContent.FOURTH, false);
        PRESET_FOUR = highlight;
    }
}
