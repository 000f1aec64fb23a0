package links;

import android.view.View;

/** What a link in a text does when it is tapped. */
public interface LinkAction extends View.OnClickListener {
}
