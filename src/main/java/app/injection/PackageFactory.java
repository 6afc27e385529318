package app.injection;

import Uf.e_2;
import Uf.h_2;

import app.data.ReceiptRepository;
import app.fentania.repository.AlertRepository;

public final class PackageFactory implements e_2<AlertRepository> {
  /**
   * Builds AlertRepository from a ReceiptRepository via provideAlertRepository.
   */
  public static AlertRepository create(ReceiptRepository flexDevicesRepository) {
    return h_2.d(ServiceModule.INSTANCE.provideAlertRepository(flexDevicesRepository));
  }
}
