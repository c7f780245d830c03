/*
 * Holds a captured group's text together with its index range; two groups are equal only when both
 * fields are equal.
 */
package text.regex;

import ac.RuntimeChecks;

import fc.IntegerRange;

public final class MatchGroup {
    public final String value;
    public final IntegerRange range;

    public MatchGroup(String str, IntegerRange integerRange) {
        this.value = str;
        this.range = integerRange;
    }

    @Override
    public final boolean equals(Object o10) {
        if (this == o10) {
            return true;
        }
        if (!(o10 instanceof MatchGroup)) {
            return false;
        }
        MatchGroup matchGroup = (MatchGroup) o10;
        return RuntimeChecks.areEqual(this.value, matchGroup.value) && RuntimeChecks.areEqual(this.range, matchGroup.range);
    }

    @Override
    public final int hashCode() {
        // Reads both fields directly, so hashing a group built with a null value or range throws
        // NullPointerException, while equals goes through areEqual.
        return this.range.hashCode() + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ')';
    }

}
