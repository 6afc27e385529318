package app.injection;

import Uf.e_2;
import Uf.h_2;

import L4.b_2;
import app.data.DeviceRevocationRepository;

public final class TypeAliasFactory implements e_2<DeviceRevocationRepository> {
  /**
   * Result of provideSmartControlService is returned typed as DeviceRevocationRepository.
   */
  public static DeviceRevocationRepository create(b_2 apolloClient) {
    return h_2.d(ServiceModule.INSTANCE.provideSmartControlService(apolloClient));
  }
}
