package app.injection;

import Uf.e_2;
import Uf.h_2;

import L4.b_2;
import app.data.FeatureRepository;

public final class ClassFactory implements e_2<FeatureRepository> {
  /**
   * Result of provideChargeUpsellService is returned typed as FeatureRepository.
   */
  public static FeatureRepository create(b_2 apolloClient) {
    return h_2.d(ServiceModule.INSTANCE.provideChargeUpsellService(apolloClient));
  }
}
