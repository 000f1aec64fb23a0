package enums;

/** The ordinal of an enum constant that the code passes by its number, counted from 1. */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinal(int number) {
        return number - 1;
    }
}
