package fota;

/**
 * The siminfo table's row, kept to see whether the SIM changed.
 */
public class RegisterInfo {
    public String imsi = "";
    public String imsi2 = "";
}
