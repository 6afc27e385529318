/*
 * Yields the DeeplinkHandler built by AuthModule.INSTANCE.createAuthenticator$kraken_android from
 * the authentication repository and the ScreenProvider. LoggingFactory in this package yields a
 * separate DeeplinkHandler from createTokenStore$kraken_android, which takes no inputs.
 */
package app.di6;

import deeplink.DeeplinkHandler;
import navigation3.ScreenProvider;
import nn.AuthenticationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AnalyticsTrackerFactory implements Factory<DeeplinkHandler> {
  /**
   * The authentication repository comes first and the screen provider second. A null from the
   * module method throws NullPointerException.
   */
  public static DeeplinkHandler create(AuthenticationRepository authenticationRepository,
      ScreenProvider screenProvider) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.createAuthenticator$kraken_android(authenticationRepository, screenProvider));
  }

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;
  private final Provider<ScreenProvider> screenProviderProvider;

  public AnalyticsTrackerFactory(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<ScreenProvider> screenProviderProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.screenProviderProvider = screenProviderProvider;
  }

  @Override
  public DeeplinkHandler get() {
    return create(authenticationRepositoryProvider.get(), screenProviderProvider.get());
  }
}
