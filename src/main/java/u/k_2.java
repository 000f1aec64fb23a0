package u;

import androidx.collection.SimpleArrayMap;

/**
 * The collection library's SimpleArrayMap under the code's short names: e() the index of a key,
 * l() the value at an index, j() removes the entry at an index.
 */
public class k_2 extends SimpleArrayMap<Object, Object> {

    public int e(Object key) {
        return indexOfKey(key);
    }

    public Object l(int index) {
        return valueAt(index);
    }

    public Object j(int index) {
        return removeAt(index);
    }
}
