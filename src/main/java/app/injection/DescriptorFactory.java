/*
 * Dagger factory for DeviceTelemetryRepository, which ClassBuilderFactory takes.
 * provideTelemetryRepository on ServiceModule.INSTANCE combines a DeviceDetailsRepository (the
 * type AnnotationFactory yields), a DeviceStatusRepository (FunctionFactory), an
 * Optional<DeviceStateRepository>, a PropertyDeviceRepository (ConstantFactory) and an AppLogger.
 * get() resolves all five on each call and passes them to create() in declared order.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import java.util.Optional;

import app.data.DeviceDetailsRepository;
import app.data.DeviceStateRepository;
import app.data.DeviceStatusRepository;
import app.data.PropertyDeviceRepository;
import app.logging.AppLogger;
import app.fentania.repository.DeviceTelemetryRepository;

public final class DescriptorFactory implements Factory<DeviceTelemetryRepository> {
  public static DeviceTelemetryRepository create(DeviceDetailsRepository deviceDetailsRepository,
      DeviceStatusRepository deviceStatusRepository,
      Optional<DeviceStateRepository> flexDeviceStateRepository,
      PropertyDeviceRepository propertyDeviceRepository, AppLogger logger) {
    // A null result from the module method throws NullPointerException; an empty Optional argument
    // is itself non-null and goes through.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideTelemetryRepository(deviceDetailsRepository, deviceStatusRepository, flexDeviceStateRepository, propertyDeviceRepository, logger));
  }

  private final Provider<DeviceDetailsRepository> deviceDetailsRepositoryProvider;
  private final Provider<DeviceStatusRepository> deviceStatusRepositoryProvider;
  /**
   * Bound as an Optional, so the graph may supply Optional.empty(); this class passes it on
   * without checking whether it holds a value.
   */
  private final Provider<Optional<DeviceStateRepository>> flexDeviceStateRepositoryProvider;
  private final Provider<PropertyDeviceRepository> propertyDeviceRepositoryProvider;
  private final Provider<AppLogger> loggerProvider;

  public DescriptorFactory(Provider<DeviceDetailsRepository> deviceDetailsRepositoryProvider, Provider<DeviceStatusRepository> deviceStatusRepositoryProvider, Provider<Optional<DeviceStateRepository>> flexDeviceStateRepositoryProvider, Provider<PropertyDeviceRepository> propertyDeviceRepositoryProvider, Provider<AppLogger> loggerProvider) {
    this.deviceDetailsRepositoryProvider = deviceDetailsRepositoryProvider;
    this.deviceStatusRepositoryProvider = deviceStatusRepositoryProvider;
    this.flexDeviceStateRepositoryProvider = flexDeviceStateRepositoryProvider;
    this.propertyDeviceRepositoryProvider = propertyDeviceRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DeviceTelemetryRepository get() {
    // Arguments are evaluated left to right, so the providers run in field order.
    return create(deviceDetailsRepositoryProvider.get(), deviceStatusRepositoryProvider.get(), flexDeviceStateRepositoryProvider.get(), propertyDeviceRepositoryProvider.get(), loggerProvider.get());
  }
}
