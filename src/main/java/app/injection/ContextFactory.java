package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import L4.b_2;
import app.kraken.localization.LocalizedTextSource;
import app.urls.ServicePathProvider;

public final class ContextFactory implements Factory<LocalizedTextSource> {
  /**
   * Client first, then path provider, the order provideStoryblokSettingsService expects.
   */
  public static LocalizedTextSource create(b_2 apolloClient,
      ServicePathProvider pathProvider) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideStoryblokSettingsService(apolloClient, pathProvider));
  }
}
