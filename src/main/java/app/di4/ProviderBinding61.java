package app.di4;

import app.plan.PlanApi;

public final class ProviderBinding61 implements Uf.e_2<PlanApi> {
  public static PlanApi provide(L4.b_2 apolloClient) {
    // Its result is the PlanApi input that ProviderBinding14 takes.
    return Uf.h_2.d(RepositoryModule.instance.providePlanApi(apolloClient));
  }
}
