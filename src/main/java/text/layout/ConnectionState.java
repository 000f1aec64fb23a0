package text.layout;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Ends the press that SearchUtil.simulateButtonPress starts: posted 250 ms after its ACTION_DOWN,
 * it sends the ACTION_UP at the centre of the same view, so the view takes the click.
 */
public class ConnectionState implements Runnable {
    public View targetView;

    @Override
    public void run() {
        View view = targetView;
        if (view == null) {
            return;
        }
        long time = SystemClock.uptimeMillis();
        MotionEvent motionEvent = MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(motionEvent);
        motionEvent.recycle();
    }
}
