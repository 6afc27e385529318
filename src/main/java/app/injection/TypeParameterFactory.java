/*
 * Dagger factory whose only input is the WizardRepository PropertyFactory yields. The
 * FentaNiaOnboardingRepository it returns is a different type from the SetupRepository that
 * ScopeBuilderFactory takes under a parameter named fentaNiaOnboardingRepository.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.data.WizardRepository;
import app.fentania.repository.FentaNiaOnboardingRepository;

public final class TypeParameterFactory implements Factory<FentaNiaOnboardingRepository> {
  /**
   * Builds FentaNiaOnboardingRepository from WizardRepository via
   * provideFentaNiaOnboardingRepository.
   */
  public static FentaNiaOnboardingRepository create(WizardRepository repo) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideFentaNiaOnboardingRepository(repo));
  }

  private final Provider<WizardRepository> repoProvider;

  public TypeParameterFactory(Provider<WizardRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public FentaNiaOnboardingRepository get() {
    return create(repoProvider.get());
  }
}
