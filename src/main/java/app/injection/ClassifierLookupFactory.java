/*
 * Dagger factory for DeAuthenticateDeviceRepository, whose single input is the
 * DeviceRemovalRepository type that ModuleScopeFactory yields; DeclarationFactory takes the result
 * as its second argument.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.data.DeviceRemovalRepository;
import app.fentania.repository.DeAuthenticateDeviceRepository;

public final class ClassifierLookupFactory implements Factory<DeAuthenticateDeviceRepository> {
  /**
   * Builds DeAuthenticateDeviceRepository from DeviceRemovalRepository via
   * provideFentaNiaDeviceAuthenticationRepository.
   */
  public static DeAuthenticateDeviceRepository create(
      DeviceRemovalRepository deviceRemovalRepository) {
    // A null from the module method throws NullPointerException here instead of entering the
    // graph.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideFentaNiaDeviceAuthenticationRepository(deviceRemovalRepository));
  }

  private final Provider<DeviceRemovalRepository> deviceRemovalRepositoryProvider;

  public ClassifierLookupFactory(Provider<DeviceRemovalRepository> deviceRemovalRepositoryProvider) {
    this.deviceRemovalRepositoryProvider = deviceRemovalRepositoryProvider;
  }

  @Override
  public DeAuthenticateDeviceRepository get() {
    // create() stays static so it can be used without a Provider; get() is the provider path and
    // resolves its input on every call.
    return create(deviceRemovalRepositoryProvider.get());
  }
}
