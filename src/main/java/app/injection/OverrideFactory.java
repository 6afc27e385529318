package app.injection;

import Uf.e_2;
import Uf.h_2;

import L4.b_2;
import app.data.GroupRepository;

public final class OverrideFactory implements e_2<GroupRepository> {
  /**
   * Result of provideFentaNiaStateService is returned typed as GroupRepository.
   */
  public static GroupRepository create(b_2 apolloClient) {
    return h_2.d(ServiceModule.INSTANCE.provideFentaNiaStateService(apolloClient));
  }
}
