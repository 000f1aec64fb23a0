/*
 * Draws a dial whose needle points at a set angle.
 */
package app.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public final class RotatingDialView extends View {
    public float angle;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // For a 200 px wide canvas the centre is at 100 and the radius is 90, so a 10 px stroke
        // centred on the rim stays inside the view. The radius is taken from the width alone.
        int centerX = canvas.getWidth() / 2;
        int centerY = canvas.getHeight() / 2;
        int radius = canvas.getWidth() / 2 - 10;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(10);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        // White filled disc, then a blue outline and gray crosshair drawn over it.
        canvas.drawCircle(centerX, centerY, radius, paint);

        int i = centerY;
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX, i, radius, paint);

        paint.setStrokeWidth(3);
        paint.setColor(Color.GRAY);

        canvas.drawLine(centerX, i, centerX - radius, i, paint);
        canvas.drawLine(centerX, i, centerX + radius, i, paint);
        canvas.drawLine(centerX, i, centerX, centerY - radius, paint);
        canvas.drawLine(centerX, i, centerX, centerY + radius, paint);

        paint.setColor(Color.BLUE);
        paint.setStrokeWidth(10);
        // save and restore keep the rotation limited to the needle. The needle starts pointing up
        // and turns clockwise by angle degrees.
        canvas.save();
        canvas.rotate(angle, centerX, i);

        canvas.drawLine(centerX, i, centerX, centerY - radius, paint);
        canvas.restore();
    }

    public RotatingDialView(Context context) {
        super(context);
    }

    public void setAngle(float angle) {
        this.angle = angle;
        // invalidate schedules onDraw, so a new angle appears on the next frame.
        invalidate();
    }
}
