package app.di4;

import app.analytics4.AnalyticsProvider;
import app.mvi.ComposeViewModelFactory;
import torch.TorchController;

/**
 * Wildcard type arguments mean callers must cast to reach a concrete factory type.
 */
public final class ProviderBinding07 implements dagger.internal.Factory<ComposeViewModelFactory<?, ?>> {
  public static ComposeViewModelFactory<?, ?> provide(AnalyticsProvider analyticsProvider,
      TorchController torchController) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(FeatureProviders.INSTANCE.createTorchFactory(analyticsProvider, torchController));
  }
}
