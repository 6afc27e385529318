package app.di6;

import deeplink.DeeplinkHandler;

import Uf.e_2;

import Uf.h_2;

public final class LoggingFactory implements e_2<DeeplinkHandler> {
  public static DeeplinkHandler create() {
    // Returns a DeeplinkHandler from createTokenStore with no inputs. AnalyticsTrackerFactory also
    // yields DeeplinkHandler.
    return h_2.d(AuthModule.INSTANCE.createTokenStore());
  }
}
