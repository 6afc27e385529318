package app.di6;

import api.headers.AuthHeaderInterceptor;
import appconfig.AppConfigFetcher;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class TypeAdapterFactory implements Factory<AuthHeaderInterceptor> {
  public static AuthHeaderInterceptor create(AppConfigFetcher appConfigFetcher) {
    // Returns an AuthHeaderInterceptor from provideStoryBlokInterceptor, configured only by app
    // config.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideStoryBlokInterceptor(appConfigFetcher));
  }
}
