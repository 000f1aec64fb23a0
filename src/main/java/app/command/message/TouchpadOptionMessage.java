/*
 * Sends the left and right touchpad options as a two-byte payload under the fixed id byte -110.
 * Building the message also saves each option as a device preference and records four status
 * strings, two from encodeSource and two from encodeTouchpadOption.
 */
package app.command.message;

import app.analytics.AtticHelper;
import app.util2.AppHelper;

public final class TouchpadOptionMessage extends Message2 {
    public final byte leftOption;
    public final byte rightOption;

    public TouchpadOptionMessage(byte leftOption, byte rightOption) {
        super((byte) -110);
        this.leftOption = leftOption;
        this.rightOption = rightOption;
        // These side effects run in the constructor, so creating a message updates preferences and
        // status strings even if it is never sent.
        AtticHelper.putDeviceInt("preference_touchpad.touchpad_option_left", (int) leftOption);
        AtticHelper.putDeviceInt("preference_touchpad.touchpad_option_right", (int) rightOption);
        AppHelper.setStatusString2("2317", AppHelper.encodeSource(leftOption));
        AppHelper.setStatusString2("2318", AppHelper.encodeSource(rightOption));
        AppHelper.setStatusString2("2320", AppHelper.encodeTouchpadOption(leftOption));
        AppHelper.setStatusString2("2321", AppHelper.encodeTouchpadOption(rightOption));
    }

    @Override
    public final byte[] getPayload() {
        return new byte[]{this.leftOption, this.rightOption};
    }
}
