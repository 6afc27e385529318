package dashboard;

import Uf.e_2;
import Uf.h_2;

import app.devices.DeviceLister;
import flags.FeatureFlagManager2;
import navigation3.ScreenProvider;
import dashboard.usecase.QuickActionFactory;

import java.util.Set;

public final class PaymentProviderModuleE implements e_2<DeviceLister> {
  /**
   * A Set holds no duplicates by equals and fixes no order, so the factories arrive unordered.
   */
  public static DeviceLister provideE(ScreenProvider screenProvider, FeatureFlagManager2 featureFlagManager, Set<QuickActionFactory> quickActionFactories) {
    return h_2.d(QuickActionsModule.INSTANCE.createQuickActions(screenProvider, featureFlagManager, quickActionFactories));
  }
}
