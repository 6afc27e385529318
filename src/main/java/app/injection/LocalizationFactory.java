package app.injection;

import Uf.e_2;
import Uf.h_2;

import L4.b_2;
import app.urls.ServicePathProvider;
import devices.valueproposition.ValuePropositionService;

public final class LocalizationFactory implements e_2<ValuePropositionService> {
  /**
   * Client first, then path provider; result is typed as ValuePropositionService.
   */
  public static ValuePropositionService create(b_2 apolloClient,
      ServicePathProvider pathProvider) {
    return h_2.d(ServiceModule.INSTANCE.provideStoryblokContentRepository(apolloClient, pathProvider));
  }
}
