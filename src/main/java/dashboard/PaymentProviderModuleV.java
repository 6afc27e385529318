/*
 * Supplies a ScreenContentFactory on demand by passing a NoticeBoardViewModel.ViewModelFactory,
 * the type PaymentProviderModuleW produces, to DashboardModule.INSTANCE.notesCard.
 * ScreenContentFactory is the element type of the set PaymentProviderModuleL takes.
 */
package dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import ui.content.ScreenContentFactory;
import dashboard.noticeboard.NoticeBoardViewModel;

public final class PaymentProviderModuleV implements Factory<ScreenContentFactory> {
  public static ScreenContentFactory provideV(
      NoticeBoardViewModel.ViewModelFactory noticeBoardViewModelFactory) {
    // A null from the module becomes a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(DashboardModule.INSTANCE.notesCard(noticeBoardViewModelFactory));
  }

  private final Provider<NoticeBoardViewModel.ViewModelFactory> noticeBoardViewModelFactoryProvider;

  public PaymentProviderModuleV(Provider<NoticeBoardViewModel.ViewModelFactory> noticeBoardViewModelFactoryProvider) {
    this.noticeBoardViewModelFactoryProvider = noticeBoardViewModelFactoryProvider;
  }

  @Override
  public ScreenContentFactory get() {
    return provideV(noticeBoardViewModelFactoryProvider.get());
  }
}
