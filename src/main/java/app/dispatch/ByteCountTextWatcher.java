/*
 * Watches edits to the earbuds rename field and, for type 0 only, refreshes the rename button and
 * error styling on each text change. The before and after callbacks and the private helpers do
 * nothing. onTextChanged ignores its arguments and re-reads the whole field from the activity. It
 * therefore needs the activity's nameEditText, renameButton, errorText and maxNameLength to be set
 * up before the first edit arrives.
 */
package app.dispatch;

import android.bluetooth.BluetoothDevice;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.aboutmenu.AboutEarbudsActivity;

import app.accessory.auth.AddressFormatter;
import app.analytics.AtticHelper;
import app.noise.UhmFwUtil;

import compat.ContextColors;

import java.nio.charset.Charset;

/**
 * Type 0 expects an AboutEarbudsActivity as callback. The text field's own watcher (any other
 * type, its callback a TextInputLayout) is kept in ByteCountTextWatcherUnjoined.
 */
public final class ByteCountTextWatcher implements TextWatcher {
    public final int type;
    public final KeyEvent.Callback callback;

    public ByteCountTextWatcher(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.callback = callback;
    }

    private final void onTextChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void afterChange(Editable editable) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0:
                return;
            // The text field's own watcher (any other type) is kept in ByteCountTextWatcherUnjoined.
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = 0;
        boolean z;
        switch (this.type) {
            case 0:
                AboutEarbudsActivity aboutEarbudsActivity = (AboutEarbudsActivity) this.callback;
                // The device is looked up from the last connected Bluetooth address. A null device
                // means plain character counting is used.
                BluetoothDevice device = AddressFormatter.getBluetoothDevice(UhmFwUtil.getLastBtAddress());
                // Byte length is counted for devices that support it, character count otherwise
                if (device == null ? false : AtticHelper.supportsMetadata(device)) {
                    // Under UTF-8, Android's default charset, "é" counts 2 here but only 1 in the
                    // character branch below, so the same name can hit the limit sooner.
                    i4 = aboutEarbudsActivity.nameEditText.getText().toString().getBytes(Charset.defaultCharset()).length;
                } else {
                    i4 = aboutEarbudsActivity.nameEditText.getText().toString().length();
                }
                // Only plain spaces are stripped before the check, so a name of "   " leaves
                // rename disabled, while a tab or other whitespace still counts as content.
                if (aboutEarbudsActivity.nameEditText.getText().toString().replaceAll(" ", "").length() > 0) {
                    z = true;
                } else {
                    z = false;
                }
                // The flag is stored on the activity as well as applied to the button, so the two
                // stay in step.
                aboutEarbudsActivity.renameEnabled = z;
                aboutEarbudsActivity.renameButton.setEnabled(z);
                // Below the limit, the red error state set by the input filters is cleared. At or
                // above it nothing is touched, so an error a filter has shown stays visible.
                if (i4 < aboutEarbudsActivity.maxNameLength) {
                    aboutEarbudsActivity.nameEditText.getBackground().clearColorFilter();
                    aboutEarbudsActivity.errorText.setVisibility(View.INVISIBLE);
                    aboutEarbudsActivity.nameEditText.setBackgroundTintList(ColorStateList.valueOf(ContextColors.getColor(aboutEarbudsActivity.getApplicationContext(), R.color.settings_text_white)));
                    return;
                }
                return;
            default:
                return;
        }
    }
}
