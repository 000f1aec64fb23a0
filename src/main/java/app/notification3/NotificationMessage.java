/*
 * Holds one notification's type code, source package, app name, channel, text and timestamp as a
 * Serializable value, with a helper that writes a one-line summary to the device log.
 */
package app.notification3;

import app.log.DeviceUtils;

import java.io.Serializable;

/**
 * Every field is final and set once by the constructor, so an instance never changes after
 * creation.
 */
final public class NotificationMessage implements Serializable
{
    //--------- public member variables --------------------------------------------------------------------------------------------------------
    final public int type;

    final public String packageName;
    final public String appName;
    final public String channelId;
    final public String text;
    final public long when;

    //====== public methods =============================================================================================================
    //--------- ⚫ constructor ------------------------------------------------------------------------------------------------------------------
    public NotificationMessage(int type, String packageName, String appName, String channelId, String text, long when)
    {
        this.type = type;

        this.packageName = packageName;
        this.appName = appName;
        this.channelId = channelId;
        this.text = text;
        this.when = when;
    }

    //------ log -------------------------------------------------------------------------------------------------------
    final public void log()
    {
        // type is printed in hex, so 255 gives "0xff "; channelId and text are left out of this
        // line.
        DeviceUtils.logDebugOrInfo("Attic_NotificationMessage", "type : 0x" + String.format("%x ", type) + ", pkgName : " + packageName + ", appName : " + appName + ", when : " + when);
    }
}
