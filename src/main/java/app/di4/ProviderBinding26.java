/*
 * Supplies UkTelemetryRepository by passing a BackendSelectionRepository and a UsageRepository, in
 * that order, to ServiceProvidersModule.INSTANCE.createUkTelemetryRepository.
 * checkNotNullFromProvides throws NullPointerException if the module returns null.
 */
package app.di4;

import app.backend.selection.BackendSelectionRepository;
import app.property.usage.UkTelemetryRepository;
import app.usage2.UsageRepository;

public final class ProviderBinding26 implements dagger.internal.Factory<UkTelemetryRepository> {
  public static UkTelemetryRepository provide(BackendSelectionRepository backendSelectionRepository,
      UsageRepository usageRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ServiceProvidersModule.INSTANCE.createUkTelemetryRepository(backendSelectionRepository, usageRepository));
  }
}
