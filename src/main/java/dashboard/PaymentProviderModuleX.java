package dashboard;

import Uf.e_2;
import Uf.h_2;

import ui.content.ScreenContentFactory;
import quickactions.viewmodel.QuickActionsViewModel;

/**
 * Consumes the QuickActionsViewModel.Factory that provideY returns.
 */
public final class PaymentProviderModuleX implements e_2<ScreenContentFactory> {
  public static ScreenContentFactory provideX(
      QuickActionsViewModel.Factory quickActionsViewModelFactory) {
    return h_2.d(DashboardModule.INSTANCE.provideQuickActionsItem(quickActionsViewModelFactory));
  }
}
