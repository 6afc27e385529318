package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.data.ReceiptRepository;
import app.fentania.repository.AlertRepository;

public final class PackageFactory implements Factory<AlertRepository> {
  /**
   * Builds AlertRepository from a ReceiptRepository via provideAlertRepository.
   */
  public static AlertRepository create(ReceiptRepository flexDevicesRepository) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAlertRepository(flexDevicesRepository));
  }
}
