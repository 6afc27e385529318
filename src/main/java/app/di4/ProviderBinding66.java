package app.di4;

import nn.AuthenticationRepository;
import rewards.freeelectricity.RewardsEligibilityCheck;
import rewards.freeelectricity.ShouldShowRewards;

public final class ProviderBinding66 implements dagger.internal.Factory<RewardsEligibilityCheck> {
  public static RewardsEligibilityCheck provide(AuthenticationRepository authenticationRepository,
      ShouldShowRewards shouldShowRewards) {
    // Takes the ShouldShowRewards type that ProviderBinding69 yields, and the module result is
    // exposed as RewardsEligibilityCheck.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideRewardsVisibility(authenticationRepository, shouldShowRewards));
  }
}
