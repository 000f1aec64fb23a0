package app.sync.wbxml;

/** A slot of DmCommandHandler that no step of the session fills yet. */
public class SyncElement {
}
