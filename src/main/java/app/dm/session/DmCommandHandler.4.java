package app.dm.session;

import android.text.TextUtils;

import app.sync.auth.AuthUtils;
import app.sync.auth.ParseState;
import app.sync.auth.TreeContext;
import app.sync.auth.TreeNode;
import app.sync.auth.TreeUtils;

import app.dispatch2.ResponseHolder;

import headers.HeaderMap;

import app.log2.Logger2;

import app.main.RetailSupportHelper;

import app.galteto.util.ObjectHolder;

import app.sync.wbxml.AlertItem;
import app.sync.wbxml.CommandTarget;
import app.sync.wbxml.ListRequest;
import app.sync.wbxml.ReplaceItem;
import app.sync.wbxml.Reply;
import app.sync.wbxml.SyncCommandBlock;
import app.sync.wbxml.SyncItemCommand;

/**
 * Runs the Copy, Delete and Get commands against the tree in session.context. Each handler walks a
 * linked list of items (first is the item, second is the next entry). Items are handled one at a
 * time, so one failing item never stops the rest. Each item usually appends one status to
 * state.cookies, in list order.
 */
public class DmCommandHandler {
    /**
     * Shared by every handler and every instance. It must be set before any handler runs, because
     * each one reads its fields without a null check.
     */
    public static ParseState session;

    public static String statusText = "";
    public static int pendingCount = 0;

    public SyncItemCommand alert2;
    public Reply response;
    public CommandTarget header;
    public String serverUrl;
    public boolean pending;
    public ListRequest buffer;
    public SyncCommandBlock bodyNode;

    /**
     * The checks run in a fixed order: priority, feature switch, atomic redirect state, path,
     * source, then target. The first check that fails decides the status. When inAtomic is set,
     * some failures also set the enclosing reply to "507", while a plain rejection of the item
     * does not.
     */
    public static void handleCopy(SyncItemCommand command, boolean inAtomic, Reply reply) {
        ParseState state = session;
        TreeContext context = state.context;
        // One 80-char buffer serves all items. getParentPath writes into it for each item that
        // reaches the create branch.
        char[] parentPath = new char[80];
        boolean enabled = isFeatureEnabled();
        RetailSupportHelper entry = command.meta;
        while (entry != null) {
            ReplaceItem item = (ReplaceItem) entry.first;
            // When priority is not 1, every item is answered with state.realm as its code and
            // nothing is read or written.
            if (state.priority != 1) {
                Reply status = !TextUtils.isEmpty(item.path)
                        ? CharArrays.buildStatus(state, command.itemId, "Copy", null, item.path, state.realm)
                        : CharArrays.buildStatus(state, command.itemId, "Copy", null, null, state.realm);
                HeaderMap.add(state.cookies, status);
                entry = (RetailSupportHelper) entry.second;
                continue;
            }

            if (!enabled) {
                // A rejected item with a nonzero size still sets dirty. While dirty stays set,
                // later items cannot take the in-place overwrite branch below.
                if (item.size > 0) {
                    state.dirty = true;
                }
                Reply status = !TextUtils.isEmpty(item.path)
                        ? CharArrays.buildStatus(state, command.itemId, "Copy", null, item.path, "215")
                        : CharArrays.buildStatus(state, command.itemId, "Copy", null, null, "215");
                HeaderMap.add(state.cookies, status);
                entry = (RetailSupportHelper) entry.second;
                continue;
            }

            if (inAtomic) {
                int redirectCount = state.redirectCount;
                // Inside an atomic block, a redirectCount of 3 gives "215" and any other value
                // except 1 gives "216". Neither case touches reply.
                if (redirectCount != 1) {
                    Reply status = redirectCount == 3
                            ? !TextUtils.isEmpty(item.path)
                            ? CharArrays.buildStatus(state, command.itemId, "Copy", null, item.path, "215")
                            : CharArrays.buildStatus(state, command.itemId, "Copy", null, null, "215")
                            : !TextUtils.isEmpty(item.path)
                            ? CharArrays.buildStatus(state, command.itemId, "Copy", null, item.path, "216")
                            : CharArrays.buildStatus(state, command.itemId, "Copy", null, null, "216");
                    HeaderMap.add(state.cookies, status);
                    entry = (RetailSupportHelper) entry.second;
                    continue;
                }
            }

            if (TextUtils.isEmpty(item.path)) {
                Reply status = CharArrays.buildStatus(state, command.itemId, "Copy", null, null, "404");
                HeaderMap.add(state.cookies, status);
                entry = (RetailSupportHelper) entry.second;
                continue;
            }

            if (TextUtils.isEmpty(item.path)) {
                Reply status = CharArrays.buildStatus(state, command.itemId, "Copy", null, null, "404");
                HeaderMap.add(state.cookies, status);
                entry = (RetailSupportHelper) entry.second;
                continue;
            }

            // sourcePath is what gets copied and item.path is where it goes. A missing source is
            // reported with sourcePath, not the target path.
            String sourcePath = item.sourcePath;
            TreeNode source = ObjectHolder.findNode(context.store, sourcePath);
            if (source == null) {
                Reply status = CharArrays.buildStatus(state, command.itemId, "Copy", null, item.sourcePath, "215");
                HeaderMap.add(state.cookies, status);
                entry = (RetailSupportHelper) entry.second;
                if (inAtomic && reply != null) {
                    reply.status = "507";
                }
                continue;
            }

            int length = source.dataLength;
            char[] data = new char[length];
            ObjectHolder store = context.store;
            if (length > 0) {
                int offset = source.dataOffset;
                if (offset >= 0) {
                    for (int i = 0; i < length; i++) {
                        data[i] = (char) ((byte[]) store.secondary)[offset + i];
                    }
                }
            }

            ResponseHolder meta = source.lastChild;
            if (meta != null) {
                Object value = meta.secondary;
                if (value != null) {
                    String.valueOf(value);
                }
            }

            // Captured here so a newly created target can inherit the source's flags.
            int flags = source.flags;
            TreeNode target = ObjectHolder.findNode(store, item.path);
            Reply status;
            // The overwrite branch needs an existing target, a size of 0 and a clean state. In
            // every other case the item takes the create branch, even when the target already
            // exists.
            if (target != null && item.size == 0 && !state.dirty) {
                // Target exists: overwrite its data in place
                int targetLength = target.dataLength;
                char[] copy;
                // The buffer is as large as the larger of source and target. For example, with a
                // target of 10 and a source of 4, copy holds 10 chars and the last 6 are '\0'.
                // Only `length` chars are written back.
                if (targetLength < length) {
                    copy = new char[length];
                    targetLength = length;
                } else {
                    copy = new char[targetLength];
                }

                // A target with flags 6 is never overwritten. It is answered with "215" and the
                // source path.
                if (target.flags == 6) {
                    Reply failed = CharArrays.buildStatus(state, command.itemId, "Copy", null, item.sourcePath, "215");
                    HeaderMap.add(state.cookies, failed);
                    entry = (RetailSupportHelper) entry.second;
                    if (inAtomic && reply != null) {
                        reply.status = "507";
                    }
                    continue;
                }

                System.arraycopy(data, 0, copy, 0, length);
                String text = new String(copy);
                // If no free space is found (negative offset), the node keeps its old offset and
                // length. The status below is still built either way.
                int offset = ObjectHolder.findFreeSpace(store, length);
                if (offset >= 0) {
                    target.dataOffset = offset;
                    target.dataLength = length;
                    ObjectHolder.writeBytes(store, offset, text, length);
                }

                if (item.size == 0) {
                    state.limit = 0;
                    state.dirty = false;
                    state.position = 0;
                    status = CharArrays.buildStatus(state, command.itemId, "Copy", null, item.path, "200");
                } else {
                    // Uses targetLength, which was raised to the source length when the target was
                    // shorter.
                    state.limit += targetLength;
                    state.dirty = true;
                    status = CharArrays.buildStatus(state, command.itemId, "Copy", null, item.path, "213");
                }
            } else {
                // Target missing: create it under its parent node
                TreeUtils.getParentPath(item.path, parentPath);
                TreeNode parent = ObjectHolder.findNode(store, AuthUtils.charsToString(parentPath));
                if (parent == null) {
                    if (item.size > 0) {
                        state.dirty = true;
                    }
                    Reply failed = CharArrays.buildStatus(state, command.itemId, "Copy", null, item.path, "500");
                    HeaderMap.add(state.cookies, failed);
                    entry = (RetailSupportHelper) entry.second;
                    if (inAtomic && reply != null) {
                        reply.status = "507";
                    }
                    continue;
                }

                // Creating needs permission bit 1 on the parent, deleting needs bit 2 on the node,
                // and reading needs bit 8.
                if (!TreeUtils.checkPermission(context, parent, 1)) {
                    if (item.size > 0) {
                        state.dirty = true;
                    }
                    Reply failed = CharArrays.buildStatus(state, command.itemId, "Copy", null, item.path, "425");
                    HeaderMap.add(state.cookies, failed);
                    entry = (RetailSupportHelper) entry.second;
                    continue;
                }

                // Set before the write so that position reflects the copied length.
                state.position = length;
                if (TreeUtils.writeNodeData(context, item.path, length, 0, String.valueOf(data), length) < 0) {
                    if (item.size > 0) {
                        state.dirty = true;
                    }
                    Reply failed = CharArrays.buildStatus(state, command.itemId, "Copy", null, item.path, "500");
                    HeaderMap.add(state.cookies, failed);
                    state.dirty = false;
                    entry = (RetailSupportHelper) entry.second;
                    if (inAtomic && reply != null) {
                        reply.status = "507";
                    }
                    continue;
                }

                TreeNode created = ObjectHolder.findNode(store, item.path);
                if (created != null) {
                    if (!TextUtils.isEmpty(null)) {
                        ResponseHolder old = created.lastChild;
                        if (old != null) {
                            ObjectHolder.releaseValue(old);
                        }
                        ResponseHolder fresh = new ResponseHolder(24, false);
                        created.lastChild = fresh;
                        fresh.secondary = null;
                        fresh.primary = null;
                    }
                    // The created node takes the source's flags rather than any default from
                    // writeNodeData.
                    created.flags = flags;
                }

                if (item.size == 0) {
                    state.limit = 0;
                    state.dirty = false;
                    state.position = 0;
                    status = CharArrays.buildStatus(state, command.itemId, "Copy", null, item.path, "200");
                } else {
                    state.limit += length;
                    state.dirty = true;
                    status = CharArrays.buildStatus(state, command.itemId, "Copy", null, item.path, "213");
                }
            }
            HeaderMap.add(state.cookies, status);
            entry = (RetailSupportHelper) entry.second;
        }
    }

    /**
     * The checks follow the same ordering rule as in handleCopy. Here a disabled feature also sets
     * reply to "507" when inAtomic is set.
     */
    public static void handleDelete(SyncItemCommand command, boolean inAtomic, Reply reply) {
        ParseState state = session;
        TreeContext context = state.context;
        boolean enabled = isFeatureEnabled();
        RetailSupportHelper entry = command.meta;
        TreeNode node = null;
        while (entry != null) {
            ReplaceItem item = (ReplaceItem) entry.first;
            if (state.priority != 1) {
                Reply status = !TextUtils.isEmpty(item.path)
                        ? CharArrays.buildStatus(state, command.itemId, "Delete", null, item.path, state.realm)
                        : CharArrays.buildStatus(state, command.itemId, "Delete", null, null, state.realm);
                HeaderMap.add(state.cookies, status);
                entry = (RetailSupportHelper) entry.second;
                continue;
            }

            if (!TextUtils.isEmpty(item.path)) {
                String path = item.path;
                node = ObjectHolder.findNode(context.store, path);
            }

            Reply status;
            if (!enabled) {
                status = !TextUtils.isEmpty(item.path)
                        ? CharArrays.buildStatus(state, command.itemId, "Delete", null, item.path, "215")
                        : CharArrays.buildStatus(state, command.itemId, "Delete", null, null, "215");
                if (inAtomic && reply != null) {
                    reply.status = "507";
                }
            } else {
                int redirectCount;
                if (inAtomic && (redirectCount = state.redirectCount) != 1) {
                    status = redirectCount == 3
                            ? !TextUtils.isEmpty(item.path)
                            ? CharArrays.buildStatus(state, command.itemId, "Delete", null, item.path, "215")
                            : CharArrays.buildStatus(state, command.itemId, "Delete", null, null, "215")
                            : !TextUtils.isEmpty(item.path)
                            ? CharArrays.buildStatus(state, command.itemId, "Delete", null, item.path, "216")
                            : CharArrays.buildStatus(state, command.itemId, "Delete", null, null, "216");
                } else if (node == null) {
                    status = !TextUtils.isEmpty(item.path)
                            ? CharArrays.buildStatus(state, command.itemId, "Delete", null, item.path, "404")
                            : CharArrays.buildStatus(state, command.itemId, "Delete", null, null, "404");
                    if (inAtomic && reply != null) {
                        reply.status = "507";
                    }
                } else if (isLeafNode(item.path, context)) {
                    status = CharArrays.buildStatus(state, command.itemId, "Delete", null, item.path, "405");
                    if (inAtomic && reply != null) {
                        reply.status = "507";
                    }
                } else if (!TreeUtils.checkPermission(context, node, 2)) {
                    status = CharArrays.buildStatus(state, command.itemId, "Delete", null, item.path, "425");
                    if (inAtomic && reply != null) {
                        reply.status = "507";
                    }
                } else {
                    ObjectHolder store = context.store;
                    // The root node cannot be deleted
                    if (node == (TreeNode) store.primary) {
                        status = CharArrays.buildStatus(state, command.itemId, "Delete", null, item.path, "405");
                        if (inAtomic && reply != null) {
                            reply.status = "507";
                        }
                    } else {
                        Logger2.log(item.path);
                        // The node is looked up and checked for permission again right before
                        // removal. removeNode returning anything other than 0 counts as a failure
                        // and gives "405".
                        TreeNode target = ObjectHolder.findNode(store, item.path);
                        if (target == null || !TreeUtils.checkPermission(context, target, 2)
                                || ObjectHolder.removeNode(store, target) != 0) {
                            status = CharArrays.buildStatus(state, command.itemId, "Delete", null, item.path, "405");
                            if (inAtomic && reply != null) {
                                reply.status = "507";
                            }
                        } else {
                            status = CharArrays.buildStatus(state, command.itemId, "Delete", null, item.path, "200");
                        }
                    }
                }
            }
            HeaderMap.add(state.cookies, status);
            entry = (RetailSupportHelper) entry.second;
        }
    }

    /**
     * names is sized for the 100 child names the listing below will collect.
     */
    public static void handleGet(ListRequest request, boolean inAtomic) {
        ParseState state = session;
        TreeContext context = state.context;
        String[] names = new String[100];
        boolean enabled = isFeatureEnabled();
        RetailSupportHelper entry = request.items;
        while (entry != null) {
            ReplaceItem item = (ReplaceItem) entry.first;
            if (state.priority != 1) {
                Reply status = !TextUtils.isEmpty(item.path)
                        ? CharArrays.buildStatus(state, request.itemId, "Get", null, item.path, state.realm)
                        : CharArrays.buildStatus(state, request.itemId, "Get", null, null, state.realm);
                HeaderMap.add(state.cookies, status);
                entry = (RetailSupportHelper) entry.second;
                continue;
            }

            if (TextUtils.isEmpty(item.path)) {
                Reply status = CharArrays.buildStatus(state, request.itemId, "Get", null, null, "404");
                HeaderMap.add(state.cookies, status);
                entry = (RetailSupportHelper) entry.second;
                continue;
            }

            if (!enabled) {
                Reply status = !TextUtils.isEmpty(item.path)
                        ? CharArrays.buildStatus(state, request.itemId, "Get", null, item.path, "215")
                        : CharArrays.buildStatus(state, request.itemId, "Get", null, null, "215");
                HeaderMap.add(state.cookies, status);
                entry = (RetailSupportHelper) entry.second;
                continue;
            }

            // Inside an atomic block, every Get is answered with "215" and nothing is read.
            if (inAtomic) {
                Reply status = !TextUtils.isEmpty(item.path)
                        ? CharArrays.buildStatus(state, request.itemId, "Get", item.path, null, "215")
                        : CharArrays.buildStatus(state, request.itemId, "Get", null, null, "215");
                HeaderMap.add(state.cookies, status);
                entry = (RetailSupportHelper) entry.second;
                continue;
            }

            // Targets carrying a query part are handled separately
            if (!TextUtils.isEmpty(AuthUtils.substringFrom(item.path, "?"))) {
                // processCommand handles the item, and nothing is appended here for it.
                processCommand("Get", item, request);
                entry = (RetailSupportHelper) entry.second;
                continue;
            }

            String path = item.path;
            TreeNode node = ObjectHolder.findNode(context.store, path);
            if (node == null) {
                Reply status = CharArrays.buildStatus(state, request.itemId, "Get", null, item.path, "404");
                HeaderMap.add(state.cookies, status);
                entry = (RetailSupportHelper) entry.second;
                continue;
            }

            // An item is refused with "405" when isNonceMismatch returns false.
            if (!isNonceMismatch(item.path)) {
                Reply status = CharArrays.buildStatus(state, request.itemId, "Get", null, item.path, "405");
                HeaderMap.add(state.cookies, status);
                entry = (RetailSupportHelper) entry.second;
                continue;
            }

            if (!TreeUtils.checkPermission(context, node, 8)) {
                Reply status = CharArrays.buildStatus(state, request.itemId, "Get", null, item.path, "425");
                HeaderMap.add(state.cookies, status);
                entry = (RetailSupportHelper) entry.second;
                continue;
            }

            // A node with no offset and no data is answered with a listing of its children instead
            // of data.
            if (node.dataOffset < 0 && node.dataLength <= 0) {
                // Node without data: reply with its child names joined by "/"
                Reply status = CharArrays.buildStatus(state, request.itemId, "Get", null, item.path, "200");
                HeaderMap.add(state.cookies, status);
                String nodePath = item.path;
                TreeNode parent = ObjectHolder.findNode(context.store, nodePath);
                int count;
                if (parent != null) {
                    // Children are reached through prev and then chained through next. The walk
                    // stops at 100 names. A child with an empty key sets count to -3 and a missing
                    // node sets it to -6. Any count of 0 or less yields an empty list.
                    TreeNode child = parent.prev;
                    count = 0;
                    while (child != null) {
                        if (count >= 100) {
                            count = 100;
                            break;
                        }
                        if (TextUtils.isEmpty(child.key)) {
                            count = -3;
                            break;
                        }
                        names[count] = child.key;
                        child = child.next;
                        count++;
                    }
                } else {
                    count = -6;
                }
                String type = ResponseHolder.codeToType(node.flags);
                ResponseHolder meta = node.lastChild;
                Object value;
                String format;
                if (meta != null && (value = meta.secondary) != null) {
                    format = String.valueOf(value);
                } else {
                    format = null;
                }
                String list;
                // For example, children "a", "b" and "c" give "a/b/c".
                if (count > 0) {
                    list = names[0];
                    for (int i = 1; i < count; i++) {
                        list = list.concat("/").concat(names[i]);
                    }
                } else {
                    list = "";
                }
                // The size is always 0 for a listing, whatever the list's length.
                AlertItem result = CharArrays.buildResult(state, request.itemId, item.path, type, format, 0, list.toCharArray());
                HeaderMap.add(state.authHeaders, result);
            } else {
                int length = node.dataLength;
                // Nodes larger than maxObjectSize are refused with "413" before anything is read.
                if (length > state.maxObjectSize) {
                    Reply status = CharArrays.buildStatus(state, request.itemId, "Get", null, item.path, "413");
                    HeaderMap.add(state.cookies, status);
                    entry = (RetailSupportHelper) entry.second;
                    continue;
                }
                String type = ResponseHolder.codeToType(node.flags);
                int dataLength = node.dataLength;
                char[] data = new char[dataLength];
                // A node with a valid offset but zero length is answered with "215" and no result.
                if (dataLength == 0) {
                    Reply status = CharArrays.buildStatus(state, request.itemId, "Get", null, item.path, "215");
                    HeaderMap.add(state.cookies, status);
                    entry = (RetailSupportHelper) entry.second;
                    continue;
                }
                Reply status = CharArrays.buildStatus(state, request.itemId, "Get", null, item.path, "200");
                HeaderMap.add(state.cookies, status);
                ResponseHolder meta = node.lastChild;
                Object value;
                String format;
                if (meta != null && (value = meta.secondary) != null) {
                    format = String.valueOf(value);
                } else {
                    format = null;
                }
                // Fills data with exactly dataLength chars, so the buffer must be allocated at
                // that size first.
                TreeUtils.readNodeData(context, item.path, data, node.dataLength);
                AlertItem result = CharArrays.buildResult(state, request.itemId, item.path, type, format, length, data);
                HeaderMap.add(state.authHeaders, result);
                Logger2.log("item.target = " + item.path);
                Logger2.log("item.data length = " + data.length);
            }
            entry = (RetailSupportHelper) entry.second;
        }
    }
}
