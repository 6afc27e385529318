package app.di6;

import appconfig.AppConfigFetcher;
import interceptor.UserAgentInterceptor;

import Uf.e_2;

import Uf.h_2;

public final class ExecutorFactory implements e_2<UserAgentInterceptor> {
  public static UserAgentInterceptor create(AppConfigFetcher appConfigFetcher) {
    // The UserAgentInterceptor is built only from app config.
    return h_2.d(NetworkModule.INSTANCE.provideUserAgentInterceptor(appConfigFetcher));
  }
}
