package accessory.link;

import android.graphics.Bitmap;
import android.text.Spannable;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.List;

import app.component.ComponentListener;
import app.constant.ConstantHolder;
import app.di.ScopedBinding;
import app.graphics.BitmapCallback;
import app.notification.NotificationInfo;
import app.text.TextProvider;
import app.util.ByteArrays;
import app.util.Preconditions;
import com.welveza.ui.notification.manager.NotificationId;
import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

/*
 * Left out of the build: methods of AppHelper that nothing calls. The program builds AppHelper
 * only as kind 1 (firmware update texts, IndexedValues), kind 14 (the head-tracking core's message
 * helper) and kind 17 (a FOTA connection callback); nothing uses it as any of the other roles the
 * optimiser merged into it. The public-suffix search copies the HTTP library's internal
 * PublicSuffixDatabase (its private label table), and the other methods implement library and
 * own interfaces (a component listener, a bitmap callback, a list pool resetter, a notification
 * slot, a scoped provider, the JSON library's map and deque constructors, a spannable check) that
 * exist nowhere here. Their lines are kept here unchanged.
 */
abstract class AppHelperUnjoined implements ComponentListener, NotificationInfo, ScopedBinding, com.bumptech.glide.manager.f_2, com.google.gson.internal.m_2, TextProvider {
    public final int kind;

    AppHelperUnjoined(int kind) {
        this.kind = kind;
    }

    /**
     * Binary search over newline-separated entries in {@code labels} for the entry equal to the
     * domain labels starting at {@code labelIndex}, joined by dots.
     */
    public static final String binarySearchDomain(byte[] labels, byte[][] domainLabels, int labelIndex) {
        byte[] labelBytes = PublicSuffixDatabase.e;
        int high = labels.length;
        int low = 0;
        // Entries in labels must be sorted by unsigned bytes, and each must end with a newline
        // byte (10), the last one included; an empty array returns null.
        while (low < high) {
            // The midpoint can land inside an entry, so step back to the previous newline, or to
            // -1 for the first entry.
            int mid = (low + high) / 2;
            while (mid > -1 && labels[mid] != 10) {
                mid--;
            }
            int start = mid + 1;
            // offset starts at 1, so every entry is assumed to be at least one byte long.
            int offset = 1;
            int end;
            while (true) {
                end = start + offset;
                if (labels[end] == 10) {
                    break;
                }
                offset++;
            }
            // length counts the entry's bytes without its newline.
            int length = end - start;
            int currentLabel = labelIndex;
            boolean expectDot = false;
            int byteIndex = 0;
            int matched = 0;
            int compareResult;
            while (true) {
                int domainByte;
                // Between labels a dot (46) is compared, so labels {"co", "uk"} read as "co.uk".
                if (expectDot) {
                    domainByte = 46;
                    expectDot = false;
                } else {
                    byte labelByte = domainLabels[currentLabel][byteIndex];
                    byte[] sharedBytes = ByteArrays.BYTES;
                    domainByte = labelByte & 0xff;
                }
                byte lineByte = labels[start + matched];
                byte[] lineSharedBytes = ByteArrays.BYTES;
                // Masking with 0xff compares bytes as unsigned, matching the sort order of the
                // entries.
                compareResult = domainByte - (lineByte & 0xff);
                if (compareResult != 0) {
                    break;
                }
                matched++;
                byteIndex++;
                if (matched == length) {
                    break;
                }
                if (domainLabels[currentLabel].length != byteIndex) {
                    continue;
                }
                if (currentLabel == domainLabels.length - 1) {
                    break;
                }
                currentLabel++;
                expectDot = true;
                // -1 because the dot step increments byteIndex to 0 before the next label's first
                // byte is read.
                byteIndex = -1;
            }
            // A negative result means the domain sorts before this entry, so the search moves to
            // the lower half; a positive one moves past the entry.
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = end + 1;
                    continue;
                }
                // All compared bytes matched, so the side with more bytes left sorts later.
                // Example: entry "co.uk" against {"co", "uk"} leaves 0 and 0, a match; against
                // {"co", "uk", "x"} the domain has 1 left and the search moves up.
                int lineRemaining = length - matched;
                int domainRemaining = domainLabels[currentLabel].length - byteIndex;
                int labelCount = domainLabels.length;
                for (int next = currentLabel + 1; next < labelCount; next++) {
                    domainRemaining += domainLabels[next].length;
                }
                if (domainRemaining >= lineRemaining) {
                    if (domainRemaining <= lineRemaining) {
                        Charset charset = StandardCharsets.UTF_8;
                        Preconditions.checkNotNull(charset, "UTF_8");
                        // Only an exact full match returns; the entry bytes are decoded as UTF-8.
                        return new String(labels, start, length, charset);
                    }
                    low = end + 1;
                    continue;
                }
            }
            high = mid;
        }
        return null;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void b(Bitmap bitmap, BitmapCallback bitmapCallback) {
    }

    /**
     * The argument must be a List, else ClassCastException.
     */
    @Override
    public void reset(Object list) {
        ((List) list).clear();
    }

    @Override
    public NotificationId getNotificationId() {
        return NotificationId.XDM_NOTIFICATION_ID_PRIMARY;
    }

    public boolean isSpannableSupported(Spannable spannable) {
        return false;
    }

    @Override
    public Object D() {
        // Kind 11 yields an ArrayDeque and any other kind a LinkedHashMap; callers must cast to
        // match.
        return this.kind != 11 ? new LinkedHashMap() : new ArrayDeque();
    }

    @Override
    public Object get() {
        return ConstantHolder.value;
    }

    @Override
    public void notifyStopped() {
    }
}
