package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import L4.b_2;
import app.kraken.localization.DeviceLocalizedContentSource;
import app.urls.ServicePathProvider;

public final class AnnotationContextFactory implements Factory<DeviceLocalizedContentSource> {
  /**
   * Client first, then path provider; result is typed as DeviceLocalizedContentSource.
   */
  public static DeviceLocalizedContentSource create(b_2 apolloClient,
      ServicePathProvider pathProvider) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideStoryblokApiService(apolloClient, pathProvider));
  }
}
