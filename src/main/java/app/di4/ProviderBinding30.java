/*
 * Supplies a ComposeViewModelFactory from FeatureProviders.INSTANCE.createResultScreenFactory,
 * given a BankFieldsResultMapper and an AnalyticsProvider. The constructor stores a provider for
 * each. get() resolves both and calls the static provide, which null-checks the module's result.
 */
package app.di4;

import app.analytics4.AnalyticsProvider;
import talletec.BankFieldsResultMapper;
import app.mvi.ComposeViewModelFactory;

public final class ProviderBinding30 implements dagger.internal.Factory<ComposeViewModelFactory<?, ?>> {
  public static ComposeViewModelFactory<?, ?> provide(BankFieldsResultMapper bankFieldsResultMapper,
      AnalyticsProvider analyticsProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(FeatureProviders.INSTANCE.createResultScreenFactory(bankFieldsResultMapper, analyticsProvider));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<BankFieldsResultMapper> bankFieldsResultMapper;
  private final dagger.internal.Provider<AnalyticsProvider> analyticsProvider;

  public ProviderBinding30(dagger.internal.Provider<BankFieldsResultMapper> bankFieldsResultMapper, dagger.internal.Provider<AnalyticsProvider> analyticsProvider) {
    this.bankFieldsResultMapper = bankFieldsResultMapper;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ComposeViewModelFactory<?, ?> get() {
    // The mapper is resolved before analytics because Java evaluates arguments left to right. If
    // the mapper's provider throws, analytics is never asked.
    return provide(bankFieldsResultMapper.get(), analyticsProvider.get());
  }
}
