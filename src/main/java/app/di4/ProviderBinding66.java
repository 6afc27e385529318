package app.di4;

import nn.AuthenticationRepository;
import rewards.freeelectricity.RewardsEligibilityCheck;
import rewards.freeelectricity.ShouldShowRewards;

public final class ProviderBinding66 implements Uf.e_2<RewardsEligibilityCheck> {
  public static RewardsEligibilityCheck provide(AuthenticationRepository authenticationRepository,
      ShouldShowRewards shouldShowRewards) {
    // Takes the ShouldShowRewards type that ProviderBinding69 yields, and the module result is
    // exposed as RewardsEligibilityCheck.
    return Uf.h_2.d(DomainModule.INSTANCE.provideRewardsVisibility(authenticationRepository, shouldShowRewards));
  }
}
