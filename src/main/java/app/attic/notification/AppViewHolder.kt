/*
 * Binds the views of one row of the notification app list and wires their listeners to the adapter
 * that created the row. Every lookup is asserted non-null, so a layout missing any of the nine ids
 * fails when the holder is constructed. The holder is passed into each listener so that clicks and
 * toggles can reach their row.
 */
package app.attic.notification

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.click.ClickAction
import com.samsung.accessory.hearablemgr.R
import r0.Y_2 as ItemHolder

class AppViewHolder(adapter: NotificationAdapter, view: View) : ItemHolder(view) {
    @JvmField val holder: AppViewHolder = this

    @JvmField val primaryLayout: LinearLayout
    @JvmField val secondaryLayout: LinearLayout
    @JvmField val toggleSwitch: SwitchCompat
    @JvmField val iconView: ImageView
    @JvmField val titleView: TextView
    @JvmField val dividerView: View
    @JvmField val subtitleView: TextView
    @JvmField val detailView: TextView
    @JvmField val moreView: View

    init {
        primaryLayout = view.findViewById<LinearLayout>(R.id.primary_layout)!!
        secondaryLayout = view.findViewById<LinearLayout>(R.id.secondary_layout)!!
        toggleSwitch = view.findViewById<SwitchCompat>(R.id.toggle_switch)!!
        iconView = view.findViewById<ImageView>(R.id.icon_view)!!
        titleView = view.findViewById<TextView>(R.id.title_view)!!
        dividerView = view.findViewById<View>(R.id.divider_view2)!!
        subtitleView = view.findViewById<TextView>(R.id.subtitle_view1)!!
        detailView = view.findViewById<TextView>(R.id.details_time)!!
        moreView = view.findViewById<View>(R.id.more_view)!!

        // Marks the three text views as selected, which a TextView needs before it can run a
        // marquee.
        titleView.isSelected = true
        subtitleView.isSelected = true
        detailView.isSelected = true
        val density = adapter.context.resources.displayMetrics.density
        // Caps the title at the screen width minus 114 dp, rounded to pixels. For example, a
        // density of 2.0 on a screen 1080 px wide gives 1080 - 228 = 852.
        titleView.maxWidth = adapter.context.applicationContext.resources.displayMetrics.widthPixels - (density * 114.0f + 0.5f).toInt()
        primaryLayout.setOnClickListener(NotificationClickListener2(this, adapter))
        secondaryLayout.setOnClickListener(ClickAction(3, this))
        toggleSwitch.setOnCheckedChangeListener(NotificationCheckListener(this, adapter))
    }
}
