package dashboard;

import Uf.e_2;
import Uf.h_2;

import ui.content.ScreenContentFactory;
import app.latestnews.LatestNewsViewModel;

/**
 * Consumes the LatestNewsViewModel.Factory built by provideT and yields a ScreenContentFactory.
 */
public final class PaymentProviderModuleR implements e_2<ScreenContentFactory> {
  public static ScreenContentFactory provideR(
      LatestNewsViewModel.Factory latestNewsViewModelFactory) {
    return h_2.d(DashboardModule.INSTANCE.provideLatestNewsItem(latestNewsViewModelFactory));
  }
}
