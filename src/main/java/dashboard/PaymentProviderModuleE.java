package dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.devices.DeviceLister;
import flags.FeatureFlagManager2;
import navigation3.ScreenProvider;
import dashboard.usecase.QuickActionFactory;

import java.util.Set;

public final class PaymentProviderModuleE implements Factory<DeviceLister> {
  /**
   * A Set holds no duplicates by equals and fixes no order, so the factories arrive unordered.
   */
  public static DeviceLister provideE(ScreenProvider screenProvider, FeatureFlagManager2 featureFlagManager, Set<QuickActionFactory> quickActionFactories) {
    return Preconditions.checkNotNullFromProvides(QuickActionsModule.INSTANCE.createQuickActions(screenProvider, featureFlagManager, quickActionFactories));
  }
}
