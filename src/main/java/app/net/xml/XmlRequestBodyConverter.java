/*
 * Serializes an object into an XML request body. Each call writes into a new buffer through an XML
 * writer, optionally starting with the XML declaration, then wraps the buffered content with the
 * application/xml media type. Any failure is rethrown unchanged, checked exceptions included.
 */
package app.net.xml;


import b8.o_2;
import b8.u_2;

import com.bumptech.glide.d_2;

import java.io.IOException;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import p8.g;

import q7.e_2;

import y8.j_2;

public final class XmlRequestBodyConverter implements j_2 {
    public static final o_2 XML_MEDIA_TYPE;
    public final h3.o_2 config;

    static {
        Pattern pattern = o_2.d;
        o_2 mediaType = null;
        try {
            // If this string fails to parse, the exception is swallowed and the media type stays
            // null.
            mediaType = d_2.h("application/xml; charset=UTF-8");
        } catch (IllegalArgumentException unused) {
        }
        XML_MEDIA_TYPE = mediaType;
    }

    public XmlRequestBodyConverter(h3.o_2 config) {
        this.config = config;
    }

    @Override // y8.j_2
    public final Object n(Object obj) {
        try {
            g buffer = new g();
            h3.o_2 config = this.config;
            config.getClass();
            q7.g xmlWriter = new q7.g(buffer);
            // A null obj throws NullPointerException here, which the catch rethrows as is.
            Class type = obj.getClass();
            // The settings supply both the adapter lookup by runtime class and the flag that asks
            // for the declaration.
            q7.a_2 settings = (q7.a_2) config.j;
            s7.b_2 adapter = settings.b.a(type);
            if (settings.c) {
                boolean declarationWritten = xmlWriter.j;
                p8.j_2 declaration = q7.g.q;
                // The declaration may be written only once and only at depth zero of the document;
                // in any other state an error is raised instead of writing it.
                if (declarationWritten) {
                    throw new IOException("Xml declaration " + declaration.k() + " has already been written in this xml document. Xml declaration can only be written once at the beginning of the document.");
                }
                if (xmlWriter.r() == 0) {
                    buffer.W(declaration);
                    xmlWriter.j = true;
                } else {
                    xmlWriter.I("Xml Declatraion " + declaration.k() + " can only be written at the beginning of a xml document! You are not at the beginning of a xml document: current xml scope is " + e_2.e(xmlWriter.l, xmlWriter.k));
                    throw null;
                }
            }
            adapter.toXml(xmlWriter, settings, obj, null);
            // The content is read from the buffer only after the adapter has written the whole
            // object.
            p8.j_2 content = buffer.i(buffer.j);
            Intrinsics.checkNotNullParameter(content, "content");
            return new u_2(XML_MEDIA_TYPE, content);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked because T erases to Throwable, and at the call site T is
        // inferred as RuntimeException, so the original throwable leaves unwrapped.
        throw (T) thrown;
    }
}
