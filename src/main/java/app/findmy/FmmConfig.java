package app.findmy;

import android.util.Log;

import com.google.gson.JsonObject;

import app.report.FmmManager;

/**
 * The offline finding configuration of each earbud, as the find-my-device service sets it
 * (SET_DEVICE_INFO's "fmmConfig" objects) and as the earbuds report it back (GET_FMM_CONFIG).
 * Flags are "Y", "N" or "" when unset; numbers are -1 when unset. version is the layout version
 * of the earbuds' config block.
 */
public final class FmmConfig {
    public int version;
    /** The "extra" string of the last SET_DEVICE_INFO request, handed back with its result. */
    public String extra;

    public String leftFindingSupport = "";
    public String leftE2e = "";
    public String leftSecretKey = "";
    public String leftIv = "";
    public int leftMaxN = -1;
    public int leftRegion = -1;
    public String leftFmmToken = "";
    public String leftSn = "";
    public String leftLostModeState = "";
    public String leftLostModePrefix = "";
    public String leftLostModeLink = "";

    public String rightFindingSupport = "";
    public String rightE2e = "";
    public String rightSecretKey = "";
    public String rightIv = "";
    public int rightMaxN = -1;
    public int rightRegion = -1;
    public String rightFmmToken = "";
    public String rightSn = "";
    public String rightLostModeState = "";
    public String rightLostModePrefix = "";
    public String rightLostModeLink = "";

    /** The earbuds reported this configuration: it is the one to go back to if a change fails. */
    public void onLoaded() {
        Log.d("Attic_FmmConfig", "onLoaded() : version=" + version);
        FmmManager.backupConfig = copy();
    }

    /** Makes this configuration the current one. */
    public void apply() {
        Log.d("Attic_FmmConfig", "apply() : version=" + version);
        FmmManager.currentConfig = this;
    }

    public FmmConfig copy() {
        FmmConfig c = new FmmConfig();
        c.version = version;
        c.extra = extra;
        c.leftFindingSupport = leftFindingSupport;
        c.leftE2e = leftE2e;
        c.leftSecretKey = leftSecretKey;
        c.leftIv = leftIv;
        c.leftMaxN = leftMaxN;
        c.leftRegion = leftRegion;
        c.leftFmmToken = leftFmmToken;
        c.leftSn = leftSn;
        c.leftLostModeState = leftLostModeState;
        c.leftLostModePrefix = leftLostModePrefix;
        c.leftLostModeLink = leftLostModeLink;
        c.rightFindingSupport = rightFindingSupport;
        c.rightE2e = rightE2e;
        c.rightSecretKey = rightSecretKey;
        c.rightIv = rightIv;
        c.rightMaxN = rightMaxN;
        c.rightRegion = rightRegion;
        c.rightFmmToken = rightFmmToken;
        c.rightSn = rightSn;
        c.rightLostModeState = rightLostModeState;
        c.rightLostModePrefix = rightLostModePrefix;
        c.rightLostModeLink = rightLostModeLink;
        return c;
    }

    /** One side in the form SET_DEVICE_INFO sends it: {"fmmConfig": {...}}. */
    public JsonObject toJson(boolean left) {
        JsonObject config = new JsonObject();
        config.addProperty("sn", left ? leftSn : rightSn);
        config.addProperty("fmmToken", left ? leftFmmToken : rightFmmToken);
        config.addProperty("findingSupport", left ? leftFindingSupport : rightFindingSupport);
        config.addProperty("e2e", left ? leftE2e : rightE2e);
        config.addProperty("secretKey", left ? leftSecretKey : rightSecretKey);
        config.addProperty("iv", left ? leftIv : rightIv);
        config.addProperty("maxN", left ? leftMaxN : rightMaxN);
        config.addProperty("region", left ? leftRegion : rightRegion);
        if (version > 3) {
            JsonObject lostMode = new JsonObject();
            lostMode.addProperty("state", left ? leftLostModeState : rightLostModeState);
            lostMode.addProperty("prefix", left ? leftLostModePrefix : rightLostModePrefix);
            lostMode.addProperty("link", left ? leftLostModeLink : rightLostModeLink);
            config.add("lostMode", lostMode);
        }
        JsonObject side = new JsonObject();
        side.add("fmmConfig", config);
        return side;
    }
}
