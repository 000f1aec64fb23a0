/*
 * Re-exports two AndroidX core view tag ids, read from androidx.core.R.id.
 */
package coreres;

/** The core library's view tag ids. */
public final class CoreIds {
    public static final int tag_unhandled_key_event_manager = androidx.core.R.id.tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners = androidx.core.R.id.tag_unhandled_key_listeners;

    private CoreIds() {
    }
}
