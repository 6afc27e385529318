package app.di4;

import app.analytics4.AnalyticsProvider;
import talletec.BankFieldsResultMapper;
import app.mvi.ComposeViewModelFactory;

public final class ProviderBinding30 implements dagger.internal.Factory<ComposeViewModelFactory<?, ?>> {
  public static ComposeViewModelFactory<?, ?> provide(BankFieldsResultMapper bankFieldsResultMapper,
      AnalyticsProvider analyticsProvider) {
    // The mapper and analytics are forwarded unchanged, and the factory's type arguments stay
    // wildcards.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FeatureProviders.INSTANCE.createResultScreenFactory(bankFieldsResultMapper, analyticsProvider));
  }
}
