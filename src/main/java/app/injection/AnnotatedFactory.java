package app.injection;

import Uf.e_2;
import Uf.h_2;

import L4.b_2;
import app.data.AccountRepository;

public final class AnnotatedFactory implements e_2<AccountRepository> {
  /**
   * Result of provideHeatPumpService is returned typed as AccountRepository.
   */
  public static AccountRepository create(b_2 apolloClient) {
    return h_2.d(ServiceModule.INSTANCE.provideHeatPumpService(apolloClient));
  }
}
