package app.injection;

import Uf.e_2;
import Uf.h_2;

import L4.b_2;
import app.data.DeviceSettingsRepository;
import app.logging.AppLogger;

public final class ModuleFactory implements e_2<DeviceSettingsRepository> {
  /**
   * The logger follows the client, matching provideFlexDevicesStatesService's parameter order.
   */
  public static DeviceSettingsRepository create(b_2 apolloClient, AppLogger logger) {
    return h_2.d(ServiceModule.INSTANCE.provideFlexDevicesStatesService(apolloClient, logger));
  }
}
