package app.di4;

import account.AccountRepository;
import flags.FeatureFlagManager2;
import rewards2.account.RewardsAccountInfoRepository;
import rewards.freeelectricity.ShouldShowRewards;
import app.backend.selection.BackendSelectionRepository;

public final class ProviderBinding69 implements dagger.internal.Factory<ShouldShowRewards> {
  public static ShouldShowRewards provide(AccountRepository accountRepository,
      RewardsAccountInfoRepository rewardsAccountInfoRepository,
      BackendSelectionRepository backendSelectionRepository,
      FeatureFlagManager2 flagManager) {
    // Four inputs, including the feature flag manager, reach provideShouldShowRewards in declared
    // order, and its result feeds ProviderBinding66.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideShouldShowRewards(accountRepository, rewardsAccountInfoRepository, backendSelectionRepository, flagManager));
  }
}
