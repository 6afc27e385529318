package app.di4;

import account.AccountRepository;
import flags.FeatureFlagManager2;
import mobile.kraken.router.StartDestinationProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartDestinationProviderFactory
        implements Factory<StartDestinationProvider> {

    /**
     * Uses FeatureFlagManager, not FeatureFlagManager2; callers receive a StartDestinationProvider
     * whatever the module method is named.
     */
    public static StartDestinationProvider create(FeatureFlagManager2 featureFlagManager, AccountRepository accountRepository) {
        return Preconditions.checkNotNull(
                DomainModule.INSTANCE.provideFeatureAccess(featureFlagManager, accountRepository));
    }
}
