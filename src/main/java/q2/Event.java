package q2;

/** A pooled key: release hands it back to its pool once the map holds an equal one. */
public interface Event {
    void release();
}
