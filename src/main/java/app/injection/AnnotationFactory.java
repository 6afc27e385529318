package app.injection;

import Uf.e_2;
import Uf.h_2;

import L4.b_2;
import app.data.DeviceDetailsRepository;

public final class AnnotationFactory implements e_2<DeviceDetailsRepository> {
  /**
   * Result of provideHeatPumpTelemetryService is returned typed as DeviceDetailsRepository.
   */
  public static DeviceDetailsRepository create(b_2 apolloClient) {
    return h_2.d(ServiceModule.INSTANCE.provideHeatPumpTelemetryService(apolloClient));
  }
}
