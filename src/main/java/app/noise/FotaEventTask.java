package app.noise;

/** The state of a piece of background work (see R0.DeviceInfo). */
public class FotaEventTask {
    public final String name;

    public FotaEventTask(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
