package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import L4.b_2;
import app.data.DeviceSettingsRepository;
import app.logging.AppLogger;

public final class ModuleFactory implements Factory<DeviceSettingsRepository> {
  /**
   * The logger follows the client, matching provideFlexDevicesStatesService's parameter order.
   */
  public static DeviceSettingsRepository create(b_2 apolloClient, AppLogger logger) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideFlexDevicesStatesService(apolloClient, logger));
  }
}
