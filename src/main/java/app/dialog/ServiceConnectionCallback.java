package app.dialog;

import app.download.DownloadErrorDialogItem;

/**
 * The dialogs PreviewDialogFragment shows, chosen by its "id" argument; value() builds the
 * presenter of the dialog (title, message, buttons).
 */
public enum ServiceConnectionCallback {
    DOWNLOAD_FAILED;

    public static ServiceConnectionCallback fromId(int id) {
        ServiceConnectionCallback[] all = values();
        return id >= 0 && id < all.length ? all[id] : DOWNLOAD_FAILED;
    }

    public Object value() {
        return new DownloadErrorDialogItem();
    }
}
