/*
 * Gathers integer resource ids for picker and sleep-duration strings, each as a public static
 * final int. Fields set inline are compile-time constants that callers copy into their own code.
 * Fields assigned in the static block are read from this class when it is first initialized.
 */
package app.picker.resources;

public abstract class PickerStringIds {
    public static final int roboto_regular = 2131821340;
    public static final int sesl_date_picker_day;
    public static final int sesl_date_picker_decrement_month;
    public static final int sesl_date_picker_increment_month;
    public static final int sesl_date_picker_month;
    public static final int sesl_date_picker_switch_to_calendar_description;
    public static final int sesl_date_picker_switch_to_month_day_year_view_description;
    /**
     * Its value fills the gap between 2131821428 and 2131821430, which are assigned in the static
     * block, so the ids form one unbroken run across both kinds of initialization.
     */
    public static final int sesl_date_picker_switch_to_wheel_description = 2131821429;
    public static final int sesl_date_picker_week_select_content_description;
    public static final int sesl_date_picker_year;
    public static final int sesl_number_picker_invalid_value_entered;
    public static final int sesl_picker_cancel;
    public static final int sesl_picker_done;
    public static final int sesl_sleep_duration = 2131821459;
    public static final int sesl_sleep_duration_in_hours_minutes = 2131821460;
    public static final int sesl_sleep_duration_in_hours_one_minute = 2131821461;
    public static final int sesl_sleep_duration_in_one_hour_minutes = 2131821462;
    public static final int sesl_sleep_duration_one_hour_one_minute = 2131821463;
    public static final int sesl_sleep_goal_duration_in_hours_minutes = 2131821464;
    public static final int sesl_sleep_goal_duration_in_hours_one_minute = 2131821465;
    public static final int sesl_sleep_goal_duration_in_one_hour_minutes = 2131821466;
    public static final int sesl_sleep_goal_duration_one_hour_one_minute = 2131821467;
    /**
     * Values follow declaration order, which sorts these names as text. numeric_6 gets 2131821471,
     * above numeric_18 at 2131821470, so the number in a name does not give its rank.
     */
    public static final int sesl_sleep_picker_numeric_0 = 2131821468;
    public static final int sesl_sleep_picker_numeric_12 = 2131821469;
    public static final int sesl_sleep_picker_numeric_18 = 2131821470;
    public static final int sesl_sleep_picker_numeric_6 = 2131821471;
    public static final int sesl_time_picker_hour;
    public static final int sesl_time_picker_minute;
    public static final int sesl_time_picker_set_title;

    static {
        sesl_date_picker_day = 2131821423;
        sesl_date_picker_decrement_month = 2131821424;
        sesl_date_picker_increment_month = 2131821425;
        sesl_date_picker_month = 2131821426;
        sesl_date_picker_switch_to_calendar_description = 2131821427;
        sesl_date_picker_switch_to_month_day_year_view_description = 2131821428;
        sesl_date_picker_week_select_content_description = 2131821430;
        sesl_date_picker_year = 2131821431;
        sesl_number_picker_invalid_value_entered = 2131821444;
        sesl_picker_cancel = 2131821445;
        sesl_picker_done = 2131821446;
        sesl_time_picker_hour = 2131821477;
        sesl_time_picker_minute = 2131821478;
        sesl_time_picker_set_title = 2131821479;
    }
}
