/*
 * Dagger factory whose output, FentaNiaDevicePreferencesRepository, is the settingsRepository
 * input of ExtensionFactory; its own input is the PreferenceRepository type that ValueFactory
 * yields.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.data.PreferenceRepository;
import app.fentania.repository.FentaNiaDevicePreferencesRepository;

public final class ConstructorFactory implements Factory<FentaNiaDevicePreferencesRepository> {
  /**
   * Builds FentaNiaDevicePreferencesRepository from PreferenceRepository via
   * providePreferencesRepository.
   */
  public static FentaNiaDevicePreferencesRepository create(PreferenceRepository repository) {
    // checkNotNullFromProvides throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.providePreferencesRepository(repository));
  }

  private final Provider<PreferenceRepository> repositoryProvider;

  public ConstructorFactory(Provider<PreferenceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FentaNiaDevicePreferencesRepository get() {
    // Reads the provider on every call; no instance is kept between calls.
    return create(repositoryProvider.get());
  }
}
