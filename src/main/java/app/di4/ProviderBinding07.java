/*
 * Supplies a ComposeViewModelFactory built by FeatureProviders.INSTANCE.createTorchFactory from an
 * AnalyticsProvider and a TorchController. The constructor keeps one provider per dependency, and
 * get() resolves both before delegating to the static provide.
 */
package app.di4;

import app.analytics4.AnalyticsProvider;
import app.mvi.ComposeViewModelFactory;
import torch.TorchController;

public final class ProviderBinding07 implements dagger.internal.Factory<ComposeViewModelFactory<?, ?>> {
  public static ComposeViewModelFactory<?, ?> provide(AnalyticsProvider analyticsProvider,
      TorchController torchController) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(FeatureProviders.INSTANCE.createTorchFactory(analyticsProvider, torchController));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<AnalyticsProvider> analyticsProvider;
  private final dagger.internal.Provider<TorchController> torchController;

  public ProviderBinding07(dagger.internal.Provider<AnalyticsProvider> analyticsProvider, dagger.internal.Provider<TorchController> torchController) {
    this.analyticsProvider = analyticsProvider;
    this.torchController = torchController;
  }

  @Override
  public ComposeViewModelFactory<?, ?> get() {
    // Java evaluates arguments left to right, so the analytics provider is resolved before the
    // torch controller; reordering the parameters changes that order.
    return provide(analyticsProvider.get(), torchController.get());
  }
}
