/*
 * Assembles an ApolloClient with NetworkModule.INSTANCE.provideApolloClient$kraken_android from
 * the logger and three interceptors. get() resolves the four providers in field order, and create
 * rejects a null client with NullPointerException. RepositoryFactory and RepositoryWrapperFactory
 * also yield ApolloClient. Each of the three uses a different module method and a different set of
 * interceptors.
 */
package app.di6;

import com.apollographql.apollo.ApolloClient;
import app.logging.AppLogger;
import interceptors.AcceptLanguageInterceptor;
import interceptors.OperationNameHeaderInterceptor;
import interceptors.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class BaseClientFactory implements Factory<ApolloClient> {
  public static ApolloClient create(AppLogger appLogger,
      AcceptLanguageInterceptor authorizationInterceptor,
      UserAgentInterceptor userAgentInterceptor,
      OperationNameHeaderInterceptor operationNameHeaderInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApolloClient$kraken_android(appLogger, authorizationInterceptor, userAgentInterceptor, operationNameHeaderInterceptor));
  }

  private final Provider<AppLogger> appLoggerProvider;
  /**
   * Holds an AcceptLanguageInterceptor provider despite its field name. Dagger injects by type, so
   * the declared type decides what arrives here.
   */
  private final Provider<AcceptLanguageInterceptor> authorizationInterceptorProvider;
  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;
  private final Provider<OperationNameHeaderInterceptor> operationNameHeaderInterceptorProvider;

  public BaseClientFactory(Provider<AppLogger> appLoggerProvider, Provider<AcceptLanguageInterceptor> authorizationInterceptorProvider, Provider<UserAgentInterceptor> userAgentInterceptorProvider, Provider<OperationNameHeaderInterceptor> operationNameHeaderInterceptorProvider) {
    this.appLoggerProvider = appLoggerProvider;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.operationNameHeaderInterceptorProvider = operationNameHeaderInterceptorProvider;
  }

  @Override
  public ApolloClient get() {
    return create(appLoggerProvider.get(), authorizationInterceptorProvider.get(), userAgentInterceptorProvider.get(), operationNameHeaderInterceptorProvider.get());
  }
}
