/*
 * Contract for a held value: its size, its class, access to the value and recycling.
 */
package app.datacache;

public interface Resource {
    int getSize();

    Class getResourceClass();

    void recycle();

    Object get();
}
