/*
 * Feeds a ViewPager2 a fixed list of four tips pages: how to wear, touchpad use, pairing, then
 * healthy use.
 */
package app.tips;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsHealthyUseFragment;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsHowToWearFragment;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsPairingFragment;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsUseTouchpadFragment;

import base.HostActivity;

import java.util.ArrayList;

public final class TipsPagerAdapter extends FragmentStateAdapter {

    public final ArrayList fragments = new ArrayList();
    @Override
    public final int getItemCount() {
        // Always 4, since the constructor is the only place that fills the list.
        return this.fragments.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns the instance built in the constructor for that slot; positions outside 0 to 3
        // throw IndexOutOfBoundsException.
        return (Fragment) this.fragments.get(position);
    }

    public TipsPagerAdapter(HostActivity hostActivity) {
        super(hostActivity);
        // Insertion order sets the page order in the pager.
        this.fragments.add(new TipsHowToWearFragment());
        this.fragments.add(new TipsUseTouchpadFragment());
        this.fragments.add(new TipsPairingFragment());
        this.fragments.add(new TipsHealthyUseFragment());
    }
}
