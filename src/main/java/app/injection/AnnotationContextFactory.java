package app.injection;

import Uf.e_2;
import Uf.h_2;

import L4.b_2;
import app.kraken.localization.DeviceLocalizedContentSource;
import app.urls.ServicePathProvider;

public final class AnnotationContextFactory implements e_2<DeviceLocalizedContentSource> {
  /**
   * Client first, then path provider; result is typed as DeviceLocalizedContentSource.
   */
  public static DeviceLocalizedContentSource create(b_2 apolloClient,
      ServicePathProvider pathProvider) {
    return h_2.d(ServiceModule.INSTANCE.provideStoryblokApiService(apolloClient, pathProvider));
  }
}
