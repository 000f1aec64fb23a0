package agreement;

/**
 * The user's agreement to diagnostic reporting as the agent tracks it: the agreement code and
 * whether it counts as agreed.
 */
public final class AgreementInfo {
    public String agreement;
    public boolean agreed;
}
