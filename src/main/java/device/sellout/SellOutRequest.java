/*
 * Request body holder: JSON "deviceVO" entry plus the DeviceInfo object.
 */
package device.sellout;

import org.json.JSONObject;

public final class SellOutRequest extends JSONObject {
    public DeviceInfo deviceVo;
}
