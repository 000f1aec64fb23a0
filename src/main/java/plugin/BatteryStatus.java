/*
 * Immutable snapshot of one device's battery readings, stamped with the time it was built.
 * PluginBatteryInterface creates one per update and keeps it as the latest status for that device.
 */
package plugin;

public final class BatteryStatus {
    public final long timestamp;
    public final String deviceType;
    /**
     * Each level may be null. Earbud updates leave a level null when its JSON key is missing, and
     * other device types fill only the total.
     */
    public final Integer totalBatteryLevel;
    public final Integer leftBatteryLevel;
    public final Integer rightBatteryLevel;
    public final Integer cradleBatteryLevel;

    public BatteryStatus(String deviceType,
                         Integer totalBatteryLevel,
                         Integer leftBatteryLevel,
                         Integer rightBatteryLevel,
                         Integer cradleBatteryLevel) {
        this.deviceType = deviceType;
        this.totalBatteryLevel = totalBatteryLevel;
        this.leftBatteryLevel = leftBatteryLevel;
        this.rightBatteryLevel = rightBatteryLevel;
        this.cradleBatteryLevel = cradleBatteryLevel;
        // The timestamp is taken here rather than passed in, so it records when the update was
        // parsed, in epoch milliseconds.
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        // Null levels print as the word null, for example totalBatteryLevel=80,
        // leftBatteryLevel=null.
        return "[" + this.timestamp + "] " +
                this.deviceType + " : " +
                "totalBatteryLevel=" + this.totalBatteryLevel +
                ", leftBatteryLevel=" + this.leftBatteryLevel +
                ", rightBatteryLevel=" + this.rightBatteryLevel +
                ", cradleBatteryLevel=" + this.cradleBatteryLevel;
    }
}
