package app.injection;

import Uf.e_2;
import Uf.h_2;

import L4.b_2;
import app.data.PreferenceRepository;

public final class ValueFactory implements e_2<PreferenceRepository> {
  /**
   * Result of providePreferencesService is returned typed as PreferenceRepository.
   */
  public static PreferenceRepository create(b_2 apolloClient) {
    return h_2.d(ServiceModule.INSTANCE.providePreferencesService(apolloClient));
  }
}
