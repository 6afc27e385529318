package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import L4.b_2;
import app.data.DeviceRemovalRepository;

public final class ModuleScopeFactory implements Factory<DeviceRemovalRepository> {
  /**
   * Result of provideDeAuthenticateDeviceService is returned typed as DeviceRemovalRepository.
   */
  public static DeviceRemovalRepository create(b_2 apolloClient) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideDeAuthenticateDeviceService(apolloClient));
  }
}
