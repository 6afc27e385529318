package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.data.ReceiptRepository;
import app.fentania.repository.DevicesRepository;

public final class ModuleDescriptorFactory implements Factory<DevicesRepository> {
  /**
   * Builds DevicesRepository from the same ReceiptRepository type that PackageFactory takes.
   */
  public static DevicesRepository create(ReceiptRepository flexDevicesRepository) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideFentaNiaDevicesRepository(flexDevicesRepository));
  }
}
