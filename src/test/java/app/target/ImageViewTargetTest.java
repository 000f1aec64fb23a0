/*
 * Checks ImageViewTarget with Glide. A load into it puts a drawable into the ImageView and leaves
 * the request on the target, and a size request is held until the view is laid out and then gets
 * its width and height.
 */
package app.target;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SizeReadyCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageViewTargetTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void glideLoadEndsUpInTheImageView() throws Exception {
        ImageView view = new ImageView(context);
        // Fixed 40 by 40 layout params give this view a size without a layout pass, unlike the
        // view in the second test.
        view.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
        ImageViewTarget target = new ImageViewTarget(view, 1);

        RequestBuilder builder = Glide.with(context).load(new ColorDrawable(Color.RED));
        builder.into(target);
        // Glide delivers its result by posting to the main looper, so the loop idles it and sleeps
        // up to 300 times, about 3 s, until a drawable appears.
        for (int i = 0; i < 300 && view.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertNotNull(view.getDrawable());
        assertNotNull(target.getRequest());
    }

    @Test
    public void sizeIsHandedOverOnceTheViewIsLaidOut() {
        ImageView view = new ImageView(context);
        ImageViewTarget target = new ImageViewTarget(view, 1);
        int[] size = new int[2];
        SizeReadyCallback callback = (width, height) -> {
            size[0] = width;
            size[1] = height;
        };

        target.getSize(callback);
        // Before layout the view measures 0 by 0, so the callback has not been called and the
        // array still holds its initial zeros.
        assertArrayEquals(new int[] {0, 0}, size);

        view.layout(0, 0, 30, 20);
        // A pre-draw after a 30 by 20 layout lets the target read the laid-out size and hand it to
        // the callback.
        view.getViewTreeObserver().dispatchOnPreDraw();
        assertArrayEquals(new int[] {30, 20}, size);
        assertNull(target.sizer.c);
    }
}
