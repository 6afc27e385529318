package app.injection;

import Uf.e_2;
import Uf.h_2;

import L4.b_2;
import app.data.DeviceRemovalRepository;

public final class ModuleScopeFactory implements e_2<DeviceRemovalRepository> {
  /**
   * Result of provideDeAuthenticateDeviceService is returned typed as DeviceRemovalRepository.
   */
  public static DeviceRemovalRepository create(b_2 apolloClient) {
    return h_2.d(ServiceModule.INSTANCE.provideDeAuthenticateDeviceService(apolloClient));
  }
}
