/*
 * Callbacks for a pedometer's start, stop, reset and update events; none of them carries data.
 */
package app.pedometer;

public interface PedometerListener {
    void onStart();
    void onStop();
    void onReset();
    void onUpdate();
}
