package listeners;

import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;

/**
 * Touch on a button of the search field (kind 1: its clear button): a release inside the button
 * plays the click sound, and the touch goes on to the button's own click.
 */
public final class ButtonTouchListener implements View.OnTouchListener {
    public final int kind;

    public ButtonTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getX() >= 0 && event.getX() <= view.getWidth()
                && event.getY() >= 0 && event.getY() <= view.getHeight()) {
            view.playSoundEffect(SoundEffectConstants.CLICK);
        }
        return false;
    }
}
