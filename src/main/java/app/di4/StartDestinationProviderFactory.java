/*
 * Builds a StartDestinationProvider from feature flags and the account repository via
 * DomainModule.INSTANCE.provideFeatureAccess.
 */
package app.di4;

import account.AccountRepository;
import flags.FeatureFlagManager2;
import mobile.kraken.router.StartDestinationProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartDestinationProviderFactory
        implements Factory<StartDestinationProvider> {

    public static StartDestinationProvider create(FeatureFlagManager2 featureFlagManager, AccountRepository accountRepository) {
        // The flags are passed first, then the account repository. A null result from the module
        // throws NullPointerException via Preconditions.checkNotNull.
        return Preconditions.checkNotNull(
                DomainModule.INSTANCE.provideFeatureAccess(featureFlagManager, accountRepository));
    }

    // Dagger's provider form: each get() reads the dependencies afresh and calls create.
    private final dagger.internal.Provider<FeatureFlagManager2> featureFlagManager;
    private final dagger.internal.Provider<AccountRepository> accountRepository;

    public StartDestinationProviderFactory(dagger.internal.Provider<FeatureFlagManager2> featureFlagManager, dagger.internal.Provider<AccountRepository> accountRepository) {
        this.featureFlagManager = featureFlagManager;
        this.accountRepository = accountRepository;
    }

    @Override
    public StartDestinationProvider get() {
        // Each invocation makes two provider reads and one module call; this class caches nothing.
        return create(featureFlagManager.get(), accountRepository.get());
    }
}
