package download;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import app.injection.Response;
import app.log2.Logger2;

/**
 * What became of one server request: the HTTP status, an error type (0 none, else why it failed:
 * 400 no network, 410 roaming, 600 no usable answer, or the HTTP status), and for a 200 answer
 * its XML body, handed to parse().
 */
public abstract class ResponseHandler {
    public int statusCode;
    public int errorType;

    private String body;

    public ResponseHandler(Response response) {
        if (response == null) {
            return;
        }
        statusCode = response.code;
        if (statusCode != 200) {
            errorType = statusCode;
            return;
        }
        body = (String) response.body;
    }

    /**
     * Whether the request worked. The first call hands the answer's XML root to parse(), after
     * the subclass's constructor has run.
     */
    public boolean isSuccess() {
        if (body != null && !body.isEmpty()) {
            String xml = body;
            body = null;
            try {
                Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                        .parse(new InputSource(new StringReader(xml))).getDocumentElement();
                parse(root);
            } catch (Exception e) {
                Logger2.error("response body is not XML: " + e);
                errorType = 600;
            }
        }
        return statusCode == 200 && errorType == 0;
    }

    /** A failed answer is worth asking again only when the server itself failed. */
    public boolean shouldRetry() {
        return isServerError();
    }

    public abstract boolean isServerError();

    public abstract void parse(Element element);
}
