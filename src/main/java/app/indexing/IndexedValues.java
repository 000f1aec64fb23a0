package app.indexing;

/**
 * Read-only int accessors; each implementation defines what the values mean.
 */
public interface IndexedValues {
    int getCount();

    int getNumber();

    int getOrigin();

    int getMaxCount();

    int getExtent();

    int getHeight();

    int getWidth();

    int getIndex();

    int getX();

    int getCenterX();

    int getBottomInset();

    int getLeftInset();

    int getPadding();

    int getOffset();

    int getUnit();

    int getVersion();

    int getFlags();

    int getQuality();

    int getJustifyMode();

    int getRadius();
}
