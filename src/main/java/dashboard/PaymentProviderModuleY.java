package dashboard;

import Uf.e_2;
import Uf.h_2;

import app.analytics4.AnalyticsProvider;
import app.devices.DeviceLister;
import quickactions.QuickActionResolver;
import quickactions.viewmodel.QuickActionsViewModel;

public final class PaymentProviderModuleY implements e_2<QuickActionsViewModel.Factory> {
  /**
   * quickActions is the DeviceLister from provideE, and navigation is the QuickActionResolver from
   * provideQ.
   */
  public static QuickActionsViewModel.Factory provideY(DeviceLister quickActions,
      QuickActionResolver navigation, AnalyticsProvider analyticsProvider) {
    return h_2.d(DashboardModule.INSTANCE.provideQuickActionsViewModelFactory(quickActions, navigation, analyticsProvider));
  }
}
