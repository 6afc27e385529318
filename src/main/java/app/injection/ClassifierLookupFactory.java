package app.injection;

import Uf.e_2;
import Uf.h_2;

import app.data.DeviceRemovalRepository;
import app.fentania.repository.DeAuthenticateDeviceRepository;

public final class ClassifierLookupFactory implements e_2<DeAuthenticateDeviceRepository> {
  /**
   * Builds DeAuthenticateDeviceRepository from DeviceRemovalRepository via
   * provideFentaNiaDeviceAuthenticationRepository.
   */
  public static DeAuthenticateDeviceRepository create(
      DeviceRemovalRepository deviceRemovalRepository) {
    return h_2.d(ServiceModule.INSTANCE.provideFentaNiaDeviceAuthenticationRepository(deviceRemovalRepository));
  }
}
