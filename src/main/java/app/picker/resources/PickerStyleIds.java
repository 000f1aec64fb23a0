/*
 * Lists integer resource ids for picker-related styles and themes as public static final
 * constants. Most are initialized inline and are therefore compile-time constants. The two
 * TimePicker theme ids under Theme_AppCompat are assigned in the static block and read from this
 * class at run time.
 */
package app.picker.resources;

public abstract class PickerStyleIds {
    public static final int BedTimePicker_AMPM = 2131886432;
    public static final int BedTimeWakeUpTimeText = 2131886433;
    public static final int CalendarHeaderText = 2131886436;
    public static final int DateTimePicker = 2131886441;
    public static final int SleepDurationText = 2131886598;
    public static final int SleepDurationTextColorDialog = 2131886599;
    public static final int Theme_AppCompat_DayNight_PickerDialog_DatePicker = 2131886756;
    public static final int Theme_AppCompat_DayNight_PickerDialog_TimePicker = 2131886757;
    public static final int Theme_AppCompat_Light_PickerDialog = 2131886770;
    public static final int Theme_AppCompat_Light_PickerDialog_DatePicker = 2131886771;
    public static final int Theme_AppCompat_Light_PickerDialog_TimePicker;
    public static final int Theme_AppCompat_PickerDialog = 2131886774;
    public static final int Theme_AppCompat_PickerDialog_DatePicker = 2131886775;
    public static final int Theme_AppCompat_PickerDialog_TimePicker;
    public static final int WakeUpTimePicker_AMPM = 2131886967;
    public static final int Widget_AppCompat_DatePicker = 2131886993;
    public static final int Widget_AppCompat_Light_DatePicker = 2131887027;

    static {
        // Values keep to declaration order: 2131886772 falls between Light_PickerDialog_DatePicker
        // at 2131886771 and PickerDialog at 2131886774.
        Theme_AppCompat_Light_PickerDialog_TimePicker = 2131886772;
        Theme_AppCompat_PickerDialog_TimePicker = 2131886776;
    }
}
