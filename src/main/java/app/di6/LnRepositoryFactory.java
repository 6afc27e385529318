/*
 * Builds the MasqueradingInterceptor from LoginSettings through
 * NetworkModule.INSTANCE.provideMasqueradingInterceptor$kraken_android. UserStoreFactory produces
 * LoginSettings from the settings store and the logger. When that binding is wired, resolving this
 * interceptor pulls in that chain too.
 */
package app.di6;

import app.auth.interceptor.MasqueradingInterceptor;
import login.LoginSettings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class LnRepositoryFactory implements Factory<MasqueradingInterceptor> {
  public static MasqueradingInterceptor create(LoginSettings loginSettings) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMasqueradingInterceptor$kraken_android(loginSettings));
  }

  private final Provider<LoginSettings> loginSettingsProvider;

  public LnRepositoryFactory(Provider<LoginSettings> loginSettingsProvider) {
    this.loginSettingsProvider = loginSettingsProvider;
  }

  @Override
  public MasqueradingInterceptor get() {
    return create(loginSettingsProvider.get());
  }
}
