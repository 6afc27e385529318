/*
 * Supplies WebViewScreenViewModel.ViewModelFactory, built by
 * ScreenModule.INSTANCE.provideWebViewScreenViewModelFactory from app config and the
 * FeatureFlagManager2 instance. get() resolves app config before the flag manager.
 */
package app.di6;

import app.backend.screens.WebViewScreenViewModel;
import appconfig.AppConfigFetcher;
import flags.FeatureFlagManager2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AccountFactory implements Factory<WebViewScreenViewModel.ViewModelFactory> {
  /**
   * Static, so generated code can pass values it has already resolved. The module method runs
   * again on every invocation, and a null result throws NullPointerException.
   */
  public static WebViewScreenViewModel.ViewModelFactory create(AppConfigFetcher appConfigFetcher,
      FeatureFlagManager2 featureFlagManager) {
    return Preconditions.checkNotNullFromProvides(ScreenModule.INSTANCE.provideWebViewScreenViewModelFactory(appConfigFetcher, featureFlagManager));
  }

  private final Provider<AppConfigFetcher> appConfigFetcherProvider;
  private final Provider<FeatureFlagManager2> featureFlagManagerProvider;

  public AccountFactory(Provider<AppConfigFetcher> appConfigFetcherProvider, Provider<FeatureFlagManager2> featureFlagManagerProvider) {
    this.appConfigFetcherProvider = appConfigFetcherProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public WebViewScreenViewModel.ViewModelFactory get() {
    return create(appConfigFetcherProvider.get(), featureFlagManagerProvider.get());
  }
}
