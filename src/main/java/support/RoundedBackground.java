package support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Paints rounded corners over a view: each corner named in roundedCorners (1 top left, 2 top
 * right, 4 bottom left, 8 bottom right) gets the area outside a quarter circle filled with the
 * corner color, so the content below looks rounded.
 */
public final class RoundedBackground {

    public int roundedCorners;
    private final float radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundedBackground(Context context) {
        radius = 26 * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setRoundedCornerColor(int color) {
        paint.setColor(color);
    }

    public void draw(Canvas canvas) {
        Rect bounds = canvas.getClipBounds();
        float d = radius * 2;
        if ((roundedCorners & 1) != 0) {
            drawCorner(canvas, bounds.left, bounds.top, new RectF(bounds.left, bounds.top, bounds.left + d, bounds.top + d), 180);
        }
        if ((roundedCorners & 2) != 0) {
            drawCorner(canvas, bounds.right, bounds.top, new RectF(bounds.right - d, bounds.top, bounds.right, bounds.top + d), 270);
        }
        if ((roundedCorners & 4) != 0) {
            drawCorner(canvas, bounds.left, bounds.bottom, new RectF(bounds.left, bounds.bottom - d, bounds.left + d, bounds.bottom), 90);
        }
        if ((roundedCorners & 8) != 0) {
            drawCorner(canvas, bounds.right, bounds.bottom, new RectF(bounds.right - d, bounds.bottom - d, bounds.right, bounds.bottom), 0);
        }
    }

    /** The region between the corner point and the quarter arc of the oval that starts at startAngle. */
    private void drawCorner(Canvas canvas, float x, float y, RectF oval, float startAngle) {
        Path path = new Path();
        path.moveTo(x, y);
        path.arcTo(oval, startAngle, 90);
        path.close();
        canvas.drawPath(path, paint);
    }
}
