/*
 * Backs the drawer's device list from items, which AliasParser.refresh fills. getView builds each
 * row's icon by a keyword match on the fixed name and its label from AliasParser. Only the row
 * whose address matches the last Bluetooth address gets a connect or disconnect button, labelled
 * from the core service's connection state.
 */
package app.galteto.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

import java.util.ArrayList;

import app.ui.adapters.OnClickHandler;
import app.noise.UhmFwUtil;
import device.BondedDeviceInfo;

/**
 * The drawer's device list: one row per registered device, its icon and name. A click on a row
 * goes to onItemClickListener; the row of the device this app serves also shows a connect or
 * disconnect button.
 */
public final class HomeMenuItem extends BaseAdapter {
    public final Activity activity;
    /**
     * Positions index straight into this list; AliasParser.refresh clears and refills it and then
     * notifies the adapter.
     */
    public final ArrayList<BondedDeviceInfo> items = new ArrayList<>();
    public AdapterView.OnItemClickListener onItemClickListener;

    public HomeMenuItem(Activity activity) {
        this.activity = activity;
    }

    /** The device family's icon, chosen from the device's fixed name. */
    public static int getIconResId(String fixedName) {
        // A null name falls through to the generic icon. Matching ignores case, and "buds" is
        // checked first, so a name such as "XBUDS WATCH" gets the buds icon.
        String name = fixedName == null ? "" : fixedName.toLowerCase();
        if (name.contains("buds")) {
            return R.drawable.a04_device_buds;
        }
        if (name.contains("watch") || name.contains("gear")) {
            return R.drawable.a04_device_watch;
        }
        return R.drawable.a04_device_other;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items is reloaded.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old state, so every child below is set again on each bind,
        // including the button's visibility.
        View view = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.drawer_device_item, parent, false);
        BondedDeviceInfo info = items.get(position);
        ((ImageView) view.findViewById(R.id.drawer_device_icon)).setImageResource(getIconResId(info.deviceFixedName));
        // With null as the fallback, a blank or all-space name comes back as null, and the raw
        // deviceName is shown instead.
        String alias = AliasParser.getAlias(info, null);
        ((TextView) view.findViewById(R.id.drawer_device_name)).setText(alias == null || alias.isEmpty() ? info.deviceName : alias);
        TextView chooser = view.findViewById(R.id.drawer_device_chooser);
        // The address comparison ignores case, and a device with a null address never gets the
        // button.
        boolean current = info.address != null && info.address.equalsIgnoreCase(UhmFwUtil.getLastBtAddress());
        chooser.setVisibility(current ? View.VISIBLE : View.GONE);
        if (current) {
            // The label reflects the connection state at bind time and only changes when the row
            // is redrawn.
            chooser.setText(Application.coreService.isConnected() ? R.string.a04_drawer_disconnect : R.string.a04_drawer_connect);
            chooser.setOnClickListener(new OnClickHandler(1, this));
        }
        // A new listener is made on each bind, holding the parent, the row and its position.
        view.setOnClickListener(new ProxyClickListener(this, parent, view, position));
        return view;
    }
}
