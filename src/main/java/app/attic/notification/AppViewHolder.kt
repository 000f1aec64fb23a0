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
    val holder: AppViewHolder = this

    val primaryLayout: LinearLayout
    val secondaryLayout: LinearLayout
    val toggleSwitch: SwitchCompat
    val iconView: ImageView
    val titleView: TextView
    val dividerView: View
    val subtitleView: TextView
    val detailView: TextView
    val moreView: View

    init {
        primaryLayout = view.findViewById(R.id.primary_layout)
        secondaryLayout = view.findViewById(R.id.secondary_layout)
        toggleSwitch = view.findViewById(R.id.toggle_switch)
        iconView = view.findViewById(R.id.icon_view)
        titleView = view.findViewById(R.id.title_view)
        dividerView = view.findViewById(R.id.divider_view2)
        subtitleView = view.findViewById(R.id.subtitle_view1)
        detailView = view.findViewById(R.id.details_time)
        moreView = view.findViewById(R.id.more_view)

        // Selected state lets these views scroll their text when their layout sets marquee
        // ellipsizing.
        titleView.isSelected = true
        subtitleView.isSelected = true
        detailView.isSelected = true
        val density = adapter.context.resources.displayMetrics.density
        // Screen width minus 114dp, rounded; e.g. density 2 and 1080px wide gives 1080 - 228 =
        // 852.
        titleView.maxWidth = adapter.context.applicationContext.resources.displayMetrics.widthPixels - (density * 114.0f + 0.5f).toInt()
        primaryLayout.setOnClickListener(NotificationClickListener2(this, adapter))
        secondaryLayout.setOnClickListener(ClickAction(3, this))
        toggleSwitch.setOnCheckedChangeListener(NotificationCheckListener(this, adapter))
    }
}
