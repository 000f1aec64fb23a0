package app.sync.auth;

import android.text.TextUtils;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.nio.charset.Charset;
import java.util.ArrayList;

import app.dm.session.DmCommandHandler;
import app.log2.Logger2;
import fota.FotaManager;

/**
 * The DM tree's TNDS (tree and description serialization) documents: the tags the client writes
 * for a Get of tree data, and the parsing that applies an Add or Replace of tree data (XML, or
 * WBXML turned into XML first) to the management tree.
 */
public final class ProtocolSizeUtil {

    /** The element tags of one node of a TNDS document. */
    public static final String[] xmlTags = {
            "<MgmtTree>", "</MgmtTree>", "<VerDTD>", "</VerDTD>",
            "<Node>", "</Node>", "<NodeName>", "</NodeName>", "<Path>", "</Path>",
            "<Value>", "</Value>", "<RTProperties>", "</RTProperties>", "<ACL>", "</ACL>",
            "<Format>", "</Format>", "<Type>", "</Type>"};

    /** The document tags: 0..3 the tree and its version, 34 the XML declaration, 35 the line end. */
    public static final String[] tokens = {
            "<MgmtTree xmlns=\"syncml:dmddf1.2\">", "</MgmtTree>", "<VerDTD>", "</VerDTD>",
            "ACL", "Add", "b64", "bin", "bool", "chr", "CaseSense", "CIS", "Copy", "CS", "date",
            "DDFName", "DefaultValue", "Delete", "Description", "DFFormat", "DFProperties",
            "DFTitle", "DFType", "Dynamic", "Exec", "float", "Format", "Get", "int", "Man",
            "MgmtTree", "MIME", "Mod", "Name",
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>", "\n"};

    /** The WBXML tag tokens of the TNDS code page, from 0x05 on. */
    private static final String[] WBXML_TAGS = {
            "ACL", "Add", "b64", "bin", "bool", "chr", "CaseSense", "CIS", "Copy", "CS", "date",
            "DDFName", "DefaultValue", "Delete", "Description", "DFFormat", "DFProperties",
            "DFTitle", "DFType", "Dynamic", "Exec", "float", "Format", "Get", "int", "Man",
            "MgmtTree", "MIME", "Mod", "Name", "Node", "node", "NodeName", "null", "Occurrence",
            "One", "OneOrMore", "OneOrN", "Path", "Permanent", "Replace", "RTProperties", "Scope",
            "Size", "time", "Title", "TStamp", "Type", "Value", "VerDTD", "VerNo", "xml",
            "ZeroOrMore", "ZeroOrN", "ZeroOrOne"};

    /** Paths set by the account set-up for the DM account's own nodes; empty when none. */
    public static final String[] profileValues = new String[16];

    /** The WBXML document being decoded and its string table (cleared after each document). */
    public static byte[] provBuffer;
    public static String provData;

    private ProtocolSizeUtil() {
    }

    public static String getProfileValue(int index) {
        String value = index >= 0 && index < profileValues.length ? profileValues[index] : null;
        return value == null ? "" : value;
    }

    public static String getNodePath(int index) {
        return getProfileValue(index);
    }

    /** Applies the TNDS XML stored in file 261 (a document sent in chunks). */
    public static int loadProvisioningFile(TreeContext context) {
        int length = (int) FotaManager.getFileSize(261);
        if (length <= 0) {
            return 0;
        }
        byte[] buffer = new byte[length];
        if (!FotaManager.verifyFile(buffer, 261, length)) {
            return 0;
        }
        return applyProvisioning(new String(buffer, Charset.defaultCharset()), context);
    }

    /** Applies the tree data of a Replace sent in chunks (file 261). */
    public static int computeTotalSize(TreeContext context) {
        return loadProvisioningFile(context);
    }

    /** Applies the tree data of a Replace sent in one piece. */
    public static int computeSize(String xml, TreeContext context) {
        return applyProvisioning(xml, context);
    }

    /**
     * Adds every node of the TNDS document to the tree: interior nodes when missing, leaves with
     * their value. Returns how many nodes were applied, 0 when the document can't be read.
     */
    public static int applyProvisioning(String xml, TreeContext context) {
        if (TextUtils.isEmpty(xml) || context == null) {
            return 0;
        }
        int count = 0;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            ArrayList<String[]> stack = new ArrayList<>(); // per node: parent path, name, value, acl, added
            String text = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    text = null;
                    if ("Node".equals(parser.getName())) {
                        String parent = null;
                        if (!stack.isEmpty()) {
                            // An interior node is added before its children are.
                            String[] parentNode = stack.get(stack.size() - 1);
                            parent = nodePath(parentNode);
                            if (parentNode[4] == null) {
                                DmCommandHandler.createNodeIfMissing(context, parent, aclFlags(parentNode[3]), 1);
                                parentNode[4] = "added";
                                count++;
                            }
                        }
                        stack.add(new String[]{parent, null, null, null, null});
                    }
                } else if (event == XmlPullParser.TEXT) {
                    text = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    String name = parser.getName();
                    String[] node = stack.isEmpty() ? null : stack.get(stack.size() - 1);
                    if (node != null && text != null) {
                        if ("NodeName".equals(name)) {
                            node[1] = text.trim();
                        } else if ("Path".equals(name) && node[0] == null) {
                            node[0] = text.trim();
                        } else if ("Value".equals(name)) {
                            node[2] = text;
                        } else if ("ACL".equals(name)) {
                            node[3] = text.trim();
                        }
                    }
                    if ("Node".equals(name) && node != null) {
                        stack.remove(stack.size() - 1);
                        String path = nodePath(node);
                        int acl = aclFlags(node[3]);
                        if (node[2] != null) {
                            DmCommandHandler.writeNodeValue(context, path, node[2], acl, 1);
                            count++;
                        } else if (node[4] == null) {
                            DmCommandHandler.createNodeIfMissing(context, path, acl, 1);
                            count++;
                        }
                    }
                    text = null;
                }
            }
        } catch (Exception e) {
            Logger2.error(e.toString());
            return 0;
        }
        return count;
    }

    private static String nodePath(String[] node) {
        String parent = node[0];
        if (TextUtils.isEmpty(parent)) {
            return node[1] == null ? "." : node[1];
        }
        if (parent.endsWith("/")) {
            parent = parent.substring(0, parent.length() - 1);
        }
        return node[1] == null ? parent : parent + "/" + node[1];
    }

    /** "Add=*&amp;Get=*..." to the ACL bits: Add 1, Delete 2, Exec 4, Get 8, Replace 16. */
    private static int aclFlags(String acl) {
        if (TextUtils.isEmpty(acl)) {
            return 27;
        }
        int flags = 0;
        for (String entry : acl.split("&")) {
            String command = entry.split("=")[0].trim();
            if ("Add".equals(command)) {
                flags |= 1;
            } else if ("Delete".equals(command)) {
                flags |= 2;
            } else if ("Exec".equals(command)) {
                flags |= 4;
            } else if ("Get".equals(command)) {
                flags |= 8;
            } else if ("Replace".equals(command)) {
                flags |= 16;
            }
        }
        return flags;
    }

    /** Turns a TNDS WBXML document (its bytes carried in the string) into TNDS XML. */
    public static String decodeWbxml(int length, String data) {
        if (data == null) {
            return "";
        }
        byte[] bytes = data.getBytes(Charset.forName("ISO-8859-1"));
        provBuffer = bytes.length > length && length >= 0 ? java.util.Arrays.copyOf(bytes, length) : bytes;
        StringBuilder xml = new StringBuilder(tokens[34]);
        try {
            int[] pos = {1};
            if (readInt(provBuffer, pos) == 0) { // public id 0: its string table index follows
                readInt(provBuffer, pos);
            }
            readInt(provBuffer, pos); // charset
            int tableLength = readInt(provBuffer, pos);
            int tableStart = pos[0];
            provData = new String(provBuffer, pos[0], tableLength, Charset.forName("UTF-8"));
            pos[0] += tableLength;
            ArrayList<String> open = new ArrayList<>();
            while (pos[0] < provBuffer.length) {
                int token = provBuffer[pos[0]++] & 0xff;
                if (token == 0x01) { // END
                    if (!open.isEmpty()) {
                        xml.append("</").append(open.remove(open.size() - 1)).append('>');
                    }
                } else if (token == 0x03) { // STR_I
                    int start = pos[0];
                    while (provBuffer[pos[0]] != 0) {
                        pos[0]++;
                    }
                    xml.append(escapeXml(new String(provBuffer, start, pos[0]++ - start, Charset.forName("UTF-8"))));
                } else if (token == 0x83) { // STR_T
                    int offset = tableStart + readInt(provBuffer, pos);
                    int end = offset;
                    while (end < tableStart + tableLength && provBuffer[end] != 0) {
                        end++;
                    }
                    xml.append(escapeXml(new String(provBuffer, offset, end - offset, Charset.forName("UTF-8"))));
                } else if (token == 0xC3) { // OPAQUE
                    int size = readInt(provBuffer, pos);
                    xml.append(escapeXml(new String(provBuffer, pos[0], size, Charset.forName("UTF-8"))));
                    pos[0] += size;
                } else if (token == 0x00) { // SWITCH_PAGE
                    pos[0]++;
                } else {
                    int index = (token & 0x3f) - 5;
                    String tag = index >= 0 && index < WBXML_TAGS.length ? WBXML_TAGS[index] : "Unknown";
                    if ((token & 0x40) != 0) {
                        xml.append('<').append(tag).append('>');
                        open.add(tag);
                    } else {
                        xml.append('<').append(tag).append("/>");
                    }
                }
            }
        } catch (RuntimeException e) {
            Logger2.error(e.toString());
            return "";
        }
        return xml.toString();
    }

    private static String escapeXml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static int readInt(byte[] buffer, int[] pos) {
        int value = 0;
        int b;
        do {
            b = buffer[pos[0]++] & 0xff;
            value = (value << 7) | (b & 0x7f);
        } while ((b & 0x80) != 0);
        return value;
    }
}
