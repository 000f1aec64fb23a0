// Kept out of the build: the drop-down list type of ItemClickListener, a copy of the material
// library's own drop-down text field item handling, which reaches into that field's private
// popup. Nothing creates an ItemClickListener of that type: the app's are types 0 and 1.
package app.galteto.ui;

import android.view.View;
import android.widget.AdapterView;

import fota.selector.DropDownPopup;
import app.dropdown.DeviceInfo;

final class ItemClickListenerUnjoined implements AdapterView.OnItemClickListener {
    public final int type;
    public final Object owner;

    ItemClickListenerUnjoined(int type, Object obj) {
        this.type = type;
        this.owner = obj;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.type) {
            default:
                DeviceInfo deviceInfo = (DeviceInfo) this.owner;
                Object selectedItem = null;
                // A negative position comes from a selection without a row click. It uses the
                // popup's current selection only while the popup is showing, otherwise null.
                if (position < 0) {
                    DropDownPopup dropDownPopup = deviceInfo.popup;
                    if (dropDownPopup.popupWindow.isShowing()) {
                        selectedItem = dropDownPopup.dropDownList.getSelectedItem();
                    }
                } else {
                    selectedItem = deviceInfo.getAdapter().getItem(position);
                }
                DeviceInfo.applySelection(deviceInfo, selectedItem);
                AdapterView.OnItemClickListener onItemClickListener = deviceInfo.getOnItemClickListener();
                if (onItemClickListener != null) {
                    DropDownPopup dropDownPopup2 = deviceInfo.popup;
                    // Fall back to the popup's own selection when no valid row was given
                    if (view == null || position < 0) {
                        position = dropDownPopup2.popupWindow.isShowing() ? dropDownPopup2.dropDownList.getSelectedItemPosition() : -1;
                        id = dropDownPopup2.popupWindow.isShowing() ? dropDownPopup2.dropDownList.getSelectedItemId() : Long.MIN_VALUE;
                        view = dropDownPopup2.popupWindow.isShowing() ? dropDownPopup2.dropDownList.getSelectedView() : null;
                    }
                    // The listener receives the popup's list as the adapter view, not the original
                    // one.
                    onItemClickListener.onItemClick(dropDownPopup2.dropDownList, view, position, id);
                }
                // Always dismissed, whether or not a listener handled the item.
                deviceInfo.popup.dismiss();
                return;
        }
    }
}
