package dashboard;

import Uf.e_2;
import Uf.h_2;

import contactus.viewmodel.ContactUsCardViewModel;
import ui.content.ScreenContentFactory;

/**
 * Takes the ContactUsCardViewModel.Factory that provideP returns and yields a
 * ScreenContentFactory.
 */
public final class PaymentProviderModuleO implements e_2<ScreenContentFactory> {
  public static ScreenContentFactory provideO(
      ContactUsCardViewModel.Factory contactUsCardViewModelFactory) {
    return h_2.d(DashboardModule.INSTANCE.provideContactUsCardItem(contactUsCardViewModelFactory));
  }
}
