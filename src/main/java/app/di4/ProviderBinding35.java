package app.di4;

import app.config.Config;

public final class ProviderBinding35 implements Uf.e_2<Config> {
  /**
   * With no inputs, the configuration depends solely on RepositoryModule.instance.
   */
  public static Config provide() {
    return Uf.h_2.d(RepositoryModule.instance.provideConfig());
  }
}
