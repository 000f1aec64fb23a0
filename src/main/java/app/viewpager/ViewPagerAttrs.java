/*
 * Styleable attribute table where index 0 of ViewPager2 reads android:orientation.
 */
package app.viewpager;

public abstract class ViewPagerAttrs {
    public static final int ViewPager2_android_orientation = 0;
    public static final int[] ViewPager2 = {android.R.attr.orientation};
}
