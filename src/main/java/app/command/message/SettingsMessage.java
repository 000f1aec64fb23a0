/*
 * Mutable set of device setting, battery, placement and charging fields alongside a Message2 built
 * from raw bytes. The constructor only passes data to Message2 and leaves every field at its
 * default.
 */
package app.command.message;

import app.device.DeviceState;

public final class SettingsMessage extends Message2 {
    public byte mode;
    public int levelA;
    public int levelB;
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
    public int valueA;
    public int valueB;
    public int valueC;
    public boolean optionA;
    public boolean optionB;
    public boolean optionC;
    public int batteryLeft;
    public int batteryRight;
    public int batteryCase;
    public boolean syncFlag;
    public int placementLeft;
    public int placementRight;
    public boolean placedLeft;
    public boolean placedRight;
    public boolean chargingLeft;
    public boolean chargingRight;
    public boolean chargingCase;

    /**
     * Copies only the eleven level, value, flag and option fields into the DeviceState, then calls
     * update after all of them are assigned. mode, syncFlag and the battery, placement and
     * charging fields are not copied.
     */
    public final void applyTo(DeviceState state) {
        state.levelA = this.levelA;
        state.levelB = this.levelB;
        state.valueC = this.valueC;
        state.flagA = this.flagA;
        state.flagB = this.flagB;
        state.flagC = this.flagC;
        state.valueA = this.valueA;
        state.valueB = this.valueB;
        state.optionA = this.optionA;
        state.optionB = this.optionB;
        state.optionC = this.optionC;
        state.update();
    }

    public SettingsMessage(byte[] data) {
        super(data);
    }
}
