package app.injection;

import dagger.internal.Factory;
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
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideFentaNiaDeviceAuthenticationRepository(deviceRemovalRepository));
  }
}
