/*
 * Holds several separate helpers that share the fields holder, secondary and primary, and each
 * constructor gives those fields a different type. A check-box group, a view model source, device
 * switching, a client messenger hub and the search index each read these fields back through
 * casts, so a method only works on an instance built by its own constructor. For the search index,
 * reconstructDatabase parses an asset XML file into a list of items and a map from tag text to
 * items, and collects the words of every title and subtitle. It then empties the four provider
 * tables and bulk-inserts them again. readItems reads rows back and keeps only rows marked valid
 * whose fragment does or does not name tips. Device switching compares each registry list against
 * the one kept from the previous update, and the messenger methods send JSON inside a Bundle to
 * the bound clients, dropping any client whose send fails.
 */
package app.attic.search;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.ActionReceiver;
import app.device.DeviceState;

import app.accessory.auth.DeviceUtil;
import app.analytics.AtticHelper;
import app.log.DeviceUtils;
import app.search.SearchUtil;
import app.search.model.SearchItem;
import app.search2.ItemData;
import device.BondedDeviceInfo;
import model.SuggestionItem;

import ui.terms.TermsCheckBoxHolder;

import com.samsung.accessory.hearablemgr.core.budscontroller.BudsControllerMessengerService;

/**
 * The settings search index (getInstance(): context and contentResolver set; it reads and
 * rebuilds the tables of SearchContentProvider), and:
 * check boxes under one "agree to all" box: holder is the set of the item boxes, secondary the
 * all box. Tapping the all row checks every item, or unchecks every item when all were checked;
 * the screens keep the all box in step through their own listeners.
 * The buds controller messenger manager (initInstance()): holder is its receiver of the core
 * service's state broadcasts (ActionReceiver kind 22), secondary the messengers of the bound
 * clients, primary the last device info sent to them.
 */
public class AtticManager {
    /**
     * The item boxes' HashSet for the check-box group, the ViewModelStoreOwner for view models, or
     * the ActionReceiver for the messenger manager.
     */
    public Object holder;
    /**
     * The "agree to all" box for the check-box group, the bound clients' Messenger list for the
     * messenger manager, or the previous device list that wasConnected reads.
     */
    public Object secondary;

    /**
     * The set starts empty and addItemView fills it later. The click listener captures this same
     * set, so boxes added after construction are still switched.
     */
    public AtticManager(View allItemView) {
        HashSet<TermsCheckBoxHolder> items = new HashSet<>();
        this.holder = items;
        this.secondary = new TermsCheckBoxHolder(allItemView, R.string.terms_agree_to_all, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new state is the opposite of the all box's own state, not of the items'. For
                // example, with the all box unchecked and two of three items checked, a tap checks
                // all three items and the all box.
                boolean checked = !((TermsCheckBoxHolder) secondary).checkBox.isChecked();
                // Every item is given the same state, whatever state it had before.
                for (TermsCheckBoxHolder item : items) {
                    item.setCheckedState(checked);
                }
                ((TermsCheckBoxHolder) secondary).setCheckedState(checked);
            }
        }, null, null);
    }

    /** Gives the view models of a screen (holder: the screen), made with the application. */
    public AtticManager(ViewModelStoreOwner owner) {
        // secondary stays null because this instance only serves get().
        this.holder = owner;
    }

    /**
     * A new factory is built on each call, but ViewModelProvider uses it only when the owner's
     * store has no model of that class yet. Otherwise the stored model is returned.
     */
    public ViewModel get(Class modelClass) {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> cls) {
                try {
                    // The model class needs a public constructor that takes
                    // android.app.Application. A missing constructor or a failing one ends up
                    // wrapped in a RuntimeException.
                    return cls.getConstructor(android.app.Application.class).newInstance(Application.instance);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create an instance of " + cls, e);
                }
            }
        };
        // holder must be a ViewModelStoreOwner, which only the owner constructor provides.
        return new ViewModelProvider((ViewModelStoreOwner) holder, factory).get((Class<ViewModel>) modelClass);
    }

    /**
     * Works only on an instance made by the View constructor, whose holder is the HashSet.
     */
    public void addItemView(TermsCheckBoxHolder item) {
        ((HashSet<TermsCheckBoxHolder>) this.holder).add(item);
    }

    /*
     * Background switching between this app's devices (ServiceBroadcastReceiver 1 on the device
     * registry's updates): secondary holds the device list of the previous update.
     */

    /**
     * A device of this app that the registry newly shows connected, other than the current one
     * and already set up, becomes the current device and the core service connects to it. True
     * when it switched.
     */
    public boolean handleConnection(ArrayList devices) {
        // The current device is the last address kept in the setup state.
        String current = Application.setupState.getLastAddress();
        for (BondedDeviceInfo info : (ArrayList<BondedDeviceInfo>) devices) {
            // A device qualifies when it is switchable, is not the current device, and was not
            // connected in the previous list, which means it just connected. The first match in
            // list order wins, and the loop returns at once.
            if (isSwitchable(info) && !DeviceUtil.isSameAddress(info.address, current) && !wasConnected(info.address)) {
                switchTo(info.address, "handleConnection()");
                return true;
            }
        }
        return false;
    }

    /**
     * The current device went from connected to disconnected in the registry: the first other
     * connected device of this app that is set up becomes the current one.
     */
    public void handleDisconnection(ArrayList devices) {
        String current = Application.setupState.getLastAddress();
        // Only a connected-to-disconnected change of the current device continues. With no current
        // address, or one that was not connected last time, nothing happens.
        if (current == null || !wasConnected(current)) {
            return;
        }
        BondedDeviceInfo next = null;
        for (BondedDeviceInfo info : (ArrayList<BondedDeviceInfo>) devices) {
            // If the current device is absent from the list, the loop just goes on, and a
            // candidate can still be chosen.
            if (DeviceUtil.isSameAddress(info.address, current)) {
                if (isConnected(info)) {
                    // The current device is still connected, so no switch happens, even if
                    // candidates were found before it.
                    return;
                }
            } else if (next == null && isSwitchable(info)) {
                // Only the first switchable device found is kept; later ones are ignored.
                next = info;
            }
        }
        if (next != null) {
            switchTo(next.address, "handleDisconnection()");
        }
    }

    private static boolean isConnected(BondedDeviceInfo info) {
        // connected is a boxed Integer. Null and every value other than 1 count as disconnected.
        return info.connected != null && info.connected.intValue() == 1;
    }

    private static boolean isSwitchable(BondedDeviceInfo info) {
        // All four must hold: the exact package name, connected, an address, and the setup-done
        // flag stored for that address, read with default false so devices never set up are
        // skipped.
        return "com.samsung.accessory.atticmgr".equals(info.packageName) && isConnected(info) && info.address != null
                && AtticHelper.readBoolean(Application.SetupState.KEY_DONE, info.address, false);
    }

    /** Whether the previous update's list showed the address connected. */
    private boolean wasConnected(String address) {
        // Before any list has been kept, secondary is not a list, so every address counts as not
        // previously connected.
        if (!(this.secondary instanceof ArrayList)) {
            return false;
        }
        for (BondedDeviceInfo info : (ArrayList<BondedDeviceInfo>) this.secondary) {
            if (DeviceUtil.isSameAddress(info.address, address)) {
                // The first entry with a matching address decides; later duplicates are not looked
                // at.
                return isConnected(info);
            }
        }
        return false;
    }

    private static void switchTo(String address, String reason) {
        DeviceUtils.logDebugOrInfo("Attic_BgSwitchingManager", reason + " : switch to " + address);
        // The new address is stored before the core service's connect() is called.
        Application.setupState.setLastAddress(address);
        Application.coreService.connect();
    }

    public static AtticManager messengerManager;
    public static Context appContext;
    public Object primary;

    private AtticManager() {
        // The receiver gets this instance, and the client list starts empty until clients are
        // added.
        this.holder = new ActionReceiver(22, this);
        this.secondary = new ArrayList<Messenger>();
    }

    /**
     * Synchronized, so concurrent first calls create only one manager. appContext is taken only on
     * the first call, and later calls ignore their service argument.
     */
    public static synchronized AtticManager initInstance(BudsControllerMessengerService service) {
        if (messengerManager == null) {
            appContext = service.getApplicationContext();
            messengerManager = new AtticManager();
        }
        return messengerManager;
    }

    /** The earbuds' state that the clients are told of: battery, noise controls, touchpad, spatial audio. */
    public static JSONObject buildDeviceInfoJson() {
        // The values are read from the core service's current device state at the moment of the
        // call.
        DeviceState state = Application.coreService.deviceState;
        JSONObject json = new JSONObject();
        try {
            json.put("address", state.address);
            json.put("device_name", state.deviceName);
            json.put("battery_left", state.leftBattery);
            json.put("battery_right", state.rightBattery);
            json.put("battery_case", state.caseBattery);
            json.put("noise_control_mode", state.noiseControlMode);
            json.put("noise_controls_with_one_earbud", state.noiseControlsWithOneEarbud);
            json.put("lock_touchpad", state.touchLocked);
            json.put("spatial_audio", state.spatialAudioEnabled);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /** Sends a copy of the message to every bound client; a client that is gone is dropped. */
    public void broadcastMessage(Message message) {
        ArrayList<Messenger> clients = (ArrayList<Messenger>) secondary;
        // Iterating a copy lets a failed client be removed from the real list inside the loop
        // without a ConcurrentModificationException.
        for (Messenger client : new ArrayList<>(clients)) {
            try {
                // Each client gets its own copy because one Message object cannot be queued more
                // than once. The original message is never sent itself.
                client.send(Message.obtain(message));
            } catch (RemoteException e) {
                DeviceUtils.logError("Attic_BudsControllerMessengerManager", "broadcastMessage() : " + e);
                // A client whose send throws RemoteException is removed from the shared list and
                // gets no later broadcasts.
                clients.remove(client);
            }
        }
    }

    /** Tells the client (every client when null) whether the earbuds are connected, and their state when they are. */
    public void sendConnectionState(Messenger client) {
        boolean connected = Application.coreService.isConnected();
        JSONObject json = new JSONObject();
        try {
            json.put("msg_id", "connection_state");
            json.put("connected", connected);
            // When disconnected the payload is only
            // {"msg_id":"connection_state","connected":false}; the extra device state is added
            // only when connected.
            if (connected) {
                json.put("extra", buildDeviceInfoJson());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The message has no target handler, and its JSON text travels in a Bundle under the key
        // "string", set as obj.
        Message message = Message.obtain((Handler) null, 2000);
        Bundle data = new Bundle();
        data.putString("string", json.toString());
        message.obj = data;
        DeviceUtils.logDebugOrInfo("Attic_BudsControllerMessengerManager", "sendConnectionState() : " + data);
        // A null client means every client gets a copy through broadcastMessage.
        if (client == null) {
            broadcastMessage(message);
            return;
        }
        try {
            // A single client is sent this message object itself, not a copy.
            client.send(message);
        } catch (RemoteException e) {
            DeviceUtils.logError("Attic_BudsControllerMessengerManager", "sendConnectionState() : " + e);
            ((ArrayList<Messenger>) secondary).remove(client);
        }
    }

    public static AtticManager sInstance;
    public Context context;
    public Object contentResolver;

    /**
     * The resolver is kept as an Object and cast back at each use.
     */
    private AtticManager(Context context) {
        this.context = context;
        this.contentResolver = context.getContentResolver();
    }

    /**
     * Lazily created on first use, on the application context rather than any screen's context.
     */
    public static synchronized AtticManager getInstance() {
        if (sInstance == null) {
            sInstance = new AtticManager(Application.instance.getApplicationContext());
        }
        return sInstance;
    }

    public int deleteRows(Uri uri, String selection, String[] selectionArgs) throws RemoteException {
        // With no provider for the uri, the client is null and 0 rows are reported deleted.
        ContentProviderClient client = ((ContentResolver) contentResolver).acquireContentProviderClient(uri);
        if (client == null) {
            return 0;
        }
        try {
            return client.delete(uri, selection, selectionArgs);
        } finally {
            // The client is released even when delete throws. The RemoteException still reaches
            // the caller.
            client.close();
        }
    }

    /**
     * Every value is stored as text: valid becomes "1" or "0", and the integers become their
     * decimal strings. readItems relies on this when it compares valid with "1".
     */
    private static ContentValues toRow(SearchItem item) {
        ContentValues row = new ContentValues();
        row.put("title", item.title);
        row.put("subtext", item.subTitle);
        row.put("path", item.path);
        row.put("icon", item.iconPath);
        row.put("fragment", item.fragment);
        row.put("depth", item.depth);
        row.put("valid", item.valid ? "1" : "0");
        row.put("menutype", String.valueOf(item.menuType));
        row.put("menuid", String.valueOf(item.menuId));
        row.put("state", String.valueOf(item.state));
        row.put("clickid", item.clickId);
        row.put("controlstate", String.valueOf(item.controlState));
        row.put("ctrl", item.controlStateValue);
        return row;
    }

    public int bulkInsertSearchItems(List<SearchItem> items) {
        // One row per item, in list order. An empty list gives an empty array to bulkInsert.
        ContentValues[] rows = new ContentValues[items.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = toRow(items.get(i));
        }
        return ((ContentResolver) contentResolver).bulkInsert(PrefsIndex.CONTENT_URI, rows);
    }

    /** One tag_table row per (tag text, item) pair of the map. */
    public int bulkInsertTagItems(Map<String, List<SearchItem>> tags) {
        List<ContentValues> rows = new ArrayList<>();
        // An item under several tags gives one row per tag. For example, {"a":[x,y],"b":[x]}
        // yields three rows.
        for (Map.Entry<String, List<SearchItem>> entry : tags.entrySet()) {
            for (SearchItem item : entry.getValue()) {
                ContentValues row = toRow(item);
                row.put("tagvalue", entry.getKey());
                rows.add(row);
            }
        }
        return ((ContentResolver) contentResolver).bulkInsert(Tag.CONTENT_URI, rows.toArray(new ContentValues[0]));
    }

    /** Rows of prefs_index or tag_table as result items; tips rows are those of a tips fragment. */
    private ArrayList<ItemData> readItems(Uri uri, String selection, String[] selectionArgs, boolean tips) {
        ArrayList<ItemData> result = new ArrayList<>();
        // prefs_index and tag_table are both read with PrefsIndex.COLUMNS, and the indexes below
        // assume that column order. This works for tag rows because toRow gives them the same
        // columns plus tagvalue.
        Cursor cursor = ((ContentResolver) contentResolver).query(uri, PrefsIndex.COLUMNS, selection, selectionArgs, null);
        if (cursor == null) {
            return result;
        }
        try {
            while (cursor.moveToNext()) {
                // Column 6 is valid, so only rows stored with "1" are kept.
                if (!"1".equals(cursor.getString(6))) {
                    continue;
                }
                String fragment = cursor.getString(4);
                // tips chooses one of two disjoint sets: rows whose fragment contains "tips"
                // (case-sensitive), or all others, including a null fragment. For example, a
                // fragment "HomeTipsFragment" contains "Tips" but not "tips", so it counts as
                // non-tips.
                if (tips != (fragment != null && fragment.contains("tips"))) {
                    continue;
                }
                ItemData item = new ItemData();
                item.title = cursor.getString(0);
                item.subtitle = cursor.getString(1);
                item.path = cursor.getString(2);
                item.iconName = cursor.getString(3);
                item.fragment = fragment;
                // className and fragment get the same value.
                item.className = fragment;
                item.depth = cursor.getString(5);
                item.menuType = cursor.getInt(7);
                item.menuId = cursor.getInt(8);
                item.state = cursor.getInt(9);
                item.clickId = cursor.getString(10);
                item.kind = cursor.getInt(11);
                // layoutName reads column 10, the same column as clickId.
                item.layoutName = cursor.getString(10);
                result.add(item);
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close();
        }
        return result;
    }

    /** Items whose title or subtitle holds the candidate word (a_2.l), ignoring case. */
    public List<ItemData> getSearchResultList(com.bumptech.glide.manager.a_2 candidate, boolean tips) {
        // The % wildcards on both sides make it a substring match. For example, "noise" becomes
        // "%noise%" and matches "Noise controls". SQLite's LIKE ignores case for ASCII letters
        // only, and a % or _ inside the word also acts as a wildcard.
        String like = "%" + candidate.l + "%";
        return readItems(PrefsIndex.CONTENT_URI, "title LIKE ? OR subtext LIKE ?", new String[]{like, like}, tips);
    }

    /** Items filed under the tag, matched whole, ignoring case. */
    public ArrayList<ItemData> getSearchTagList(String tag, boolean tips) {
        // Without added wildcards the tag must match the whole tagvalue, except that % or _ inside
        // the tag still act as wildcards.
        return readItems(Tag.CONTENT_URI, "tagvalue LIKE ?", new String[]{tag}, tips);
    }

    private ArrayList<String> readColumn(Uri uri, String column) {
        ArrayList<String> values = new ArrayList<>();
        // The whole column is read with no selection or sort order, so duplicates are kept in the
        // order the provider returns them.
        Cursor cursor = ((ContentResolver) contentResolver).query(uri, new String[]{column}, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    values.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
        }
        return values;
    }

    public ArrayList<String> getIndexedWordList() {
        return readColumn(Word.CONTENT_URI, "wordvalue");
    }

    public ArrayList<SuggestionItem> getAllSuggestionItems() {
        ArrayList<SuggestionItem> items = new ArrayList<>();
        // One suggestion per tagname row, in the order the provider returns them.
        for (String tag : readColumn(TagEntry.CONTENT_URI, "tagname")) {
            items.add(new SuggestionItem(tag));
        }
        return items;
    }

    /**
     * The index is rebuilt in two phases: parse the asset into memory, then replace the tables.
     */
    public void reconstructDatabase() {
        Context context = this.context;
        Handler handler = SearchUtil.handler;
        HashMap map = new HashMap();
        ArrayList items = new ArrayList();

        // The pair holds the same map and list that are filled below, and they are read back
        // through pair.first and pair.second.
        Pair pair = new Pair(map, items);
        // The stream is closed automatically. If the file fails to open or parse, the error is
        // only logged and the rebuild goes on with whatever was collected, which may be nothing,
        // so the tables are still emptied and refilled.
        try (InputStream stream = context.getAssets().open("search_db.xml")) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = factory.newDocumentBuilder();
            Document doc = db.parse(stream);
            doc.getDocumentElement().normalize();

            // Matches every element named item at any depth, in document order.
            NodeList nodeList = doc.getElementsByTagName("item");
            for (int i = 0; i < nodeList.getLength(); i++) {
                Node node = nodeList.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    // The per-item try means one bad item, such as a field that isn't an integer
                    // or a name with no string resource, is logged and skipped. The other items go
                    // on.
                    try {
                        SearchItem item = new SearchItem();
                        Element element = (Element) node;

                        String targetValue = SearchUtil.getElementText("target", element);
                        DeviceUtils.logDebugOrInfo("Attic_SearchUtil", "getXMLData target : " + targetValue);
                        // A missing or empty target keeps the item; a non-empty target must
                        // contain "attic".
                        if (!TextUtils.isEmpty(targetValue)) {
                            if (!targetValue.contains("attic")) {
                                DeviceUtils.logDebugOrInfo("Attic_SearchUtil", "It's not target : attic");
                                continue;
                            }
                        }

                        String titleId = SearchUtil.getElementText("title", element);
                        DeviceUtils.logDebugOrInfo("Attic_SearchUtil", "getXMLData title: " + titleId);
                        if (!TextUtils.isEmpty(titleId)) {
                            // The XML holds string resource names. They are resolved to ids and
                            // then to text in the current locale, so the index stores the
                            // translated titles.
                            int titleResId = SearchUtil.getStringResourceId(context, titleId);
                            item.title = context.getString(titleResId);
                        }
                        DeviceUtils.logDebugOrInfo("Attic_SearchUtil", "getXMLData subTitle start");
                        String subTitleId = SearchUtil.getElementText("subtitle", element);
                        DeviceUtils.logDebugOrInfo("Attic_SearchUtil", "getXMLData subTitle:" + subTitleId);
                        if (!TextUtils.isEmpty(subTitleId)) {
                            int subTitleResId = SearchUtil.getStringResourceId(context, subTitleId);
                            item.subTitle = context.getString(subTitleResId);
                        }
                        String pathIds = SearchUtil.getElementText("path", element);
                        DeviceUtils.logDebugOrInfo("Attic_SearchUtil", "getXMLData path : " + pathIds);
                        if (!TextUtils.isEmpty(pathIds)) {
                            // Each #-separated name is resolved and joined with " > ". For
                            // example, "a#b" becomes "A > B"; mPath only keeps the separator off
                            // the first part.
                            if (pathIds.contains("#")) {
                                String[] array = pathIds.split("#");
                                StringBuilder sb = new StringBuilder();
                                boolean mPath = true;
                                int length = array.length;
                                for (int pathIndex = 0; pathIndex < length; pathIndex++) {
                                    String pathId = array[pathIndex];
                                    DeviceUtils.logDebugOrInfo("Attic_SearchUtil", "getXMLData: path: " + pathId);
                                    if (!mPath) {
                                        sb.append(" > ");
                                    }
                                    int pathResId = SearchUtil.getStringResourceId(context, pathId);
                                    sb.append(context.getString(pathResId));
                                    mPath = false;
                                }
                                item.path = sb.toString();
                            } else {
                                int pathResId = SearchUtil.getStringResourceId(context, pathIds);
                                item.path = context.getString(pathResId);
                            }
                        }

                        String depth = SearchUtil.getElementText("depth", element);
                        item.depth = depth;

                        String fragment = SearchUtil.getElementText("fragment", element);
                        item.fragment = fragment;

                        String iconPath = SearchUtil.getElementText("iconpath", element);
                        item.iconPath = iconPath;
                        String isValid = SearchUtil.getElementText("valid", element);

                        // "1" makes the item valid and any other integer makes it invalid. Text
                        // that is not an integer throws, and the item is skipped.
                        if (Integer.parseInt(isValid) == 1) {
                            item.valid = true;
                        } else {
                            item.valid = false;
                        }

                        String menuType = SearchUtil.getElementText("menutype", element);

                        item.menuType = Integer.parseInt(menuType);

                        String menuIdStr = SearchUtil.getElementText("menuid", element);
                        item.menuId = Integer.parseInt(menuIdStr);


                        String state = SearchUtil.getElementText("state", element);
                        item.state = Integer.parseInt(state);

                        String clickId = SearchUtil.getElementText("clickid", element);
                        if (!TextUtils.isEmpty(clickId)) {
                            item.clickId = clickId;
                        }
                        String controlState = SearchUtil.getElementText("controlstate", element);
                        int cs = Integer.parseInt(controlState);
                        DeviceUtils.logDebugOrInfo("Attic_SearchUtil", "controlState : " + cs);
                        item.controlState = cs;
                        // Only control state 2 reads an extra value from the element; other states
                        // leave controlStateValue unset.
                        if (cs == 2) {
                            item.controlStateValue = SearchUtil.getControlStateValue(element);
                        }

                        String tagValueId = SearchUtil.getElementText("tagvalue", element);
                        if (!TextUtils.isEmpty(tagValueId)) {
                            // Each #-separated name is one tag. The item is appended to that tag's
                            // list, which is created on first use, so "t1#t2" files the item under
                            // both texts. A repeated name puts the item into the same list twice.
                            if (tagValueId.contains("#")) {
                                String[] array = tagValueId.split("#");
                                for (String lineId : array) {
                                    int lineResId = SearchUtil.getStringResourceId(context, lineId);
                                    String tagValue = context.getString(lineResId);
                                    List list = new ArrayList<SearchItem>();
                                    if (map.containsKey(tagValue)) {
                                        list = (List) map.get(tagValue);
                                    }

                                    list.add(item);
                                    map.put(tagValue, list);
                                }
                            } else {
                                int lineResId = SearchUtil.getStringResourceId(context, tagValueId);
                                String tagValue = context.getString(lineResId);
                                List list = new ArrayList<SearchItem>();
                                if (map.containsKey(tagValue)) {
                                    list = (List) map.get(tagValue);
                                }

                                list.add(item);
                                map.put(tagValue, list);
                            }
                        }
                        DeviceUtils.logDebugOrInfo("Attic_SearchUtil", item.toString());
                        // An item reaches the list only after all its fields and tags have been
                        // read without an exception.
                        items.add(item);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            DeviceUtils.logDebugForSamsung("Attic_SearchUtil", "getXMLData xmlData: " + pair.toString());
        } catch (Exception e) {
            DeviceUtils.logError("Attic_SearchUtil", "getXMLData Exception " + e.getMessage());
        }
        HashMap hashMap = (HashMap) pair.first;
        List<SearchItem> list1 = (List) pair.second;
        Context applicationContext = Application.instance;
        List<String> list = new ArrayList();
        // Five fixed string resources become the tagname rows that getAllSuggestionItems later
        // returns.
        list.add(applicationContext.getString(2131821399));
        list.add(applicationContext.getString(2131821396));
        list.add(applicationContext.getString(2131821398));
        list.add(applicationContext.getString(2131821397));
        list.add(applicationContext.getString(2131821400));
        AtticManager atticManager = AtticManager.getInstance();
        Set<String> set = new HashSet<>();
        for (SearchItem searchItemData : list1) {
            // The class [^\P{P}\-] matches punctuation except the hyphen, and runs of it are
            // removed. For example, "Touch controls, (Left)" becomes "Touch controls Left", and
            // after lowercasing splits into touch, controls and left.
            String noPunctuationTitle = searchItemData.title.replaceAll("[^\\P{P}\\-]+", "");
            noPunctuationTitle = noPunctuationTitle.toLowerCase();
            String[] arrNoPunctuationTitle = noPunctuationTitle.split(" ");
            // The set removes duplicate words across all items. Splitting on single spaces can add
            // an empty string where two spaces were adjacent.
            set.addAll(Arrays.asList(arrNoPunctuationTitle));

            String noPunctuationSubTitle = searchItemData.subTitle.replaceAll("[^\\P{P}\\-]+", "");
            noPunctuationSubTitle = noPunctuationSubTitle.toLowerCase();
            String[] arrNoPunctuationSubTitle = noPunctuationSubTitle.split(" ");
            set.addAll(Arrays.asList(arrNoPunctuationSubTitle));
        }
        try {
            atticManager.getClass();
            ContentResolver resolver = (ContentResolver) atticManager.contentResolver;
            // All four tables are emptied first, so the index is replaced rather than merged. A
            // RemoteException from any delete skips all the inserts.
            atticManager.deleteRows(PrefsIndex.CONTENT_URI, null, null);
            atticManager.deleteRows(Word.CONTENT_URI, null, null);
            atticManager.deleteRows(Tag.CONTENT_URI, null, null);
            atticManager.deleteRows(TagEntry.CONTENT_URI, null, null);

            int id = atticManager.bulkInsertSearchItems(list1);
            int tagId = atticManager.bulkInsertTagItems(hashMap);
            // The array is sized to the set and filled in the set's iteration order.
            ContentValues[] wordRows = new ContentValues[set.size()];
            int wordRowsCount = 0;
            for (String wordStr : set) {
                ContentValues value = new ContentValues();
                value.put("wordvalue", wordStr);
                wordRows[wordRowsCount++] = value;
            }
            int wordId = resolver.bulkInsert(Word.CONTENT_URI, wordRows);
            ContentValues[] entryTagRows = new ContentValues[list.size()];
            int entryTagRowsCount = 0;
            for (String str : list) {
                ContentValues value = new ContentValues();
                value.put("tagname", str);
                entryTagRows[entryTagRowsCount++] = value;
            }

            int entryTagId = resolver.bulkInsert(TagEntry.CONTENT_URI, entryTagRows);
            // Logs the row counts returned by each bulkInsert.
            DeviceUtils.logDebugOrInfo("Attic_SearchProviderOperationHelper", "DB Result = id : " + id + " tagId : " + tagId +
                    " wordId : " + wordId + " entryTagId : " + entryTagId);
        } catch (RemoteException e) {
            e.printStackTrace();
            DeviceUtils.logError("Attic_SearchProviderOperationHelper", "problem in inserting in db");
        }
    }

}
