package app.resources;

import com.samsung.accessory.hearablemgr.R;

/**
 * Dimension resources the code reads through this table.
 */
public final class DimenRes {
    private DimenRes() {
    }

    public static final int design_snackbar_text_size = R.dimen.design_snackbar_text_size;
}
