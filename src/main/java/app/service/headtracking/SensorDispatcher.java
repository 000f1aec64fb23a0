/*
 * Forwards an x, y, z reading to the service handler as message 9. Any message 9 not yet handled
 * is removed first, so only the newest triple waits in the queue.
 */
package app.service.headtracking;

public final class SensorDispatcher {
    public final HeadTrackingService service;

    public SensorDispatcher(HeadTrackingService service) {
        this.service = service;
    }

    public void postSensorValues(float x, float y, float z) {
        HeadTrackingService service = this.service;
        service.handler.removeMessages(9);
        float[] vals = new float[]{x, y, z};
        service.handler.obtainMessage(9, vals).sendToTarget();
    }
}
