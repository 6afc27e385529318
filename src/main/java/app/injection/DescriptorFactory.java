package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Optional;

import app.data.DeviceDetailsRepository;
import app.data.DeviceStateRepository;
import app.data.DeviceStatusRepository;
import app.data.PropertyDeviceRepository;
import app.logging.AppLogger;
import app.fentania.repository.DeviceTelemetryRepository;

public final class DescriptorFactory implements Factory<DeviceTelemetryRepository> {
  /**
   * The state repository arrives as an Optional and is passed as is, so the provider must cope
   * with an empty value. The other four arguments and the logger keep their declared order.
   */
  public static DeviceTelemetryRepository create(DeviceDetailsRepository deviceDetailsRepository,
      DeviceStatusRepository deviceStatusRepository,
      Optional<DeviceStateRepository> flexDeviceStateRepository,
      PropertyDeviceRepository propertyDeviceRepository, AppLogger logger) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideTelemetryRepository(deviceDetailsRepository, deviceStatusRepository, flexDeviceStateRepository, propertyDeviceRepository, logger));
  }
}
