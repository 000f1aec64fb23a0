/*
 * Turns stored bytes into a list of URI triggers, caches the dispatching wrapper of a coroutine
 * continuation, and builds and submits a service configuration bundle. It also compiles a set of
 * byte strings into a flat int-array trie. buildOptions sorts the options and records each one's
 * original position. It then drops entries shadowed by a shorter prefix and calls writeTrieNode,
 * which recursively writes select and scan nodes into a DataBuffer that is then copied into an int
 * array. setConfiguration rewrites the shared RoutineUtils.configBundle while holding the
 * RoutineUtils class lock.
 */
package attic.util;

import android.content.Context;
import android.os.Bundle;
import app.agreement.AgreementInfo;
import app.attic.ConnectionManager;
import app.auth.Authenticator;
import app.consent.ConsentUtils;
import app.fota.FotaUtils;
import app.shape.AtticManager;
import java.util.concurrent.TimeUnit;

import app.concurrent.AppToaster;
import app.concurrent.DatabaseUpdateReceiver;
import app.concurrent.StateHolder;

import android.net.Uri;
import app.util.Preconditions;
import app.continuation.BaseContinuation;
import app.coroutines.Continuation;
import app.coroutines.ContinuationInterceptor;
import app.coroutines.CoroutineContext;
import app.coroutines.InterceptorKey;
import app.dispatched.DispatchedContinuation;
import app.dispatcher.InterceptorDispatcher;
import app.trigger.UriTrigger;
import app.trigger.UriTriggers;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import app.bytes.ByteSequence;
import app.bytes.DataBuffer;
import app.bytes.OptionTable;
import app.collections.ArrayCollection;
import java.io.ObjectInputStream;

/**
 * Stays out of the build. These methods were merged into RoutineUtils from library code (a diagnostics service's configuration upload, a work scheduler's content URI trigger reader and the coroutine library's interception cache); they name classes that exist nowhere in the tree and nothing calls them. The abstract methods at the end (a future's atomic compare-and-set helper) were declared in RoutineUtils, which nothing extends. Their lines are kept here unchanged.
 */
abstract class RoutineUtilsUnjoined {
    /**
     * The stream format is an int count followed, per entry, by a UTF string parsed as a Uri and a
     * boolean; a null array or a count of zero or less gives an empty list.
     */
    public static UriTriggers deserializeUris(final byte[] array) {
        final UriTriggers result = new UriTriggers();
        if (array == null) {
            return result;
        }
        final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(array);
        ObjectInputStream objectInputStream = null;
        try {
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            for (int count = objectInputStream.readInt(); count > 0; --count) {
                final UriTrigger trigger = new UriTrigger(Uri.parse(objectInputStream.readUTF()), objectInputStream.readBoolean());
                result.entries.add(trigger);
            }
        }
        catch (IOException ioException) {
            // A read failure is only printed, so the entries read before it stay in the returned
            // list.
            ioException.printStackTrace();
        }
        finally {
            // The object stream is null when its constructor failed on a bad header, so only the
            // byte stream is closed then.
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                }
                catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
            try {
                byteArrayInputStream.close();
            }
            catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Each BaseContinuation is wrapped at most once: the wrapper is stored in base.intercepted and
     * returned on later calls; any other continuation is returned unchanged.
     */
    public static Continuation intercepted(Continuation continuation) {
        Preconditions.checkParameter(continuation, "<this>");
        final BaseContinuation base = continuation instanceof BaseContinuation ? ((BaseContinuation)continuation) : null;
        if (base != null) {
            continuation = base.intercepted;
            if (continuation == null) {
                final CoroutineContext coroutineContext = base.context;
                Preconditions.checkNotNull(coroutineContext);
                // The interceptor is looked up in the continuation's context by the shared
                // InterceptorKey; without one the continuation dispatches itself.
                final ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor)coroutineContext.get(InterceptorKey.INSTANCE);
                final Continuation result;
                if (continuationInterceptor != null) {
                    result = new DispatchedContinuation((InterceptorDispatcher)continuationInterceptor, base);
                }
                else {
                    result = base;
                }
                // The base itself is also cached when there is no interceptor, so the context
                // lookup is not repeated.
                base.intercepted = result;
                continuation = result;
            }
        }
        return continuation;
    }

    /**
     * Five abstract hooks with no bodies here; a concrete subclass has to supply each of them.
     */
    public abstract void onCrash(final DatabaseUpdateReceiver receiver, final Thread thread);

    public abstract boolean checkTransition(final StateHolder holder, final AppToaster expected, final AppToaster update);

    public abstract boolean checkSetValue(final StateHolder holder, final Object expected, final Object update);

    public abstract boolean checkCompare(final StateHolder holder, final DatabaseUpdateReceiver expected, final DatabaseUpdateReceiver update);

    public abstract void onStateChanged(final DatabaseUpdateReceiver receiver, final DatabaseUpdateReceiver next);

    public static void setConfiguration() {
        try {
            // The lock makes rebuilding configBundle and submitting the task one step for any
            // other code that synchronizes on RoutineUtils.class.
            synchronized (RoutineUtils.class) {
                RoutineUtils.configBundle = buildServiceBundle(RoutineUtils.config);
                final AtticManager instance = AtticManager.getInstance();
                final ConnectionManager config = RoutineUtils.config;
                final Bundle configBundle = RoutineUtils.configBundle;
                final Authenticator runnable = new Authenticator(0);
                // Six hours is 21,600,000 ms, the interval handed to the submitted Authenticator.
                runnable.intervalMillis = TimeUnit.HOURS.toMillis(6L);
                runnable.context = (Context)config.context;
                runnable.config = config;
                runnable.bundle = configBundle;
                // This throws NullPointerException when getInstance returned null, which the catch
                // below turns into a log line.
                instance.getClass();
                AtticManager.submitTask(runnable);
            }
        }
        catch (Exception ex) {
            // Failures are logged and swallowed, so callers never see an exception and
            // configBundle may keep its new value even when submission failed.
            logError("failed to setConfiguration" + ex);
        }
    }

    public static Bundle buildServiceBundle(final ConnectionManager connectionManager) {
        final Bundle bundle = new Bundle();
        bundle.putString("serviceId", (String)connectionManager.serviceId);
        bundle.putString("serviceVersion", FotaUtils.getVersionName((Context)connectionManager.context));
        // The agreement type comes from connectionManager.agreement only when the consent mode is
        // 1; any other mode uses defaultAgreeType.
        bundle.putString("serviceAgreeType", (String)((ConsentUtils.getConsentMode((Context)connectionManager.context) == 1) ? ((AgreementInfo)connectionManager.agreement).agreeType : connectionManager.defaultAgreeType));
        bundle.putString("deviceId", "");
        bundle.putString("trackingId", "");
        String string;
        try {
            // sdkVersion is the decimal text of a fixed constant; the empty-string fallback is
            // used only if that conversion throws.
            string = String.valueOf(605083);
        }
        catch (Exception ex) {
            string = "";
        }
        bundle.putString("sdkVersion", string);
        bundle.putString("sdkType", "S");
        bundle.putString("pkgName", ((Context)connectionManager.context).getPackageName());
        // wifiOnly is always true in the bundle.
        bundle.putBoolean("wifiOnly", true);
        logInfo("generated SR object");
        return bundle;
    }

    // okio's option trie (Options.of) copied into RoutineUtils: nothing calls it, and it builds okio.Options through its private constructor.
    public static void writeTrieNode(final long nodeOffset, final DataBuffer buffer, int byteValue, final ArrayList byteStrings, int fromIndex, int toIndex, final ArrayList indexes) {
        // Node layouts, in ints: a select node is [choiceCount, prefixIndex, choiceCount distinct
        // bytes, choiceCount targets], and a scan node is [-commonCount, prefixIndex, commonCount
        // bytes, one target]. A target of zero or more is an option index, and a negative target
        // is minus the child's position in the final array. Example: sorted "ab","ac" give a scan
        // node [-1,-1,'a',-4], then at position 4 a select node [2,-1,'b','c',index of "ab",index
        // of "ac"].
        if (fromIndex >= toIndex) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        for (int i = fromIndex; i < toIndex; ++i) {
            if (((ByteSequence)byteStrings.get(i)).size() < byteValue) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
        }
        ByteSequence first = (ByteSequence)byteStrings.get(fromIndex);
        final ByteSequence last = (ByteSequence)byteStrings.get(toIndex - 1);
        int prefixIndex;
        // An entry that ends exactly at this byte is the shorter prefix; its index becomes
        // prefixIndex and it is skipped, so prefixIndex is -1 when none ends here.
        if (byteValue == first.size()) {
            prefixIndex = ((Number)indexes.get(fromIndex)).intValue();
            first = (ByteSequence)byteStrings.get(++fromIndex);
        }
        else {
            prefixIndex = -1;
        }
        if (first.getByte(byteValue) != last.getByte(byteValue)) {
            // several distinct bytes at this position: write a select node
            int choiceCount = 1;
            for (int j = fromIndex + 1; j < toIndex; ++j) {
                if (((ByteSequence)byteStrings.get(j - 1)).getByte(byteValue) != ((ByteSequence)byteStrings.get(j)).getByte(byteValue)) {
                    ++choiceCount;
                }
            }
            // The children start after this node: the node's position (nodeOffset plus ints
            // already in buffer), 2 header ints, choiceCount bytes and choiceCount targets. With
            // nodeOffset 4, an empty buffer and 2 choices this gives 10.
            final long childNodesOffset = buffer.size / 4L + nodeOffset + 2L + choiceCount * 2;
            buffer.writeInt(choiceCount);
            buffer.writeInt(prefixIndex);
            for (int k = fromIndex; k < toIndex; ++k) {
                final byte current = ((ByteSequence)byteStrings.get(k)).getByte(byteValue);
                // The list is sorted, so equal bytes are adjacent and comparing with the previous
                // entry writes each distinct byte once, in ascending order.
                if (k == fromIndex || current != ((ByteSequence)byteStrings.get(k - 1)).getByte(byteValue)) {
                    buffer.writeInt(current & 0xFF);
                }
            }
            final DataBuffer childNodes = new DataBuffer();
            int rangeEnd;
            for (int rangeStart = fromIndex; rangeStart < toIndex; rangeStart = rangeEnd) {
                final byte rangeByte = ((ByteSequence)byteStrings.get(rangeStart)).getByte(byteValue);
                final int next = rangeStart + 1;
                rangeEnd = next;
                while (rangeEnd < toIndex) {
                    if (rangeByte != ((ByteSequence)byteStrings.get(rangeEnd)).getByte(byteValue)) {
                        break;
                    }
                    ++rangeEnd;
                }
                // A run of one entry that ends right after this byte becomes a direct index; any
                // other run gets a child node at the next byte.
                if (next == rangeEnd && byteValue + 1 == ((ByteSequence)byteStrings.get(rangeStart)).size()) {
                    buffer.writeInt(((Number)indexes.get(rangeStart)).intValue());
                }
                else {
                    // The child's position is childNodesOffset plus the ints already written to
                    // childNodes, and it is negated to mark it as a node reference.
                    buffer.writeInt((int)(childNodes.size / 4L + childNodesOffset) * -1);
                    writeTrieNode(childNodesOffset, childNodes, byteValue + 1, byteStrings, rangeStart, rangeEnd, indexes);
                }
            }
            buffer.writeAll(childNodes);
        }
        else {
            // all entries share the next bytes: write a scan node
            final int min = Math.min(first.size(), last.size());
            int commonCount = 0;
            // commonCount counts the bytes shared by the first and last sorted entries from
            // byteValue on; because the list is sorted, every entry in between shares them too.
            for (int l = byteValue; l < min && first.getByte(l) == last.getByte(l); ++l) {
                ++commonCount;
            }
            // One target int follows the header and bytes, so the child sits at this node's
            // position + 2 + commonCount + 1.
            final long childOffset = buffer.size / 4L + nodeOffset + 2L + commonCount + 1L;
            buffer.writeInt(-commonCount);
            buffer.writeInt(prefixIndex);
            final int prefixEnd = byteValue + commonCount;
            for (int i = byteValue; i < prefixEnd; ++i) {
                buffer.writeInt(first.getByte(i) & 0xFF);
            }
            // With one entry left, the shared bytes must reach its end exactly, and its index is
            // written as the final target.
            if (fromIndex + 1 == toIndex) {
                if (prefixEnd != ((ByteSequence)byteStrings.get(fromIndex)).size()) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                buffer.writeInt(((Number)indexes.get(fromIndex)).intValue());
            }
            else {
                final DataBuffer childNodes = new DataBuffer();
                // childNodes is empty here, so the target is simply -childOffset.
                buffer.writeInt((int)(childNodes.size / 4L + childOffset) * -1);
                writeTrieNode(childOffset, childNodes, prefixEnd, byteStrings, fromIndex, toIndex, indexes);
                buffer.writeAll(childNodes);
            }
        }
    }

    /**
     * Options are matched in the order they were given: a later option that has an earlier one as
     * a prefix is dropped from the trie, while the returned table keeps the caller's array order.
     */
    public static OptionTable buildOptions(final ByteSequence... array) {
        if (array.length == 0) {
            // With no options the trie is a single select node with zero choices and no prefix
            // index.
            return new OptionTable(new ByteSequence[0], new int[] { 0, -1 });
        }
        final ArrayList list = new ArrayList<>(new ArrayCollection(array, false));
        if (list.size() > 1) {
            Collections.sort(list);
        }
        // indexes runs parallel to the sorted list, starting at -1 for every slot and then set to
        // each option's position in the caller's array.
        final ArrayList<Integer> list3 = new ArrayList<>(array.length);
        for (final ByteSequence option : array) {
            list3.add(-1);
        }
        final Integer[] array2 = list3.toArray(new Integer[0]);
        final Object[] copy = Arrays.copyOf(array2, array2.length);
        Preconditions.checkParameter(copy, "elements");
        final ArrayList indexes;
        if (copy.length == 0) {
            indexes = new ArrayList<>();
        }
        else {
            indexes = new ArrayList<>(new ArrayCollection(copy, true));
        }
        int n = 0;
        for (final ByteSequence option : array) {
            int high = list.size();
            final int size = list.size();
            if (high < 0) {
                throw new IllegalArgumentException(BroadcastSender.joinInt(high, "fromIndex (0) is greater than toIndex (", ")."));
            }
            if (high > size) {
                throw new IndexOutOfBoundsException("toIndex (" + high + ") is greater than size (" + size + ").");
            }
            // binary search for the option's position in the sorted list
            --high;
            int low = 0;
            int index;
            while (true) {
                if (low > high) {
                    index = -(low + 1);
                    break;
                }
                index = (low + high) >>> 1;
                final Comparable midValue = (Comparable)list.get(index);
                final int cmp;
                if (midValue == option) {
                    cmp = 0;
                }
                else if (midValue == null) {
                    cmp = -1;
                }
                else if (option == null) {
                    cmp = 1;
                }
                else {
                    cmp = midValue.compareTo(option);
                }
                if (cmp < 0) {
                    low = index + 1;
                    continue;
                }
                if (cmp <= 0) {
                    break;
                }
                high = index - 1;
            }
            // index is where the option sits in the sorted list; the value n stored there is its
            // position in the original array.
            indexes.set(index, n);
            ++n;
        }
        // Only the first, smallest sorted entry is checked for being empty.
        if (((ByteSequence)list.get(0)).size() <= 0) {
            throw new IllegalArgumentException("the empty byte string is not a supported option".toString());
        }
        // drop options that are unreachable because an earlier-listed prefix matches first
        int next;
        // For each entry k, the entries after it that start with it are scanned. An equal-length
        // match is a duplicate and throws, one given later than k is removed, and one given
        // earlier is kept and the scan moves past it.
        for (int k = 0; k < list.size(); k = next) {
            final ByteSequence prefix = (ByteSequence)list.get(k);
            int n2;
            next = n2 = k + 1;
            while (n2 < list.size()) {
                final ByteSequence option = (ByteSequence)list.get(n2);
                option.getClass();
                Preconditions.checkParameter(prefix, "prefix");
                if (!option.startsWith(prefix, prefix.size())) {
                    break;
                }
                if (option.size() == prefix.size()) {
                    throw new IllegalArgumentException(("duplicate option: " + option).toString());
                }
                // Example: given "abc" then "ab", "abc" has index 0 and "ab" index 1; "ab" sorts
                // first, and since 0 is not greater than 1 "abc" stays.
                if (((Number)indexes.get(n2)).intValue() > ((Number)indexes.get(k)).intValue()) {
                    list.remove(n2);
                    indexes.remove(n2);
                    continue;
                }
                ++n2;
            }
        }
        final DataBuffer buffer = new DataBuffer();
        // The root is written at position 0 and covers the whole pruned list starting at byte 0.
        writeTrieNode(0L, buffer, 0, list, 0, list.size(), indexes);
        // buffer.size counts bytes, so dividing by 4 gives the number of ints readInt returns.
        final int[] trie = new int[(int)(buffer.size / 4L)];
        int n3 = 0;
        while (!buffer.exhausted()) {
            trie[n3] = buffer.readInt();
            ++n3;
        }
        // The table holds a copy of the caller's array, so each trie index points into the options
        // in their given order.
        final Object[] copy2 = Arrays.copyOf(array, array.length);
        Preconditions.checkExpression(copy2, "copyOf(this, size)");
        return new OptionTable((ByteSequence[])copy2, trie);
    }
}
