/*
 * Creates an empty tree store with no root node, a fixed 40960-byte data area and an empty label.
 */
package app.sync.auth;

import app.galteto.util.ObjectHolder;

public final class TreeContext {
  public final ObjectHolder store;
  public String label;

  public TreeContext() {
    final ObjectHolder holder = new ObjectHolder(25, false);
    holder.primary = null;
    holder.secondary = new byte[40960];
    store = holder;
    label = "";
  }
}
