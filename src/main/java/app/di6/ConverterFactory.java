/*
 * Turns the Config into a ServicePathProvider through
 * NetworkModule.INSTANCE.provideConfigRepository$kraken_android. get() resolves Config on each
 * call, and create rejects a null result with NullPointerException.
 */
package app.di6;

import app.urls.ServicePathProvider;
import app.config.Config;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ConverterFactory implements Factory<ServicePathProvider> {
  public static ServicePathProvider create(Config config) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideConfigRepository$kraken_android(config));
  }

  private final Provider<Config> configProvider;

  public ConverterFactory(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ServicePathProvider get() {
    return create(configProvider.get());
  }
}
