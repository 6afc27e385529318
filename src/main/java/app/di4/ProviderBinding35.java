package app.di4;

import app.config.Config;

public final class ProviderBinding35 implements dagger.internal.Factory<Config> {
  /**
   * With no inputs, the configuration depends solely on RepositoryModule.INSTANCE.
   */
  public static Config provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideConfig());
  }
}
