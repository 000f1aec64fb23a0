package listeners;

import android.view.View;

/** The bounds a list's children are checked against: the content edges and each child's edges. */
public interface BoundsCallback {
    int getContentStart();

    int getContentEnd();

    View getChildViewAt(int index);

    int getViewStartWithMargin(View view);

    int getViewEndWithMargin(View view);
}
