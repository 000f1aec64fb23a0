package flags;

/**
 * Something that hands over a set of flags (0 for none).
 */
public interface FlagSource {

    int getFlags();
}
