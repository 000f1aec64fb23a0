/*
 * Collects independent static helpers that share no state: ordering a component dependency graph
 * with cycle detection, merging cached HTTP headers into a 304 result, view elevation and
 * shape-strategy helpers, byte-stream reading and a UTF-8 check, a vector path-string parser with
 * copy and compare helpers, and a date-string parser. The path helpers rely on copyFloatArray to
 * trim or duplicate parameter arrays. parseDateString relies on nextCommandIndex to step from
 * token to token. Each method takes everything it needs as arguments and keeps nothing between
 * calls.
 */
package app.attic.util;

import R.ViewElevationCompat;
import android.view.View;
import android.view.ViewParent;
import base.TextHelper;
import buffer.DataBuffer;
import compat.CompatHelper;
import cookie.CookieDates;
import elevation.ElevationOverlay;
import graphics.PathNode;
import app.injection.ComponentDefinition;
import app.injection.ComponentDependency;
import app.injection.ComponentKey;
import app.injection.ComponentNode;
import app.injection.DependencyCycleException;
import network.CacheEntry;
import network.HttpHeader;
import network.NetLog;
import networktools.BufferPool;
import networktools.HttpRequest;
import networktools.PooledOutputStream;
import response.HttpResult;
import shape.RoundedCorner;
import shape.ShapeState;
import app.shape.TooltipLayoutState;
import app.shape.TriangleEdgeTreatment;
import app.text.StringSearch;
import timeutil.TimeZones;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stays out of the build. These methods were merged into AtticUtil from library code (a dependency injection graph, an HTTP cache, a vector path parser, cookie date parsing, a pooled byte reader, a UTF-8 sniffer, tooltip and shape helpers); they name classes that exist nowhere in the tree and nothing calls them. Their lines are kept here unchanged.
 */
final class AtticUtilUnjoined {
    /**
     * Builds a graph from the definitions and throws if it has a cycle; it returns nothing when
     * the graph is acyclic. Three passes: index nodes by provided key, link dependency edges, then
     * count nodes a topological sort can remove.
     */
    public static void resolveComponentDependencies(ArrayList arrayList) {
        int size = arrayList.size();
        HashMap<ComponentKey, Set<ComponentNode>> hashMap = new HashMap<>(size);
        for (Object item : arrayList) {
            ComponentDefinition componentDefinition = (ComponentDefinition) item;
            ComponentNode componentNode = new ComponentNode(componentDefinition);
            for (Object provided : componentDefinition.providedInterfaces) {
                Class cls = (Class) provided;
                // The key's second part is true for every definition type other than 0, and only
                // such keys may have several providers.
                boolean z = !(componentDefinition.type == 0);
                ComponentKey componentKey = new ComponentKey(cls, z);
                if (!hashMap.containsKey(componentKey)) {
                    hashMap.put(componentKey, new HashSet<>());
                }
                Set<ComponentNode> set = hashMap.get(componentKey);
                // A key whose flag is false accepts exactly one provider, so a second definition
                // offering the same class with type 0 is rejected here.
                if (!set.isEmpty() && !z) {
                    throw new IllegalArgumentException("Multiple components provide " + cls + ".");
                }
                set.add(componentNode);
            }
        }
        for (Set<ComponentNode> nodes : hashMap.values()) {
            for (ComponentNode componentNode2 : nodes) {
                for (Object dependencyItem : componentNode2.component.dependencies) {
                    ComponentDependency componentDependency = (ComponentDependency) dependencyItem;
                    // Only dependencies whose injectionType is 0 become edges; all other injection
                    // types are ignored for ordering and cycle checks.
                    if (componentDependency.injectionType == 0) {
                        boolean z2 = componentDependency.kind == 2;
                        // The lookup key's flag is true only when the dependency kind is 2, so a
                        // kind-2 dependency links to every node in a multi-provider set.
                        Set<ComponentNode> set2 = hashMap.get(new ComponentKey(componentDependency.type, z2));
                        // A dependency with no provider adds no edge and raises no error here.
                        if (set2 == null) {
                            continue;
                        }
                        // Edges are stored in both directions, because the sort below walks
                        // dependencies but tests the emptiness of dependents.
                        for (ComponentNode componentNode3 : set2) {
                            componentNode2.dependencies.add(componentNode3);
                            componentNode3.dependents.add(componentNode2);
                        }
                    }
                }
            }
        }
        // A node appears once per provided interface in the map, so it is gathered into a set to
        // count it once.
        HashSet<ComponentNode> hashSet = new HashSet<>();
        for (Set<ComponentNode> nodes : hashMap.values()) {
            hashSet.addAll(nodes);
        }
        // Topological sort: nodes left over afterwards form a cycle
        HashSet<ComponentNode> hashSet2 = new HashSet<>();
        for (ComponentNode componentNode4 : hashSet) {
            if (componentNode4.dependents.isEmpty()) {
                hashSet2.add(componentNode4);
            }
        }
        // Each processed node removes itself from the dependents of the nodes it depends on, so
        // these sets are left partly emptied after the call.
        int i = 0;
        while (!hashSet2.isEmpty()) {
            ComponentNode componentNode5 = hashSet2.iterator().next();
            hashSet2.remove(componentNode5);
            i++;
            for (Object dependencyItem : componentNode5.dependencies) {
                ComponentNode componentNode6 = (ComponentNode) dependencyItem;
                componentNode6.dependents.remove(componentNode5);
                if (componentNode6.dependents.isEmpty()) {
                    hashSet2.add(componentNode6);
                }
            }
        }
        // If every input definition was removed by the sort, no cycle exists. Example: with A
        // depending on B, A starts with no dependents, is removed, B's dependents become empty, B
        // is removed, and the count of 2 matches.
        if (i == arrayList.size()) {
            return;
        }
        ArrayList arrayList2 = new ArrayList();
        for (ComponentNode componentNode7 : hashSet) {
            // Only nodes that still have both a dependent and a dependency are reported, which
            // keeps nodes merely hanging off a cycle out of the message.
            if (!componentNode7.dependents.isEmpty() && !componentNode7.dependencies.isEmpty()) {
                arrayList2.add(componentNode7.component);
            }
        }
        throw new DependencyCycleException("Dependency cycle detected: " + Arrays.toString(arrayList2.toArray()), 4);
    }

    /**
     * Builds a 304 result, taking the body from the request's cache entry and merging headers so
     * that fresh headers win by name over cached ones.
     */
    public static HttpResult buildNotModifiedResponse(HttpRequest request, long j, List list) {
        CacheEntry cacheEntry = request.cacheEntry;
        // With no cache entry the result carries no body and only the given headers.
        if (cacheEntry == null) {
            return new HttpResult(304, null, true, j, list);
        }
        // Names are compared case-insensitively, so a cached "etag" is dropped when "ETag" is
        // among the new headers.
        TreeSet treeSet = new TreeSet(String.CASE_INSENSITIVE_ORDER);
        if (!list.isEmpty()) {
            for (Object item : list) {
                treeSet.add(((HttpHeader) item).name);
            }
        }
        // Copying the new headers into a fresh list leaves the caller's list untouched and keeps
        // them ahead of the cached ones. Example: new [ETag] plus cached [etag, Content-Type]
        // gives [ETag, Content-Type].
        ArrayList arrayList = new ArrayList(list);
        List list2 = cacheEntry.allResponseHeaders;
        // The ordered header list is preferred when present; otherwise the cached name-to-value
        // map is used, which holds one value per name.
        if (list2 != null) {
            if (!list2.isEmpty()) {
                for (Object item : cacheEntry.allResponseHeaders) {
                    HttpHeader header = (HttpHeader) item;
                    if (!treeSet.contains(header.name)) {
                        arrayList.add(header);
                    }
                }
            }
        } else if (!cacheEntry.responseHeaders.isEmpty()) {
            for (Object item : cacheEntry.responseHeaders.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                if (!treeSet.contains(entry.getKey())) {
                    arrayList.add(new HttpHeader((String) entry.getKey(), (String) entry.getValue()));
                }
            }
        }
        return new HttpResult(304, cacheEntry.data, true, j, arrayList);
    }

    /**
     * Sums the elevation of all ancestor views and, if an enabled elevation overlay exists, pushes
     * a changed total into the shape state.
     */
    public static void updateTooltipOffset(View view, TooltipLayoutState tooltipLayoutState) {
        ElevationOverlay elevationOverlay = tooltipLayoutState.state.elevationOverlay;
        if (elevationOverlay != null && elevationOverlay.enabled) {
            float f = 0.0f;
            // The walk stops at the first parent that is not a View, such as a window root.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                f += ViewElevationCompat.getElevation((View) parent);
            }
            ShapeState shapeState = tooltipLayoutState.state;
            // updateElevation runs only when the total actually changed, so repeated calls with an
            // unchanged hierarchy do no extra work.
            if (shapeState.parentElevation != f) {
                shapeState.parentElevation = f;
                tooltipLayoutState.updateElevation();
            }
        }
    }

    /**
     * Type 1 yields a triangle edge treatment; 0 and every other value yield a rounded corner
     * built with 0.
     */
    public static CompatHelper createStrategy(int i) {
        if (i == 0) {
            return new RoundedCorner(0);
        }
        if (i != 1) {
            return new RoundedCorner(0);
        }
        return new TriangleEdgeTreatment();
    }

    /**
     * Samples at most the first 64 bytes and decodes up to 16 code points from them; any control
     * character other than whitespace means the data is not treated as text. An empty buffer
     * returns true because no code point is read.
     */
    public static boolean isProbablyUtf8(DataBuffer buffer) {
        try {
            DataBuffer prefix = new DataBuffer();
            long j = buffer.size;
            // Reading from the separate prefix buffer rather than the source keeps the caller's
            // buffer unconsumed.
            buffer.copyTo(prefix, 0L, j > 64L ? 64L : j);
            for (int i = 0; i < 16 && !prefix.exhausted(); i++) {
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException unused) {
            return false;
        }
    }

    /**
     * Reads the whole stream through a pooled 1024-byte chunk into an output stream created with
     * the pool and the given size hint, and returns the collected bytes.
     */
    public static byte[] readLimitedBytes(InputStream inputStream, int i, BufferPool pool) throws IOException {
        PooledOutputStream outputStream = new PooledOutputStream(pool, i);
        byte[] bArr = null;
        try {
            bArr = pool.acquire(1024);
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    // The byte array is produced before the finally block closes the output
                    // stream, so the result is taken while the stream is still open.
                    return outputStream.toByteArray();
                }
                outputStream.write(bArr, 0, read);
            }
        } finally {
            // The input stream is always closed, even on a read failure; a close error is only
            // logged so it cannot hide the read's own exception or result.
            try {
                inputStream.close();
            } catch (IOException unused) {
                NetLog.d("Error occurred when closing InputStream");
            }
            pool.release(bArr);
            outputStream.close();
        }
    }

    /**
     * Returns a new array of length i holding the first min(i, length) values, padding with zeros.
     * Example: [1, 2, 3] with i = 5 gives [1, 2, 3, 0, 0]; with i = 2 gives [1, 2]. A negative i
     * throws IllegalArgumentException.
     */
    public static float[] copyFloatArray(float[] fArr, int i) {
        if (i >= 0) {
            int length = fArr.length;
            if (length >= 0) {
                float[] fArr2 = new float[i];
                System.arraycopy(fArr, 0, fArr2, 0, Math.min(i, length));
                return fArr2;
            }
            throw new ArrayIndexOutOfBoundsException();
        }
        throw new IllegalArgumentException();
    }

    public static int nextCommandIndex(String str, int i, int i2, boolean z) {
        while (i < i2) {
            char charAt = str.charAt(i);
            // The flag is true for control characters other than tab, for characters from 0x7F up,
            // and for digits, ASCII letters and colon; spaces and most punctuation make it false.
            boolean delimiter = charAt < ' ' && charAt != '\t' || charAt >= '\u007f'
                    || '0' <= charAt && charAt < ':' || 'a' <= charAt && charAt < '{'
                    || 'A' <= charAt && charAt < '[' || charAt == ':';
            // With z false the scan stops at the first flagged character; with z true it stops at
            // the first unflagged one. Example: in "Wed, 09", start 0 with z false returns 0, and
            // start 1 with z true returns 3 at the comma.
            if (delimiter == !z) {
                return i;
            }
            i++;
        }
        return i2;
    }

    /**
     * Splits the path string at each command letter, then parses the numbers after the letter into
     * floats. Null input gives null.
     */
    public static PathNode[] parsePathData(String str) {
        if (str == null) {
            return null;
        }
        ArrayList<PathNode> arrayList = new ArrayList<>();
        int i = 0;
        int i2;
        // Starting at 1 keeps the first character, normally a command letter, inside the first
        // segment.
        for (i2 = 1; i2 < str.length(); i2++) {
            while (i2 < str.length()) {
                char charAt = str.charAt(i2);
                // The products are at most zero only when the character lies between A and Z or
                // between a and z; e and E are excluded because they appear in exponents such as
                // 1e-3.
                if (((charAt - 'Z') * (charAt - 'A') <= 0 || (charAt - 'z') * (charAt - 'a') <= 0) && charAt != 'e' && charAt != 'E') {
                    break;
                }
                i2++;
            }
            String trim = str.substring(i, i2).trim();
            if (trim.length() > 0) {
                float[] fArr;
                // Close-path commands z and Z take no numbers, so their segment gets an empty
                // parameter array.
                if (trim.charAt(0) != 'z' && trim.charAt(0) != 'Z') {
                    try {
                        // The segment length is an upper bound on the number count; the array is
                        // trimmed to the count actually parsed below.
                        float[] fArr3 = new float[trim.length()];
                        int length = trim.length();
                        int i3 = 0;
                        int i4 = 1;
                        while (i4 < length) {
                            boolean prevExponential = false;
                            boolean secondDot = false;
                            boolean foundSeparator = false;
                            boolean endWithNegOrDot = false;
                            int i5;
                            for (i5 = i4; i5 < trim.length(); i5++) {
                                char charAt2 = trim.charAt(i5);
                                if (charAt2 != ' ') {
                                    if (charAt2 != 'E' && charAt2 != 'e') {
                                        switch (charAt2) {
                                            case ',':
                                                prevExponential = false;
                                                foundSeparator = true;
                                                break;
                                            case '-':
                                                // A minus sign begins a new number unless it is the
                                                // first character of the current number or follows
                                                // an exponent letter, so "1-2" splits but "1e-2"
                                                // does not.
                                                if (i5 != i4 && !prevExponential) {
                                                    prevExponential = false;
                                                    foundSeparator = true;
                                                    endWithNegOrDot = true;
                                                    break;
                                                }
                                                prevExponential = false;
                                                break;
                                            case '.':
                                                // A second dot ends the current number, so ".5.5"
                                                // reads as 0.5 and 0.5.
                                                if (!secondDot) {
                                                    prevExponential = false;
                                                    secondDot = true;
                                                    break;
                                                }
                                                prevExponential = false;
                                                foundSeparator = true;
                                                endWithNegOrDot = true;
                                                break;
                                            default:
                                                prevExponential = false;
                                                break;
                                        }
                                    } else {
                                        prevExponential = true;
                                    }
                                } else {
                                    prevExponential = false;
                                    foundSeparator = true;
                                }
                                if (foundSeparator) {
                                    break;
                                }
                            }
                            if (i4 < i5) {
                                fArr3[i3] = Float.parseFloat(trim.substring(i4, i5));
                                i3++;
                            }
                            // When a minus sign or dot ended the number, the next scan starts on
                            // that character so it becomes part of the next number. Example:
                            // "M1-2" yields 1 then -2.
                            i4 = endWithNegOrDot ? i5 : i5 + 1;
                        }
                        fArr = copyFloatArray(fArr3, i3);
                    } catch (NumberFormatException e) {
                        // A segment that still fails to parse is reported with its full text, and
                        // the cause is kept.
                        throw new RuntimeException(TextHelper.join("error in parsing \"", trim, "\""), e);
                    }
                } else {
                    fArr = new float[0];
                }
                char charAt3 = trim.charAt(0);
                PathNode pathNode = new PathNode();
                pathNode.type = charAt3;
                pathNode.params = fArr;
                arrayList.add(pathNode);
            }
            i = i2;
        }
        // A command letter in the last position is never reached by the loop, so it is added here
        // with no parameters. Example: "M0 0Z" yields M with [0, 0] followed by Z.
        if (i2 - i == 1 && i < str.length()) {
            char charAt4 = str.charAt(i);
            float[] fArr4 = new float[0];
            PathNode pathNode2 = new PathNode();
            pathNode2.type = charAt4;
            pathNode2.params = fArr4;
            arrayList.add(pathNode2);
        }
        return arrayList.toArray(new PathNode[arrayList.size()]);
    }

    /**
     * Compares command letters and parameter counts position by position; parameter values are not
     * compared, and null on either side gives false.
     */
    public static boolean isSamePathData(PathNode[] nodes, PathNode[] nodes2) {
        if (nodes != null && nodes2 != null) {
            if (nodes.length != nodes2.length) {
                return false;
            }
            for (int i = 0; i < nodes.length; i++) {
                PathNode node = nodes[i];
                char c = node.type;
                PathNode node2 = nodes2[i];
                if (c != node2.type || node.params.length != node2.params.length) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Builds new nodes with new parameter arrays of the same length, so changing the copy's nodes
     * or arrays leaves the source unchanged.
     */
    public static PathNode[] deepCopyPathData(PathNode[] nodes) {
        if (nodes == null) {
            return null;
        }
        PathNode[] nodes2 = new PathNode[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            PathNode node = nodes[i];
            PathNode node2 = new PathNode();
            node2.type = node.type;
            float[] fArr = node.params;
            node2.params = copyFloatArray(fArr, fArr.length);
            nodes2[i] = node2;
        }
        return nodes2;
    }

    /**
     * Parses a date from the first end characters of str by matching each token against time, day,
     * month and year patterns, then validates the fields and returns UTC milliseconds.
     */
    public static long parseDateString(int end, String str) {
        int pos = nextCommandIndex(str, 0, end, false);
        Matcher matcher = CookieDates.TIME_PATTERN.matcher(str);
        int year = -1;
        int hour = -1;
        int dayOfMonth = -1;
        int month = -1;
        int minute = -1;
        int second = -1;
        while (pos < end) {
            int tokenEnd = nextCommandIndex(str, pos + 1, end, true);
            matcher.region(pos, tokenEnd);
            // Each field is taken from the first token that matches its pattern; later tokens that
            // match an already filled field are ignored.
            if (hour == -1 && matcher.usePattern(CookieDates.TIME_PATTERN).matches()) {
                hour = Integer.parseInt(matcher.group(1));
                minute = Integer.parseInt(matcher.group(2));
                second = Integer.parseInt(matcher.group(3));
            } else if (dayOfMonth == -1 && matcher.usePattern(CookieDates.DAY_OF_MONTH_PATTERN).matches()) {
                dayOfMonth = Integer.parseInt(matcher.group(1));
            } else if (month == -1 && matcher.usePattern(CookieDates.MONTH_PATTERN).matches()) {
                Pattern monthPattern = CookieDates.MONTH_PATTERN;
                String lowerCase = matcher.group(1).toLowerCase(Locale.US);
                // The month number comes from where the lower-cased token text sits inside the
                // month pattern's own source text, divided by four.
                month = StringSearch.indexOfDefault(monthPattern.pattern(), lowerCase, 0, false, 6) / 4;
            } else if (year == -1 && matcher.usePattern(CookieDates.YEAR_PATTERN).matches()) {
                year = Integer.parseInt(matcher.group(1));
            }
            pos = nextCommandIndex(str, tokenEnd + 1, end, false);
        }
        // Two-digit years pivot at 70: 99 becomes 1999 and 5 becomes 2005. A missing year stays -1
        // and fails the next check.
        if (70 <= year && year < 100) {
            year += 1900;
        }
        if (year >= 0 && year < 70) {
            year += 2000;
        }
        // Each check rejects a missing or out-of-range field, so a string lacking a time, day,
        // month or year throws.
        if (year < 1601) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (month == -1) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (1 > dayOfMonth || dayOfMonth >= 32) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (hour < 0 || hour >= 24) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (minute < 0 || minute >= 60) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (second < 0 || second >= 60) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        Calendar calendar = new GregorianCalendar(TimeZones.UTC);
        // A non-lenient calendar rejects impossible dates such as the 31st of a 30-day month
        // instead of rolling them over.
        calendar.setLenient(false);
        calendar.set(1, year);
        // The Calendar month field counts from zero, so month 1 is set as 0.
        calendar.set(2, month - 1);
        calendar.set(5, dayOfMonth);
        calendar.set(11, hour);
        calendar.set(12, minute);
        calendar.set(13, second);
        // Milliseconds are cleared so the result has whole-second precision.
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }
}
