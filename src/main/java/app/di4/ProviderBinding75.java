package app.di4;

import dashboard.usecase.AccountItemsSource;
import app.care.CareState;

public final class ProviderBinding75 implements dagger.internal.Factory<AccountItemsSource> {
  public static AccountItemsSource provide(FeatureModule instance, CareState careState) {
    // Uses the supplied module instance, so a null one throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCareEntrypoint(careState));
  }
}
