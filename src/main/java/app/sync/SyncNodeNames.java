/*
 * Interface constant holding thirteen fixed node-name strings. Interface fields are implicitly
 * public static final, so the array reference cannot be reassigned, but its elements can be.
 */
package app.sync;

/**
 * Names of all known nodes.
 */
public interface SyncNodeNames {
    String[] nodeNames = {
            "profile",
            "network",
            "profilelist",
            "fumo",
            "postpone",
            "siminfo",
            "accxlistnode",
            "polling",
            "resyncmode",
            "DmAgnetInfo",
            "accessory",
            "register",
            "LastUpdate"
    };
}
