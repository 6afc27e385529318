package dashboard;

import Uf.e_2;
import Uf.h_2;

import quickactions.QuickActionResolver;

public final class PaymentProviderModuleQ implements e_2<QuickActionResolver> {
  /**
   * Takes no arguments; its QuickActionResolver result feeds provideY.
   */
  public static QuickActionResolver provideQ() {
    return h_2.d(DashboardModule.INSTANCE.provideDashboardNavigation());
  }
}
