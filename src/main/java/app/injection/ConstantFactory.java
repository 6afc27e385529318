package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import L4.b_2;
import app.data.PropertyDeviceRepository;

public final class ConstantFactory implements Factory<PropertyDeviceRepository> {
  /**
   * Result of provideBatteryTelemetryService is returned typed as PropertyDeviceRepository.
   */
  public static PropertyDeviceRepository create(b_2 apolloClient) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideBatteryTelemetryService(apolloClient));
  }
}
