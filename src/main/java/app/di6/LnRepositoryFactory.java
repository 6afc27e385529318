package app.di6;

import app.auth.interceptor.MasqueradingInterceptor;
import login.LoginSettings;

import Uf.e_2;

import Uf.h_2;

public final class LnRepositoryFactory implements e_2<MasqueradingInterceptor> {
  public static MasqueradingInterceptor create(LoginSettings loginSettings) {
    // Returns the MasqueradingInterceptor that NetworkModule builds from LoginSettings.
    return h_2.d(NetworkModule.INSTANCE.provideMasqueradingInterceptor(loginSettings));
  }
}
