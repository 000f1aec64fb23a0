/*
 * Reads number-tagged curves for an animation, and turns a notification bundle into an analytics
 * payload. Each load method hands a JSON reader and a composition to f2.p_2.a, along with a scale,
 * a value parser and a flag. It wraps the resulting list in a b2 object with a kind number: 0, 1,
 * 2 or 3 for b2.a_2, and 6 for b2.b_2. logNotificationEvent copies chosen bundle keys into a
 * second bundle and then sends through X3.g.
 */
package account.profile;

import android.os.Bundle;
import android.util.Log;
import app.broadcast.BroadcastSender;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stays out of the build. These five methods were merged into BaseSettingsPage from the animation
 * library's keyframe parser (its package-private parser, keyframe and value classes, under short
 * names b2, c2, f2, g2, h2, i2, R0, V1 that exist nowhere in the tree), and nothing calls them.
 * Their lines are kept here unchanged.
 */
final class BaseSettingsPageUnjoined {
    public static b2.a_2 loadSingleCurve(g2.c jsonReader, V1.j_2 composition) throws g2.a_2 {
        return new b2.a_2(0, f2.p_2.a(jsonReader, composition, 1.0f, f2.f_2.b, false));
    }

    public static b2.b_2 loadBooleanCurve(g2.b_2 jsonReader, V1.j_2 composition, boolean z) throws g2.a_2 {
        return new b2.b_2(6, f2.p_2.a(jsonReader, composition, z ? h2.g.c() : 1.0f, f2.f_2.c, false));
    }

    public static b2.a_2 loadMergedCurves(g2.c jsonReader, V1.j_2 composition, int i) throws g2.a_2 {
        // The parser's field a gets i before f2.p_2.a runs, so the parser holds i while every
        // keyframe is read.
        R0.o_2 parser = new R0.o_2();
        parser.a = i;
        ArrayList keyframes = f2.p_2.a(jsonReader, composition, 1.0f, parser, false);
        for (int index = 0; index < keyframes.size(); index++) {
            i2.a_2 keyframe = (i2.a_2) keyframes.get(index);
            c2.c startValue = (c2.c) keyframe.b;
            c2.c endValue = (c2.c) keyframe.c;
            // Both values must share the same stops, so their positions are merged and de-duplicated.
            if (!(startValue == null || endValue == null || startValue.a.length == endValue.a.length)) {
                // Example: start positions {0, 0.5, 1} and end positions {0, 1} differ in length,
                // so length is 5 and the sorted array is {0, 0, 0.5, 1, 1}.
                int length = startValue.a.length + endValue.a.length;
                float[] positions = new float[length];
                System.arraycopy(startValue.a, 0, positions, 0, startValue.a.length);
                System.arraycopy(endValue.a, 0, positions, startValue.a.length, endValue.a.length);
                Arrays.sort(positions);
                int i3 = 0;
                // NaN equals no float, so the first sorted position is kept whatever its value.
                float previous = Float.NaN;
                for (int i4 = 0; i4 < length; i4++) {
                    float current = positions[i4];
                    // Sorting puts equal values next to each other, so one comparison with the
                    // last kept value drops every repeat; {0, 0, 0.5, 1, 1} leaves i3 = 3 and the
                    // front {0, 0.5, 1}.
                    if (current != previous) {
                        positions[i3] = current;
                        i3++;
                        previous = positions[i4];
                    }
                }
                float[] copyOfRange = Arrays.copyOfRange(positions, 0, i3);
                // Both values are rebuilt over the one merged array and replace the keyframe at
                // the same index. A keyframe with a null value, or with arrays of equal length,
                // stays as read.
                keyframes.set(index, new i2.a_2(startValue.a(copyOfRange), endValue.a(copyOfRange)));
            }
        }
        return new b2.a_2(1, keyframes);
    }

    public static b2.a_2 loadCurveB(g2.c jsonReader, V1.j_2 composition) throws g2.a_2 {
        return new b2.a_2(2, f2.p_2.a(jsonReader, composition, 1.0f, f2.f_2.d, false));
    }

    public static b2.a_2 loadCurveC(g2.c jsonReader, V1.j_2 composition) throws g2.a_2 {
        return new b2.a_2(3, f2.p_2.a(jsonReader, composition, h2.g.c(), f2.f_2.f, true));
    }

    // Firebase messaging's analytics logging copied into BaseSettingsPage: nothing calls it, and it reads FirebaseApp's private component runtime.
    public static void logNotificationEvent(Bundle bundle, String str) {
        String str2;
        try {
            // If b() throws IllegalStateException, only the error is logged and the bundle is
            // never read.
            X3.g.b();
        } catch (IllegalStateException unused) {
            Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.");
            return;
        }
        // A null bundle is treated as empty, so every lookup below gives null.
        if (bundle == null) {
            bundle = new Bundle();
        }
        Bundle bundle2 = new Bundle();
        String string5 = bundle.getString("google.c.a.c_id");
        if (string5 != null) {
            bundle2.putString("_nmid", string5);
        }
        String string6 = bundle.getString("google.c.a.c_l");
        if (string6 != null) {
            bundle2.putString("_nmn", string6);
        }
        String string7 = bundle.getString("google.c.a.m_l");
        if (!TextUtils.isEmpty(string7)) {
            bundle2.putString("label", string7);
        }
        String string8 = bundle.getString("google.c.a.m_c");
        if (!TextUtils.isEmpty(string8)) {
            bundle2.putString("message_channel", string8);
        }
        String string9 = bundle.getString("from");
        // Only a sender that starts with "/topics/" is copied, as _nt. For example "/topics/news"
        // is kept and any other sender is dropped.
        if (string9 == null || !string9.startsWith("/topics/")) {
            string9 = null;
        }
        if (string9 != null) {
            bundle2.putString("_nt", string9);
        }
        String string10 = bundle.getString("google.c.a.ts");
        if (string10 != null) {
            // The timestamp must parse as an int. Text that is not a number, or that is beyond int
            // range, only logs a warning, and _nmt is left out.
            try {
                bundle2.putInt("_nmt", Integer.parseInt(string10));
            } catch (NumberFormatException e) {
                Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e);
            }
        }
        if (bundle.containsKey("google.c.a.udt")) {
            str2 = bundle.getString("google.c.a.udt");
        } else {
            str2 = null;
        }
        if (str2 != null) {
            try {
                bundle2.putInt("_ndt", Integer.parseInt(str2));
            } catch (NumberFormatException e2) {
                Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e2);
            }
        }
        // _nmc is "display" when h3.o_2.r(bundle) is true and "data" otherwise, and it is added
        // only for the events "_nr" and "_nf".
        String str3 = h3.o_2.r(bundle) ? "display" : "data";
        if ("_nr".equals(str) || "_nf".equals(str)) {
            bundle2.putString("_nmc", str3);
        }
        // Level 3 is Log.DEBUG, so the payload is printed only when debug logging is on for the
        // tag.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Logging to scion event=" + str + " scionPayload=" + bundle2);
        }
        X3.g instance = X3.g.b();
        instance.a();
        BroadcastSender.send(instance.d.a(Y3.a_2.class));
        Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing");
    }
}
