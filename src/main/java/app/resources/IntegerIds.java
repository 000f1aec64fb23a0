package app.resources;

import com.samsung.accessory.hearablemgr.R;

/**
 * Integer resource ids the code reads as IntegerIds.name.
 */
public abstract class IntegerIds {

    /** The material library's app bar lift animation duration. */
    public static final int app_bar_elevation_anim_duration = R.integer.app_bar_elevation_anim_duration;
}
