package app.di6;

import api.headers.AuthHeaderInterceptor;
import appconfig.AppConfigFetcher;

import Uf.e_2;

import Uf.h_2;

public final class TypeAdapterFactory implements e_2<AuthHeaderInterceptor> {
  public static AuthHeaderInterceptor create(AppConfigFetcher appConfigFetcher) {
    // Returns an AuthHeaderInterceptor from provideStoryBlokInterceptor, configured only by app
    // config.
    return h_2.d(NetworkModule.INSTANCE.provideStoryBlokInterceptor(appConfigFetcher));
  }
}
