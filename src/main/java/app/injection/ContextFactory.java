package app.injection;

import Uf.e_2;
import Uf.h_2;

import L4.b_2;
import app.kraken.localization.LocalizedTextSource;
import app.urls.ServicePathProvider;

public final class ContextFactory implements e_2<LocalizedTextSource> {
  /**
   * Client first, then path provider, the order provideStoryblokSettingsService expects.
   */
  public static LocalizedTextSource create(b_2 apolloClient,
      ServicePathProvider pathProvider) {
    return h_2.d(ServiceModule.INSTANCE.provideStoryblokSettingsService(apolloClient, pathProvider));
  }
}
