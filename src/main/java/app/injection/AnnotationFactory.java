package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import L4.b_2;
import app.data.DeviceDetailsRepository;

public final class AnnotationFactory implements Factory<DeviceDetailsRepository> {
  /**
   * Result of provideHeatPumpTelemetryService is returned typed as DeviceDetailsRepository.
   */
  public static DeviceDetailsRepository create(b_2 apolloClient) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideHeatPumpTelemetryService(apolloClient));
  }
}
