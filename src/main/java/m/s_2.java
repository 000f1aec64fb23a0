package m;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

/**
 * The code's short name for appcompat's MenuPopupHelper: c() is its onDismiss, run when the
 * shown popup closes.
 */
public class s_2 extends MenuPopupHelper {

    public s_2(Context context, MenuBuilder menu, View anchor) {
        super(context, menu, anchor);
    }

    public void c() {
        onDismiss();
    }
}
