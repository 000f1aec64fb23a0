/*
 * Holds one hit as plain data: its type string, kind, timestamp and encoded payload.
 */
package app.analytics;

public final class HitRecord {
    public String id;
    public String hitType;
    public int hitKind;
    public long timestamp;
    public String payload;

    public HitRecord(int hitKind, long timestamp, String payload) {
        // hitType is left empty here, and neither constructor sets id.
        this("", timestamp, payload, hitKind);
    }

    public HitRecord(String hitType, long timestamp, String payload, int hitKind) {
        this.hitType = hitType;
        this.timestamp = timestamp;
        this.payload = payload;
        this.hitKind = hitKind;
    }

    public HitRecord() {
    }
}
