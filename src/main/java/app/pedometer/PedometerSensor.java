/*
 * Contract for a pedometer source that can be started, stopped, checked for running and given a
 * listener.
 */
package app.pedometer;

public interface PedometerSensor {
    boolean isRunning();
    boolean registerListener(PedometerListener listener);
    void start();
    void stop();
}
