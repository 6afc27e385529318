package app.di4;

import account.AccountRepository;
import flags.FeatureFlagManager;
import mobile.kraken.router.StartDestinationProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartDestinationProviderFactory
        implements Factory<StartDestinationProvider> {

    /**
     * Uses FeatureFlagManager, not FeatureFlagManager2; callers receive a StartDestinationProvider
     * whatever the module method is named.
     */
    public static StartDestinationProvider create(FeatureFlagManager featureFlagManager, AccountRepository accountRepository) {
        return Preconditions.checkNotNull(
                DomainModule.INSTANCE.provideFeatureAccess(featureFlagManager, accountRepository));
    }
}
