/*
 * Supplies AccountItemsSource by calling provideCallatoEntrypoint on a held FeatureModule instance
 * with a CallatoState. The constructor stores the module and a state provider. get() resolves the
 * state and passes both to the static provide.
 */
package app.di4;

import dashboard.usecase.AccountItemsSource;
import callato.state.CallatoState;

public final class ProviderBinding75 implements dagger.internal.Factory<AccountItemsSource> {
  /**
   * A null module throws NullPointerException at the call, before the result check.
   */
  public static AccountItemsSource provide(FeatureModule instance, CallatoState careState) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCallatoEntrypoint(careState));
  }

  // Dagger's provider form: each get() calls provide on the module instance with the dependencies read afresh.
  private final FeatureModule instance;
  private final dagger.internal.Provider<CallatoState> careState;

  public ProviderBinding75(FeatureModule instance, dagger.internal.Provider<CallatoState> careState) {
    this.instance = instance;
    this.careState = careState;
  }

  @Override
  public AccountItemsSource get() {
    return provide(instance, careState.get());
  }
}
