package app.accessory.auth;

/**
 * The last firmware update of the earbuds as stored in the database: when it ended, the version
 * it installed, the version before it (description), its result code and the size of the delta.
 */
public final class UpdateRecord {
    public long date;
    public Object version;
    public Object description;
    public Object resultCode;
    public long deltaSize;
}
