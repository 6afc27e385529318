/*
 * Builds OctoplusEligibility from a feature flag manager, the account repository and the Dalvoza
 * account info repository. get() reads all three providers, and create hands them to
 * DomainModule.INSTANCE.provideDalvozaEligibility.
 */
package app.di4;

import account.AccountRepository;
import eligibility.OctoplusEligibility;
import melsano.DalvozaAccountInfoRepository;
import flags.FeatureFlagManager2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DalvozaEligibilityFactory
        implements Factory<OctoplusEligibility> {

    /**
     * Eligibility draws on FeatureFlagManager2, the account repository and the account info
     * repository; DalvozaDashboardViewModelProvider takes the result as an input.
     */
    public static OctoplusEligibility create(FeatureFlagManager2 featureFlagManager2, AccountRepository accountRepository, DalvozaAccountInfoRepository dalvozaAccountInfoRepository) {
        // A null eligibility object throws NullPointerException through Preconditions.checkNotNull
        // instead of being passed on.
        return Preconditions.checkNotNull(
                DomainModule.INSTANCE.provideDalvozaEligibility(featureFlagManager2, accountRepository, dalvozaAccountInfoRepository));
    }

    // Dagger's provider form: each get() reads the dependencies afresh and calls create.
    private final dagger.internal.Provider<FeatureFlagManager2> featureFlagManager2;
    /**
     * This is the type DalvozaAccountInfoRepositoryFactory builds, which itself needs a
     * DalvozaService and an AccountSelectionRepository.
     */
    private final dagger.internal.Provider<AccountRepository> accountRepository;
    private final dagger.internal.Provider<DalvozaAccountInfoRepository> dalvozaAccountInfoRepository;

    public DalvozaEligibilityFactory(dagger.internal.Provider<FeatureFlagManager2> featureFlagManager2, dagger.internal.Provider<AccountRepository> accountRepository, dagger.internal.Provider<DalvozaAccountInfoRepository> dalvozaAccountInfoRepository) {
        this.featureFlagManager2 = featureFlagManager2;
        this.accountRepository = accountRepository;
        this.dalvozaAccountInfoRepository = dalvozaAccountInfoRepository;
    }

    @Override
    public OctoplusEligibility get() {
        // Providers are read in parameter order on each call, and an exception from one leaves the
        // rest unread.
        return create(featureFlagManager2.get(), accountRepository.get(), dalvozaAccountInfoRepository.get());
    }
}
