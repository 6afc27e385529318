/*
 * Builds the AuthHeaderInterceptor from app config through
 * NetworkModule.INSTANCE.provideStoryBlokInterceptor$kraken_android. RepositoryFactory takes this
 * interceptor type for its ApolloClient. Each get() runs the module method again, and a null
 * result throws NullPointerException.
 */
package app.di6;

import api.headers.AuthHeaderInterceptor;
import appconfig.AppConfigFetcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class TypeAdapterFactory implements Factory<AuthHeaderInterceptor> {
  public static AuthHeaderInterceptor create(AppConfigFetcher appConfigFetcher) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideStoryBlokInterceptor$kraken_android(appConfigFetcher));
  }

  private final Provider<AppConfigFetcher> appConfigFetcherProvider;

  public TypeAdapterFactory(Provider<AppConfigFetcher> appConfigFetcherProvider) {
    this.appConfigFetcherProvider = appConfigFetcherProvider;
  }

  @Override
  public AuthHeaderInterceptor get() {
    return create(appConfigFetcherProvider.get());
  }
}
