package app.di6;

import app.backend.screens.WebViewScreenViewModel;
import appconfig.AppConfigFetcher;
import flags.FeatureFlagManager2;

import Uf.e_2;

import Uf.h_2;

public final class AccountFactory implements e_2<WebViewScreenViewModel.ViewModelFactory> {
  public static WebViewScreenViewModel.ViewModelFactory create(AppConfigFetcher appConfigFetcher,
      FeatureFlagManager2 featureFlagManager) {
    // Returns the web view screen's view model factory, built from app config and feature flags.
    return h_2.d(ScreenModule.INSTANCE.provideWebViewScreenViewModelFactory(appConfigFetcher, featureFlagManager));
  }
}
