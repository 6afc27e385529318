package app.di4;

import app.analytics4.AnalyticsProvider;
import app.mvi.ComposeViewModelFactory;
import torch.TorchController;

/**
 * Wildcard type arguments mean callers must cast to reach a concrete factory type.
 */
public final class ProviderBinding07 implements Uf.e_2<ComposeViewModelFactory<?, ?>> {
  public static ComposeViewModelFactory<?, ?> provide(AnalyticsProvider analyticsProvider,
      TorchController torchController) {
    return Uf.h_2.d(FeatureProviders.instance.createTorchFactory(analyticsProvider, torchController));
  }
}
