/*
 * Supplies a ScreenContentFactory on demand by handing a QuickActionsViewModel.Factory, the type
 * PaymentProviderModuleY produces, to DashboardModule.INSTANCE.experienceEvents.
 * ScreenContentFactory is the element type of the set PaymentProviderModuleL takes.
 */
package dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import ui.content.ScreenContentFactory;
import quickactions.viewmodel.QuickActionsViewModel;

public final class PaymentProviderModuleX implements Factory<ScreenContentFactory> {
  public static ScreenContentFactory provideX(
      QuickActionsViewModel.Factory quickActionsViewModelFactory) {
    // Returns the module's value unchanged unless it is null, in which case NullPointerException
    // is thrown.
    return Preconditions.checkNotNullFromProvides(DashboardModule.INSTANCE.experienceEvents(quickActionsViewModelFactory));
  }

  private final Provider<QuickActionsViewModel.Factory> quickActionsViewModelFactoryProvider;

  public PaymentProviderModuleX(Provider<QuickActionsViewModel.Factory> quickActionsViewModelFactoryProvider) {
    this.quickActionsViewModelFactoryProvider = quickActionsViewModelFactoryProvider;
  }

  @Override
  public ScreenContentFactory get() {
    return provideX(quickActionsViewModelFactoryProvider.get());
  }
}
