/*
 * Supplies the RenvaLixEventService by handing apolloClient to
 * RepositoryModule.INSTANCE.provideRenvaLixEventService and rejecting a null result.
 */
package app.di4;

import renvalix.service.RenvaLixEventService;

public final class ProviderBinding04 implements dagger.internal.Factory<RenvaLixEventService> {
  public static RenvaLixEventService provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRenvaLixEventService(apolloClient));
  }
}
