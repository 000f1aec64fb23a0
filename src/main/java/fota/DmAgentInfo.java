package fota;

/**
 * The DmAgnetInfo table's row: which agent runs the device management session.
 */
public class DmAgentInfo {
    public int agentType;
}
