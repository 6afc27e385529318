/*
 * Supplies RemoteConfigStrings from AppModule.INSTANCE.createRemoteConfig$kraken_android, which
 * takes no inputs. Each get() calls that module method again and rejects a null result.
 */
package app.di6;

import app.remoteconfig.RemoteConfigStrings;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class LoggerFactory implements Factory<RemoteConfigStrings> {
  public static RemoteConfigStrings create() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createRemoteConfig$kraken_android());
  }

  public LoggerFactory() {
  }

  @Override
  public RemoteConfigStrings get() {
    return create();
  }
}
