/*
 * Singly linked node pairing a header map with a cookie.
 */
package app.sync.auth;

import app.net.HeaderMap;
import app.session.Cookie;

public final class ListEntry {
  public HeaderMap headers;
  public Cookie cookie;
  public ListEntry next;
}
