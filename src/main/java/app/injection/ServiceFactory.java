package app.injection;

import Uf.e_2;
import Uf.h_2;

import L4.b_2;
import Ol.a_2;
import app.data.SessionRepository;
import app.logging.AppLogger;

public final class ServiceFactory implements e_2<SessionRepository> {
  /**
   * The clock and logger go to the provider after the client, in parameter order.
   */
  public static SessionRepository create(b_2 apolloClient, a_2 clock, AppLogger logger) {
    return h_2.d(ServiceModule.INSTANCE.provideDeviceControlService(apolloClient, clock, logger));
  }
}
