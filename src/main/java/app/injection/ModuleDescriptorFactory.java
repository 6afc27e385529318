package app.injection;

import Uf.e_2;
import Uf.h_2;

import app.data.ReceiptRepository;
import app.fentania.repository.DevicesRepository;

public final class ModuleDescriptorFactory implements e_2<DevicesRepository> {
  /**
   * Builds DevicesRepository from the same ReceiptRepository type that PackageFactory takes.
   */
  public static DevicesRepository create(ReceiptRepository flexDevicesRepository) {
    return h_2.d(ServiceModule.INSTANCE.provideFentaNiaDevicesRepository(flexDevicesRepository));
  }
}
