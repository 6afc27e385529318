/*
 * Builds an ApolloClient through NetworkModule.INSTANCE.provideStoryBlokClient$kraken_android from
 * five inputs: app config, the AuthHeaderInterceptor, the OperationNameHeaderInterceptor, the
 * DebugOperationNameInterceptor and the logger. Compared with BaseClientFactory, it adds the auth
 * header and debug interceptors and app config, and leaves out the accept-language and user agent
 * interceptors. TypeAdapterFactory supplies the AuthHeaderInterceptor type, and DispatcherFactory
 * the operation-name interceptor.
 */
package app.di6;

import com.apollographql.apollo.ApolloClient;
import app.logging.AppLogger;
import api.headers.AuthHeaderInterceptor;
import appconfig.AppConfigFetcher;
import interceptors.DebugOperationNameInterceptor;
import interceptors.OperationNameHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<ApolloClient> {
  /**
   * All five parameter types differ, so a misordered call fails to compile. A null client throws
   * NullPointerException.
   */
  public static ApolloClient create(AppConfigFetcher appConfigFetcher,
      AuthHeaderInterceptor authHeaderInterceptor,
      OperationNameHeaderInterceptor operationNameHeaderInterceptor,
      DebugOperationNameInterceptor debugOperationNameInterceptor, AppLogger appLogger) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideStoryBlokClient$kraken_android(appConfigFetcher, authHeaderInterceptor, operationNameHeaderInterceptor, debugOperationNameInterceptor, appLogger));
  }

  private final Provider<AppConfigFetcher> appConfigFetcherProvider;
  private final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;
  private final Provider<OperationNameHeaderInterceptor> operationNameHeaderInterceptorProvider;
  private final Provider<DebugOperationNameInterceptor> debugOperationNameInterceptorProvider;
  private final Provider<AppLogger> appLoggerProvider;

  public RepositoryFactory(Provider<AppConfigFetcher> appConfigFetcherProvider, Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider, Provider<OperationNameHeaderInterceptor> operationNameHeaderInterceptorProvider, Provider<DebugOperationNameInterceptor> debugOperationNameInterceptorProvider, Provider<AppLogger> appLoggerProvider) {
    this.appConfigFetcherProvider = appConfigFetcherProvider;
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.operationNameHeaderInterceptorProvider = operationNameHeaderInterceptorProvider;
    this.debugOperationNameInterceptorProvider = debugOperationNameInterceptorProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public ApolloClient get() {
    // Providers resolve left to right, app config first, so an exception there prevents any
    // interceptor from being built.
    return create(appConfigFetcherProvider.get(), authHeaderInterceptorProvider.get(), operationNameHeaderInterceptorProvider.get(), debugOperationNameInterceptorProvider.get(), appLoggerProvider.get());
  }
}
