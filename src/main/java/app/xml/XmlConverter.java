/*
 * Contract for two-way XML mapping: fromXml reads and returns a value, and toXml writes a value
 * under the given tag.
 */
package app.xml;

import app.xml.core.XmlContext;
import app.xml.core.XmlReader;
import app.xml.core.XmlWriter;

public interface XmlConverter {
    Object fromXml(XmlReader reader, XmlContext ctx);

    void toXml(XmlWriter writer, XmlContext ctx, Object value, String tag);
}
