package app.di4;

import heatpump.onboarding.SetupState;

public final class ProviderBinding43 implements dagger.internal.Factory<SetupState> {
  /**
   * Takes no inputs, so setup state comes entirely from CoreModule.INSTANCE.
   */
  public static SetupState provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideSetupState());
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.

  @Override
  public SetupState get() {
    return provide();
  }
}
