package app.di4;

import app.fentania.repository.SmartControlRepository;
import heatpump2.ControlMethodUpdater;

public final class ProviderBinding02 implements Uf.e_2<ControlMethodUpdater> {
  public static ControlMethodUpdater provide(SmartControlRepository smartControlRepository) {
    // The state built from the control repository is exposed as ControlMethodUpdater.
    return Uf.h_2.d(DomainModule.INSTANCE.provideSmartControlState(smartControlRepository));
  }
}
