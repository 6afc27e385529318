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

  // Dagger's provider form: each get() calls provide on the module instance with the dependencies read afresh.
  private final FeatureModule instance;
  private final dagger.internal.Provider<FeatureFlagManager2> featureFlagManager;
  private final dagger.internal.Provider<ShouldShowDalvoza> shouldShowDalvoza;

  public ListenerFactory(FeatureModule instance, dagger.internal.Provider<FeatureFlagManager2> featureFlagManager, dagger.internal.Provider<ShouldShowDalvoza> shouldShowDalvoza) {
    this.instance = instance;
    this.featureFlagManager = featureFlagManager;
    this.shouldShowDalvoza = shouldShowDalvoza;
  }

  @Override
  public TabBarItemsUseCase get() {
    return provide(instance, featureFlagManager.get(), shouldShowDalvoza.get());
  }
}
