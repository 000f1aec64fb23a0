/*
 * Sends three booleans under id byte 121, optionally preceded by three extra ones. The
 * constructors record the flags as status strings, and getPayload turns the flags into 1 or 0
 * bytes. The three extra bytes are added only when the core service's protocol version is 8 or
 * higher.
 */
package app.command.message;

import app.util2.AppHelper;
import com.samsung.accessory.hearablemgr.Application;

import java.util.Iterator;
import java.util.LinkedList;

public final class TripleFlagMessage extends Message2 {
    public boolean extraFirst;
    public boolean extraSecond;
    public boolean extraThird;
    public final boolean left;
    public final boolean center;
    public final boolean right;

    /**
     * Leaves the extra flags false, so on version 8 or later they go out as three zero bytes.
     */
    public TripleFlagMessage(boolean left, boolean center, boolean right) {
        super((byte) 121);
        this.left = left;
        this.center = center;
        this.right = right;
        AppHelper.setStatusString2("2324", AppHelper.encodeFlags(left, center, right));
    }

    /**
     * Records the extra flags under 2324 and the main three under 2327, whereas the three-argument
     * constructor puts the main flags under 2324.
     */
    public TripleFlagMessage(boolean extraFirst, boolean extraSecond, boolean extraThird, boolean left, boolean center, boolean right) {
        super((byte) 121);
        this.extraFirst = extraFirst;
        this.extraSecond = extraSecond;
        this.extraThird = extraThird;
        this.left = left;
        this.center = center;
        this.right = right;
        AppHelper.setStatusString2("2324", AppHelper.encodeFlags(extraFirst, extraSecond, extraThird));
        AppHelper.setStatusString2("2327", AppHelper.encodeFlags(left, center, right));
    }

    @Override
    public final byte[] getPayload() {
        // The list is used because the payload length is three or six bytes depending on the
        // protocol version.
        LinkedList linkedList = new LinkedList();
        // Devices from version 8 on expect the three extra flags first
        if (Application.coreService.deviceInfo.protocolVersion >= 8) {
            linkedList.add((byte) (this.extraFirst ? 1 : 0));
            linkedList.add((byte) (this.extraSecond ? 1 : 0));
            linkedList.add((byte) (this.extraThird ? 1 : 0));
        }
        linkedList.add((byte) (this.left ? 1 : 0));
        linkedList.add((byte) (this.center ? 1 : 0));
        linkedList.add((byte) (this.right ? 1 : 0));
        // Example: at version 8 with every flag true the payload is six bytes of 1; at version 7
        // it is three.
        byte[] bytes = new byte[linkedList.size()];
        Iterator it = linkedList.iterator();
        int i = 0;
        while (it.hasNext()) {
            byte[] out = bytes;
            out[i] = ((Byte) it.next()).byteValue();
            i++;
        }
        return bytes;
    }
}
