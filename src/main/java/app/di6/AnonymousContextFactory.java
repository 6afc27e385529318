/*
 * Produces an LDContext by passing the app config to
 * FeatureFlagModule.LaunchDarklyModule.INSTANCE.createCommonContext. ContextFactory in this
 * package takes an LDContext and passes it to createAnonymousContext. Each get() here resolves app
 * config afresh.
 */
package app.di6;

import appconfig.AppConfigFetcher;
import com.launchdarkly.sdk.LDContext;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AnonymousContextFactory implements Factory<LDContext> {
  public static LDContext create(AppConfigFetcher appConfigFetcher) {
    return Preconditions.checkNotNullFromProvides(FeatureFlagModule.LaunchDarklyModule.INSTANCE.createCommonContext(appConfigFetcher));
  }

  private final Provider<AppConfigFetcher> appConfigFetcherProvider;

  public AnonymousContextFactory(Provider<AppConfigFetcher> appConfigFetcherProvider) {
    this.appConfigFetcherProvider = appConfigFetcherProvider;
  }

  @Override
  public LDContext get() {
    return create(appConfigFetcherProvider.get());
  }
}
