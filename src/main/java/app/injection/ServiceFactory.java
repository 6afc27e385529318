package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import L4.b_2;
import kotlin.time.Clock;
import app.data.SessionRepository;
import app.logging.AppLogger;

public final class ServiceFactory implements Factory<SessionRepository> {
  /**
   * The clock and logger go to the provider after the client, in parameter order.
   */
  public static SessionRepository create(b_2 apolloClient, Clock clock, AppLogger logger) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideDeviceControlService(apolloClient, clock, logger));
  }
}
