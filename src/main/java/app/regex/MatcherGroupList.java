/*
 * Presents the capture groups of a regex Matcher as a read-only list of strings. Each call reads
 * the Matcher from the holder again, so the list reflects the holder's current value and the
 * latest match instead of a snapshot. Index 0 is the whole match and indexes 1 and up are the
 * groups.
 */
package app.regex;

import collections.BaseReadOnlyList;
import app.imageloader.MatcherHolder;

import java.util.regex.Matcher;

public final class MatcherGroupList extends BaseReadOnlyList {
    public final MatcherHolder matcher;

    public MatcherGroupList(MatcherHolder matcherHolder) {
        super(0);
        this.matcher = matcherHolder;
    }

    @Override
    public final Object get(int i) {
        // Matcher.group throws IllegalStateException when no match has succeeded and
        // IndexOutOfBoundsException for an index outside 0 to groupCount.
        String group = ((Matcher) this.matcher.value).group(i);
        // A group that took no part in the match returns null and becomes "": with pattern "(a)?b"
        // on "b", get(1) is "".
        return group != null ? group : "";
    }

    @Override
    public final int size() {
        // The count adds one for group 0: a pattern with two groups gives size 3.
        return ((Matcher) this.matcher.value).groupCount() + 1;
    }

    @Override
    public final boolean contains(Object obj) {
        // Only strings can be elements, so any other object is rejected at once, without a search
        // through the groups.
        if (!(obj instanceof String)) {
            return false;
        }
        return super.contains((String) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        // A non-string can never be found, so -1 is returned without a search.
        if (!(obj instanceof String)) {
            return -1;
        }
        return super.indexOf((String) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        // Same rule as indexOf: non-strings return -1 at once.
        if (!(obj instanceof String)) {
            return -1;
        }
        return super.lastIndexOf((String) obj);
    }
}
