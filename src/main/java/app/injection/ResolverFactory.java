package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import L4.b_2;
import app.urls.ServicePathProvider;
import app.kraken.localization.LocalizedContentSource;

public final class ResolverFactory implements Factory<LocalizedContentSource> {
  /**
   * Client first, then path provider, the order provideStoryblokPageService expects.
   */
  public static LocalizedContentSource create(b_2 apolloClient,
      ServicePathProvider pathProvider) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideStoryblokPageService(apolloClient, pathProvider));
  }
}
