/*
 * Supplies settings and tips results to the platform search framework through the search provider
 * base class. getSearchResult reduces the query the same way as the quick-search provider: queries
 * longer than two characters are fuzzy-matched against the indexed words. It then fills a
 * NamedTypedList with settings entries followed by tips entries from AtticManager. Each entry
 * carries an icon URI from getImageUri and an intent from createSearchIntent that opens
 * SearchResultActivity with the item's navigation data. The launch and in-app search intents also
 * target SearchResultActivity, each with a different action.
 */
package com.samsung.accessory.hearablemgr.core.searchable.quicksearch;

import app.attic.search.AtticManager;
import app.broadcast.BroadcastSender;
import app.callback.MultiCallback;
import search.SearchResultEntry;
import app.log.DeviceUtils;
import app.noise.UhmFwUtil;
import app.search2.ItemData;
import app.util.typed.NamedTypedList;
import app.util.typed.TypedList;
import app.util3.AppUtils;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.CancellationSignal;
import android.text.TextUtils;

import com.bumptech.glide.manager.a_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.searchable.view.SearchResultActivity;
import com.samsung.android.lib.galaxyfinder.search.api.SamsungSearchProvider;

import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SFinderSearchContentProvider extends SamsungSearchProvider {
    /**
     * Returns null for an empty name; otherwise it returns a URI to the drawable with that name in
     * this package.
     */
    public final Uri getImageUri(String imageName) {
        DeviceUtils.logSearchInfo("SFinderSearchContentProvider", "getImageURI : " + imageName);
        Uri parse = Uri.parse("android.resource://" + getContext().getPackageName() + "/drawable/" + imageName);
        if (imageName.equals("")) {
            return null;
        }
        return parse;
    }

    @Override // com.samsung.android.lib.galaxyfinder.search.api.SamsungSearchProvider
    public final String getModuleKey() {
        return super.getModuleKey();
    }

    @Override // com.samsung.android.lib.galaxyfinder.search.api.SamsungSearchProvider
    public final TypedList getSearchResult(String query, int limit, CancellationSignal cancellationSignal) {
        DeviceUtils.logSearchInfo("SFinderSearchContentProvider", "getSearchResult");
        // Cancellation is checked only here, before any work, so a cancel that arrives later does
        // not stop this search.
        if (cancellationSignal.isCanceled()) {
            return null;
        }
        // Both a connected device and a known last Bluetooth address are required; otherwise the
        // method logs the reason and returns null.
        if (Application.coreService.isConnected()) {
            if (UhmFwUtil.getLastBtAddress() == null) {
                DeviceUtils.logSearchInfo("SFinderSearchContentProvider", "deviceId not available");
                return null;
            }
            // Parts separated by "\n&\n" become one space-separated string; for example
            // "ear\n&\ntips" becomes "ear tips".
            String trim = TextUtils.join(" ", query.split("\n&\n")).trim();
            DeviceUtils.logSearchInfo("SFinderSearchContentProvider", "query: " + trim);
            a_2 candidate = new a_2(trim, false, false);
            String lowerCase = trim.toLowerCase();
            // Only text longer than two characters is fuzzy-matched; shorter text keeps the a_2
            // candidate built from the trimmed text.
            if (lowerCase.length() > 2) {
                HashSet hashSet = new HashSet();
                hashSet.addAll(AtticManager.getInstance().getIndexedWordList());
                DeviceUtils.logSearchInfo("SFinderSearchContentProvider", "uniqueWordList = " + hashSet.size());
                candidate = AppUtils.fuzzySearch(lowerCase, hashSet);
            }
            DeviceUtils.logSearchInfo("SFinderSearchContentProvider", "Candidate word detected. Candidate word " + candidate.toString() + " when query " + lowerCase);
            // The list is named with the trimmed query in its original case, not the lower-cased
            // form.
            TypedList namedTypedList = new NamedTypedList(trim);
            List<ItemData> searchResultList = AtticManager.getInstance().getSearchResultList(candidate, false);
            DeviceUtils.logSearchInfo("SFinderSearchContentProvider", "settingsList Size = " + searchResultList.size());
            if (!searchResultList.isEmpty()) {
                // Each list has its own counter starting at 1, so the first settings entry and the
                // first tips entry both get toIdString(1, "").
                int index = 0;
                for (ItemData itemData : searchResultList) {
                    index++;
                    // Settings entries get the setting_str label and tips entries get
                    // settings_common_label_tips, and this label is what tells the two kinds apart
                    // in the results.
                    namedTypedList.addItem(new SearchResultEntry(BroadcastSender.toIdString(index, ""), getImageUri(itemData.iconName), itemData.title, Application.instance.getString(R.string.setting_str), new MultiCallback(2, createSearchIntent(itemData))));
                }
            }
            List<ItemData> tipsResultList = AtticManager.getInstance().getSearchResultList(candidate, true);
            DeviceUtils.logSearchInfo("SFinderSearchContentProvider", "tipsList Size = " + tipsResultList.size());
            if (!tipsResultList.isEmpty()) {
                int index = 0;
                for (ItemData itemData : tipsResultList) {
                    index++;
                    namedTypedList.addItem(new SearchResultEntry(BroadcastSender.toIdString(index, ""), getImageUri(itemData.iconName), itemData.title, Application.instance.getString(R.string.settings_common_label_tips), new MultiCallback(2, createSearchIntent(itemData))));
                }
            }
            namedTypedList.position = 10;
            return namedTypedList;
        }
        DeviceUtils.logSearchInfo("SFinderSearchContentProvider", "deviceId not Connected");
        return null;
    }

    @Override
    public final boolean onCreate() {
        DeviceUtils.logSearchInfo("SFinderSearchContentProvider", "onCreate");
        return true;
    }

    /**
     * Builds a VIEW intent to SearchResultActivity whose "intent_extra_data_key" extra holds the
     * same six JSON keys that QuickSearchProvider puts in its extra-data column. If a put throws,
     * the exception is printed and the partial object is still sent.
     */
    public final Intent createSearchIntent(ItemData itemData) {
        Intent intent = new Intent(getContext(), SearchResultActivity.class);
        intent.setAction("android.intent.action.VIEW");
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("fragment", itemData.fragment);
            jSONObject.put("depth", itemData.depth);
            jSONObject.put("menutype", itemData.menuType);
            jSONObject.put("menuid", itemData.menuId);
            jSONObject.put("state", itemData.state);
            jSONObject.put("clickid", itemData.clickId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        intent.putExtra("intent_extra_data_key", jSONObject.toString());
        return intent;
    }

    @Override // com.samsung.android.lib.galaxyfinder.search.api.SamsungSearchProvider
    public final Intent makeAppLaunchIntent() {
        DeviceUtils.logSearchInfo("SFinderSearchContentProvider", "makeAppLaunchIntent");
        Intent intent = new Intent(getContext(), SearchResultActivity.class);
        // Uses the QUICKSEARCH action, which sets this launch intent apart from the SEARCH action
        // used by makeInAppSearchIntent.
        intent.setAction("com.samsung.android.intent.action.QUICKSEARCH");
        return intent;
    }

    @Override // com.samsung.android.lib.galaxyfinder.search.api.SamsungSearchProvider
    public final Intent makeInAppSearchIntent() {
        DeviceUtils.logSearchInfo("SFinderSearchContentProvider", "makeInAppSearchIntent");
        Intent intent = new Intent("com.samsung.android.intent.action.SEARCH");
        // The component is named with the application instance rather than getContext().
        intent.setComponent(new ComponentName(Application.instance, SearchResultActivity.class));
        // FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(872415232);
        return intent;
    }
}
