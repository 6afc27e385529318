package app.di4;

import app.usage2.UsageRepository;

public final class ProviderBinding08 implements Uf.e_2<UsageRepository> {
  /**
   * One module call per provide, with the client passed on unchanged.
   */
  public static UsageRepository provide(L4.b_2 apolloClient) {
    return Uf.h_2.d(RepositoryModule.instance.provideUsageRepository(apolloClient));
  }
}
