/*
 * Creates a plain ImageView in onCreate for image-based tip pages to fill and place in their
 * content.
 */
package com.samsung.accessory.hearablemgr.module.tipsmanual;

import android.os.Bundle;
import android.widget.ImageView;

import app.tips.TipsBaseFragment;

public abstract class TipsImageFragment extends TipsBaseFragment {
    public ImageView imageView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.imageView = new ImageView(getContext());
    }
}
