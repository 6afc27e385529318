package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import L4.b_2;
import app.urls.ServicePathProvider;
import devices.valueproposition.ValuePropositionService;

public final class LocalizationFactory implements Factory<ValuePropositionService> {
  /**
   * Client first, then path provider; result is typed as ValuePropositionService.
   */
  public static ValuePropositionService create(b_2 apolloClient,
      ServicePathProvider pathProvider) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideStoryblokContentRepository(apolloClient, pathProvider));
  }
}
