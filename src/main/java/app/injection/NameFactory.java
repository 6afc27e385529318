package app.injection;

import Uf.e_2;
import Uf.h_2;

import app.data.DeviceRevocationRepository;
import app.fentania.repository.SmartControlRepository;

public final class NameFactory implements e_2<SmartControlRepository> {
  /**
   * Wraps a DeviceRevocationRepository into the SmartControlRepository the provider returns.
   */
  public static SmartControlRepository create(DeviceRevocationRepository repository) {
    return h_2.d(ServiceModule.INSTANCE.provideSmartControlRepository(repository));
  }
}
