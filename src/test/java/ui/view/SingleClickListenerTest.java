/*
 * Checks that SingleClickListener hands two back-to-back clicks to onSingleClick only once, and
 * counts a third click after the main looper's clock is moved on 500 ms.
 */
package ui.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SingleClickListenerTest {

    /**
     * This is a field because the anonymous listener cannot change a local variable of the test
     * method.
     */
    int clicks;

    @Test
    public void aSecondClickWithinHalfASecondIsDroppedAndOneAfterItCounts() {
        SingleClickListener listener = new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                clicks++;
            }
        };
        View view = new View(RuntimeEnvironment.getApplication());
        listener.onClick(view);
        listener.onClick(view);
        assertEquals(1, clicks);

        // idleFor advances Robolectric's simulated clock by 500 ms and runs due main-looper tasks,
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        listener.onClick(view);
        assertEquals(2, clicks);
    }
}
