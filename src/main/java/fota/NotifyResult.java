package fota;

/**
 * The result part of the profilelist row: the last user interaction answer sent to the server.
 */
public class NotifyResult {
    public int status;
    public int appId;
    public int uicType;
    public int result;
    public int number;
    public String text;
    public int len;
    public int size;
}
