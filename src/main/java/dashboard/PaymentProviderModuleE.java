/*
 * Supplies a DeviceLister on demand as a Dagger Factory. It passes a ScreenProvider, a
 * FeatureFlagManager2 and a set of QuickActionFactory objects to
 * QuickActionsModule.INSTANCE.createQuickActions. QuickActionFactory is the type that
 * PaymentProviderModuleC, D, F, G and H produce, and DeviceLister is the first input
 * PaymentProviderModuleY takes.
 */
package dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.devices.DeviceLister;
import flags.FeatureFlagManager2;
import navigation3.ScreenProvider;
import dashboard.usecase.QuickActionFactory;

import java.util.Set;

public final class PaymentProviderModuleE implements Factory<DeviceLister> {
  /**
   * The set is forwarded as is, empty or not; a null result from the module throws
   * NullPointerException.
   */
  public static DeviceLister provideE(ScreenProvider screenProvider, FeatureFlagManager2 featureFlagManager, Set<QuickActionFactory> quickActionFactories) {
    return Preconditions.checkNotNullFromProvides(QuickActionsModule.INSTANCE.createQuickActions(screenProvider, featureFlagManager, quickActionFactories));
  }

  private final Provider<ScreenProvider> screenProviderProvider;
  private final Provider<FeatureFlagManager2> featureFlagManagerProvider;
  private final Provider<Set<QuickActionFactory>> quickActionFactoriesProvider;

  public PaymentProviderModuleE(Provider<ScreenProvider> screenProviderProvider, Provider<FeatureFlagManager2> featureFlagManagerProvider, Provider<Set<QuickActionFactory>> quickActionFactoriesProvider) {
    this.screenProviderProvider = screenProviderProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.quickActionFactoriesProvider = quickActionFactoriesProvider;
  }

  @Override
  public DeviceLister get() {
    return provideE(screenProviderProvider.get(), featureFlagManagerProvider.get(), quickActionFactoriesProvider.get());
  }
}
