package app.injection;

import Uf.e_2;
import Uf.h_2;

import app.data.WizardRepository;
import app.fentania.repository.FentaNiaOnboardingRepository;

public final class TypeParameterFactory implements e_2<FentaNiaOnboardingRepository> {
  /**
   * Builds FentaNiaOnboardingRepository from WizardRepository via
   * provideFentaNiaOnboardingRepository.
   */
  public static FentaNiaOnboardingRepository create(WizardRepository repo) {
    return h_2.d(ServiceModule.INSTANCE.provideFentaNiaOnboardingRepository(repo));
  }
}
