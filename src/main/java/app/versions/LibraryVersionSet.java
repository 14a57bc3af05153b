/*
 * Builds the published string once, from the set given at construction;
 * getCombinedVersionsHeaderString appends the loader's current entries on each call, locking on
 * the entries set while reading it.
 */
package app.versions;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

// Joins the published library versions with those registered at runtime into one string.
public final class LibraryVersionSet {

    public final String publishedVersionsString;
    public final Loader registry;

    public LibraryVersionSet(Set<LibraryVersion> set, Loader loader) {
        this.publishedVersionsString = joinLibraryVersionStrings(set);
        this.registry = loader;
    }

    /**
     * Renders each version as name/version, separated by single spaces with none trailing, in the
     * set's iteration order; for example a 1.0 and b 2.0 give a/1.0 b/2.0, and an empty set gives
     * an empty string.
     */
    public static String joinLibraryVersionStrings(Set<LibraryVersion> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion next = it.next();
            sb.append(next.libraryName);
            sb.append('/');
            sb.append(next.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String getCombinedVersionsHeaderString() {
        Loader loader = this.registry;
        Set registered;
        synchronized ((HashSet) loader.entries) {
            registered = Collections.unmodifiableSet((HashSet) loader.entries);
        }
        // With no runtime entries, the published string is returned alone, which avoids a trailing
        // space.
        if (registered.isEmpty()) {
            return this.publishedVersionsString;
        }
        StringBuilder sb = new StringBuilder().append(this.publishedVersionsString).append(' ');
        Set snapshot;
        synchronized ((HashSet) loader.entries) {
            // Copies the entries under the lock, so the join iterates over a stable snapshot while
            // other threads may register versions.
            snapshot = Collections.unmodifiableSet(new HashSet((HashSet) loader.entries));
        }
        return sb.append(joinLibraryVersionStrings(snapshot)).toString();
    }
}
