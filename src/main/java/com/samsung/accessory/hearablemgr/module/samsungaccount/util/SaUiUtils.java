/*
 * Provides account UI helpers: a bottom-anchored dialog to sign out or manage the account, a
 * display name and picture for the signed-in user, and circular loading of the profile image with
 * Glide. getFormattedNameAndImage takes names from SaProfileServiceUtil on devices that DeviceUtil
 * reports as Samsung, and from the stored SaDataHelper user info elsewhere. Both routes pass
 * through getFormattedName, which orders the given and family names by the device's language.
 */
package com.samsung.accessory.hearablemgr.module.samsungaccount.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import app.accessory.auth.DeviceUtil;
import app.log.WidgetCommon;
import com.samsung.accessory.hearablemgr.module.samsungaccount.view.webview.SaWebViewRelayActivity;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class SaUiUtils {
    private static final String TAG = "SaUiUtils";

    /**
     * Carries the formatted title and picture URL to the consumer of getFormattedNameAndImage.
     */
    public static class ElsaNorItemData {
        public String titleText;
        public String profilePictureUrl;

        public ElsaNorItemData(String titleText, String profilePictureUrl) {
            this.titleText = titleText;
            this.profilePictureUrl = profilePictureUrl;
        }
    }

    public static void showProfileClickPopUp(Context context) {
        SALog.i(TAG, "showProfileClickPopUp");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.samsung_account));
        // The message is filled with the login id and the device alias as format arguments.
        builder.setMessage(context.getString(R.string.manage_samsung_account_text, SaCommonUtils.getLoginId(context), WidgetCommon.getDeviceAlias(context)));

        builder.setPositiveButton(context.getString(R.string.mobile_networks_remove_profile_btn_text), (dialog, which) -> {
            dialog.dismiss();

            // Sign-out is delegated to SaWebViewRelayActivity, selected by the "sign_out" value of
            // the "mode" extra.
            Intent intent = new Intent(context, SaWebViewRelayActivity.class);
            intent.putExtra("mode", "sign_out");
            context.startActivity(intent);
        });

        builder.setNegativeButton(context.getString(R.string.cancel_dialog_button), (dialog, which) -> {
            dialog.dismiss();
        });

        builder.setNeutralButton(context.getString(R.string.manage_button), (dialog, which) -> {
            dialog.dismiss();

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://account.samsung.com"));
            // Without an app that can open the link, the error is logged and the dialog just
            // closes.
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                SALog.e(TAG, "showProfileClickPopUp: No browser apps is available");
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

        // The window layout is applied after show(), placing the dialog at the bottom at full
        // screen width.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public static void getFormattedNameAndImage(Context context, SaProfileServiceUtil.ProfileConsumer<ElsaNorItemData> profileConsumer) {
        SALog.i(TAG, "getFormattedDisplayName");
        SaDataHelper saDataHelper = new SaDataHelper(context);
        // The Samsung route is asynchronous: its consumer runs later on the main thread, or not at
        // all if a profile request is already in progress. The other route calls the consumer
        // before returning.
        if (DeviceUtil.isSamsungDevice()) {
            SaProfileServiceUtil.getProfileData(Application.instance, profileData -> {
                String result = getFormattedName(profileData.givenName, profileData.familyName);
                profileConsumer.accept(new ElsaNorItemData(result, profileData.profilePicture));
            });
        } else {
            String result = getFormattedName(saDataHelper.userInfoPref.getGivenName(), saDataHelper.userInfoPref.getFamilyName());
            profileConsumer.accept(new ElsaNorItemData(result, saDataHelper.userInfoPref.getProfilePicture()));
        }
    }

    /**
     * If both names are empty, the generic account title is used instead. If only one name is
     * empty, the result is the other name.
     */
    private static String getFormattedName(String givenName, String familyName) {
        SALog.i(TAG, "getFormattedName");
        String displayName;
        if (TextUtils.isEmpty(givenName) && TextUtils.isEmpty(familyName)) {
            displayName = Application.instance.getString(R.string.samsung_account);
        } else {
            // Languages listed here put the family name first.
            Set<Locale> nameSwappedLocales = new HashSet<>();
            nameSwappedLocales.add(new Locale("ko"));
            nameSwappedLocales.add(new Locale("zh"));
            nameSwappedLocales.add(new Locale("ja"));
            nameSwappedLocales.add(new Locale("th"));
            nameSwappedLocales.add(new Locale("vi"));
            nameSwappedLocales.add(new Locale("hu"));

            // Only the language of the first preferred locale counts, so ko-KR matches ko.
            // Example: given name G and family name F give "F G" under ja and "G F" under en.
            String currentLocale = LocaleList.getDefault().get(0).getLanguage();
            Locale languageFilteredLocale = new Locale(currentLocale);
            boolean isFamilyNameFirst = nameSwappedLocales.contains(languageFilteredLocale);
            SALog.i(TAG, "is family name first: " + isFamilyNameFirst);

            if (TextUtils.isEmpty(givenName)) {
                displayName = familyName;
            } else if (TextUtils.isEmpty(familyName)) {
                displayName = givenName;
            } else if (isFamilyNameFirst) {
                displayName = familyName + " " + givenName;
            } else {
                displayName = givenName + " " + familyName;
            }
        }

        return displayName;
    }

    public static void setProfileImage(String profileImageUrl, ImageView imageView) {
        SALog.i(TAG, "Glide-setProfileImage");
        // The same default drawable shows while loading and when loading fails, and the image is
        // cropped to a circle.
        Glide.with(Application.instance)
                .load(profileImageUrl)
                .placeholder(R.drawable.ic_samsung_account_profile_default)
                .error(R.drawable.ic_samsung_account_profile_default)
                .circleCrop()
                .into(imageView);
    }
}
