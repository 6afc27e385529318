package app.injection;

import Uf.e_2;
import Uf.h_2;

import L4.b_2;
import app.data.PropertyDeviceRepository;

public final class ConstantFactory implements e_2<PropertyDeviceRepository> {
  /**
   * Result of provideBatteryTelemetryService is returned typed as PropertyDeviceRepository.
   */
  public static PropertyDeviceRepository create(b_2 apolloClient) {
    return h_2.d(ServiceModule.INSTANCE.provideBatteryTelemetryService(apolloClient));
  }
}
