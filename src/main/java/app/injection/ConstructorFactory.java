package app.injection;

import Uf.e_2;
import Uf.h_2;

import app.data.PreferenceRepository;
import app.fentania.repository.FentaNiaDevicePreferencesRepository;

public final class ConstructorFactory implements e_2<FentaNiaDevicePreferencesRepository> {
  /**
   * Builds FentaNiaDevicePreferencesRepository from PreferenceRepository via
   * providePreferencesRepository.
   */
  public static FentaNiaDevicePreferencesRepository create(PreferenceRepository repository) {
    return h_2.d(ServiceModule.INSTANCE.providePreferencesRepository(repository));
  }
}
