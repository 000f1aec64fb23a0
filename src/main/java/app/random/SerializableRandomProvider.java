/*
 * A serializable provider type with no members of its own.
 */
package app.random;

import java.io.Serializable;

public final class SerializableRandomProvider extends RandomProviders implements Serializable {}
