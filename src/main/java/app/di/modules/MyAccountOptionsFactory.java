/*
 * Supplies an ItemsSupplier. get() reads a ScreenProvider and a FeatureFlagManager2 from its
 * providers, and create forwards both to MyAccountOptionsModule.INSTANCE.provideMyAccountOptions.
 */
package app.di.modules;

import flags.FeatureFlagManager2;
import ledger.source.ItemsSupplier;
import navigation3.ScreenProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * @see MyAccountOptionsModule#provideMyAccountOptions(ScreenProvider, FeatureFlagManager2)
 */
public final class MyAccountOptionsFactory
        implements Factory<ItemsSupplier> {

    public static ItemsSupplier create(ScreenProvider screenProvider, FeatureFlagManager2 featureFlagManager2) {
        // Being static, this can be called without a factory instance. A null from the module
        // throws NullPointerException.
        return Preconditions.checkNotNull(
                        MyAccountOptionsModule.INSTANCE.provideMyAccountOptions(
                                screenProvider, featureFlagManager2));
    }

    private final Provider<ScreenProvider> screenProviderProvider;
    private final Provider<FeatureFlagManager2> featureFlagManager2Provider;

    public MyAccountOptionsFactory(Provider<ScreenProvider> screenProviderProvider, Provider<FeatureFlagManager2> featureFlagManager2Provider) {
        this.screenProviderProvider = screenProviderProvider;
        this.featureFlagManager2Provider = featureFlagManager2Provider;
    }

    @Override
    public ItemsSupplier get() {
        // Both providers are read on every call, so the module is asked for a supplier each time
        // unless it caches one.
        return create(screenProviderProvider.get(), featureFlagManager2Provider.get());
    }
}
