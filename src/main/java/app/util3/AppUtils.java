/*
 * Static helpers for an Android accessory app. They cover broadcasting with explicit copies, file
 * permissions, reading a stream into one byte array, byte and hex conversion, a fuzzy dictionary
 * lookup, emoji font setup, a layout-to-controller factory, cached device and locale values, an
 * update notification, and checks on the sign-in package. readStreamToBytes fills a deque of
 * growing chunks and hands it to joinChunks, which joins them into one array. getAndroidId,
 * getCountryCode and getLangCode are synchronized on the class and share the public static fields
 * as a cache for the life of the process. isStandAloneSaAppInstalled simply returns the result of
 * supportsStandAlone.
 */
package app.util3;

import notifycompat.NotificationBuilder;
import notifycompat.NotificationManagerWrapper;

import compat.ContextColors;

import androidx.core.provider.FontRequest;

import com.welveza.ui.notification.manager.IndicatorType;

import app.util.Preconditions;

import account.profile.AtticLog;

import app.analytics.AtticHelper;

import app.attic.util.AtticUtil;

import app.handler.NotificationChannels;

import app.indexing.IndexedValues;

import app.log.DeviceUtils;

import app.log2.Logger2;

import app.request.RequestFactory;

import app.broadcast.BroadcastSender;

import kotlin.ranges.IntRange;


import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.app.UiModeManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewStub;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import com.welveza.service.XDMJobService;
import com.welveza.service.XDMService;
import com.welveza.ui.XUINotificationConnectActivity;
import com.bumptech.glide.d_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.service.ServiceCallbacks;

import controllers.AmbientSoundNoiseControlController;
import controllers.AtticBlockTouchesGameModeController;
import controllers.AtticTouchVoiceDetectController;
import controllers.ToggleController;

import fota.state.FotaState;

import fota.AccessoryInfo;
import fota.ConnectionSettings;

import torritix.res.ColorIds;
import torritix.res.StringIds;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import java.io.InputStream;

public abstract class AppUtils {

    // Samsung account versions from this one on are IoT builds
    private static final int SA_IOT_VERSION = 220267000;

    /**
     * Cache for getLangCode; it stays null until the first call and is never refreshed after that.
     */
    public static String langCode;
    public static String mcc;
    /**
     * Cache for getAndroidId; it is set only once Settings returns a non-null value.
     */
    public static String androidId;
    public static String mnc;
    public static String salesCode;
    public static String modelName;
    public static String osVersion;
    /**
     * Cache for getCountryCode; a null network ISO is stored as "", so after the first call the
     * cache is never null.
     */
    public static String countryCode;
    public static String deviceType;

    /**
     * The layout must be set before inflate(), because inflate() uses the layout resource already
     * set on the stub.
     */
    public AppUtils(ViewStub contentStub, int layoutResId) {
        contentStub.setLayoutResource(layoutResId);
        contentStub.inflate();
    }

    /**
     * On O and later, implicit broadcasts also go out explicitly to every matching receiver
     * when the app targets O or later and the intent has no package.
     */
    public static void sendBroadcastCompat(Intent intent) {
        // The target SDK decides whether explicit copies are sent; it is read from the package's
        // own PackageInfo through d_2.f.
        int targetSdkVersion;
        try {
            PackageManager packageManager = d_2.f.getPackageManager();
            String packageName = d_2.f.getPackageName();
            targetSdkVersion = packageManager
                    .getPackageInfo(packageName, 0)
                    .applicationInfo
                    .targetSdkVersion;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            nameNotFoundException.printStackTrace();
            // If the lookup fails, the fallback of M is below O, so only the plain broadcast at
            // the end goes out.
            targetSdkVersion = Build.VERSION_CODES.M;
        }
        if (targetSdkVersion >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String intentPackage = intent.getPackage();
                // Only intents with no package are expanded; an intent that already names a
                // package is sent once, unchanged.
                if (TextUtils.isEmpty(intentPackage)) {
                    List<ResolveInfo> receivers = d_2.f.getPackageManager().queryBroadcastReceivers(intent, 0);
                    ArrayList<Intent> localIntents = new ArrayList<>();
                    if (receivers != null) {
                        for (ResolveInfo resolveInfo : receivers) {
                            String receiverPackage = resolveInfo.activityInfo.packageName;
                            String receiverName = resolveInfo.activityInfo.name;
                            ComponentName componentName = new ComponentName(receiverPackage, receiverName);
                            // Each copy is addressed to one matching receiver component, so it is
                            // delivered as an explicit broadcast.
                            Intent localIntent = new Intent(intent);
                            localIntent.setComponent(componentName);
                            localIntents.add(localIntent);
                        }
                    }
                    // The copies are collected first and sent only after the receiver query has
                    // finished.
                    for (Intent localIntent : localIntents) {
                        d_2.f.sendBroadcast(localIntent);
                    }
                }
            }
        }
        // The original intent is sent in every case, after any explicit copies.
        d_2.f.sendBroadcast(intent);
    }

    public static void setFilePermissions(File file) {
        // A missing file is only logged and nothing is changed; an existing file has all three
        // permission bits attempted.
        if (file.exists()) {
            // With ownerOnly false, read permission is granted to everyone; write (ownerOnly true)
            // goes to the owner alone, and execute goes to everyone. Each failure is logged on its
            // own and does not stop the other two calls.
            if (!file.setReadable(true, false)) {
                Logger2.error("setPermissions() : setReadable FAIL");
            }
            if (!file.setWritable(true, true)) {
                Logger2.error("setPermissions() : setWritable FAIL");
            }
            if (!file.setExecutable(true, false)) {
                Logger2.error("setPermissions() : setExecutable FAIL");
            }
        } else {
            Logger2.error("setPermissions() : file not exist");
        }
    }

    /**
     * Reads the whole input into chunks that grow in size, then joins them into one array.
     * The limit is the largest array size the VM reliably allows (Integer.MAX_VALUE - 8).
     */
    public static byte[] readStreamToBytes(InputStream charArrays) throws IOException {
        ArrayDeque buf;
        byte[] bufferBytes;
        int off;
        int len;
        int read;
        int bufSize;
        int total;
        buf = new ArrayDeque(20);
        // Because highestOneBit(0) is 0, this evaluates to min(8192, max(128, 0)) = 128, so the
        // first chunk is always 128 bytes.
        bufSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        total = 0;
        // Each pass adds one chunk, capped so that the running total can never go past MAX_VALUE -
        // 8.
        while (total < Integer.MAX_VALUE - 8) {
            // Near the cap the chunk shrinks to what is left. With total = MAX_VALUE - 8 - 100,
            // len becomes 100 even if bufSize is larger.
            len = Math.min(bufSize, Integer.MAX_VALUE - 8 - total);
            bufferBytes = new byte[len];
            buf.add(bufferBytes);
            off = 0;
            while (off < len) {
                read = charArrays.read(bufferBytes, off, len - off);
                // At end of input, total counts only the bytes actually read. The current chunk
                // may be partly filled or empty, and joinChunks copies just total bytes.
                if (read == -1) {
                    return joinChunks(buf, total);
                }
                off += read;
                total += read;
            }
            // Chunks grow fourfold while under 4096 and then double: 128, 512, 2048, 8192, 16384
            // and so on. Growth is computed in long to keep it from overflowing.
            long grown = (long) bufSize * (bufSize < 4096 ? 4 : 2);
            if (grown > Integer.MAX_VALUE) {
                bufSize = Integer.MAX_VALUE;
            } else {
                if (grown < Integer.MIN_VALUE) {
                    bufSize = Integer.MIN_VALUE;
                } else {
                    bufSize = (int) grown;
                }
            }
        }
        // The cap was reached with every chunk full; one more byte would not fit, so only a stream
        // that is exactly at end may proceed.
        if (charArrays.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        // At this point every chunk is full and their lengths add up to exactly MAX_VALUE - 8.
        return joinChunks(buf, Integer.MAX_VALUE - 8);
    }

    public String getUpdateDescription() {
        String string = d_2.f.getString(((IndexedValues) RequestFactory.current.payload).getTitleId());
        return string;
    }

    public String getUpdateSizeText() {
        // Converts bytes to MiB: a package size of 5,242,880 gives 5.0, shown as "5.00". The
        // decimal separator follows the default locale.
        double dv = ((double) ConnectionSettings.getPackageSize() * 1.0) / 1048576.0;
        String sizeFormat = d_2.f.getString(StringIds.STR_ACCESSORY_UPDATE_SIZE_MB);
        Object[] arr = new Object[1];
        String format = String.format(Locale.getDefault(), "%.2f", new Object[]{dv});
        arr[0] = format;
        return String.format(sizeFormat, arr);
    }

    public String getUpdateVersionText() {
        String version = ConnectionSettings.getUpdateVersion();
        // A null or empty version yields null, not a formatted string, so callers must handle
        // null.
        if (!TextUtils.isEmpty(version)) {
            return String.format(d_2.f.getString(StringIds.STR_ACCESSORY_UPDATE_VERSION), version);
        }
        return null;
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (int index = 0; index < bytes.length; index++) {
            // %02x on a Byte prints negative values as unsigned, so the bytes {0x0A, -1} produce
            // "0aff". The output always has two lowercase digits per byte.
            builder.append(String.format("%02x", new Object[]{Byte.valueOf(bytes[index])}));
        }
        String result = builder.toString();
        return result;
    }

    public static int readLittleEndianInt(byte[] bytes, int offset, int length) {
        int index;
        int result;
        // -1 marks a null array and -2 an offset plus length that runs past the end.
        if (bytes == null) {
            return -1;
        }
        if (bytes.length < offset + length) {
            return -2;
        }
        result = 0;
        index = 0;
        while (index < length) {
            // Byte i is masked to 0..255 and shifted by 8*i, so the least significant byte comes
            // first. For {0x34, 0x12} with offset 0 and length 2, the result is 0x1234 = 4660.
            result += (bytes[offset + index] & 255) << (index * 8);
            index++;
        }
        return result;
    }

    public static void checkRadix(int i) {
        // Accepts radix 2 through 36 inclusive; any other value throws IllegalArgumentException,
        // with a message that includes the value and the range.
        if (!new IntRange(2, 36).contains(i)) {
            throw new IllegalArgumentException(BroadcastSender.buildMessage(i, "radix ", " was not in valid range ")
                    .append(new IntRange(2, 36)).toString());
        }
    }

    public static byte[] joinChunks(ArrayDeque arrayDeque, int count) {
        int splitIndex;
        int copyLength;
        byte[] outputBytes;
        byte[] tempBuf;
        // An empty deque gives an empty array. readStreamToBytes always adds a chunk before
        // reading, so it never passes an empty deque.
        if (arrayDeque.isEmpty()) {
            return new byte[0];
        }
        byte[] sourceBytes = (byte[])arrayDeque.remove();
        // If the first chunk holds exactly count bytes, it is returned as is and any chunks after
        // it are ignored. For example, 128 bytes of input leaves the first 128-byte chunk full and
        // an empty 512-byte chunk behind it.
        if (sourceBytes.length == count) {
            return sourceBytes;
        }
        // splitIndex is how many bytes still have to come from later chunks. If it is zero or
        // negative, the loop below is skipped.
        splitIndex = count - sourceBytes.length;
        // copyOf pads or truncates the first chunk to count. Empty input gives 0 - 128, a copy of
        // length 0, and so an empty array; 50 bytes gives a 50-byte truncation.
        outputBytes = Arrays.copyOf(sourceBytes, count);
        while (splitIndex > 0) {
            tempBuf = (byte[])arrayDeque.remove();
            // Each later chunk adds at most what is still missing. For 300 bytes, the first chunk
            // gives 128, and 172 come from the 512-byte chunk, written at offset 128.
            copyLength = Math.min(splitIndex, tempBuf.length);
            System.arraycopy(tempBuf, 0, outputBytes, count - splitIndex, copyLength);
            splitIndex -= copyLength;
        }
        return outputBytes;
    }

    public static long[] toLongArray(Serializable object) {
        int index;
        long[] result;
        // An int[] is widened into a new long[]. A long[] is returned as the same array, not a
        // copy. Any other type, including null, yields null.
        if (object instanceof int[]) {
            int[] ints = (int[]) object;
            long[] longs = new long[ints.length];
            index = 0;
            while (index < ints.length) {
                longs[index] = ints[index];
                index++;
            }
            return longs;
        } else {
            if (object instanceof long[]) {
                result = (long[]) object;
            } else {
                result = null;
            }
            return result;
        }
    }

    public static final boolean charsEqualIgnoreCase(char a, char b, boolean ignoreCase) {
        if (a == b) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // After both chars are upper-cased, their lower-case forms are compared too. This catches
        // pairs whose upper-case forms differ but whose lower-case mappings agree.
        a = Character.toUpperCase(a);
        return ((a == (b = Character.toUpperCase(b))) || (Character.toLowerCase(a) == Character.toLowerCase(b)));
    }

    /**
     * Looks up `word` in `wordList`.
     * An exact or substring match is returned as is, without correction.
     * Japanese input is also tried in its Katakana form.
     * Otherwise each entry is compared by a Levenshtein distance that also counts
     * swapping two adjacent characters as one edit; the first entry at distance one
     * is returned as a corrected word.
     * If nothing matches, the input is returned with the last flag set.
     * @param word Input word to search
     * @param wordList Dictionary to be compared
     * @return Result holding the found or input word and its flags
     */
    public static com.bumptech.glide.manager.a_2 fuzzySearch(String word, HashSet<String> wordList) {
        String lowerWordKatakana;
        int size;
        ArrayList<String> correctionTargets;
        String lowerWord;
        // The word is lower-cased, but dictionary entries are compared exactly as stored, so an
        // entry with capitals can never match exactly.
        DeviceUtils.logSearchInfoTagged("Attic_FuzzySearch", "word list size " + wordList.size());
        size = word.length();
        lowerWord = word.toLowerCase();
        correctionTargets = new ArrayList<>();
        // Hiragana input gets only exact and substring checks, on both the word and its Katakana
        // form. No edit distance is computed, so it either matches here or falls through to the
        // not-found result.
        if (AtticHelper.startsWithHiragana(lowerWord)) {
            lowerWordKatakana = AtticHelper.hiraganaToKatakana(lowerWord).toLowerCase();
            if (wordList.contains(lowerWord)) {
                return new com.bumptech.glide.manager.a_2(lowerWord,  false,  false);
            }
            if (wordList.contains(lowerWordKatakana)) {
                return new com.bumptech.glide.manager.a_2(lowerWordKatakana,  false, false);
            }
            // A substring hit returns the input word, or its Katakana form, rather than the entry
            // that contained it.
            for (String entry : wordList) {
                if (entry.contains(lowerWord)) {
                    correctionTargets.clear();
                    return new com.bumptech.glide.manager.a_2(lowerWord,  false,  false);
                }
                if (entry.contains(lowerWordKatakana)) {
                    correctionTargets.clear();
                    return new com.bumptech.glide.manager.a_2(lowerWordKatakana,  false, false);
                }
            }
        } else {
            // Non-hiragana input is matched exactly first; after that, each entry is tried for
            // containment and then for edit distance.
            if (wordList.contains(lowerWord)) {
                return new com.bumptech.glide.manager.a_2(lowerWord,  false, false);
            }
            Iterator<String> alphabetIterator = wordList.iterator();
            while (alphabetIterator.hasNext()) {
                int row;
                int column;
                String entry2 = alphabetIterator.next();
                // Every entry is still checked for containment after a correction has been found.
                // A later substring hit therefore wins over a correction, as with "cat" against
                // "cats". An empty word is contained in every entry, so it returns at the first
                // entry.
                if (entry2.contains(lowerWord)) {
                    correctionTargets.clear();
                    return new com.bumptech.glide.manager.a_2(lowerWord, false, false);
                }
                // The distance is computed only until the first distance-1 entry is found. HashSet
                // iteration order is unspecified, so which candidate wins depends on the set's
                // internal order.
                if (correctionTargets.isEmpty()) {
                    int sizeEntry = entry2.length();
                    // Rows index the entry and columns the word. The first row and column hold the
                    // cost of inserting or deleting a prefix.
                    int[][] matrix = new int[sizeEntry + 1][size + 1];
                    for (row = 0; row <= sizeEntry; row++) {
                        matrix[row][0] = row;
                    }
                    for (column = 0; column <= size; column++) {
                        matrix[0][column] = column;
                    }
                    for (row = 1; row <= sizeEntry; row++) {
                        char entryChar = entry2.charAt(row - 1);
                        for (column = 1; column <= size; column++) {
                            char wordChar = lowerWord.charAt(column - 1);
                            if (entryChar == wordChar) {
                                // Equal characters carry the diagonal cost. For "teh" against the
                                // entry "the", the swapped "eh"/"he" pair hits the branch below,
                                // and the final cell is 1.
                                matrix[row][column] = matrix[row - 1][column - 1];
                            } else if (row > 1 && column > 1
                                    && entryChar == lowerWord.charAt(column - 2)
                                    && wordChar == entry2.charAt(row - 2)) {
                                // two adjacent characters swapped
                                matrix[row][column] = Math.min(matrix[row - 2][column - 2],
                                        Math.min(matrix[row][column - 1], matrix[row - 1][column])) + 1;
                            } else {
                                matrix[row][column] = Math.min(matrix[row - 1][column - 1] + 1,
                                        Math.min(matrix[row][column - 1] + 1, matrix[row - 1][column] + 1));
                            }
                        }
                    }
                    // Only distance exactly 1 counts. Exact matches (distance 0) were already
                    // returned above, and distances of 2 or more are ignored.
                    if (matrix[sizeEntry][size] == 1) {
                        correctionTargets.add(entry2);
                    }
                }
            }
        }
        // A correction returns the first candidate with the first flag set. Otherwise the
        // lower-cased input comes back with only the last flag set.
        if (!correctionTargets.isEmpty()) {
            return new com.bumptech.glide.manager.a_2(correctionTargets.get(0), true, false);
        }
        return new com.bumptech.glide.manager.a_2(lowerWord, false, true);
    }

    /**
     * Builds an emoji config backed by the emoji font provider of a system app,
     * or returns null when there is none.
     */
    public static FontRequestEmojiCompatConfig createEmojiConfig(Context context) {
        DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper helper;
        FontRequest fontRequest;
        // The API 28 helper is used from P on; it reads signing signatures through the API
        // available there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            helper = new DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28();
        } else {
            helper = new DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper();
        }
        PackageManager packageManager = context.getPackageManager();
        AtticHelper.requireNonNull(packageManager, "Package manager required to locate emoji font provider");
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        ProviderInfo providerInfo = null;
        // Providers without providerInfo are skipped. Among the rest, the first one whose
        // application has FLAG_SYSTEM set is chosen.
        for (ResolveInfo resolveInfo : packageManager.queryIntentContentProviders(intent, 0)) {
            ProviderInfo info = resolveInfo.providerInfo;
            if (info == null) {
                continue;
            }
            ApplicationInfo applicationInfo = info.applicationInfo;
            if (applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) {
                providerInfo = info;
                break;
            }
        }
        if (providerInfo != null) {
            try {
                String authority = providerInfo.authority;
                String packageName = providerInfo.packageName;
                // Every signature of the provider package goes into one certificate set.
                // FontRequest takes a list of such sets, hence the singleton list around it.
                Signature[] signatures = helper.getSigningSignatures(packageManager, packageName);
                ArrayList certificates = new ArrayList<>();
                for (Signature signature : signatures) {
                    certificates.add(signature.toByteArray());
                }
                List certificateSets = Collections.singletonList(certificates);
                fontRequest = new FontRequest(authority, packageName, "emojicompat-emoji-font", certificateSets);
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                // A provider whose package cannot be looked up is logged through wtf, and the
                // method then returns null, just as when no provider was found.
                Log.wtf("emoji2.text.DefaultEmojiConfig", nameNotFoundException);
                fontRequest = null;
            }
        } else {
            fontRequest = null;
        }
        return fontRequest != null ? new FontRequestEmojiCompatConfig(context, fontRequest) : null;
    }

    public static ToggleController createLayoutController(String layoutId) {
        int i = -1;
        // Each layout id maps to an index, and any other id leaves it at -1. A null id throws
        // NullPointerException, because the switch is on a String.
        switch (layoutId) {
            case "layout_gaming_mode":
                i = 0;
                break;
            case "layout_customize_ambient_sound":
                i = 1;
                break;
            case "layout_block_touches":
                i = 2;
                break;
            case "layout_voice_detect":
                i = 3;
                break;
            case "layout_noise_controls_with_one_earbud":
                i = 4;
                break;
            case "layout_double_tap_side":
                i = 5;
                break;
            default:
                break;
        }
        // Three controller classes are shared between the six layouts and told apart by their
        // constructor argument. Gaming mode gets 1 and block touches 0; ambient sound gets 0 and
        // one-earbud noise control 1; voice detect gets 1 and double tap side 0.
        switch (i) {
            case 0: {
                AtticBlockTouchesGameModeController controller = new AtticBlockTouchesGameModeController(1);
                // Each new controller starts with uiUpdate cleared.
                controller.uiUpdate = null;
                return controller;
            }
            case 1: {
                AmbientSoundNoiseControlController controller = new AmbientSoundNoiseControlController(0);
                controller.uiUpdate = null;
                return controller;
            }
            case 2: {
                AtticBlockTouchesGameModeController controller = new AtticBlockTouchesGameModeController(0);
                controller.uiUpdate = null;
                return controller;
            }
            case 3: {
                AtticTouchVoiceDetectController controller = new AtticTouchVoiceDetectController(1);
                controller.uiUpdate = null;
                return controller;
            }
            case 4: {
                AmbientSoundNoiseControlController controller = new AmbientSoundNoiseControlController(1);
                controller.uiUpdate = null;
                return controller;
            }
            case 5: {
                AtticTouchVoiceDetectController controller = new AtticTouchVoiceDetectController(0);
                controller.uiUpdate = null;
                return controller;
            }
            default:
                // An unknown layout id is logged, and null is returned instead of a controller.
                DeviceUtils.logSearchError("ControllerFactory", "No action controller found for " + "click id $controlClickId");
                return null;
        }
    }

    public static synchronized String getAndroidId(Context context) {
        String androidId;
        androidId = AppUtils.androidId;
        // The method is synchronized on the class, so concurrent first calls do not both query and
        // write the cache.
        if (androidId != null) {
            return androidId;
        }
        // A null result from Settings is stored, but the null check above makes the next call
        // query again.
        androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        AppUtils.androidId = androidId;
        return androidId;
    }

    public static synchronized String getCountryCode(Context context) {
        String networkCountryIso;
        String countryCode = AppUtils.countryCode;
        if (countryCode != null) {
            return countryCode;
        } else {
            // The country comes from the network's country ISO, not from the locale, so its value
            // depends on the current network.
            networkCountryIso = ((TelephonyManager) context.getSystemService("phone")).getNetworkCountryIso();
            AppUtils.countryCode = networkCountryIso;
            // Storing "" keeps a null ISO from being queried again, so a device without network
            // country info gets "" for the rest of the process.
            if (networkCountryIso == null) {
                AppUtils.countryCode = "";
            }
            AtticUtil.logSdkInfo("Util", "countryCode : " + AppUtils.countryCode);
            return AppUtils.countryCode;
        }
    }

    public static String getFormattedName(String str, String str2) {
        HashSet<Locale> familyNameFirstLocales;
        String str3;
        AtticLog.info("SaUiUtils", "getFormattedName");
        // If both parts are empty, the default name resource is returned. If only one is empty,
        // the other is returned alone, with no separator.
        if (TextUtils.isEmpty(str) && TextUtils.isEmpty(str2)) {
            str3 = Application.instance.getString(R.string.sep_default_name);
        } else {
            familyNameFirstLocales = new HashSet<>();
            familyNameFirstLocales.add(new Locale("ko"));
            familyNameFirstLocales.add(new Locale("zh"));
            familyNameFirstLocales.add(new Locale("ja"));
            familyNameFirstLocales.add(new Locale("th"));
            familyNameFirstLocales.add(new Locale("vi"));
            familyNameFirstLocales.add(new Locale("hu"));
            // Only the language of the first default locale is compared, since new
            // Locale(language) drops the country. For example, zh_TW matches zh.
            boolean contains = familyNameFirstLocales.contains(new Locale(LocaleList.getDefault().get(0).getLanguage()));
            AtticLog.info("SaUiUtils", "is family name first: " + contains);
            if (TextUtils.isEmpty(str)) {
                str3 = str2;
            } else if (TextUtils.isEmpty(str2)) {
                str3 = str;
            } else if (contains) {
                str3 = str2 + " " + str;
            } else {
                str3 = str + " " + str2;
            }
        }
        return str3;
    }

    public static synchronized String getLangCode() {
        String langCode = AppUtils.langCode;
        if (langCode != null) {
            return langCode;
        } else {
            // Locale.toString gives forms such as "en_US" (5 chars) or "zh_CN_#Hans". Longer forms
            // are cut to 5 characters, so the latter becomes "zh_CN".
            AppUtils.langCode = Locale.getDefault().toString();
            AtticUtil.logSdkInfo("Util", "LangCodeBefore : " + AppUtils.langCode);
            String s = AppUtils.langCode;
            if (s != null) {
                // The value is cached after the first call, so a later change of the default
                // locale is not reflected.
                if (s.length() > 5) {
                    AppUtils.langCode = AppUtils.langCode.substring(0, 5);
                }
            }
            AtticUtil.logSdkInfo("Util", "LangCodeAfter : " + AppUtils.langCode);
            return AppUtils.langCode;
        }
    }

    public static Notification createNotification(IndicatorType indicatorType, int i) {
        Logger2.debug("get notification from " + indicatorType);
        NotificationManagerWrapper managerWrapper = new NotificationManagerWrapper(d_2.f);
        // The channel is set up only when the wrapper reports none. It uses importance 2, a badge,
        // the default sound and vibration enabled with a single-zero pattern.
        if (managerWrapper.getChannel() == null) {
            Logger2.debug("NotificationChannelCompat is not exist.");
            Uri notificationSoundUri = Settings.System.DEFAULT_NOTIFICATION_URI;
            AudioAttributes audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT;
            String string = d_2.f.getString(((IndexedValues) RequestFactory.current.payload).getTitleId());
            long[] vibrationPattern = new long[]{0};
            NotificationChannel channel = null;
            // Channel objects exist only from O on. Below O, channel stays null and is never
            // passed to createNotificationChannel, which has its own O check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannels.prepare();
                channel = NotificationChannels.create("b.SOFTWARE_UPDATES_CHANNEL_ID", string, 2);
                channel.setDescription(null);
                channel.setGroup(null);
                channel.setShowBadge(true);
                channel.setSound(notificationSoundUri, audioAttributes);
                channel.enableLights(false);
                channel.setLightColor(0);
                channel.setVibrationPattern(vibrationPattern);
                channel.enableVibration(true);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                managerWrapper.manager.createNotificationChannel(channel);
            }
        }
        // The builder uses the same channel id that was just ensured above.
        NotificationBuilder builder = new NotificationBuilder(d_2.f, "b.SOFTWARE_UPDATES_CHANNEL_ID");
        Notification notification = builder.notification;
        builder.contentTitle = NotificationBuilder.limitLength(d_2.f.getString(((IndexedValues) RequestFactory.current.payload).getTitleId()));
        builder.contentText = NotificationBuilder.limitLength(indicatorType.getContentText());
        builder.color = ContextColors.getColor(d_2.f, ColorIds.fp_notification_color);
        // The small icon is set directly on the underlying Notification, not through the builder.
        notification.icon = indicatorType.icon.getResId();
        // Notification.FLAG_ONLY_ALERT_ONCE
        builder.setFlag(8, true);
        builder.silent = true;
        notification.when = 0;
        try {
            builder.foregroundServiceBehavior = 1;
        } catch (java.lang.NoSuchMethodError noSuchMethodError) {
            Logger2.error("setForegroundServiceBehavior is introduced since S OS/SESL4");
        }
        // The indicator type gets the builder after the shared settings are applied, so anything
        // it sets can override them.
        NotificationBuilder configured = indicatorType.apply(builder);
        // Tap and delete intents are attached only when i is 1; any other value leaves both unset.
        if (i == 1) {
            PendingIntent contentIntent;
            // The choice depends on IndicatorType declaration order, so reordering its constants
            // changes which intent each type gets. Ordinals 3–14, 16 and 17 open the connect
            // activity with the type as an extra; every other type starts the service.
            switch (indicatorType.ordinal()) {
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 16:
                case 17: {
                    FotaState fotaState = FotaState.INSTANCE;
                    Intent intent = new Intent(d_2.f, XUINotificationConnectActivity.class);
                    intent.setFlags(335544320);
                    intent.putExtra("com.sec.android.torritix.NOTIFICATION_TYPE_KEY", indicatorType);
                    contentIntent = PendingIntent.getActivity(d_2.f, 0, intent, 201326592);
                    break;
                }
                default: {
                    FotaState fotaState = FotaState.INSTANCE;
                    // Below O the intent targets XDMService; from O on it targets XDMJobService.
                    Class serviceClass = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? XDMService.class : XDMJobService.class;
                    contentIntent = PendingIntent.getService(d_2.f, 0, new Intent(d_2.f, serviceClass), 201326592);
                    break;
                }
            }
            configured.contentIntent = contentIntent;
            int ordinal = indicatorType.ordinal();
            PendingIntent deleteIntent;
            // For the delete intent, only ordinals 16 and 17 open the activity; every other type
            // goes to the service.
            if (ordinal != 16 && ordinal != 17) {
                Class serviceClass = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? XDMService.class : XDMJobService.class;
                deleteIntent = PendingIntent.getService(d_2.f, 0, new Intent(d_2.f, serviceClass), 201326592);
            } else {
                Intent intent = new Intent(d_2.f, XUINotificationConnectActivity.class);
                intent.setFlags(335544320);
                intent.putExtra("com.sec.android.torritix.NOTIFICATION_TYPE_KEY", indicatorType);
                deleteIntent = PendingIntent.getActivity(d_2.f, 0, intent, 201326592);
            }
            configured.notification.deleteIntent = deleteIntent;
        }
        // The flags are assigned after build(), replacing whatever the builder set, including the
        // alert-once bit from setFlag.
        Notification result = configured.build();
        // 2 = FLAG_ONGOING_EVENT, 8 = FLAG_ONLY_ALERT_ONCE, 16 = FLAG_AUTO_CANCEL
        switch (indicatorType.ordinal()) {
            // Ordinal 0 keeps the built flags. Ordinals 2, 7, 12 and 13 get ongoing plus
            // alert-once. Ordinals 16 and 17 get auto-cancel only. All others get ongoing only.
            case 0:
                break;
            case 2:
            case 7:
            case 12:
            case 13:
                result.flags = 10;
                break;
            case 16:
            case 17:
                result.flags = 16;
                break;
            default:
                result.flags = 2;
                break;
        }
        return result;
    }

    public static boolean supportsStandAlone(Context context) {
        ApplicationInfo applicationInfo;
        try {
            // Reads the package's meta-data; an uninstalled package is logged and treated like
            // missing meta-data.
            applicationInfo = context.getPackageManager().getApplicationInfo("com.sybebex.app.signin", PackageManager.GET_META_DATA);
        } catch (final PackageManager.NameNotFoundException unused) {
            AtticUtil.logSdkInfo("Util", "Stand alone client package is not installed");
            applicationInfo = null;
        }
        boolean z;
        // The result is false unless the package exists, has meta-data, and its
        // "SupportStandAlone" boolean is true.
        if (applicationInfo != null && applicationInfo.metaData != null) {
            z = applicationInfo.metaData.getBoolean("SupportStandAlone", false);
        } else {
            z = false;
        }
        AtticUtil.logSdkInfo("Util", "getSupportStandAloneFromMetaData : " + z);
        return z;
    }

    public static String getUiModeForWebView(Context context) {
        String str;
        // Only MODE_NIGHT_YES gives "N"; "no", "auto" and any other mode give "C".
        if (((UiModeManager) context.getSystemService("uimode")).getNightMode() == UiModeManager.MODE_NIGHT_YES) {
            str = "N";
        } else {
            str = "C";
        }

        AtticUtil.logSdkInfo("Util", "getUiModeForWebView ? ".concat(str));
        return str;
    }

    public static boolean isIotSaAppInstalled(Context context) {
        boolean flag;
        final PackageManager packageManager = context.getPackageManager();
        flag = true;
        PackageInfo packageInfo = null;
        try {
            // The result is true only when the package is found with versionCode at or above
            // SA_IOT_VERSION. A package that is not found gives false.
            packageInfo = packageManager.getPackageInfo("com.sybebex.app.signin", 0);
            AtticUtil.logSdkInfo("Util", "SA does exist");
            if (packageInfo != null) {
                AtticUtil.logSdkInfo("Util", "SA version = " + packageInfo.versionCode);
                // The comparison includes the boundary, so versionCode 220267000 itself counts as
                // the IoT build.
                if (packageInfo.versionCode >= SA_IOT_VERSION) {
                    AtticUtil.logSdkInfo("Util", "iot SA version");
                } else {
                    AtticUtil.logSdkInfo("Util", "old SA version");
                    flag = false;
                }
            } else {
                flag = false;
            }
        } catch (final PackageManager.NameNotFoundException unused) {
            AtticUtil.logSdkInfo("Util", "SA doesn't exist");
            if (packageInfo != null) {
                AtticUtil.logSdkInfo("Util", "SA version = " + packageInfo.versionCode);
                if (packageInfo.versionCode >= SA_IOT_VERSION) {
                    AtticUtil.logSdkInfo("Util", "iot SA version");
                } else {
                    AtticUtil.logSdkInfo("Util", "old SA version");
                    flag = false;
                }
            }
            flag = false;
        } catch (java.lang.Throwable throwable) {
            if (packageInfo != null) {
                AtticUtil.logSdkInfo("Util", "SA version = " + packageInfo.versionCode);
                if (packageInfo.versionCode >= SA_IOT_VERSION) {
                    AtticUtil.logSdkInfo("Util", "iot SA version");
                } else {
                    AtticUtil.logSdkInfo("Util", "old SA version");
                    flag = false;
                }
            }
            throw throwable;
        }
        AtticUtil.logSdkInfo("Util", "isIotSaAppInstalled ? " + flag);
        return flag;
    }

    public static boolean hasLastUpdateDescription() {
        // Both checks read the last update record again. True needs a non-empty description and a
        // non-empty version.
        boolean hasDescription = !TextUtils.isEmpty((String) ConnectionSettings.getLastUpdateRecord().description);
        boolean hasVersion = !TextUtils.isEmpty((String) ConnectionSettings.getLastUpdateRecord().version);
        Logger2.debug("has last update description: " + hasDescription +
                ", has last update version: " +
                hasVersion);
        return hasDescription && hasVersion;
    }

    /**
     * True only for a non-null uri with scheme "content" and authority "media". Both strings are
     * matched exactly.
     */
    public static boolean isMediaContentUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static boolean isLastUpdateVersionCurrent() {
        String lastUpdateVersion = (String) ConnectionSettings.getLastUpdateRecord().version;
        // The current version is read from a ServiceCallbacks created with 10, whose target is
        // cast to AccessoryInfo.
        String currentVersion = ((AccessoryInfo) new ServiceCallbacks(10).target).softwareVersion;
        Logger2.debug("last update version: " + lastUpdateVersion +
                ", current version: " +
                currentVersion);
        // An empty last version gives false. A null current version also gives false, because
        // equals(null) is false.
        return !TextUtils.isEmpty(lastUpdateVersion) && lastUpdateVersion.equals(currentVersion);
    }

    public static boolean isStandAloneSaAppInstalled(Context context) {
        // The value comes straight from supportsStandAlone; this method only logs it under its own
        // name.
        boolean supports = supportsStandAlone(context);
        AtticUtil.logSdkInfo("Util", "isStandAloneSaAppInstalled ? " + supports);
        return supports;
    }

    public static List singletonList2(Object obj) {
        // Collections.singletonList gives an immutable one-element list and accepts a null
        // element.
        List list = Collections.singletonList(obj);
        Preconditions.checkNotNullValue(list, "singletonList(...)");
        return list;
    }

    public static final boolean requiresBody(String str) {
        Preconditions.checkNotNullParameter(str, "method");
        // Any method other than "GET" or "HEAD", as compared by Preconditions.areEqual, is
        // reported as needing a body.
        return (!Preconditions.areEqual(str, "GET")) &&
                (!Preconditions.areEqual(str, "HEAD"));
    }

    public AppUtils() {}
}
