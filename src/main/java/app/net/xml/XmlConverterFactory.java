/*
 * Supplies converters in one of two modes chosen by kind. With 0, delegate is an XML
 * configuration; with any other value, delegate is treated as a Gson object, and converters are
 * built from the adapter it returns for the requested type. The delegate must match the kind, or
 * the casts throw ClassCastException.
 */
package app.net.xml;

import com.google.gson.v_2;

import accessory.link.o_2;

import r2.c;

import y8.N_2;
import y8.i_2;
import y8.j_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class XmlConverterFactory extends i_2 {
    public final int kind;
    public final Object delegate;

    public XmlConverterFactory(int i, Object obj) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override // y8.i_2
    public final j_2 b(Type type, Annotation[] annotations, N_2 client) {
        switch (this.kind) {
            case 0:
                // The XML mode only handles plain Class types; a parameterized type gets null.
                if (!(type instanceof Class)) {
                    return null;
                }
                Class cls = (Class) type;
                o_2 config = (o_2) this.delegate;
                return new c(config, 1, cls);
            default:
                // Wraps the target type in a type token and asks the Gson delegate for the
                // matching adapter.
                v4.a_2 typeToken = new v4.a_2<>(type);
                com.google.gson.i_2 gson = (com.google.gson.i_2) this.delegate;
                v_2 adapter = gson.c(typeToken);
                return new c(gson, 4, adapter);
        }
    }

    @Override // y8.i_2
    public final j_2 a(Type type) {
        switch (this.kind) {
            case 0:
                // In the XML mode, request bodies are serialized by XmlRequestBodyConverter.
                return new XmlRequestBodyConverter((o_2) this.delegate);
            default:
                v4.a_2 typeToken = new v4.a_2<>(type);
                com.google.gson.i_2 gson = (com.google.gson.i_2) this.delegate;
                v_2 adapter = gson.c(typeToken);
                return new z8.a_2(gson, adapter);
        }
    }
}
