/*
 * Five kinds of initialization; the enum declares only these constants.
 */
package app.sync;

public enum InitType {
    INIT_TYPE_NONE,
    INIT_TYPE_PULL,
    INIT_TYPE_POLLING,
    INIT_TYPE_PUSH,
    INIT_TYPE_BT_RECONNECTION
}
