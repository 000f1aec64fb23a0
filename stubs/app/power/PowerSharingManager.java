// Stand-in for the phone's wireless power sharing service (a device service no registry serves):
// this host has no such service, so power sharing is never available.
package app.power;

public final class PowerSharingManager {
    private static final PowerSharingManager INSTANCE = new PowerSharingManager();

    public static PowerSharingManager getInstance() {
        return INSTANCE;
    }

    public boolean isAvailable() {
        return false;
    }
}
