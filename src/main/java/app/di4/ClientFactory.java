/*
 * Supplies the DeviceListSource binding, which
 * DomainModule.INSTANCE.provideFentaNiaDeviceTelemetry builds from a DevicesRepository, a
 * PropertyHeatpumpsProvider and an AppLogger. get() reads the three constructor providers in that
 * order and passes the values to the static provide, which can also be called directly with ready
 * dependencies.
 */
package app.di4;

import app.logging.AppLogger;
import app.fentania.repository.DevicesRepository;
import devices.quickaction.DeviceListSource;
import heatpump2.PropertyHeatpumpsProvider;

public final class ClientFactory implements dagger.internal.Factory<DeviceListSource> {
  public static DeviceListSource provide(DevicesRepository devicesRepository,
      PropertyHeatpumpsProvider propertyHeatpumpsProvider, AppLogger appLogger) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // instead of letting null into the graph.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideFentaNiaDeviceTelemetry(devicesRepository, propertyHeatpumpsProvider, appLogger));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<DevicesRepository> devicesRepository;
  private final dagger.internal.Provider<PropertyHeatpumpsProvider> propertyHeatpumpsProvider;
  private final dagger.internal.Provider<AppLogger> appLogger;

  public ClientFactory(dagger.internal.Provider<DevicesRepository> devicesRepository, dagger.internal.Provider<PropertyHeatpumpsProvider> propertyHeatpumpsProvider, dagger.internal.Provider<AppLogger> appLogger) {
    this.devicesRepository = devicesRepository;
    this.propertyHeatpumpsProvider = propertyHeatpumpsProvider;
    this.appLogger = appLogger;
  }

  @Override
  public DeviceListSource get() {
    // The providers are read on every call and no result is kept, so each get() goes through the
    // module method again.
    return provide(devicesRepository.get(), propertyHeatpumpsProvider.get(), appLogger.get());
  }
}
