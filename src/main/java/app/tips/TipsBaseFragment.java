/*
 * Base for the tips pages. It inflates a shared layout, finds its title, description and content
 * views, then calls initContent so each subclass can fill them.
 */
package app.tips;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.o_2;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.R;

public abstract class TipsBaseFragment extends o_2 {
    public FrameLayout contentContainer;

    public TextView titleText;
    public TextView descriptionText;

    public abstract void initContent();

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.tips_fragment_base, container, false);
    }

    @Override
    public final void I(View view) {
        // The fields are assigned before initContent runs, so subclasses can use titleText,
        // descriptionText and contentContainer there.
        this.contentContainer = (FrameLayout) view.findViewById(R.id.contentContainer);
        this.titleText = (TextView) view.findViewById(R.id.tips_page_title_textview);
        this.descriptionText = (TextView) view.findViewById(R.id.tips_page_desc_textview);
        TextView anounceText = (TextView) view.findViewById(R.id.tips_page_anouncetext);
        FrameLayout listenContainer = (FrameLayout) view.findViewById(R.id.content_container_listener);

        k();

        initContent();
        // Runs after initContent, so the description is built from the content the subclass has
        // already filled in.
        view.setContentDescription(e_2.m(view));
    }
}
