package u;

import androidx.collection.ArrayMap;

/**
 * The collection library's ArrayMap under the code's short name.
 */
public class b_2 extends ArrayMap<Object, Object> {
}
