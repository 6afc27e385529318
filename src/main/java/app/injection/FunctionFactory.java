package app.injection;

import Uf.e_2;
import Uf.h_2;

import L4.b_2;
import app.data.DeviceStatusRepository;

public final class FunctionFactory implements e_2<DeviceStatusRepository> {
  /**
   * Result of provideInverterTelemetryService is returned typed as DeviceStatusRepository.
   */
  public static DeviceStatusRepository create(b_2 apolloClient) {
    return h_2.d(ServiceModule.INSTANCE.provideInverterTelemetryService(apolloClient));
  }
}
