/*
 * Dagger factory whose FentaNiaDeviceSettingsRepository output is taken by ClassBuilderFactory,
 * ClassLookupFactory, ExpressionFactory and ExtensionFactory; its input is the
 * DeviceSettingsRepository that ModuleFactory yields.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.data.DeviceSettingsRepository;
import app.fentania.repository.FentaNiaDeviceSettingsRepository;

public final class ReceiverFactory implements Factory<FentaNiaDeviceSettingsRepository> {
  /**
   * Builds FentaNiaDeviceSettingsRepository from DeviceSettingsRepository via
   * provideDeviceStateRepository.
   */
  public static FentaNiaDeviceSettingsRepository create(DeviceSettingsRepository repository) {
    // Null from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideDeviceStateRepository(repository));
  }

  private final Provider<DeviceSettingsRepository> repositoryProvider;

  public ReceiverFactory(Provider<DeviceSettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FentaNiaDeviceSettingsRepository get() {
    // Resolves the input on every call; no shared instance is held.
    return create(repositoryProvider.get());
  }
}
