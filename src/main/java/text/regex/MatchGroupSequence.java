/*
 * Presents the groups of a match as MatchGroup objects that carry both text and position, unlike
 * the plain strings of MatchGroupList. getGroup reads start, end and text from the owning result's
 * matcher. The iterator maps each group index from 0 to groupCount through an ActionHandler built
 * over this collection.
 */
package text.regex;

import ac.RuntimeChecks;

import app.dialog.ActionHandler;

import fc.IntegerRange;

import hc.MappedSequence;
import hc.MappedSequenceIterator;
import hc.Sequence;

import java.util.Iterator;
import java.util.regex.Matcher;

import ld.ViewFinder;

import nb.BaseCollection;
import nb.CollectionExtensions;

public final class MatchGroupSequence extends BaseCollection {
    public final MatchResultImpl result;

    public MatchGroupSequence(MatchResultImpl matchResultImpl) {
        this.result = matchResultImpl;
    }

    @Override
    public final int getSize() {
        return result.matcher.groupCount() + 1;
    }

    @Override
    public final boolean contains(Object o10) {
        // null passes through to the base search, while any other object that is not a MatchGroup
        // is rejected at once.
        if (o10 == null ? false : !(o10 instanceof MatchGroup)) {
            return false;
        }
        return super.contains((MatchGroup) o10);
    }

    public final MatchGroup getGroup(int i10) {
        Matcher matcher = this.result.matcher;
        IntegerRange range = ViewFinder.until(matcher.start(i10), matcher.end(i10));
        // a negative start means the group did not take part in the match
        if (range.first >= 0) {
            String strGroup = matcher.group(i10);
            RuntimeChecks.checkExpressionNotNull(strGroup, "group(...)");
            return new MatchGroup(strGroup, range);
        }
        return null;
    }

    @Override
    public final boolean isEmpty() {
        // Group 0 always counts, so the size is at least one.
        return false;
    }

    @Override
    public final Iterator iterator() {
        Sequence indices = CollectionExtensions.asSequence(new IntegerRange(0, getSize() - 1, 1));
        ActionHandler actionHandler = new ActionHandler(this, 5);
        MappedSequence mappedSequence = new MappedSequence(indices, actionHandler, 1);
        return new MappedSequenceIterator(mappedSequence);
    }
}
