/*
 * Records names keyed by their lower-cased form, keeping the spelling seen first.
 */
package db.sql.names;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class KeywordAwareNameRegistry {
    public static final List<String> reservedWords = Arrays.asList("table", "into", "join", "using", "update");
    public static final String EMPTY = "";
    public static final List<String> ignoredWords = Arrays.asList("(", "set", EMPTY, "dual");
    public HashMap names;

    public final void registerName(String str) {
        // Words in ignoredWords are skipped. The check uses the lower-cased name, so any casing of
        // them is skipped; lower-casing follows the default locale.
        String lowerName = str.toLowerCase();
        List<String> list = ignoredWords;
        if (list.contains(lowerName)) {
            return;
        }
        // A later name differing only in case does not replace the stored spelling, e.g. Users
        // followed by USERS keeps Users.
        if (this.names.containsKey(str.toLowerCase())) {
            return;
        }
        this.names.put(str.toLowerCase(), str);
    }
}
