package app.di6;

import interceptor.OperationNameHeaderInterceptor;

import Uf.e_2;

import Uf.h_2;

public final class DispatcherFactory implements e_2<OperationNameHeaderInterceptor> {
  public static OperationNameHeaderInterceptor create() {
    // Takes no inputs; the interceptor comes entirely from NetworkModule.
    return h_2.d(NetworkModule.INSTANCE.provideOperationNameHeaderInterceptor());
  }
}
