/*
 * Produces a c0_2 value with
 * FeatureFlagModule.LaunchDarklyModule.INSTANCE.createLaunchDarklyClient. Its inputs are the
 * LaunchDarklyEnvironmentProvider, session state, the selection repository, an Android Context and
 * two LDContext values. get() resolves all six providers in parameter order on each call, and
 * nothing is cached here. ApplicationContextFactory takes a c0_2 value and returns another, so
 * this factory's output can be its input.
 */
package app.di6;

import android.content.Context;
import com.launchdarkly.sdk.LDContext;
import app.kraken.selection.KrakenSelectionRepository;
import app.featureflag.launchdarkly.LaunchDarklyEnvironmentProvider;
import session.SessionState;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class DeviceContextFactory implements Factory<com.launchdarkly.sdk.android.c0_2> {
  /**
   * lDContext and lDContext2 share a type, so their order is kept by position alone.
   * AnonymousContextFactory and ContextFactory here each yield an LDContext. A null result throws
   * NullPointerException.
   */
  public static com.launchdarkly.sdk.android.c0_2 create(LaunchDarklyEnvironmentProvider launchDarklyEnvironmentProvider,
      SessionState sessionState, KrakenSelectionRepository krakenSelectionRepository,
      Context context, LDContext lDContext, LDContext lDContext2) {
    return Preconditions.checkNotNullFromProvides(FeatureFlagModule.LaunchDarklyModule.INSTANCE.createLaunchDarklyClient(launchDarklyEnvironmentProvider, sessionState, krakenSelectionRepository, context, lDContext, lDContext2));
  }

  private final Provider<LaunchDarklyEnvironmentProvider> launchDarklyEnvironmentProviderProvider;
  private final Provider<SessionState> sessionStateProvider;
  private final Provider<KrakenSelectionRepository> krakenSelectionRepositoryProvider;
  private final Provider<Context> contextProvider;
  private final Provider<LDContext> lDContextProvider;
  private final Provider<LDContext> lDContext2Provider;

  public DeviceContextFactory(Provider<LaunchDarklyEnvironmentProvider> launchDarklyEnvironmentProviderProvider, Provider<SessionState> sessionStateProvider, Provider<KrakenSelectionRepository> krakenSelectionRepositoryProvider, Provider<Context> contextProvider, Provider<LDContext> lDContextProvider, Provider<LDContext> lDContext2Provider) {
    this.launchDarklyEnvironmentProviderProvider = launchDarklyEnvironmentProviderProvider;
    this.sessionStateProvider = sessionStateProvider;
    this.krakenSelectionRepositoryProvider = krakenSelectionRepositoryProvider;
    this.contextProvider = contextProvider;
    this.lDContextProvider = lDContextProvider;
    this.lDContext2Provider = lDContext2Provider;
  }

  @Override
  public com.launchdarkly.sdk.android.c0_2 get() {
    return create(launchDarklyEnvironmentProviderProvider.get(), sessionStateProvider.get(), krakenSelectionRepositoryProvider.get(), contextProvider.get(), lDContextProvider.get(), lDContext2Provider.get());
  }
}
