/*
 * Creates the UserAgentInterceptor from app config through
 * NetworkModule.INSTANCE.provideUserAgentInterceptor$kraken_android. BaseClientFactory takes this
 * interceptor type for its ApolloClient. Each get() runs the module method again.
 */
package app.di6;

import appconfig.AppConfigFetcher;
import interceptors.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ExecutorFactory implements Factory<UserAgentInterceptor> {
  public static UserAgentInterceptor create(AppConfigFetcher appConfigFetcher) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUserAgentInterceptor$kraken_android(appConfigFetcher));
  }

  private final Provider<AppConfigFetcher> appConfigFetcherProvider;

  public ExecutorFactory(Provider<AppConfigFetcher> appConfigFetcherProvider) {
    this.appConfigFetcherProvider = appConfigFetcherProvider;
  }

  @Override
  public UserAgentInterceptor get() {
    return create(appConfigFetcherProvider.get());
  }
}
