/*
 * Supplies a ScreenContentFactory on demand by handing a ContactUsCardViewModel.Factory, the type
 * PaymentProviderModuleP produces, to DashboardModule.INSTANCE.contactUsCard. ScreenContentFactory
 * is the element type of the set PaymentProviderModuleL takes.
 */
package dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import contactus.viewmodel.ContactUsCardViewModel;
import ui.content.ScreenContentFactory;

public final class PaymentProviderModuleO implements Factory<ScreenContentFactory> {
  public static ScreenContentFactory provideO(
      ContactUsCardViewModel.Factory contactUsCardViewModelFactory) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DashboardModule.INSTANCE.contactUsCard(contactUsCardViewModelFactory));
  }

  private final Provider<ContactUsCardViewModel.Factory> contactUsCardViewModelFactoryProvider;

  public PaymentProviderModuleO(Provider<ContactUsCardViewModel.Factory> contactUsCardViewModelFactoryProvider) {
    this.contactUsCardViewModelFactoryProvider = contactUsCardViewModelFactoryProvider;
  }

  @Override
  public ScreenContentFactory get() {
    return provideO(contactUsCardViewModelFactoryProvider.get());
  }
}
