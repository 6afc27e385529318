package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import L4.b_2;
import app.data.DeviceHistoryRepository;
import app.logging.AppLogger;

public final class ParameterFactory implements Factory<DeviceHistoryRepository> {
  /**
   * The logger follows the client, matching provideChargeHistoryService's parameter order.
   */
  public static DeviceHistoryRepository create(b_2 apolloClient, AppLogger logger) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideChargeHistoryService(apolloClient, logger));
  }
}
