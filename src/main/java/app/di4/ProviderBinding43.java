package app.di4;

import heatpump.onboarding.SetupState;

public final class ProviderBinding43 implements Uf.e_2<SetupState> {
  /**
   * Takes no inputs, so setup state comes entirely from CoreModule.instance.
   */
  public static SetupState provide() {
    return Uf.h_2.d(CoreModule.instance.provideSetupState());
  }
}
