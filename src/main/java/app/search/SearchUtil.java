/*
 * Helpers for the app's search. The static initializer creates the shared searchDb holder and
 * receiver and picks a voice-search action by SDK level. initializeSearchDb registers that
 * receiver, records the search_db.xml version in device preferences and rebuilds the search
 * database. Other helpers read XML elements and JSON menu items. A search-launch intent is turned
 * into a simulated press on the view named by its click_id extra, and simulateButtonPress shares
 * the static handler and searchDb with every caller, so each new press cancels the pending post
 * from the one before.
 */
package app.search;

import app.main.DeviceFeature;
import app.main.RetailSupportHelper;
import app.main.ViewIds;

import app.feature.DeviceCapabilities;

import app.support.AmbientSupport;

import app.devicemanager.DmExecuteStarter;

import app.bluetooth.SpatialAudioFeature;
import app.accessory.auth.DeviceUtil;
import app.accessory.auth.ErrorLogger;

import app.analytics.AtticHelper;

import app.attic.AtticReceiver;

import app.attic.search.AtticManager;

import app.activity.PermissionCheckActivity;

import app.log.DeviceUtils;

import app.power.PowerSharingManager;

import app.search2.ItemData;

import text.layout.ConnectionState;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDDatabaseUpdater;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDDeviceInfoUtil;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDUtil;

import java.io.InputStream;
import java.lang.reflect.Field;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Class to encapsulate all the util functions which are needed for search
 */

public abstract class SearchUtil {
    private static final String TAG = "Attic_SearchUtil";
    /**
     * The no-argument Handler binds to the Looper of the thread that first loads this class, and
     * it throws if that thread has none.
     */
    public static final Handler handler = new Handler();
    /**
     * This is posted to handler as a Runnable. simulateButtonPress sets its targetView before each
     * post.
     */
    public static volatile ConnectionState searchDb;
    public static final AtticReceiver searchDbUpdater;
    public static final String voiceSearchAction;

    static {
        DeviceUtils.logSearchInfoTagged(TAG, "==STATIC BLOCK==");
        searchDb = new ConnectionState();
        searchDbUpdater = new AtticReceiver(1);
        // Chosen once, when the class loads: SDK levels below 33 get the first action string, and
        // 33 or higher get the second.
        voiceSearchAction = (Build.VERSION.SDK_INT < 33) ?
                "samsung.svoiceime.action.RECOGNIZE_SPEECH" :
                "samsung.honeyboard.honeyvoice.action.RECOGNIZE_SPEECH";

    }

    /**
     * Maps a layout tag to whether it should be shown. Tags not listed here return true. Checks
     * joined with && short-circuit, so the later lookups run only when the earlier ones pass.
     */
    public static boolean isLayoutEnabled(String layoutTag) {
        boolean z = false;
        switch (layoutTag) {
            case "layout_item_labs":
                return DeviceCapabilities.isGamingModeSupported()
                        || RetailSupportHelper.containsEntry(DeviceFeature.DOUBLE_TAP_SIDE)
                        || RetailSupportHelper.containsEntry(DeviceFeature.PASS_THROUGH);
            case "layout_gaming_mode":
                return DeviceCapabilities.isGamingModeSupported();
            case "layout_item_360_audio":
            case "layout_360_audio":
                // Both 360 audio tags share this case. Spatial audio support is checked only when
                // the feature entry exists, and z stays false otherwise.
                if (RetailSupportHelper.containsEntry(DeviceFeature._360_AUDIO))
                    z = SpatialAudioFeature.checkSupport(Application.instance);
                return z;
            case "layout_item_neck_stretch":
                return RetailSupportHelper.containsEntry(DeviceFeature.NECK_POSTURE_TRACKING);
            case "fragment_tips_charging":
                // Both the capability and the manager's availability must hold, and the outcome is
                // logged either way.
                if (DeviceUtil.isPowerSharingCapable() && PowerSharingManager.getInstance()
                        .isAvailable()) {
                    DeviceUtils.logDebugOrInfo("Attic_Util", "POWER SHARING Feature is exist");
                    z = true;
                } else {
                    DeviceUtils.logDebugOrInfo("Attic_Util", "POWER SHARING Feature is not exist");
                }
                return z;
            case "layout_item_about_earbuds":
                // Hidden whenever isLostDevice returns true.
                return !DmExecuteStarter.isLostDevice();
            case "layout_item_welnetix_wake_up":
                if (RetailSupportHelper.containsEntry(DeviceFeature.WELNETIX_VOICE_WAKEUP)
                        && AmbientSupport.isSupported())
                    z = true;
                return z;
            case "layout_item_diagnostics":
                // Three prerequisites must all pass: the feature entry, a stored value of
                // "SUPPORTED" for the buds address, and the installed package. Only then does the
                // member-app version check decide the result.
                if (RetailSupportHelper.containsEntry(DeviceFeature.SELF_DIAGNOSTIC)
                        && SDDatabaseUpdater.getDBValue(Application.instance,
                        SDDeviceInfoUtil.getBudsBtAddress()).equals("SUPPORTED")
                        && SDUtil.isPackageInstalled(Application.instance))
                    z = SDUtil.isSamsungMemberAvailableVersion(Application.instance);
                return z;
            case "hearing_enhancements_layout":
            case "extra_ambient_switch_layout":
                return RetailSupportHelper.containsEntry(DeviceFeature.EXTRA_HEARING_ENHANCEMENT_LV5);
            case "extra_clear_call_sound_layout":
                return RetailSupportHelper.containsEntry(DeviceFeature.EXTRA_CLEAR_CALL_SOUND);
            default:
                return true;
        }
    }


    /**
     * To check if search database version is changed.
     *
     * @param aCTX Passed context.
     */
    public static synchronized void updateSearchVersion(Context aCTX) {
        // The version is an empty string when the asset can't be read or has no version attribute.
        String currentVersion = readSearchDbVersion(aCTX);
        String prefVersion = AtticHelper.getDeviceString("preference_search.version", null);

        DeviceUtils.logSearchWarning(TAG, "currentVersion " + currentVersion + " prefVersion " + prefVersion);
        // compare with last search db version, if version is not changed then don't create new data
        if (!TextUtils.isEmpty(prefVersion) && TextUtils.equals(currentVersion, prefVersion)) {
            return;
        }
        AtticHelper.putDeviceString("preference_search.version", currentVersion);
    }

    /*
     *
     * Util function to get value associated with controlstate tag
     *
     * @return ctrl attribute value
     *
     */
    public static String getControlStateValue(Element domElement) {

        // Any failure falls through to the empty default: a missing controlstate element (item(0)
        // returns null), a missing ctrl attribute, or any other exception. Only the first matching
        // descendant is read.
        String attributeValue = "";
        try {
            NodeList stateElementArray = domElement.getElementsByTagName("controlstate");
            Node stateElement = stateElementArray.item(0);
            NamedNodeMap namedNodeMap = stateElement.getAttributes();
            Node ctrlNode = namedNodeMap.getNamedItem("ctrl");
            attributeValue = ctrlNode.getNodeValue();
        } catch (Exception e) {
            e.printStackTrace();
            DeviceUtils.logSearchError(TAG, "getAttributeValue Exception: " + e.getMessage());
        }
        return attributeValue;
    }

    /**
     * Util function to read the version of Search db
     *
     * @param aCTX Passed context
     * @return version if is is present in search_db.xml : empty string if version node is not present or Is an Error
     */

    public static String readSearchDbVersion(Context aCTX) {

        String version = "";
        // try-with-resources closes the asset stream even when parsing fails.
        try (InputStream inputStream = aCTX.getAssets().open("search_db.xml")) {

            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document document = documentBuilder.parse(inputStream);
            Element documentElement = document.getDocumentElement();
            documentElement.normalize();
            // version attribute
            version = documentElement.getAttribute("version");
        } catch (Exception e) {
            // Parse or I/O errors are only logged, and the caller gets an empty string.
            DeviceUtils.logSearchError(TAG, "Exception: " + e.getMessage());
        }
        return version;
    }

    /**
     * Util function to get value of a tag.
     *
     * @param tag
     * @param element
     * @return value of the tag if it is present.
     */
    public static String getElementText(String tag, Element element) {

        // The tag must exist under element: item(0) returns null otherwise, and the
        // NullPointerException reaches the caller. Only the first child node is read, which for a
        // text-only element is its text.
        NodeList nodes = element.getElementsByTagName(tag).item(0).getChildNodes();
        Node node = nodes.item(0);
        if (node != null) {
            return node.getNodeValue();
        }
        return "";
    }

    public static ItemData parseMenuItem(JSONObject itemJson) throws JSONException {

        // All six keys are required. getString and getInt throw JSONException, which propagates to
        // the caller, when a key is missing, or for getInt when the value can't be converted to an
        // int.
        String fragmentName = itemJson.getString("fragment");
        String depth = itemJson.getString("depth");
        int menuType = itemJson.getInt("menutype");
        int menuId = itemJson.getInt("menuid");
        int state = itemJson.getInt("state");
        String clickId = itemJson.getString("clickid");

        ItemData menuData = new ItemData();
        menuData.fragment = fragmentName;  //fragment name
        menuData.depth = depth;  //depth
        menuData.menuType = menuType;    //menu type
        menuData.menuId = menuId;    //menu id
        menuData.state = state; //state
        menuData.clickId = clickId; //click id
        return menuData;
    }

    /**
     * Util function to resID of cur string value
     *
     * @param activity passed activty
     * @param indexStr String resource name.
     * @return resID of string value
     */
    public static int getStringResourceId(Context activity, String indexStr) {
        // getIdentifier returns 0 when the app package has no string resource of that name.
        return activity.getResources()
                .getIdentifier(indexStr, "string", activity.getPackageName());
    }

    /**
     * Initialize search DB
     *
     * @param activity
     */
    public static void initializeSearchDb(Context activity) {
        DeviceUtils.logSearchWarning(TAG, "initializeSearchDB");
        // The shared receiver is registered before the version is recorded.
        ErrorLogger.registerReceiver(activity, searchDbUpdater, 2);
        try {
            // The rebuild below runs on every call, because updateSearchVersion returns no result
            // and only records the version. An IllegalStateException from either step is logged
            // and swallowed.
            updateSearchVersion(activity);
            DeviceUtils.logSearchWarning(TAG, "Search DB is not updated, xml version changed recreating search db");
            AtticManager.getInstance().reconstructDatabase();
        } catch (IllegalStateException e) {
            DeviceUtils.logSearchWarnSafe(TAG, "IllegalStateException " + e.getLocalizedMessage());
        }
    }

    /**
     * Function to check if the intent received has search previously launched as an extra.
     *
     * @param intent Intent receieved
     * @return True : if it has search data | false : for any other case.
     */
    public static boolean isSearchIntent(Intent intent) {
        DeviceUtils.logSearchInfoTagged(TAG, "isIntentDataForSearch");
        if (intent != null) {
            BaseBundle bun = intent.getExtras();
            DeviceUtils.logSearchInfoTagged(TAG, "checkIntentDataForSearch bun : " + bun);
            // True only when the extras hold launch_type_search set to true. A null intent, null
            // extras or a missing key all give false.
            if (((bun != null) ? bun.getBoolean("launch_type_search", false) : false)) {
                DeviceUtils.logSearchInfo(TAG, "checkIntentDataForSearch launch from the search result");
                return true;

            }
        }
        return false;
    }

    /**
     * Presses the view whose id name came with a search launch intent.
     */
    public static void highlightClickedView(android.app.Activity activity, Intent intent) {
        DeviceUtils.logSearchInfoTagged(TAG, "getClickIdFromIntent");
        String viewId = null;
        if (intent != null) {
            BaseBundle bun = intent.getExtras();
            DeviceUtils.logSearchInfoTagged(TAG, "checkIntentDataForSearch bun : " + bun);
            // click_id is read only when the same launch_type_search check as in isSearchIntent
            // passes, so any other intent leaves viewId null.
            if (((bun != null) ? bun.getBoolean("launch_type_search", false) : false)) {
                DeviceUtils.logSearchInfo(TAG, "getClickIdFromIntent returning the click id");
                viewId = bun.getString("click_id", null);
            }
        }

        DeviceUtils.logSearchInfoTagged(TAG, "performHighlightFeedback view id : " + viewId);
        if (!TextUtils.isEmpty(viewId)) {
            try {
                // click_id must name a field declared in ViewIds, and that field's int value is
                // used as the view id. Field.getInt ignores its object argument for a static
                // field. An unknown name is logged and no press happens.
                Field field1 = ViewIds.class.getDeclaredField(viewId);
                int value1 = field1.getInt(field1);
                // findViewById may return null, which simulateButtonPress handles by returning at
                // once.
                View clickViewIn = activity.findViewById(value1);
                SearchUtil.simulateButtonPress(clickViewIn);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                DeviceUtils.logSearchInfoTagged(TAG, "onActivityResult Exception " + e.getMessage());
                e.printStackTrace();
            }
        } else {
            DeviceUtils.logSearchInfoTagged(TAG, "onActivityResult: SEARCH_RESULT_ACTIVITY_REQUEST_CODE clickId is not present");
        }
    }


    /**
     * Simulate click on cur passed view id
     *
     * @param btn view button
     */
    public static void simulateButtonPress(final View btn) {
        DeviceUtils.logSearchInfo(TAG, "simulateButtonPress view: " + btn);
        // A null view does nothing, and so does an id that doesn't match a view in the activity.
        if (btn == null)
            return;
        try {
            final int idxTmp[] = new int[2];
            btn.getLocationOnScreen(idxTmp);
            // Index 1 of getLocationOnScreen's output is the view's top edge in screen pixels.
            int posY = idxTmp[1];
            // collapse the header if the view is below the screen
            if (posY >= (Resources.getSystem().getDisplayMetrics().heightPixels)) {
                final ViewParent directParent = btn.getParent();
                ViewParent parent = directParent;
                while (parent != null && !(parent instanceof CoordinatorLayout)) {
                    parent = parent.getParent();
                }
                AppBarLayout header = null;
                if (parent != null && parent instanceof CoordinatorLayout) {
                    final CoordinatorLayout coordinator = (CoordinatorLayout) parent;
                    for (int j = coordinator.getChildCount() - 1; j >= 0; j--) {
                        final View child = coordinator.getChildAt(j);
                        if (child instanceof AppBarLayout) {
                            header = (AppBarLayout) child;
                            break;
                        }
                    }
                }
                if (header != null) {
                    header.setExpanded(false);
                }
            }
            // Scrolling parents such as ScrollView react to requestChildFocus by scrolling to the
            // child. A null parent throws here and is caught below.
            btn.getParent().requestChildFocus(btn, btn);
            final long time = (long) SystemClock.uptimeMillis();
            // Only ACTION_DOWN is dispatched, at the view's centre in its own coordinates. The
            // delayed searchDb post follows 250 ms later.
            MotionEvent motionEvent = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, btn.getWidth() / 2f, btn.getHeight() / 2f, 0);
            btn.dispatchTouchEvent(motionEvent);
            if (searchDb != null) {
                // Removing before posting keeps at most one pending run, and that run targets the
                // latest view.
                handler.removeCallbacks(searchDb);
                searchDb.targetView = btn;
                handler.postDelayed(searchDb, 250L);
            }
        } catch (Exception e) {
            // Any exception ends the press attempt and is only logged.
            DeviceUtils.logSearchError(TAG, "simulateButtonPress exception: " + e.getMessage());
        }
    }
}
