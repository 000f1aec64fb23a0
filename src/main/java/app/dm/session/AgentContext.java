package app.dm.session;

/** A slot of DmCommandHandler that no step of the session fills yet. */
public class AgentContext {
}
