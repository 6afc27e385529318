/*
 * Supplies SmartMeterInstallationEligibility by passing a KrakenSelectionRepository to
 * DomainModule.INSTANCE.provideKrakenSelectionChecker. The constructor keeps a provider for the
 * repository. get() resolves it and calls the static provide, which throws NullPointerException if
 * the module returns null.
 */
package app.di4;

import app.kraken.selection.KrakenSelectionRepository;
import smartmeter2.SmartMeterInstallationEligibility;

public final class ProviderBinding74 implements dagger.internal.Factory<SmartMeterInstallationEligibility> {
  public static SmartMeterInstallationEligibility provide(
      KrakenSelectionRepository backendSelectionRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideKrakenSelectionChecker(backendSelectionRepository));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<KrakenSelectionRepository> backendSelectionRepository;

  /**
   * The repository is resolved lazily, only when get() runs.
   */
  public ProviderBinding74(dagger.internal.Provider<KrakenSelectionRepository> backendSelectionRepository) {
    this.backendSelectionRepository = backendSelectionRepository;
  }

  @Override
  public SmartMeterInstallationEligibility get() {
    return provide(backendSelectionRepository.get());
  }
}
