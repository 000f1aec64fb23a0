package slot;

/**
 * One of the update agent's file slots: its label and the id its file is stored under.
 */
public class SlotInfo {
    public String label;
    public int slotId;
}
