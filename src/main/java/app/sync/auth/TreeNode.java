package app.sync.auth;

import app.galteto.util.ObjectHolder;

/**
 * dataOffset and dataLength locate this node's bytes in the store's secondary array; values in the
 * firstChild list are read as CountedString.
 */
public final class TreeNode {
  public TreeNode prev;
  public TreeNode next;
  public String key;
  public int state;
  public int dataOffset;
  public int dataLength;
  public String alias;
  public String description;
  public int depth;
  public int flags;
  public String value;
  public TreeNode parent;
  public ObjectHolder firstChild;
  public ObjectHolder lastChild;
}
