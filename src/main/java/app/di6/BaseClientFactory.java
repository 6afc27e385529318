package app.di6;

import app.logging.AppLogger;
import interceptor.AuthorizationInterceptor;
import interceptor.OperationNameHeaderInterceptor;
import interceptor.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class BaseClientFactory implements Factory<L4.b_2> {
  public static L4.b_2 create(AppLogger appLogger,
      AuthorizationInterceptor authorizationInterceptor,
      UserAgentInterceptor userAgentInterceptor,
      OperationNameHeaderInterceptor operationNameHeaderInterceptor) {
    // Builds the base L4.b_2 from the logger plus the authorization, user-agent and operation-name
    // interceptors, passed in declared order.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBaseClient(appLogger, authorizationInterceptor, userAgentInterceptor, operationNameHeaderInterceptor));
  }

  private final Provider<AppLogger> appLoggerProvider;
  private final Provider<AuthorizationInterceptor> authorizationInterceptorProvider;
  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;
  private final Provider<OperationNameHeaderInterceptor> operationNameHeaderInterceptorProvider;

  public BaseClientFactory(Provider<AppLogger> appLoggerProvider, Provider<AuthorizationInterceptor> authorizationInterceptorProvider, Provider<UserAgentInterceptor> userAgentInterceptorProvider, Provider<OperationNameHeaderInterceptor> operationNameHeaderInterceptorProvider) {
    this.appLoggerProvider = appLoggerProvider;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.operationNameHeaderInterceptorProvider = operationNameHeaderInterceptorProvider;
  }

  @Override
  public L4.b_2 get() {
    return create(appLoggerProvider.get(), authorizationInterceptorProvider.get(), userAgentInterceptorProvider.get(), operationNameHeaderInterceptorProvider.get());
  }
}
