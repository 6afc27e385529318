package app.di4;

import app.logging.AppLogger;
import app.fentania.repository.DevicesRepository;
import devices.quickaction.DeviceListSource;
import heatpump2.PropertyHeatpumpsProvider;

public final class ClientFactory implements dagger.internal.Factory<DeviceListSource> {
  public static DeviceListSource provide(DevicesRepository devicesRepository,
      PropertyHeatpumpsProvider propertyHeatpumpsProvider, AppLogger appLogger) {
    // DomainModule builds DeviceListSource from devices, property heat pumps and the logger,
    // forwarded in that order.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideFentaNiaDeviceTelemetry(devicesRepository, propertyHeatpumpsProvider, appLogger));
  }
}
