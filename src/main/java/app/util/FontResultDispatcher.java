/*
 * Routes a FontResult to its receivers. Kind 0 passes the result to a RetailSupportHelper,
 * replacing null with a code -3 result. Any other kind treats target as a font name: under
 * FontProvider.lock it takes and removes the list of waiting callbacks for that name. It then
 * releases the lock and calls each callback with the same result.
 */
package app.util;

import app.main.RetailSupportHelper;
import collection.MenuMap;
import util.core.ResultCallback;

import java.util.ArrayList;

public final class FontResultDispatcher implements ResultCallback {
    public final int kind;
    public final Object target;

    public FontResultDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0:
                FontResult r = (FontResult) obj;
                if (r == null) {
                    r = new FontResult(-3);
                }
                ((RetailSupportHelper) this.target).postAction(r);
                return;
            default:
                FontResult typefaceResult = (FontResult) obj;
                ArrayList arrayList;
                synchronized (FontProvider.lock) {
                    MenuMap pending = FontProvider.pendingCallbacks;
                    arrayList = (ArrayList) pending.getOrDefault((String) this.target, null);
                    // No waiting list means the name was already served, so a repeated result for
                    // it is dropped.
                    if (arrayList == null) {
                        return;
                    }
                    pending.remove((String) this.target);
                }
                for (int i = 0; i < arrayList.size(); i++) {
                    ((ResultCallback) arrayList.get(i)).onResult(typefaceResult);
                }
                return;
        }
    }
}
