/*
 * Supplies DalvozaEligibilityCheck from DomainModule.INSTANCE.provideDalvozaVisibility, given an
 * AuthenticationRepository and a ShouldShowDalvoza. The constructor keeps a provider for each.
 * get() resolves both and calls the static provide, which null-checks the result.
 */
package app.di4;

import nn.AuthenticationRepository;
import dalvoza.freeelectricity.DalvozaEligibilityCheck;
import dalvoza.freeelectricity.ShouldShowDalvoza;

public final class ProviderBinding66 implements dagger.internal.Factory<DalvozaEligibilityCheck> {
  public static DalvozaEligibilityCheck provide(AuthenticationRepository authenticationRepository,
      ShouldShowDalvoza shouldShowRewards) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideDalvozaVisibility(authenticationRepository, shouldShowRewards));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<AuthenticationRepository> authenticationRepository;
  private final dagger.internal.Provider<ShouldShowDalvoza> shouldShowRewards;

  public ProviderBinding66(dagger.internal.Provider<AuthenticationRepository> authenticationRepository, dagger.internal.Provider<ShouldShowDalvoza> shouldShowRewards) {
    this.authenticationRepository = authenticationRepository;
    this.shouldShowRewards = shouldShowRewards;
  }

  @Override
  public DalvozaEligibilityCheck get() {
    // The ShouldShowDalvoza passed here has the type that ProviderBinding69 yields. It is resolved
    // after the authentication repository, because arguments run left to right.
    return provide(authenticationRepository.get(), shouldShowRewards.get());
  }
}
