package app.sync.auth;

import android.text.TextUtils;
import app.galteto.util.ObjectHolder;
import app.log2.Logger2;

public abstract class TreeUtils extends ObjectHolder {

  /**
   * A null node is denied at once; otherwise the check runs against context.label.
   */
  public static boolean checkPermission(TreeContext context, TreeNode node, int access) {
    if (null == node) return false;
    return checkPermissionRecursive(node, access, context.label);
  }

  /**
   * Looks for an entry for label or "*" in the node's access list. An entry without rights
   * defers to the parent node.
   */
  public static boolean checkPermissionRecursive(TreeNode node, int access, String label) {
    // An empty access list denies at this node, without asking the parent.
    ObjectHolder entry = node.firstChild;
    if (null == entry) {
      return false;
    }
    // An entry that matches but lacks the requested bits does not deny; the scan goes on to later
    // entries.
    for (; null != entry; entry = (ObjectHolder) entry.primary) {
      final CountedString acl = (CountedString) entry.secondary;
      if (acl.text.compareTo(label) == 0 || acl.text.compareTo("*") == 0) {
        final int rights = acl.length;
        // Zero rights defer to the parent with the same access and label; at the root they deny.
        if (0 == rights) {
          return null != node.parent && checkPermissionRecursive(node.parent, access, label);
        }
        // Every requested bit must be granted; e.g. access 3 with rights 1 fails.
        if ((rights & access) == access) {
          return true;
        }
      }
    }
    return false;
  }

  /** Removes the node at path; returns 0 on success, -3 if it is missing or cannot be removed. */
  public static int checkNodeExists(String path, TreeContext context) {
    final ObjectHolder tree = context.store;
    final TreeNode node = findNode(tree, path);
    if (null == node) {
      return -3;
    }
    if (0 != removeNode(tree, node)) {
      return -3;
    }
    return 0;
  }

  /**
   * Copies the part of path before its last '/' into down and ends it with '\0'. Without a '/'
   * the result is empty.
   *
   * @param path The path to copy
   * @param down The buffer to write the copied data
   */
  public static void copyParentPath(String path, char[] down) {
    // On a null or empty path down is left as it was.
    if (TextUtils.isEmpty(path)) {
      return;
    }
    int slash = path.length() - 1;
    for (; 0 <= slash; slash--) {
      if ('/' == path.charAt(slash)) {
        break;
      }
    }
    if (0 > slash) {
      down[0] = '\0';

      return;
    }
    int i;
    // down needs room for slash + 1 chars; e.g. "./a/b" gives slash 3, so "./a" is copied and
    // down[3] = '\0'.
    for (i = 0; i < slash; i++) {
      down[i] = path.charAt(i);
    }
    down[i] = '\0';
  }

  public static boolean insertPath(Object contex, String path, int fieldsSize, int mandatoryCount) {
    final TreeContext context = (TreeContext) contex;
    // Paths without a '.' are rejected before anything is created.
    if (!path.contains(".")) {
      Logger2.log("ROOT NODE not found");
      return false;
    }
    // reject paths with more than 15 separators
    if (mandatoryCount > 0) {
      int count = 0;
      for (int i = 0; i < path.length(); i++) {
        if ('/' == path.charAt(i)) {
          count++;
        }
      }
      if (count > 15) {
        return false;
      }
    }
    /* if the parent does not exist, then create it first */
    char[] down = new char[256];
    copyParentPath(path, down);
    // check if the parent exists
    final ObjectHolder tree = context.store;
    final String parent = AuthUtils.charsToString(down);
    if (null == findNode(tree, parent)) {
      // The parent is created with mandatoryCount 0 and its result is ignored.
      insertPath(context, parent, fieldsSize, 0);
    }
    // data_size is 0, so this only creates the node and stores no bytes.
    writeNodeData(context, path, 0, 0, "", 0);
    final TreeNode node = findNode(tree, path);
    if (null != node) {
      ((CountedString) node.firstChild.secondary).length = fieldsSize;
      // The node gets state 2 after fieldsSize is stored as its first entry's rights.
      node.state = 2;
    } else {
      Logger2.log("Not Exist");
    }

    return true;
  }

  /**
   * Returns -1 if index is missing, -3 if the node holds no data, else the count copied,
   * min(data_size, dataLength).
   */
  public static int readNodeData(
      TreeContext context, String index, char[] content_data, int data_size) {
    if (null == findNode(context.store, index)) {
      return -1;
    }
    int result = -4;
    final ObjectHolder data_seg = context.store;
    final TreeNode node = findNode(data_seg, index);
    if (null != node) {
      int node_size = node.dataLength, node_data = node.dataOffset;
      if (0 < node_size && node_data >= 0) {
        // This equals node_size; e.g. 100 asked, 40 stored gives 40.
        if (data_size > node_size) result = data_size - (data_size - node_size);
        else result = data_size;
        for (int i = 0; i < result; i++) {
          content_data[i] = (char) ((byte[]) data_seg.secondary)[node_data + i];
        }
      }
    }
    if (result < 0) return -3;
    return result;
  }

  public static int writeNodeData(
      TreeContext context, String path, int max_size, int offset, Object data, int data_size) {
    final ObjectHolder tree = context.store;
    // Only the last segment is created; if a middle segment is missing the walk stops and no node
    // is made.
    String[] segments = path.split("/");
    /* walk down the hierarchy; only the last node is created if it does not exist */
    TreeNode tmpNode = (TreeNode) tree.primary;
    int i = 0, length = segments.length;
    // A leading "." segment stands for the root and is skipped.
    if (segments[0].compareTo(".") == 0) i++;

    while (i < length) {
      final String segment = segments[i];
      if (++i == length) {
        if (null == findChild(tree, segment, tmpNode)) {
          insertChild(tmpNode, newTreeNode(segment));
        }
        break;
      }
      tmpNode = findChild(tree, segment, tmpNode);
      if (null == tmpNode) break;
    }
    /* do we have any data to store */
    if (null != data && 0 < data_size) {
      int add_result;

      final TreeNode data_index = findNode(tree, path);
      if (null == data_index) {
        add_result = -1;
      } else {
        int _i;
        // Offset 0 allocates a fresh max_size region; any other offset writes into the region
        // already assigned.
        if (0 == offset) {
          _i = findFreeSpace(tree, max_size);
          if (_i < 0) {
            return -3;
          }
          data_index.dataOffset = _i;
          data_index.dataLength = max_size;
        } else {
          _i = data_index.dataOffset;
        }
        // Writes are clipped at max_size; e.g. offset 10, 20 bytes, max 25 writes 15. Offset past
        // max_size makes this negative and returns -3.
        if ((offset + data_size) > max_size) {
          add_result = data_size - ((offset + data_size) - max_size);
        } else add_result = data_size;
        writeBytes(tree, _i + offset, data, add_result);
      }
      if (add_result < 0) return -3;
    }
    // Returns the requested size, not the clipped count.
    return data_size;
  }

  protected TreeUtils() {
    super(0);
  }
}
