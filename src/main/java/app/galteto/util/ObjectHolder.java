package app.galteto.util;

import D0.Database;
import D0.l_2;
import D0.m_2;

import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.SimpleArrayMap;
import androidx.core.content.ContextCompat;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.F_2;
import androidx.fragment.app.o_2;
import androidx.fragment.app.v_2;

import ui.settings.rows.RowBinder;

import com.google.android.gms.common.api.Status;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.bixbyroutine.RoutineActionProvider;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceClient;
import com.samsung.accessory.hearablemgr.core.service.ServiceCallbacks;
import com.samsung.accessory.hearablemgr.core.service.ServiceListener;
import com.samsung.accessory.hearablemgr.module.mainmenu.EqualizerActivity;

import app.galteto.util.d_2;
import app.galteto.util.i_2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.AppCore;
import app.callback.ActionReceiver;
import app.ui.adapters.OnClickHandler;

import account.profile.AtticLog;

import app.sync.wbxml.AuthCredential;
import app.sync.wbxml.WbxmlDecoder;

import app.analytics.AtticHelper;

import r0.Y_2;
import r0.j0_2;


import app.log2.Logger2;

import prefs.PreferenceStore;

import setting.Callback;

import status.StatusListener;

import storage.StorageFile;

import app.concurrent.SyncTask;

import app.sync.auth.CountedString;
import app.sync.auth.TreeNode;

import util.SettingUtil;


import version.VersionChecker;

import x3.Task;

/**
 * Multi-purpose holder; what {@link #primary} and {@link #secondary} hold depends on {@link #type}.
 */
public class ObjectHolder implements RowBinder, SyncTask, x3.Continuation
{
    public static ObjectHolder instance;
    // Read offset into the serialized tree buffer
    public static int position;
    public final int type;
    public Object primary;
    public Object secondary;

    public ObjectHolder(int type, boolean unusedFlag)
    {
        this.type = type;
    }

    public static int countPages(int wordCount, int wordsPerPage)
    {
        int pages = 0;
        int counter = 0;
        for (int i = 0; i < wordCount; i++) {
            if (++counter == wordsPerPage) {
                pages++;
                counter = 0;
            } else if (counter > wordsPerPage) {
                pages++;
                counter = 1;
            }
        }
        if (counter + 1 > wordsPerPage) {
            pages++;
        }
        return pages;
    }

    public static void insertChild(TreeNode parent, TreeNode newChild)
    {
        TreeNode childIter;
        if (parent != null) {
            childIter = parent.prev;
        } else {
            childIter = null;
        }

        // a child with the same key is not added twice
        while (true) {
            if (childIter == null) {
                break;
            }
            int cmpResult = childIter.key.compareTo(newChild.key);
            if (cmpResult == 0) {
                return;
            }
            childIter = childIter.next;
        }

        TreeNode lastChild = parent.prev;
        if (lastChild == null) {
            parent.prev = newChild;
            newChild.parent = parent;
            return;
        }

        TreeNode nextChild;
        do {
            nextChild = lastChild.next;
            if (nextChild == null) {
                break;
            }
            lastChild = nextChild;
        } while (true);

        lastChild.next = newChild;
        newChild.parent = parent;
    }

    public static TreeNode newTreeNode(String key)
    {
        TreeNode node = new TreeNode();
        CountedString cs = new CountedString();
        cs.text = "*";
        cs.length = 27;
        ObjectHolder entry = new ObjectHolder(0x18, false);
        entry.secondary = cs;
        entry.primary = null;
        node.firstChild = entry;
        node.key = key;
        node.flags = 6;
        node.depth = 0;
        node.dataLength = 0;
        node.dataOffset = -1;
        node.state = 2;
        return node;
    }

    public static void clearEntries(ObjectHolder chain)
    {
        ObjectHolder iter = chain;
        while (iter != null) {
            ObjectHolder nextEntry = (ObjectHolder) iter.primary;
            iter.secondary = null;
            iter = nextEntry;
        }
    }

    public static void clearStorage()
    {
        StorageFile.delete(256);
        StorageFile.delete(257);
    }

    public static void deleteTree(TreeNode node)
    {
        TreeNode child = node.prev;
        while (child != null) {
            TreeNode nextChild = child.next;
            deleteTree(child);
            child = nextChild;
        }
        if (node.lastChild != null) {
            clearEntries(node.lastChild);
        }
        node.key = null;
        node.alias = null;
        node.description = null;
        node.value = null;
        node.prev = null;
    }

    public static void deleteRoot(ObjectHolder holder)
    {
        TreeNode root = (TreeNode) holder.primary;
        deleteTree(root);
    }

    public static void collectSizes(TreeNode node, l_2 headerMap)
    {
        TreeNode child = node.prev;
        while (child != null) {
            collectSizes(child, headerMap);
            child = child.next;
        }
        if (node.dataOffset >= 0 && node.dataLength > 0) {
            int[] starts = (int[]) headerMap.k;
            int idx = headerMap.j;
            starts[idx] = node.dataOffset;
            ((int[]) headerMap.l)[idx] = node.dataOffset + node.dataLength;
            headerMap.j = idx + 1;
        }
    }

    public static int findFreeSpace(ObjectHolder holder, int blockSize)
    {
        int freeStart = 0;
        l_2 headerMap = new l_2(8);
        headerMap.j = 0;
        headerMap.k = new int[1024];
        headerMap.l = new int[1024];
        TreeNode root = (TreeNode) holder.primary;
        collectSizes(root, headerMap);

        int count = headerMap.j;
        if (count == 0) {
            return 0;
        }

        // sort the used ranges by their start offset
        int outer = count - 1;
        while (outer >= 1) {
            int inner = 0;
            while (inner <= outer - 1) {
                int[] arr1 = (int[]) headerMap.k;
                int off1 = inner + 1;
                int val1 = arr1[off1];
                int[] arr2 = (int[]) headerMap.k;
                int val2 = arr2[inner];
                if (val1 < val2) {
                    int[] arrA = (int[]) headerMap.k;
                    int idxSrc = inner + 1;
                    int srcVal = arrA[idxSrc];

                    int[] arrA2 = (int[]) headerMap.l;
                    int idxA2 = inner + 1;
                    int tmpVal = arrA2[idxA2];

                    int[] arrA3 = (int[]) headerMap.k;
                    int idxA3 = inner + 1;
                    arrA3[idxA3] = ((int[]) headerMap.k)[inner];

                    int[] arrA4 = (int[]) headerMap.l;
                    int idxA4 = inner + 1;
                    arrA4[idxA4] = ((int[]) headerMap.l)[inner];

                    int[] arrA5 = (int[]) headerMap.k;
                    int idxA5 = inner;
                    arrA5[idxA5] = srcVal;
                    int[] arrA6 = (int[]) headerMap.l;
                    int idxA6 = inner;
                    arrA6[idxA6] = tmpVal;
                }
                inner++;
            }
            outer--;
        }

        int first = ((int[]) headerMap.k)[0];
        if (first > 0) {
            int required = first;
            if (required >= blockSize) {
                return freeStart;
            }
        }

        int count2 = headerMap.j;
        int gapIdx = 0;
        while (gapIdx < count2 - 1) {
            int fromVal = ((int[]) headerMap.l)[gapIdx];
            int nextVal = ((int[]) headerMap.k)[gapIdx + 1];
            int available = nextVal - fromVal - 1;
            if (available >= blockSize) {
                return fromVal;
            }
            gapIdx++;
        }

        int last = ((int[]) headerMap.l)[count2 - 1];
        long remaining = 40959L - last;
        if (remaining >= blockSize) {
            return last;
        }
        return -5;
    }

    public static TreeNode findChild(ObjectHolder holder, String name, TreeNode parent)
    {
        TreeNode childIter;
        if (parent != null) {
            childIter = parent.prev;
        } else {
            childIter = null;
        }

        if (TextUtils.isEmpty(name)) {
            return null;
        }

        if (name.compareTo("/") == 0) {
            return (TreeNode) holder.primary;
        }

        if (name.charAt(0) == '\u0000') {
            return (TreeNode) holder.primary;
        }

        TreeNode result = null;
        while (childIter != null) {
            String nodeKey = childIter.key;
            boolean matches = name.equals(nodeKey);
            if (matches) {
                result = childIter;
                break;
            }
            childIter = childIter.next;
        }
        return result;
    }

    public static TreeNode findParent(TreeNode current, TreeNode target)
    {
        TreeNode child = current.prev;
        while (child != null) {
            if (child == target) {
                return current;
            }
            child = child.next;
        }

        child = current.prev;
        while (child != null) {
            TreeNode found = findParent(child, target);
            if (found != null) {
                return found;
            }
            child = child.next;
        }
        return null;
    }

    public static int loadTree(ObjectHolder holder)
    {
        TreeNode root = (TreeNode) holder.primary;
        if (root == null) {
            holder.primary = newTreeNode("/");
        }

        String path = StorageFile.getPath(256);
        long size = StorageFile.getSize(256);
        int totalBytes = (int) size;
        int retVal = 0;

        if (totalBytes > 0) {
            byte[] buffer = new byte[totalBytes];
            StorageFile.read(buffer, 256, totalBytes);

            DataInputStream dis;
            try {
                dis = new DataInputStream(new FileInputStream(path));
            } catch (FileNotFoundException e) {
                Logger2.error(e.toString());
                dis = null;
            }

            int marker = buffer[position];
            do {
                if (marker != 66) {
                    if (dis != null) {
                        try {
                            dis.close();
                        } catch (IOException e) {
                            Logger2.error(e.toString());
                        }
                    }
                    position = 0;
                    long dataSize = StorageFile.getSize(257);
                    StorageFile.read((byte[]) holder.secondary, 257, (int) dataSize);
                    return retVal;
                }
                try {
                    marker = readTree(dis, marker, (TreeNode) holder.primary, buffer, totalBytes);
                } catch (Exception e) {
                    Logger2.error(e.toString());
                    if (dis != null) {
                        try {
                            dis.close();
                        } catch (IOException ce) {
                            Logger2.error(ce.toString());
                        }
                    }
                    position = 0;
                    holder.secondary = new byte[40960];
                    clearStorage();
                    return retVal;
                }
            } while (marker != 0);

            if (dis != null) {
                try {
                    dis.close();
                } catch (IOException e) {
                    Logger2.error(e.toString());
                }
            }
            position = 0;
            retVal = -4;
        }
        return retVal;
    }

    // Each node is written between a 66 (begin) and a 68 (end) marker byte
    public static DataOutputStream writeTree(DataOutputStream dos, TreeNode node) throws IOException
    {
        int count = 0;
        dos.writeByte(66);

        ObjectHolder cs = node.firstChild;
        while (cs != null) {
            count++;
            cs = (ObjectHolder) cs.primary;
        }
        dos.writeInt(count);

        cs = node.firstChild;
        for (; cs != null; cs = (ObjectHolder) cs.primary) {
            CountedString sInfo = (CountedString) cs.secondary;
            writeString(dos, sInfo.text);
            dos.writeInt(sInfo.length);
        }

        dos.writeInt(node.flags);
        writeString(dos, node.key);
        dos.writeInt(node.dataLength);
        writeString(dos, node.alias);
        writeString(dos, node.description);
        dos.writeInt(node.state);

        int len2 = 0;
        ObjectHolder lastId = node.lastChild;
        while (lastId != null) {
            len2++;
            ObjectHolder nextId = (ObjectHolder) lastId.primary;
            lastId = nextId;
        }

        dos.writeInt(len2);
        if (len2 > 0) {
            ObjectHolder idNode = node.lastChild;
            while (idNode != null) {
                String idVal = (String) idNode.secondary;
                writeString(dos, idVal);
                ObjectHolder nextIdNode = (ObjectHolder) idNode.primary;
                idNode = nextIdNode;
            }
        }

        dos.writeInt(node.depth);
        writeString(dos, node.value);
        dos.writeInt(node.dataOffset);

        TreeNode child = node.prev;
        while (child != null) {
            dos = writeTree(dos, child);
            child = child.next;
        }

        dos.writeByte(68);
        return dos;
    }

    public static void writeString(DataOutputStream dos, String text) throws IOException
    {
        int sz = TextUtils.isEmpty(text) ? 0 : text.getBytes().length;
        dos.writeInt(sz);
        if (!TextUtils.isEmpty(text)) {
            try {
                dos.write(text.getBytes());
            } catch (IOException e) {
                Logger2.error(e.toString());
            }
        }
    }

    public static ObjectHolder createFileLock(Context context)
    {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File lockFile = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(lockFile, "rw").getChannel();
            lock = channel.lock();
            return new ObjectHolder(channel, 23, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ioe) {
                    // ignore
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ioe) {
                    // ignore
                }
            }
        }
        return null;
    }

    public static TreeNode findNode(ObjectHolder holder, String fullPath)
    {
        TreeNode root = (TreeNode) holder.primary;
        if (TextUtils.isEmpty(fullPath)) {
            return null;
        }
        if (fullPath.compareTo(".") == 0 || fullPath.compareTo("./") == 0) {
            return (TreeNode) holder.primary;
        }
        String[] parts = fullPath.split("/");
        int count = parts.length;
        TreeNode current = root;
        TreeNode result = null;
        for (int i = 1; i < count; i++) {
            TreeNode found = findChild(holder, parts[i], current);
            if (found == null) {
                return null;
            }
            current = found;
            result = found;
        }
        return result;
    }

    public static int removeNode(ObjectHolder holder, TreeNode node)
    {
        TreeNode child = node.prev;
        while (child != null) {
            int code = removeNode(holder, child);
            if (code != 0) {
                return code;
            }
            // removal unlinks the child, so continue with the new first child
            child = node.prev;
        }

        TreeNode parent = findParent((TreeNode) holder.primary, node);
        if (parent == null) {
            return -4;
        }

        TreeNode iter = parent.prev;
        if (iter != node) {
            TreeNode next;
            while (true) {
                next = iter.next;
                if (next == null) {
                    break;
                }
                if (next == node) {
                    iter.next = node.next;
                    break;
                }
                iter = next;
            }
        } else {
            parent.prev = node.next;
        }

        if (node.lastChild != null) {
            clearEntries(node.lastChild);
        }
        node.key = null;
        node.alias = null;
        node.description = null;
        node.value = null;
        node.next = null;
        node.parent = null;
        return 0;
    }

    public static void saveTree(ObjectHolder holder)
    {
        String fileName = StorageFile.getPath(256);
        DataOutputStream dos = null;
        try {
            dos = new DataOutputStream(new FileOutputStream(fileName));
            TreeNode root = (TreeNode) holder.primary;
            TreeNode child = root.prev;
            while (child != null) {
                dos = writeTree(dos, child);
                child = child.next;
            }
            dos.close();
        } catch (Exception e) {
            Logger2.error(e.toString());
            if (dos != null) {
                try {
                    dos.close();
                } catch (Exception ce) {
                    Logger2.error(ce.toString());
                }
            }
        }

        byte[] dataArr = (byte[]) holder.secondary;
        String altFile = StorageFile.getPath(257);
        DataOutputStream altDos = null;
        try {
            altDos = new DataOutputStream(new FileOutputStream(altFile));
            altDos.write(dataArr, 0, 40960);
        } catch (Exception e) {
            Logger2.error(e.toString());
        } finally {
            if (altDos != null) {
                try {
                    altDos.close();
                } catch (Exception e) {
                    Logger2.error(e.toString());
                }
            }
        }
    }

    public static void writeBytes(ObjectHolder holder, int offset, Object data, int length)
    {
        byte[] srcBytes = new String(data.toString()).getBytes(Charset.defaultCharset());
        for (int i = 0; i < length && srcBytes.length > i; i++) {
            ((byte[]) holder.secondary)[offset + i] = srcBytes[i];
        }
    }

    // Reads the node starting at the given marker with all its children; returns the next marker
    public static int readTree(DataInputStream dis, int marker, TreeNode parentNode, byte[] buffer, int limit) throws Exception
    {
        if (dis == null) {
            return 0;
        }

        int currentMarker = marker;
        while (currentMarker != 68) {
            if (currentMarker != 66) {
                return 0;
            }

            dis.readByte();
            position += 1;

            TreeNode node = new TreeNode();
            int childCount = dis.readInt();
            position += 4;

            int idx = 0;
            while (idx < childCount) {
                String childName = readString(dis);
                int childIndex = dis.readInt();
                position += 4;
                CountedString cs = new CountedString();
                cs.text = childName;
                cs.length = childIndex;
                ObjectHolder entry = new ObjectHolder(24, false);
                entry.secondary = cs;
                ObjectHolder headChain = node.firstChild;
                if (headChain != null) {
                    ObjectHolder tail = headChain;
                    while (true) {
                        ObjectHolder nextTail = (ObjectHolder) tail.primary;
                        if (nextTail == null) {
                            break;
                        }
                        tail = nextTail;
                    }
                    entry.primary = null;
                    tail.primary = entry;
                    entry = headChain;
                } else {
                    entry.primary = null;
                }
                node.firstChild = entry;
                idx++;
            }

            int flags = dis.readInt();
            position += 4;
            node.flags = flags;
            node.key = readNullableString(dis);
            int dlen = dis.readInt();
            position += 4;
            node.dataLength = dlen;
            node.alias = readNullableString(dis);
            node.description = readNullableString(dis);
            int typ = dis.readInt();
            position += 4;
            node.state = typ;

            int idLen = dis.readInt();
            position += 4;
            if (idLen > 0) {
                int i = 0;
                while (i < idLen) {
                    String idVal = readString(dis);
                    ObjectHolder entry2 = new ObjectHolder(24, false);
                    entry2.secondary = idVal;
                    ObjectHolder lastChain = node.lastChild;
                    if (lastChain != null) {
                        ObjectHolder iterId = lastChain;
                        while (true) {
                            ObjectHolder nextId = (ObjectHolder) iterId.primary;
                            if (nextId == null) {
                                break;
                            }
                            iterId = nextId;
                        }
                        entry2.primary = null;
                        iterId.primary = entry2;
                        entry2 = lastChain;
                    } else {
                        entry2.primary = null;
                    }
                    node.lastChild = entry2;
                    i++;
                }
            }

            int depth = dis.readInt();
            position += 4;
            node.depth = depth;
            node.value = readNullableString(dis);
            int dataOff = dis.readInt();
            position += 4;
            node.dataOffset = dataOff;
            insertChild(parentNode, node);

            currentMarker = buffer[position];
            while (currentMarker != 68) {
                if (currentMarker != 66) {
                    return 0;
                }
                currentMarker = readTree(dis, currentMarker, node, buffer, limit);
            }
        }

        dis.readByte();
        position += 1;
        if (position == limit) {
            return 68;
        }
        return buffer[position];
    }

    public static String readString(DataInputStream dis) throws Exception
    {
        int len = dis.readInt();
        position += 4;
        if (len == 0) {
            return null;
        }
        if (len <= 512) {
            byte[] bytes = new byte[len];
            dis.read(bytes, 0, len);
            position += len;
            return new String(bytes, Charset.defaultCharset());
        }
        throw new Exception("OM_MAX_LEN over");
    }

    public static String wrapKey(String key)
    {
        StringBuilder sb = new StringBuilder(String.valueOf(key).length() + 6);
        sb.append(key);
        sb.append("|S|cre");
        return sb.toString();
    }

    public static String readNullableString(DataInputStream dis) throws Exception
    {
        int len = dis.readInt();
        position += 4;
        if (len == 0) {
            return null;
        }
        if (len <= 512) {
            byte[] bytes = new byte[len];
            dis.read(bytes, 0, len);
            position += len;
            return new String(bytes, Charset.defaultCharset());
        }
        throw new Exception("OM_MAX_LEN over");
    }

    public static String joinKey(String alias, String id, String value)
    {
        StringBuilder sb = new StringBuilder(String.valueOf(alias).length() + 4 + String.valueOf(id).length() + String.valueOf(value).length());
        sb.append(alias);
        sb.append("|T|");
        sb.append(id);
        sb.append("|");
        sb.append(value);
        return sb.toString();
    }

    public static synchronized ObjectHolder getInstance()
    {
        if (instance == null) {
            ObjectHolder holder = new ObjectHolder(0, false);
            holder.primary = null;
            holder.secondary = null;
            instance = holder;
        }
        return instance;
    }

    public Long getLongPreference(String key)
    {
        m_2 query = m_2.r(1, "SELECT long_value FROM Preference where `key`=?");
        query.I(1, key);
        Database db = (Database) this.primary;
        db.b();
        Cursor cursor = db.g(query);
        try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return Long.valueOf(cursor.getLong(0));
            }
            return null;
        } finally {
            cursor.close();
            query.J();
        }
    }

    public synchronized List getListFor(String key)
    {
        if (!((ArrayList) this.primary).contains(key)) {
            ((ArrayList) this.primary).add(key);
        }
        List result = (List) ((HashMap) this.secondary).get(key);
        if (result == null) {
            result = new ArrayList();
            ((HashMap) this.secondary).put(key, result);
        }
        return result;
    }

    public synchronized ArrayList findAssignableTypes(Class referenceClass, Class targetClass)
    {
        ArrayList result = new ArrayList();

        for (String key : (ArrayList<String>) this.primary) {
            List entries = (List) ((HashMap) this.secondary).get(key);
            if (entries == null) {
                continue;
            }

            for (D2.d_2 entry : (List<D2.d_2>) entries) {
                if (entry.a.isAssignableFrom(referenceClass) && targetClass.isAssignableFrom(entry.b) && !result.contains(entry.b)) {
                    result.add(entry.b);
                }
            }
        }
        return result;
    }

    public boolean hasNetworkStatePermission(Context context)
    {
        if (this.secondary == null) {
            int res = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE");
            this.secondary = res == 0;
        }
        if (!(boolean) this.secondary && Log.isLoggable("FirebaseInstanceId", 3)) {
            Log.d("FirebaseInstanceId", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        boolean stored = (boolean) this.secondary;
        return stored;
    }

    public boolean hasWakeLockPermission(Context context)
    {
        if (this.primary == null) {
            int res = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK");
            this.primary = res == 0;
        }
        if (!(boolean) this.primary && Log.isLoggable("FirebaseInstanceId", 3)) {
            Log.d("FirebaseInstanceId", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        boolean storedVal = (boolean) this.primary;
        return storedVal;
    }

    public void insertItem(a1.c item)
    {
        Database db = (Database) this.primary;
        db.b();
        db.c();
        try {
            a1.DatabaseObserver adapter = (a1.DatabaseObserver) this.secondary;
            adapter.e(item);
            db.h();
        } finally {
            db.f();
        }
    }

    public void clearAll()
    {
        ((SparseIntArray) this.primary).clear();
    }

    public ItemHolderInfo clearFlags(Y_2 vh, int flags)
    {
        SimpleArrayMap map = (SimpleArrayMap) this.primary;
        int index = map.indexOfKey(vh);
        if (index < 0) {
            return null;
        }

        j0_2 entry = (j0_2) map.valueAt(index);
        if (entry != null) {
            boolean matches = (entry.a & flags) != 0;
            if (matches) {
                int newFlags = entry.a & (~flags);
                entry.a = newFlags;
                ItemHolderInfo info;
                if (flags == 4) {
                    info = entry.b;
                } else if (flags == 8) {
                    info = entry.c;
                } else {
                    throw new IllegalArgumentException("Must provide flag PRE or POST");
                }
                boolean anyFlagSet = (entry.a & 12) != 0;
                if (!anyFlagSet) {
                    map.removeAt(index);
                    entry.a = 0;
                    entry.b = null;
                    entry.c = null;
                    j0_2.d.e(entry);
                }
                return info;
            }
        }
        return null;
    }

    public void closeLock()
    {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    public void clearFlag(Y_2 vh)
    {
        SimpleArrayMap map = (SimpleArrayMap) this.primary;
        Object existing = map.getOrDefault(vh, null);
        j0_2 info = (j0_2) existing;
        if (info == null) {
            return;
        }
        info.a &= ~1;
    }

    public void removeEntry(Y_2 vh)
    {
        u.e_2 cache = (u.e_2) this.secondary;
        int idx = cache.i() - 1;
        while (idx >= 0) {
            Object storedKey = cache.j(idx);
            if (vh == storedKey) {
                Object[] values = cache.k;
                Object existing = values[idx];
                Object sentinel = u.e_2.m;
                if (existing != sentinel) {
                    values[idx] = sentinel;
                    cache.i = true;
                }
                break;
            }
            idx--;
        }

        SimpleArrayMap map = (SimpleArrayMap) this.primary;
        j0_2 info = (j0_2) map.remove(vh);
        if (info != null) {
            info.a = 0;
            info.b = null;
            info.c = null;
            j0_2.d.e(info);
        }
    }

    public synchronized void putTimestamp(String key)
    {
        long timestamp = System.currentTimeMillis();
        String wrapped = wrapKey(key);
        SharedPreferences prefs = (SharedPreferences) this.primary;
        boolean exists = prefs.contains(wrapped);
        if (!exists) {
            SharedPreferences.Editor editor = prefs.edit();
            String wrappedKey = wrapKey(key);
            String timestampText = String.valueOf(timestamp);
            editor.putString(wrappedKey, timestampText);
            editor.commit();
        } else {
            String storedValue = prefs.getString(wrapKey(key), null);
            if (storedValue != null) {
                try {
                    timestamp = Long.parseLong(storedValue);
                } catch (NumberFormatException e) {
                    timestamp = 0L;
                }
            } else {
                timestamp = 0L;
            }
        }

        u.b_2 cache = (u.b_2) this.secondary;
        cache.put(key, timestamp);
    }

    public void setTitle(String title)
    {
        AppCompatTextView view = (AppCompatTextView) this.secondary;
        view.setText(title);
        int visibility = TextUtils.isEmpty(title) ? 8 : 0;
        view.setVisibility(visibility);
    }

    public void setText2(String text)
    {
        ((AppCompatTextView) this.primary).setText(text);
    }

    @Override
    public void update()
    {
        String label = EqualizerActivity.getPresetName(AtticHelper.getIntPref(0, "preference_equalizer.equalizer_type"));
        ((TextView) this.secondary).setText(label);
    }

    public void addEntry(Object value, String name)
    {
        ArrayList entries = (ArrayList) this.primary;
        String sValue = String.valueOf(value);
        int length = sValue.length();
        entries.add(new StringBuilder(name.length() + 1 + length).append(name).append("=").append(sValue).toString());
    }

    @Override
    public Object then(Task task)
    {
        d3.a_2 rpc = (d3.a_2) this.primary;
        if (task.i()) {
            Bundle bundle = (Bundle) task.f();
            if (bundle != null && bundle.containsKey("google.messenger")) {
                task = rpc.b((Bundle) this.secondary).j(d3.m_2.i, d3.l_2.j);
            }
        }
        return task;
    }

    @Override
    public boolean equals(Object o1)
    {
        switch (this.type)
        {
            case 11:
                boolean same = false;
                // equal to another pair when both elements match
                if (o1 instanceof androidx.core.util.Pair) {
                    androidx.core.util.Pair other = (androidx.core.util.Pair) o1;
                    same = androidx.core.util.ObjectsCompat.equals(other.first, this.primary)
                            && androidx.core.util.ObjectsCompat.equals(other.second, this.secondary);
                }
                return same;
            default:
                return super.equals(o1);
        }
    }

    public int getViewType()
    {
        return 0;
    }

    @Override
    public void bindView(View view)
    {
        this.secondary = (TextView) view.findViewById(2131231923);
        view.findViewById(2131231295).setOnClickListener(new OnClickHandler(6, this));
    }

    public void addPostLayoutInfo(Y_2 vh, ItemHolderInfo info)
    {
        SimpleArrayMap map = (SimpleArrayMap) this.primary;
        j0_2 record = (j0_2) map.getOrDefault(vh, null);
        if (record == null) {
            record = j0_2.a();
            map.put(vh, record);
        }
        record.c = info;
        record.a |= 8;
    }

    @Override
    public int hashCode()
    {
        switch (this.type)
        {
            case 11:
                Object left = this.primary;
                int primaryHash = left == null ? 0 : left.hashCode();
                Object right = this.secondary;
                int secondaryHash = right != null ? right.hashCode() : 0;
                return primaryHash ^ secondaryHash;
            default:
                return super.hashCode();
        }
    }

    public int readProtoField(WbxmlDecoder parser)
    {
        int result = parser.expectTag(14);
        if (result != 0) {
            return result;
        }
        int tag = -1;
        do {
            try {
                tag = parser.peekToken();
            } catch (IOException e) {
                Logger2.error(e.toString());
                tag = -1;
            }
            if (tag == 1) {
                parser.readTagToken();
                parser.elementValue = this;
                return result;
            }
            if (tag != 0) {
                if (tag != 15) {
                    if (tag != 26) {
                        result = 2;
                    } else {
                        AuthCredential nested = new AuthCredential();
                        this.primary = nested;
                        result = nested.decode(parser);
                        this.primary = parser.parsedChild;
                    }
                } else {
                    result = parser.readStringElement(tag);
                    this.secondary = parser.currentText;
                }
            } else {
                parser.readTagToken();
                tag = parser.readTagToken();
                parser.currentTag = tag;
            }
        } while (result == 0);
        return result;
    }

    public synchronized void clearPreferences()
    {
        ((u.b_2) this.secondary).clear();
        ((SharedPreferences) this.primary).edit().clear().commit();
    }

    public void failPending(boolean force, Status status)
    {
        HashMap pendingResults;
        synchronized ((Map) this.primary) {
            pendingResults = new HashMap<>((Map) this.primary);
        }
        HashMap pendingTasks;
        synchronized ((Map) this.secondary) {
            pendingTasks = new HashMap<>((Map) this.secondary);
        }
        for (Map.Entry entry : (Set<Map.Entry>) pendingResults.entrySet()) {
            if (force || (Boolean) entry.getValue()) {
                T1.b_2.u(entry.getKey());
                throw null;
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) pendingTasks.entrySet()) {
            if (!force && !(Boolean) entry.getValue()) {
                continue;
            }
            ((x3.h_2) entry.getKey()).b(new d3.j_2(status));
        }
    }

    @Override
    public void run()
    {
        Callback callback = (Callback) this.secondary;
        Context context = callback.context;
        com.bumptech.glide.d_2.g("register setting status");
        SharedPreferences preferences = com.bumptech.glide.e_2.s(context);
        Set<String> stringSet = preferences.getStringSet("AppPrefs", new HashSet<>());
        HashSet<String> keys = new HashSet<>();
        if (SettingUtil.isAppVersionChanged(context, "appVersionForSetting")) {
            for (String key : stringSet) {
                preferences.edit().remove(key).apply();
            }
            preferences.edit().remove("AppPrefs").apply();
        } else {
            keys.addAll(stringSet);
        }
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.primary).entrySet()) {
            String key = (String) entry.getKey();
            keys.add(key);
            Set<String> values = new HashSet<>();
            values.addAll(preferences.getStringSet(key, new HashSet<>()));
            values.addAll((Collection) entry.getValue());
            preferences.edit().putStringSet(key, values).apply();
        }
        preferences.edit().putStringSet("AppPrefs", keys).apply();
        if (Callback.isEnabled(callback)) {
            SettingUtil.sendSettingStatus(callback.context, (StatusListener) callback.statusListener);
        }
    }

    @Override
    public String toString()
    {
        switch (this.type)
        {
            case 11:
                return "Pair{" + this.primary + " " + this.secondary + "}";
            case 19:
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.secondary.getClass().getSimpleName());
                sb.append('{');
                ArrayList entries = (ArrayList) this.primary;
                int size = entries.size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) entries.get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                return sb.append('}').toString();
            default:
                return super.toString();
        }
    }

    public ObjectHolder(EditText editText)
    {
        type = 16;
        primary = editText;

        e0.EmojiTextWatcher watcher = new e0.EmojiTextWatcher(editText);
        secondary = watcher;
        editText.addTextChangedListener(watcher);

        // lazily create the shared editable factory
        if (e0.EmojiEditableFactory.b == null)
        {
            Object lock = e0.EmojiEditableFactory.a;
            synchronized (lock)
            {
                if (e0.EmojiEditableFactory.b == null)
                {
                    e0.EmojiEditableFactory factory = new e0.EmojiEditableFactory();
                    try
                    {
                        e0.EmojiEditableFactory.c = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                e0.EmojiEditableFactory.class.getClassLoader());
                    }
                    catch (Throwable ignored)
                    {
                    }
                    e0.EmojiEditableFactory.b = factory;
                }
            }
        }

        editText.setEditableFactory(e0.EmojiEditableFactory.b);
    }

    public ObjectHolder(Object obj1, int type, Object secondary)
    {
        this.type = type;
        this.primary = obj1;
        this.secondary = secondary;
    }

    public ObjectHolder(Object client, Serializable serializable, int type)
    {
        this.type = type;
        this.secondary = client;
        this.primary = serializable;
    }

    public ObjectHolder(Object key)
    {
        type = 19;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(key);
        this.secondary = key;
        this.primary = new ArrayList();
    }

    public ObjectHolder(int type)
    {
        this.type = type;
        switch (type)
        {
            case 13:
                this.primary = new ArrayList();
                this.secondary = new ArrayList();
                return;
            case 18:
                this.primary = Collections.synchronizedMap(new WeakHashMap());
                this.secondary = Collections.synchronizedMap(new WeakHashMap());
                return;
            case 28:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                return;
            case 29:
                this.primary = new SimpleArrayMap();
                this.secondary = new u.e_2();
                return;
            default:
                this.primary = new ArrayList();
                this.secondary = new HashMap();
                return;
        }
    }

    public ObjectHolder(CoreServiceClient client)
    {
        type = 14;
        ServiceListener helperInstance = new ServiceListener();
        this.secondary = helperInstance;
        this.primary = client;

        client.listeners.add(helperInstance);
    }

    public ObjectHolder(Database db)
    {
        type = 10;
        primary = db;
        this.secondary = new a1.DatabaseObserver(db, 1);
    }

    public ObjectHolder(Activity activity, ViewStub stub)
    {
        type = 4;
        int layoutId = com.samsung.accessory.hearablemgr.R.layout.top_content_guide;
        stub.setLayoutResource(layoutId);
        stub.inflate();
        int viewId = com.samsung.accessory.hearablemgr.R.id.textview_top_content_guide_title;
        View rootView = activity.findViewById(viewId);
        AppCompatTextView titleView = (AppCompatTextView) rootView;
        primary = titleView;

        rootView = activity.findViewById(com.samsung.accessory.hearablemgr.R.id.textview_top_content_guide_text);
        this.secondary = (AppCompatTextView) rootView;
    }

    public ObjectHolder(Context context, int type)
    {
        this.type = type;
        if (type == 9)
        {
            ActionReceiver eventHandler = new ActionReceiver(19, this);
            this.secondary = eventHandler;
            this.primary = context;
            AtticLog.debug("Attic_RoutineReceiverManager", "onCreate()");
            AtticLog.debug("Attic_RoutineUtils", "initialize()");
            ComponentName componentName = new ComponentName(context, RoutineActionProvider.class);
            boolean supported = VersionChecker.isSupported(context, 110100);
            AtticLog.debug("Attic_RoutineUtils", "changeComponentEnableState :: " + supported);
            int state = supported ? 1 : 2;
            Application.instance.getPackageManager().setComponentEnabledSetting(componentName, state, 1);
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED");
            AppCore.registerReceiver(context, eventHandler, filter, null, 4);
            return;
        }
        if (type != 21)
        {
            this.primary = new PreferenceStore(context);
            this.secondary = new PreferenceStore(context);
            return;
        }
        u.b_2 cache = new u.b_2();
        secondary = cache;
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.appid", 0);
        primary = prefs;
        File noBackupRoot = ContextCompat.getNoBackupFilesDir(context);
        File markerFile = new File(noBackupRoot, "com.google.android.gms.appid-no-backup");
        if (markerFile.exists())
        {
            return;
        }
        try
        {
            // a missing marker file on existing data means the app was restored from a backup
            if (markerFile.createNewFile())
            {
                boolean empty;
                synchronized (this)
                {
                    empty = prefs.getAll().isEmpty();
                }
                if (!empty)
                {
                    Log.i("FirebaseInstanceId", "App restored, clearing state");
                    clearPreferences();
                }
            }
        }
        catch (IOException ioe)
        {
            if (Log.isLoggable("FirebaseInstanceId", 3))
            {
                String msg = String.valueOf(ioe.getMessage());
                Log.d("FirebaseInstanceId",
                        msg.length() != 0 ? "Error creating file in no backup dir: ".concat(msg)
                        : new String("Error creating file in no backup dir: "));
            }
        }
    }

    public ObjectHolder(F_2 manager)
    {
        type = 12;
        primary = new CopyOnWriteArrayList<>();
        secondary = manager;
    }

    public ObjectHolder(LinearLayout container)
    {
        type = 8;
        secondary = new LinkedList();
        primary = container;
    }
}
