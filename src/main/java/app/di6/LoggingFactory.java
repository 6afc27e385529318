/*
 * Supplies a DeeplinkHandler from AuthModule.INSTANCE.createTokenStore$kraken_android, with no
 * inputs. It is separate from the DeeplinkHandler that AnalyticsTrackerFactory builds from
 * authentication state.
 */
package app.di6;

import deeplink.DeeplinkHandler;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class LoggingFactory implements Factory<DeeplinkHandler> {
  public static DeeplinkHandler create() {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.createTokenStore$kraken_android());
  }

  public LoggingFactory() {
  }

  @Override
  public DeeplinkHandler get() {
    return create();
  }
}
