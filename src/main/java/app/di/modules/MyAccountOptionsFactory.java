package app.di.modules;

import flags.FeatureFlagManager2;
import ledger.source.ItemsSupplier;
import navigation3.ScreenProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @see MyAccountOptionsModule#provideMyAccountOptions(ScreenProvider, FeatureFlagManager2)
 */
public final class MyAccountOptionsFactory
        implements Factory<ItemsSupplier> {

    /**
     * Supplies the account options source; any gating by FeatureFlagManager2 happens inside the
     * module, and nothing is cached between calls.
     */
    public static ItemsSupplier create(ScreenProvider screenProvider, FeatureFlagManager2 featureFlagManager2) {
        return Preconditions.checkNotNull(
                        MyAccountOptionsModule.INSTANCE.provideMyAccountOptions(
                                screenProvider, featureFlagManager2));
    }
}
