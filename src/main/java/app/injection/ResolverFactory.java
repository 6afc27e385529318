package app.injection;

import Uf.e_2;
import Uf.h_2;

import L4.b_2;
import app.urls.ServicePathProvider;
import app.kraken.localization.LocalizedContentSource;

public final class ResolverFactory implements e_2<LocalizedContentSource> {
  /**
   * Client first, then path provider, the order provideStoryblokPageService expects.
   */
  public static LocalizedContentSource create(b_2 apolloClient,
      ServicePathProvider pathProvider) {
    return h_2.d(ServiceModule.INSTANCE.provideStoryblokPageService(apolloClient, pathProvider));
  }
}
