package app.di6;

import app.logging.AppLogger;
import api.headers.AuthHeaderInterceptor;
import appconfig.AppConfigFetcher;
import interceptor.DebugOperationNameInterceptor;
import interceptor.OperationNameHeaderInterceptor;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

/**
 * Returns L4.b_2 from provideStoryBlokClient. BaseClientFactory and RepositoryWrapperFactory also
 * yield this same type.
 */
public final class RepositoryFactory implements Factory<L4.b_2> {
  public static L4.b_2 create(AppConfigFetcher appConfigFetcher,
      AuthHeaderInterceptor authHeaderInterceptor,
      OperationNameHeaderInterceptor operationNameHeaderInterceptor,
      DebugOperationNameInterceptor debugOperationNameInterceptor, AppLogger appLogger) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideStoryBlokClient(appConfigFetcher, authHeaderInterceptor, operationNameHeaderInterceptor, debugOperationNameInterceptor, appLogger));
  }
}
