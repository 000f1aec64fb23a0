/*
 * Answers system search queries for the app's settings and tips. query reduces the search text to
 * a candidate and asks AtticManager for settings results, then tips results. It returns both as
 * rows of a MatrixCursor with search-suggestion columns. Each row carries an icon URI from
 * getImageUri, the last Bluetooth address as intent data, and a JSON string from toJsonString as
 * extra data. call hands back an intent that opens SearchResultActivity for in-app search. insert,
 * update, delete and getType do nothing.
 */
package com.samsung.accessory.hearablemgr.core.searchable.quicksearch;

import app.attic.search.AtticManager;
import app.log.DeviceUtils;
import app.noise.UhmFwUtil;
import app.search2.ItemData;
import app.util3.AppUtils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bumptech.glide.manager.a_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.searchable.view.SearchResultActivity;

import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickSearchProvider extends ContentProvider {
    /**
     * Overwritten by each query that passes the connection check and used as every row's intent
     * data; the value stays from one query to the next.
     */
    public String deviceId = null;

    public final Uri getImageUri(String imageName) {
        DeviceUtils.logSearchInfoTagged("Attic_QuickSearchProvider", "getImageURI : " + imageName);
        Uri parse = Uri.parse("android.resource://" + getContext().getPackageName() + "/drawable/" + imageName);
        if (imageName.equals("")) {
            return null;
        }
        return parse;
    }

    /**
     * Writes the fields needed to navigate to a result under the keys fragment, depth, menutype,
     * menuid, state and clickid. If a put throws, the exception is printed and the keys added so
     * far are still returned.
     */
    public static String toJsonString(ItemData itemData) {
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
        return jSONObject.toString();
    }

    @Override // android.content.ContentProvider
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override // android.content.ContentProvider
    public final String getType(Uri uri) {
        return null;
    }

    @Override // android.content.ContentProvider
    public final Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override // android.content.ContentProvider
    public final boolean onCreate() {
        return true;
    }

    @Override // android.content.ContentProvider
    public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override // android.content.ContentProvider
    public final Bundle call(String method, String arg, Bundle extras) {
        DeviceUtils.logSearchInfoTagged("Attic_QuickSearchProvider", "method : " + method);
        DeviceUtils.logSearchInfoTagged("Attic_QuickSearchProvider", "arg : " + arg);
        DeviceUtils.logSearchInfoTagged("Attic_QuickSearchProvider", "extras : " + extras);
        // Dereferences method, so a null method name fails with NullPointerException before the
        // comparison.
        method.getClass();
        // Any other method name falls through to the base ContentProvider implementation.
        if (method.equals("getInAppSearchIntent")) {
            Intent intent = new Intent(getContext(), SearchResultActivity.class);
            intent.setAction("com.samsung.android.intent.action.SEARCH");
            Bundle result = new Bundle();
            result.putParcelable("inAppSearchIntent", intent);
            DeviceUtils.logSearchInfoTagged("Attic_QuickSearchProvider", "CALL_METHID_IN_APP_SEARCH_INTENT : " + result);
            return result;
        }
        return super.call(method, arg, extras);
    }

    @Override // android.content.ContentProvider
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Without a connected device or a known last Bluetooth address, the caller gets a null
        // cursor rather than an empty one.
        if (!Application.coreService.isConnected()) {
            DeviceUtils.logSearchError("Attic_QuickSearchProvider", "deviceId not Connected");
            return null;
        }
        this.deviceId = UhmFwUtil.getLastBtAddress();
        if (this.deviceId == null) {
            DeviceUtils.logSearchError("Attic_QuickSearchProvider", "deviceId not available");
            return null;
        }
        // The search text arrives in selectionArgs[0] with parts separated by "\n&\n"; for example
        // "noise\n&\ncontrol " becomes "noise control".
        String trim = TextUtils.join(" ", selectionArgs[0].split("\n&\n")).trim();
        String queryParameter = uri.getQueryParameter("limit");
        DeviceUtils.logSearchInfoTagged("Attic_QuickSearchProvider", "query: " + trim);
        DeviceUtils.logSearchInfoTagged("Attic_QuickSearchProvider", "limit: " + queryParameter);
        // Queries of two characters or fewer keep this a_2 candidate, built from the trimmed text
        // in its original case.
        a_2 candidate = new a_2(trim, false, false);
        String lowerCase = trim.toLowerCase();
        // From three characters up, for example "anc", the lower-cased text is fuzzy-matched
        // against the indexed words, with duplicates removed by the HashSet, and the match
        // replaces the candidate.
        if (lowerCase.length() > 2) {
            HashSet hashSet = new HashSet();
            hashSet.addAll(AtticManager.getInstance().getIndexedWordList());
            DeviceUtils.logSearchInfoTagged("Attic_QuickSearchProvider", "uniqueWordList = " + hashSet.size());
            candidate = AppUtils.fuzzySearch(lowerCase, hashSet);
        }
        DeviceUtils.logSearchInfoTagged("Attic_QuickSearchProvider", "Candidate word detected. Candidate word " + candidate.toString() + " when query " + lowerCase);
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{"suggest_icon_1", "suggest_text_1", "suggest_text_2", "suggest_group", "suggest_intent_data", "suggest_intent_extra_data"});
        // The false flag asks for settings results. These rows are added before the tips results
        // from the true call below, so settings rows come first in the cursor.
        List<ItemData> searchResultList = AtticManager.getInstance().getSearchResultList(candidate, false);
        DeviceUtils.logSearchInfoTagged("Attic_QuickSearchProvider", "settingsList Size = " + searchResultList.size());
        if (!searchResultList.isEmpty()) {
            for (ItemData itemData : searchResultList) {
                DeviceUtils.logSearchInfoTagged("Attic_QuickSearchProvider", "item.getPath() : " + itemData.path);
                String group = "Settings";
                // A settings item whose path equals this string resource goes in the lower-case
                // group "tips", apart from the "Tips" group used for the second list.
                if (itemData.path.equals(getContext().getString(2131820814))) {
                    group = "tips";
                }
                matrixCursor.addRow(new Object[]{getImageUri(itemData.iconName), itemData.title, itemData.summary, group, this.deviceId, toJsonString(itemData)});
            }
        }
        List<ItemData> tipsResultList = AtticManager.getInstance().getSearchResultList(candidate, true);
        DeviceUtils.logSearchInfoTagged("Attic_QuickSearchProvider", "tipsList Size = " + tipsResultList.size());
        if (!tipsResultList.isEmpty()) {
            for (ItemData itemData : tipsResultList) {
                matrixCursor.addRow(new Object[]{getImageUri(itemData.iconName), itemData.title, itemData.summary, "Tips", this.deviceId, toJsonString(itemData)});
            }
        }
        return matrixCursor;
    }
}
