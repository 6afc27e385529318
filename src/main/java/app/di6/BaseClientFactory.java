package app.di6;

import app.logging.AppLogger;
import interceptor.AuthorizationInterceptor;
import interceptor.OperationNameHeaderInterceptor;
import interceptor.UserAgentInterceptor;

import Uf.e_2;

import Uf.h_2;

public final class BaseClientFactory implements e_2<L4.b_2> {
  public static L4.b_2 create(AppLogger appLogger,
      AuthorizationInterceptor authorizationInterceptor,
      UserAgentInterceptor userAgentInterceptor,
      OperationNameHeaderInterceptor operationNameHeaderInterceptor) {
    // Builds the base L4.b_2 from the logger plus the authorization, user-agent and operation-name
    // interceptors, passed in declared order.
    return h_2.d(NetworkModule.INSTANCE.provideBaseClient(appLogger, authorizationInterceptor, userAgentInterceptor, operationNameHeaderInterceptor));
  }
}
