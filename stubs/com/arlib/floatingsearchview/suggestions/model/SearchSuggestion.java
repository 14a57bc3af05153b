// Stand-in for floatingsearchview (com.arlib.floatingsearchview): the served 2.1.1 AAR is built
// on android.support v7 widgets that the AndroidX class path does not hold. A suggestion row.
package com.arlib.floatingsearchview.suggestions.model;

import android.os.Parcelable;

public interface SearchSuggestion extends Parcelable {
    String getBody();
}
