package collection;

import androidx.collection.SparseArrayCompat;

/** The collection library's SparseArrayCompat under the name the loader manager's code uses. */
public class IntMap extends SparseArrayCompat<Object> {
}
