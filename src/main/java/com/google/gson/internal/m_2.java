package com.google.gson.internal;

/**
 * The JSON library's ObjectConstructor under the short name the code implements: D() makes a new
 * instance.
 */
public interface m_2 extends ObjectConstructor<Object> {
    Object D();

    @Override
    default Object construct() {
        return D();
    }
}
