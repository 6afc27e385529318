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
        return Preconditions.checkNotNull(
                DomainModule.INSTANCE.provideDalvozaEligibility(featureFlagManager2, accountRepository, dalvozaAccountInfoRepository));
    }
}
