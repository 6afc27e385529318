/*
 * Supplies the OperationNameHeaderInterceptor from
 * NetworkModule.INSTANCE.provideOperationNameHeaderInterceptor$kraken_android, with no inputs.
 * BaseClientFactory and RepositoryFactory both take this interceptor type when assembling their
 * ApolloClient.
 */
package app.di6;

import interceptors.OperationNameHeaderInterceptor;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class DispatcherFactory implements Factory<OperationNameHeaderInterceptor> {
  public static OperationNameHeaderInterceptor create() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOperationNameHeaderInterceptor$kraken_android());
  }

  public DispatcherFactory() {
  }

  @Override
  public OperationNameHeaderInterceptor get() {
    return create();
  }
}
