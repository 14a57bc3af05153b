/*
 * Answers whether a named feature is available: it gathers every registered feature entry with
 * that name and accepts the name if any one of them is supported by the framework or by the
 * WebView.
 */
package androidx.webkit;

import features.FeatureEntry;
import features.FeatureItem;
import features.FeatureRegistryHolder;
import features.Features;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import unnamed.StringFormatUtils;

public abstract class d_2 {
    public static boolean a(String featureName) {
        // Reading the field makes sure the feature registry is initialized.
        FeatureRegistryHolder featureRegistryHolder = Features.REGISTRY_HOLDER;
        // More than one entry can share a name, so every match is collected rather than stopping
        // at the first.
        Collection unmodifiableSet = Collections.unmodifiableSet(FeatureEntry.allFeatures);
        HashSet hashSet = new HashSet();
        for (FeatureItem featureItem : (Collection<FeatureItem>) unmodifiableSet) {
            if (((FeatureEntry) featureItem).name.equals(featureName)) {
                hashSet.add(featureItem);
            }
        }
        // A name with no registered entry is an error, not a false answer.
        if (hashSet.isEmpty()) {
            throw new RuntimeException(StringFormatUtils.concat("Unknown feature ", featureName));
        }
        Iterator it = hashSet.iterator();
        // Returns true at the first match supported either way; false only when every match is
        // supported by neither.
        while (it.hasNext()) {
            FeatureEntry featureEntry = (FeatureEntry) ((FeatureItem) it.next());
            if (!featureEntry.isSupportedByFramework() && !featureEntry.isSupportedByWebView()) {
                continue;
            }
            return true;
        }
        return false;
    }
}
