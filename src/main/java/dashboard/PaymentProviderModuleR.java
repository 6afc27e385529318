/*
 * Supplies a ScreenContentFactory on demand by handing a LatestNewsViewModel.Factory, the type
 * PaymentProviderModuleT produces, to DashboardModule.INSTANCE.latestNews. ScreenContentFactory is
 * the element type of the set PaymentProviderModuleL takes.
 */
package dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import ui.content.ScreenContentFactory;
import app.latestnews.LatestNewsViewModel;

public final class PaymentProviderModuleR implements Factory<ScreenContentFactory> {
  public static ScreenContentFactory provideR(
      LatestNewsViewModel.Factory latestNewsViewModelFactory) {
    return Preconditions.checkNotNullFromProvides(DashboardModule.INSTANCE.latestNews(latestNewsViewModelFactory));
  }

  private final Provider<LatestNewsViewModel.Factory> latestNewsViewModelFactoryProvider;

  public PaymentProviderModuleR(Provider<LatestNewsViewModel.Factory> latestNewsViewModelFactoryProvider) {
    this.latestNewsViewModelFactoryProvider = latestNewsViewModelFactoryProvider;
  }

  @Override
  public ScreenContentFactory get() {
    // Calls the module again on every get(); a null result throws NullPointerException.
    return provideR(latestNewsViewModelFactoryProvider.get());
  }
}
