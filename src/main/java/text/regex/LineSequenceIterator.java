/*
 * Lazily splits a CharSequence into lines and returns each line without its separator. It treats
 * \n, \r and \r\n each as one separator. hasNext computes the bounds of the next line once and
 * caches them through state, and next consumes them, so repeated hasNext calls do not advance.
 */
package text.regex;

import ac.RuntimeChecks;

import bc.MappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LineSequenceIterator implements Iterator, MappedMarker {
    public final CharSequence input;
    /**
     * Start of the line not yet returned; after each next it moves past that line's separator.
     */
    public int nextSearchIndex;
    public int lineEnd;
    /**
     * Separator length after the current line, or -1 when the line ran to the end of input; the -1
     * makes the following calcNext end the iteration.
     */
    public int separatorLength;
    // 0 = next line not computed, 1 = next line ready, 2 = no more lines
    public int state;

    public LineSequenceIterator(CharSequence charSequence) {
        RuntimeChecks.checkParameterNotNull(charSequence, "string");
        this.input = charSequence;
    }


    private void calcNext() {
        int i10;
        int i11 = this.separatorLength;
        if (i11 < 0) {
            this.state = 2;
            return;
        }
        CharSequence charSequence = this.input;
        int i12 = this.nextSearchIndex;
        int length = charSequence.length();
        while (true) {
            // Reaching the end without a separator still yields a final line, so empty input gives
            // one empty string and "a\n" gives "a" then "".
            if (i12 >= length) {
                i10 = -1;
                break;
            }
            char cCharAt = charSequence.charAt(i12);
            if (cCharAt == '\n' || cCharAt == '\r') {
                // "\r\n" counts as one two-character separator
                i10 = 2;
                if (cCharAt != '\r' || i12 + 1 >= charSequence.length() || charSequence.charAt(i12 + 1) != '\n') {
                    i10 = 1;
                }
                length = i12;
                break;
            }
            i12++;
        }
        this.state = 1;
        this.separatorLength = i10;
        this.lineEnd = length;
    }


    @Override
    public final boolean hasNext() {
        int i10 = this.state;
        if (i10 == 0) {
            calcNext();
            return this.state == 1;
        }
        if (i10 == 1) {
            return true;
        }
        return false;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = 0;
        int i10 = this.lineEnd;
        int i11 = this.nextSearchIndex;
        // For "a\r\nb" the first line ends at 1 with separator 2, so the next search starts at 3
        // and yields "b".
        this.nextSearchIndex = this.separatorLength + i10;
        return this.input.subSequence(i11, i10).toString();
    }
}
