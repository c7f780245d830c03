/*
 * Wraps a java.util.regex Matcher and its input as one match result. The MatchGroupSequence is
 * built in the constructor, and the MatchGroupList is built on the first getGroups call and reused
 * after that. next finds the following match with a fresh Matcher on the same pattern, so this
 * result's matcher stays unchanged.
 */
package text.regex;

import ac.RuntimeChecks;

import fc.IntegerRange;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ld.ViewFinder;

public final class MatchResultImpl implements MatchResult {
    public MatchGroupList groups;
    public final Matcher matcher;
    public final CharSequence input;
    public final MatchGroupSequence groupCollection;

    public MatchResultImpl(Matcher matcher, CharSequence charSequence) {
        RuntimeChecks.checkParameterNotNull(charSequence, "input");
        this.matcher = matcher;
        this.input = charSequence;
        this.groupCollection = new MatchGroupSequence(this);
    }

    public final List getGroups() {
        if (this.groups == null) {
            this.groups = new MatchGroupList(this, 0);
        }
        MatchGroupList matchGroupList = this.groups;
        RuntimeChecks.checkNotNull(matchGroupList);
        return matchGroupList;
    }

    public final IntegerRange getRange() {
        Matcher matcher = this.matcher;
        return ViewFinder.until(matcher.start(), matcher.end());
    }

    public final MatchResultImpl next() {
        Matcher matcher = this.matcher;
        // after an empty match, step one character further to avoid matching the same spot again
        int iEnd = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        // Stops past the end of the input, because find throws when its start is beyond the input
        // length; for example, an empty match at index 5 of a 5-character input gives 6 and
        // returns null.
        if (iEnd > this.input.length()) {
            return null;
        }
        Pattern patternPattern = matcher.pattern();
        CharSequence charSequence = this.input;
        Matcher matcherMatcher = patternPattern.matcher(charSequence);
        RuntimeChecks.checkExpressionNotNull(matcherMatcher, "matcher(...)");
        if (matcherMatcher.find(iEnd)) {
            return new MatchResultImpl(matcherMatcher, charSequence);
        }
        return null;
    }
}
