/*
 * Supplies QuabeNoDiscountService by passing apolloClient to
 * RepositoryModule.INSTANCE.provideQuabeNoDiscountService, and rejects a null result with
 * NullPointerException.
 */
package app.di4;

import app.quabeno.QuabeNoDiscountService;

public final class ProviderBinding49 implements dagger.internal.Factory<QuabeNoDiscountService> {
  public static QuabeNoDiscountService provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideQuabeNoDiscountService(apolloClient));
  }
}
