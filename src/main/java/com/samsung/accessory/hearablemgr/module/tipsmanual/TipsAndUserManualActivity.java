package com.samsung.accessory.hearablemgr.module.tipsmanual;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import app.callback.MultiCallback;
import app.tips.TipsPagerAdapter;

import base.HostActivity;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.ui.PageTextIndicatorView;

import ui.view.ProfileConfig;

/**
 * Tips and user manual: one page per tip (how to wear, touchpad, pairing, healthy use) in a
 * pager, with a "page/count" indicator whose arrows turn the pages.
 */
public class TipsAndUserManualActivity extends HostActivity {
    public static final int DEFAULT_STATE = 0;

    public ViewPager2 viewPager;
    public PageTextIndicatorView pageIndicator;

    @Override
    public final boolean F() {
        finish();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips_and_user_manual);
        G((Toolbar) findViewById(R.id.toolbar));
        w().setTitle(R.string.a07_tips_and_user_manual);
        w().setDisplayHomeAsUpEnabled(true);
        TipsPagerAdapter adapter = new TipsPagerAdapter(this);
        viewPager = (ViewPager2) findViewById(R.id.main_tips_pager);
        viewPager.setAdapter(adapter);
        pageIndicator = (PageTextIndicatorView) findViewById(R.id.swipeIndicatorTips);
        pageIndicator.setMaxPage(adapter.getItemCount());
        // The indicator's arrows reach the pager through the callback's target.
        pageIndicator.setOnClickListener((ProfileConfig) new MultiCallback(DEFAULT_STATE, this));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                pageIndicator.setPage(position + 1);
            }
        });
    }
}
