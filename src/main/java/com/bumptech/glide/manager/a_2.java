package com.bumptech.glide.manager;

/**
 * The word a search runs with after fuzzy matching: l the word, j set when it is a correction of
 * what was typed (the screen then shows it), k set when nothing matched and the typed word stays.
 */
public final class a_2 {
    public final Object l;
    public final boolean j;
    public final boolean k;

    public a_2(String word, boolean corrected, boolean unmatched) {
        this.l = word;
        this.j = corrected;
        this.k = unmatched;
    }

    @Override
    public String toString() {
        return "word=" + l + ", corrected=" + j + ", unmatched=" + k;
    }
}
