/*
 * Supplies PlanApi by passing apolloClient to RepositoryModule.INSTANCE.providePlanApi, and
 * rejects a null result.
 */
package app.di4;

import app.plan.PlanApi;

public final class ProviderBinding61 implements dagger.internal.Factory<PlanApi> {
  public static PlanApi provide(L4.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePlanApi(apolloClient));
  }
}
