package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import L4.b_2;
import app.data.DeviceRevocationRepository;

public final class TypeAliasFactory implements Factory<DeviceRevocationRepository> {
  /**
   * Result of provideSmartControlService is returned typed as DeviceRevocationRepository.
   */
  public static DeviceRevocationRepository create(b_2 apolloClient) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSmartControlService(apolloClient));
  }
}
