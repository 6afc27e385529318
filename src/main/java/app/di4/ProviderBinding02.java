/*
 * Supplies a ControlMethodUpdater from a SmartControlRepository through
 * DomainModule.INSTANCE.provideSmartControlState. The constructor stores a provider, and get()
 * resolves it before calling the static provide.
 */
package app.di4;

import app.fentania.repository.SmartControlRepository;
import heatpump2.ControlMethodUpdater;

public final class ProviderBinding02 implements dagger.internal.Factory<ControlMethodUpdater> {
  public static ControlMethodUpdater provide(SmartControlRepository smartControlRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so provide
    // either fails or returns a non-null updater.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideSmartControlState(smartControlRepository));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<SmartControlRepository> smartControlRepository;

  public ProviderBinding02(dagger.internal.Provider<SmartControlRepository> smartControlRepository) {
    this.smartControlRepository = smartControlRepository;
  }

  @Override
  public ControlMethodUpdater get() {
    return provide(smartControlRepository.get());
  }
}
