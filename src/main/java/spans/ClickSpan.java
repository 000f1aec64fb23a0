package spans;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import links.LinkAction;

/**
 * A tappable part of a text. Kind 1 runs the link's action and keeps the text's own look (no
 * extra underline or link colour: the text styles it).
 */
public class ClickSpan extends ClickableSpan {
    public final int kind;
    public final LinkAction action;

    public ClickSpan(int kind, LinkAction action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onClick(View widget) {
        if (action != null) {
            action.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        if (kind != 1) {
            super.updateDrawState(paint);
        }
    }
}
