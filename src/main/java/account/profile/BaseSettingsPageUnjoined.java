package account.profile;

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

    /**
     * Loads keyframes and, where a keyframe's start and end arrays differ in length, rebuilds both
     * from one shared sorted set of positions.
     */
    public static b2.a_2 loadMergedCurves(g2.c jsonReader, V1.j_2 composition, int i) throws g2.a_2 {
        R0.o_2 parser = new R0.o_2();
        parser.a = i;
        ArrayList keyframes = f2.p_2.a(jsonReader, composition, 1.0f, parser, false);
        for (int index = 0; index < keyframes.size(); index++) {
            i2.a_2 keyframe = (i2.a_2) keyframes.get(index);
            c2.c startValue = (c2.c) keyframe.b;
            c2.c endValue = (c2.c) keyframe.c;
            // Both values must share the same stops, so their positions are merged and de-duplicated.
            if (!(startValue == null || endValue == null || startValue.a.length == endValue.a.length)) {
                int length = startValue.a.length + endValue.a.length;
                float[] positions = new float[length];
                System.arraycopy(startValue.a, 0, positions, 0, startValue.a.length);
                System.arraycopy(endValue.a, 0, positions, startValue.a.length, endValue.a.length);
                Arrays.sort(positions);
                int i3 = 0;
                // NaN compares unequal to everything, so the first position is always kept. Start
                // [0, 0.5, 1] and end [0, 1] sort to [0, 0, 0.5, 1, 1] and reduce to [0, 0.5, 1].
                float previous = Float.NaN;
                for (int i4 = 0; i4 < length; i4++) {
                    float current = positions[i4];
                    if (current != previous) {
                        positions[i3] = current;
                        i3++;
                        previous = positions[i4];
                    }
                }
                float[] copyOfRange = Arrays.copyOfRange(positions, 0, i3);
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
}
