package app.di4;

import app.backend.selection.BackendSelectionRepository;
import smartmeter2.SmartMeterInstallationEligibility;

public final class ProviderBinding74 implements dagger.internal.Factory<SmartMeterInstallationEligibility> {
  public static SmartMeterInstallationEligibility provide(
      BackendSelectionRepository backendSelectionRepository) {
    // Installation eligibility is built from backend selection alone, with no other input
    // injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideBackendSelectionChecker(backendSelectionRepository));
  }
}
