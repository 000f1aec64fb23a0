/*
 * Handles an XML response element in one of two modes. Mode 0 takes the first url and filename
 * elements and merges the non-empty ones into the stored last-update info through
 * ConnectionSettings. Any other mode only logs and leaves stored data alone.
 */
package download;

import app.injection.Response;

import app.log2.Logger2;

import update.LastUpdateInfo;

import android.text.TextUtils;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import fota.ConnectionSettings;

public final class UrlFilenameResponseHandler extends ResponseHandler {
    // 0 stores the url and file name from the response, anything else ignores it
    public final int mode;

    public UrlFilenameResponseHandler(Response response, int i) {
        super(response);
        this.mode = i;
    }

    @Override // download.ResponseHandler
    public final boolean isServerError() {
        switch (this.mode) {
            case 0:
                return this.statusCode == 500;
            default:
                return this.statusCode == 500;
        }
    }

    @Override // download.ResponseHandler
    public final void parse(Element element) {
        switch (this.mode) {
            case 0: {
                NodeList elementsByTagName = element.getElementsByTagName("url");
                String str = "";
                // A missing or empty url element yields the empty string.
                String textContent = elementsByTagName != null && elementsByTagName.getLength() > 0 ? elementsByTagName.item(0).getTextContent() : str;
                NodeList elementsByTagName2 = element.getElementsByTagName("filename");
                if (elementsByTagName2 != null && elementsByTagName2.getLength() > 0) {
                    str = elementsByTagName2.item(0).getTextContent();
                }
                LastUpdateInfo lastUpdateInfo = ConnectionSettings.getLastUpdateInfo();
                // Empty values do not overwrite stored fields, so a response with only a url keeps
                // the previous versionFileName.
                if (!TextUtils.isEmpty(textContent)) {
                    lastUpdateInfo.url = textContent;
                }
                if (!TextUtils.isEmpty(str)) {
                    lastUpdateInfo.versionFileName = str;
                }
                // Saves even when neither field changed.
                ConnectionSettings.saveLastUpdateInfo(lastUpdateInfo);
                return;
            }
            default:
                Logger2.debug("do nothing");
                return;
        }
    }
}
