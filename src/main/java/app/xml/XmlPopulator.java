/*
 * Fills an existing target object from XML instead of returning a new one.
 */
package app.xml;

import java.io.IOException;

import app.xml.core.XmlContext;
import app.xml.core.XmlReader;

public interface XmlPopulator {
    void fromXml(XmlReader reader, XmlContext ctx, Object target) throws IOException;
}
