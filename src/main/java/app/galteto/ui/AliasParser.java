package app.galteto.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.samsung.accessory.hearablemgr.R;

import java.util.regex.Pattern;

import app.devicedb.DbHelper;
import device.BondedDeviceInfo;

/**
 * The navigation drawer of the home screen: the list of registered devices and the rows that add
 * a device, manage devices and open the settings. Also gives the name a device shows under.
 */
public final class AliasParser {
    /** Runs of white space in a device name, shown as one space. */
    public static final Pattern pattern = Pattern.compile("\\s+");

    public final Activity activity;
    public final HomeMenuItem deviceAdapter;

    public AliasParser(Activity activity, View drawerView) {
        this.activity = activity;
        this.deviceAdapter = new HomeMenuItem(activity);
        deviceAdapter.onItemClickListener = new ItemClickListener(0, this);
        ListView list = drawerView.findViewById(R.id.drawer_device_list);
        list.setAdapter(deviceAdapter);
        drawerView.findViewById(R.id.drawer_settings).setOnClickListener(new HomeMenuClickListener(this, 0));
        drawerView.findViewById(R.id.drawer_add_device).setOnClickListener(new HomeMenuClickListener(this, 1));
        drawerView.findViewById(R.id.drawer_manage_devices).setOnClickListener(new HomeMenuClickListener(this, 2));
        refresh();
    }

    /** The name as the drawer shows it, or fallback when the name is empty. */
    public static String parseAlias(String name, String fallback) {
        if (TextUtils.isEmpty(name)) {
            return fallback;
        }
        String alias = pattern.matcher(name.trim()).replaceAll(" ");
        return alias.isEmpty() ? fallback : alias;
    }

    public static String getAlias(BondedDeviceInfo info, String fallback) {
        return info == null ? fallback : parseAlias(info.deviceName, fallback);
    }

    /** Reloads the registered devices into the list. */
    public void refresh() {
        deviceAdapter.items.clear();
        deviceAdapter.items.addAll(DbHelper.getDevices((String) null));
        deviceAdapter.notifyDataSetChanged();
    }
}
