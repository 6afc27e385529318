/*
 * Supplies an OkHttpClient from NetworkModule.INSTANCE.provideServiceConfig$kraken_android, which
 * takes no inputs. get() simply delegates to create, so each call invokes the module method again.
 */
package app.di6;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class ClockFactory implements Factory<OkHttpClient> {
  public static OkHttpClient create() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideServiceConfig$kraken_android());
  }

  public ClockFactory() {
  }

  @Override
  public OkHttpClient get() {
    return create();
  }
}
