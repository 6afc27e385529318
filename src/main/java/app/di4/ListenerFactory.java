package app.di4;

import app.accountpicker.TabBarItemsUseCase;
import flags.FeatureFlagManager2;
import dalvoza.freeelectricity.ShouldShowDalvoza;

public final class ListenerFactory implements dagger.internal.Factory<TabBarItemsUseCase> {
  public static TabBarItemsUseCase provide(FeatureModule instance, FeatureFlagManager2 featureFlagManager,
      ShouldShowDalvoza shouldShowDalvoza) {
    // The tab bar use case needs both a feature flag manager and ShouldShowDalvoza.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDalvozaFeatureGate(featureFlagManager, shouldShowDalvoza));
  }
}
