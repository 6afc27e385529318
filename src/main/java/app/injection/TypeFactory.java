package app.injection;

import Uf.e_2;
import Uf.h_2;

import L4.b_2;
import app.data.BoostRepository;

public final class TypeFactory implements e_2<BoostRepository> {
  /**
   * Result of provideRemoteSourceService is returned typed as BoostRepository.
   */
  public static BoostRepository create(b_2 apolloClient) {
    return h_2.d(ServiceModule.INSTANCE.provideRemoteSourceService(apolloClient));
  }
}
