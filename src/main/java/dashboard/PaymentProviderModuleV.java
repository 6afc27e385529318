package dashboard;

import Uf.e_2;
import Uf.h_2;

import ui.content.ScreenContentFactory;
import dashboard.noticeboard.NoticeBoardViewModel;

/**
 * Consumes the NoticeBoardViewModel.ViewModelFactory from provideW and yields a
 * ScreenContentFactory.
 */
public final class PaymentProviderModuleV implements e_2<ScreenContentFactory> {
  public static ScreenContentFactory provideV(
      NoticeBoardViewModel.ViewModelFactory noticeBoardViewModelFactory) {
    return h_2.d(DashboardModule.INSTANCE.provideNoticeBoardItem(noticeBoardViewModelFactory));
  }
}
