/*
 * Dagger members injector for AssetFileReader: create wraps a Resources provider, and
 * injectMembers takes one Resources from it and writes it straight into the instance's
 * package-visible mResources field.
 */
package place.where.common.apiadapters;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AssetFileReader_MembersInjector implements MembersInjector<AssetFileReader> {
    private final Provider<Resources> mResourcesProvider;

    public AssetFileReader_MembersInjector(Provider<Resources> mResourcesProvider) {
        this.mResourcesProvider = mResourcesProvider;
    }

    public static MembersInjector<AssetFileReader> create(Provider<Resources> mResourcesProvider) {
        return new AssetFileReader_MembersInjector(mResourcesProvider);
    }

    @Override
    public void injectMembers(AssetFileReader instance) {
        // The provider is asked again on every injection, so whether instances share one Resources
        // depends on the provider's scope.
        injectMResources(instance, mResourcesProvider.get());
    }

    public static void injectMResources(AssetFileReader instance, Resources mResources) {
        instance.mResources = mResources;
    }
}
