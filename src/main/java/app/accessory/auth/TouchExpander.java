/*
 * Measures target's hit rectangle and pads each axis that is below a minimum size evenly on both
 * sides. If either axis grew, the enlarged rectangle becomes a TouchDelegate on delegateView.
 * Debug builds also log the sizes before and after.
 */
package app.accessory.auth;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import app.log.DeviceUtils;
import com.bumptech.glide.e_2;

/**
 * Grows the hit area of {@code target} to at least 48dp in each direction
 * by installing a {@link TouchDelegate} on {@code delegateView}.
 */
public final class TouchExpander implements Runnable {
    public final View target;
    public final View delegateView;
    public final Integer leftLimit = null;
    public final Integer topLimit = null;
    public final Integer rightLimit = null;
    public final Integer bottomLimit = null;

    public TouchExpander(final View target, final View delegateView) {
        this.target = target;
        this.delegateView = delegateView;
    }

    @Override
    public final void run() {
        final boolean DEBUG = DebugFlags.DEBUG;
        final View target = this.target;
        final Rect frame = new Rect();
        target.getHitRect(frame);
        // An empty hit rect, as before layout, leaves delegateView untouched.
        if (frame.width() <= 0 || frame.height() <= 0)
            return;
        final int width = frame.width();
        final int height = frame.height();
        // Both axes are measured against this single value.
        final int visibleArea = (int) e_2.d(48.0f);

        // Tracks whether either axis grew; an already large view gets no new delegate, and
        // delegateView keeps any delegate it had.
        boolean expanded = false;
        // An odd shortfall puts the extra pixel on the right: width 30 against a minimum of 45
        // gives deltaW 15, so left moves out 7 and right 8, for a final width of 45.
        if (frame.width() < visibleArea) {
            final int deltaW = visibleArea - frame.width();
            final int deltaL = deltaW / 2;
            final int deltaR = deltaW - deltaL;
            frame.left -= (leftLimit != null ? Math.min(leftLimit, deltaL) : deltaL);
            frame.right += (rightLimit != null ? Math.min(rightLimit, deltaR) : deltaR);
            expanded = true;
        }
        // Height is padded the same way, with the extra odd pixel going to the bottom.
        if (frame.height() < visibleArea) {
            final int deltaH = visibleArea - frame.height();
            final int deltaL = deltaH / 2;
            final int deltaBottom = deltaH - deltaL;
            frame.top -= (topLimit != null ? Math.min(topLimit, deltaL) : deltaL);
            frame.bottom += (bottomLimit != null ? Math.min(bottomLimit, deltaBottom) : deltaBottom);
            expanded = true;
        }

        if (DEBUG) {
            String resourceName = null;
            // A view without a resource id makes the lookup throw; swallowing it lets the log fall
            // back to another label instead of stopping the expansion.
            try {
                resourceName = target.getResources().getResourceName(target.getId());
                // Keeps only the entry name after the slash, e.g. "pkg:id/close" becomes "close".
                final String[] parts = resourceName.split("[/]");
                resourceName = parts[parts.length - 1];
            }catch (Throwable ignored){}
            if(resourceName == null)
                resourceName = DeviceUtil.parseHttpDate(target);
            final StringBuilder builder = new StringBuilder();
            builder.append("expand() : ");
            builder.append('(').append(width).append(", ").append(height).append(')');
            builder.append(" ").append("->").append(" ");
            builder.append('(').append(frame.width()).append(", ").append(frame.height()).append(')');
            builder.append(" ").append('-').append(" ").append(resourceName);
            DeviceUtils.logDebugOrInfo("Attic_TouchExpansionUtil", builder.toString());
        }

        if(!expanded)
            return;
        // getHitRect reports bounds in target's parent, and TouchDelegate reads them in
        // delegateView's coordinates, so delegateView must be that parent for touches to line up;
        // any earlier delegate is replaced.
        final TouchDelegate delegate = new TouchDelegate(frame, target);
        delegateView.setTouchDelegate(delegate);
    }
}
