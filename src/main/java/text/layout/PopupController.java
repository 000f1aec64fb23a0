/*
 * Builds an anti-aliased TextPaint and a PopupHelper bound to this controller. It keeps the given
 * StateProvider only through a WeakReference, so the controller does not hold that provider in
 * memory.
 */
package text.layout;

import android.text.TextPaint;

import java.lang.ref.WeakReference;

import app.popup.PopupHelper;
import app.style.TextStyle;

public final class PopupController {
    public WeakReference anchorView;
    public float offset;
    public TextStyle textStyle;
    public final TextPaint textPaint;
    public final PopupHelper helper;
    public boolean ready;

    public PopupController(StateProvider stateProvider) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.textPaint = new TextPaint(1);
        this.helper = new PopupHelper(1, this);
        this.ready = true;
        this.anchorView = new WeakReference<StateProvider>(null);
        this.anchorView = new WeakReference<StateProvider>(stateProvider);
    }
}
