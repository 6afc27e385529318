/*
 * Supplies the RemotePropertyDataSource binding by passing a BackendSelectionRepository and a
 * PlanApi, in that order, to ServiceProvidersModule.INSTANCE.createPlanRepository. It throws
 * NullPointerException on a null result.
 */
package app.di4;

import app.backend.selection.BackendSelectionRepository;
import app.plan.PlanApi;
import app.property2.RemotePropertyDataSource;

public final class ProviderBinding14 implements dagger.internal.Factory<RemotePropertyDataSource> {
  public static RemotePropertyDataSource provide(BackendSelectionRepository backendSelectionRepository,
      PlanApi planApi) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ServiceProvidersModule.INSTANCE.createPlanRepository(backendSelectionRepository, planApi));
  }
}
