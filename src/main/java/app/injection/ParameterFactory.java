package app.injection;

import Uf.e_2;
import Uf.h_2;

import L4.b_2;
import app.data.DeviceHistoryRepository;
import app.logging.AppLogger;

public final class ParameterFactory implements e_2<DeviceHistoryRepository> {
  /**
   * The logger follows the client, matching provideChargeHistoryService's parameter order.
   */
  public static DeviceHistoryRepository create(b_2 apolloClient, AppLogger logger) {
    return h_2.d(ServiceModule.INSTANCE.provideChargeHistoryService(apolloClient, logger));
  }
}
