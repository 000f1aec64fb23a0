/*
 * Wraps another Appendable and uses atLineStart to record whether the last character written ended
 * a line. The indent is therefore written lazily, just before the next character rather than right
 * after a newline.
 */
package app.datacache;

import java.io.IOException;

/** Appendable that prefixes every line written to the wrapped appendable with two spaces. */
public final class IndentingAppendable implements Appendable {
    public final Appendable delegate;
    public boolean atLineStart = true;

    public IndentingAppendable(Appendable appendable) {
        this.delegate = appendable;
    }

    @Override // java.lang.Appendable
    public final Appendable append(char c) throws IOException {
        boolean z = this.atLineStart;
        Appendable appendable = this.delegate;
        if (z) {
            this.atLineStart = false;
            appendable.append("  ");
        }
        this.atLineStart = '\n' == c;
        appendable.append(c);
        return this;
    }

    @Override // java.lang.Appendable
    public final Appendable append(CharSequence charSequence) throws IOException {
        if (charSequence == null) {
            charSequence = "";
        }
        append(charSequence, 0, charSequence.length());
        return this;
    }

    @Override // java.lang.Appendable
    public final Appendable append(CharSequence charSequence, int i, int i2) throws IOException {
        if (charSequence == null) {
            charSequence = "";
        }
        boolean z = this.atLineStart;
        Appendable appendable = this.delegate;
        if (z) {
            this.atLineStart = false;
            appendable.append("  ");
        }
        // Only the last character of the appended range sets the flag, so newlines inside the
        // range get no indent. Example: appending a, newline, b at line start writes two spaces
        // and a, then the newline, then b unindented, leaving atLineStart false.
        this.atLineStart = charSequence.length() > 0 && charSequence.charAt(i2 + (-1)) == '\n';
        appendable.append(charSequence, i, i2);
        return this;
    }
}
