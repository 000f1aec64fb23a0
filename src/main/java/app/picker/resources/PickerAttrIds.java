/*
 * Holds lookup data for five widgets. Each int[] lists resource attribute ids, and each int
 * constant that starts with that array's name gives the position of one attribute inside it. A
 * caller that fetches values in the array's order finds attribute i at index i, so reading one
 * attribute means indexing with its constant. Every constant is set once, either inline or in the
 * static block. The static block also builds all five arrays when the class is first initialized.
 */
package app.picker.resources;

public abstract class PickerAttrIds {
    /**
     * Has eleven entries, so its index constants run 0 to 10. For example,
     * DatePicker_pickerLayoutMode = 8 selects the ninth id, between headerTextColor at 7 and
     * selectedDayNumberTextColor at 9.
     */
    public static final int[] DatePicker;
    public static final int DatePicker_android_endYear;
    public static final int DatePicker_android_firstDayOfWeek;
    public static final int DatePicker_android_startYear;
    public static final int DatePicker_buttonTintColor;
    public static final int DatePicker_dayNumberDisabledAlpha;
    public static final int DatePicker_dayNumberTextColor;
    public static final int DatePicker_dayTextColor;
    public static final int DatePicker_headerTextColor;
    /**
     * This field is initialized inline with a constant expression, so Java treats it as a
     * compile-time constant: callers copy it into their own code and can use it as a switch case
     * label. Fields assigned in the static block are not constants in that sense and are read from
     * this class at run time.
     */
    public static final int DatePicker_pickerLayoutMode = 8;
    public static final int DatePicker_selectedDayNumberTextColor;
    public static final int DatePicker_sundayTextColor;
    /**
     * Has four entries, indexed 0 to 3 by the four NumberPicker_internal constants.
     */
    public static final int[] NumberPicker;
    public static final int NumberPicker_internalMaxHeight;
    public static final int NumberPicker_internalMaxWidth;
    public static final int NumberPicker_internalMinHeight;
    public static final int NumberPicker_internalMinWidth;
    /**
     * Has a single entry, so SeslPeoplePickerView_maxHeight has to stay 0.
     */
    public static final int[] SeslPeoplePickerView;
    public static final int SeslPeoplePickerView_maxHeight = 0;
    /**
     * Has two entries: dateTimeMode at index 0 and timeLayoutMode at index 1.
     */
    public static final int[] TimePicker;
    public static final int TimePicker_dateTimeMode;
    public static final int TimePicker_timeLayoutMode;
    /**
     * Has twenty-nine entries with indexes 0 to 28, and each index is used by exactly one
     * seslCircularSeekBar_ constant; csUseCustomRadii = 28 names the last slot.
     */
    public static final int[] seslCircularSeekBar;
    public static final int seslCircularSeekBar_CircleStyle;
    public static final int seslCircularSeekBar_csCircleColor;
    public static final int seslCircularSeekBar_csCircleFill;
    public static final int seslCircularSeekBar_csCircleGridMediumColor;
    public static final int seslCircularSeekBar_csCircleGridSmallColor;
    public static final int seslCircularSeekBar_csCircleProgressColor = 5;
    public static final int seslCircularSeekBar_csCircleStrokeWidth;
    public static final int seslCircularSeekBar_csCircleXRadius = 7;
    public static final int seslCircularSeekBar_csCircleYRadius = 8;
    public static final int seslCircularSeekBar_csEndAngle;
    public static final int seslCircularSeekBar_csFirstPointerColor;
    public static final int seslCircularSeekBar_csFirstPointerHaloColor;
    public static final int seslCircularSeekBar_csHideProgressWhenEmpty;
    public static final int seslCircularSeekBar_csIconWidth;
    public static final int seslCircularSeekBar_csLockEnabled;
    public static final int seslCircularSeekBar_csMaintainEqualCircle;
    public static final int seslCircularSeekBar_csMax;
    public static final int seslCircularSeekBar_csMiddleColor;
    public static final int seslCircularSeekBar_csMoveOutsideCircle;
    public static final int seslCircularSeekBar_csPointerAlphaOnTouch = 19;
    public static final int seslCircularSeekBar_csPointerAngle;
    public static final int seslCircularSeekBar_csPointerHaloBorderWidth = 21;
    public static final int seslCircularSeekBar_csPointerHaloWidth;
    public static final int seslCircularSeekBar_csPointerStrokeWidth;
    public static final int seslCircularSeekBar_csProgress;
    public static final int seslCircularSeekBar_csSecondPointerColor;
    public static final int seslCircularSeekBar_csSecondPointerHaloColor;
    public static final int seslCircularSeekBar_csStartAngle;
    public static final int seslCircularSeekBar_csUseCustomRadii = 28;

    static {
        // Array order and index constants must change together. Inserting an id shifts every later
        // position, and an index left at its old value would then read a different attribute.
        DatePicker = new int[]{16843132, 16843133, 16843581, 2130903187, 2130903406, 2130903407, 2130903410, 2130903578,
                2130903971, 2130904042, 2130904151};
        DatePicker_android_endYear = 1;
        DatePicker_android_firstDayOfWeek = 2;
        DatePicker_android_startYear = 0;
        DatePicker_buttonTintColor = 3;
        DatePicker_dayNumberDisabledAlpha = 4;
        DatePicker_dayNumberTextColor = 5;
        DatePicker_dayTextColor = 6;
        DatePicker_headerTextColor = 7;
        DatePicker_selectedDayNumberTextColor = 9;
        DatePicker_sundayTextColor = 10;
        NumberPicker_internalMaxHeight = 0;
        NumberPicker_internalMaxWidth = 1;
        NumberPicker_internalMinHeight = 2;
        NumberPicker_internalMinWidth = 3;
        NumberPicker = new int[]{2130903627, 2130903628, 2130903629, 2130903630};
        SeslPeoplePickerView = new int[]{2130903857};
        TimePicker = new int[]{2130903404, 2130904280};
        TimePicker_dateTimeMode = 0;
        TimePicker_timeLayoutMode = 1;
        // Indexes 5, 7, 8, 19, 21 and 28 for this array are set inline above and the rest below,
        // so a search for one index must cover both places.
        seslCircularSeekBar = new int[]{2130903040, 2130903364, 2130903365, 2130903366, 2130903367, 2130903368,
                2130903369, 2130903370, 2130903371, 2130903372, 2130903373, 2130903374, 2130903375, 2130903376,
                2130903377, 2130903378, 2130903379, 2130903380, 2130903381, 2130903382, 2130903383, 2130903384,
                2130903385, 2130903386, 2130903387, 2130903388, 2130903389, 2130903390, 2130903391};
        seslCircularSeekBar_CircleStyle = 0;
        seslCircularSeekBar_csCircleColor = 1;
        seslCircularSeekBar_csCircleFill = 2;
        seslCircularSeekBar_csCircleGridMediumColor = 3;
        seslCircularSeekBar_csCircleGridSmallColor = 4;
        seslCircularSeekBar_csCircleStrokeWidth = 6;
        seslCircularSeekBar_csEndAngle = 9;
        seslCircularSeekBar_csFirstPointerColor = 10;
        seslCircularSeekBar_csFirstPointerHaloColor = 11;
        seslCircularSeekBar_csHideProgressWhenEmpty = 12;
        seslCircularSeekBar_csIconWidth = 13;
        seslCircularSeekBar_csLockEnabled = 14;
        seslCircularSeekBar_csMaintainEqualCircle = 15;
        seslCircularSeekBar_csMax = 16;
        seslCircularSeekBar_csMiddleColor = 17;
        seslCircularSeekBar_csMoveOutsideCircle = 18;
        seslCircularSeekBar_csPointerAngle = 20;
        seslCircularSeekBar_csPointerHaloWidth = 22;
        seslCircularSeekBar_csPointerStrokeWidth = 23;
        seslCircularSeekBar_csProgress = 24;
        seslCircularSeekBar_csSecondPointerColor = 25;
        seslCircularSeekBar_csSecondPointerHaloColor = 26;
        seslCircularSeekBar_csStartAngle = 27;
    }
}
