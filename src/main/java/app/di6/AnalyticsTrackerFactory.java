package app.di6;

import deeplink.DeeplinkHandler;
import navigation3.ScreenProvider;
import nn.AuthenticationRepository;

import Uf.e_2;

import Uf.h_2;

public final class AnalyticsTrackerFactory implements e_2<DeeplinkHandler> {
  public static DeeplinkHandler create(AuthenticationRepository authenticationRepository,
      ScreenProvider screenProvider) {
    // A second source of DeeplinkHandler, built by createAuthenticator from the authentication
    // repository and the ScreenProvider.
    return h_2.d(AuthModule.INSTANCE.createAuthenticator(authenticationRepository, screenProvider));
  }
}
