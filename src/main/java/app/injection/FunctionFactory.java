package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import L4.b_2;
import app.data.DeviceStatusRepository;

public final class FunctionFactory implements Factory<DeviceStatusRepository> {
  /**
   * Result of provideInverterTelemetryService is returned typed as DeviceStatusRepository.
   */
  public static DeviceStatusRepository create(b_2 apolloClient) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideInverterTelemetryService(apolloClient));
  }
}
