/*
 * Produces a c0_2 value from
 * FeatureFlagModule.LaunchDarklyModule.INSTANCE.createEnvironmentClient, given the
 * LaunchDarklyEnvironmentProvider and another c0_2 value. get() resolves both providers, and
 * create rejects a null result with NullPointerException.
 */
package app.di6;

import app.featureflag.launchdarkly.LaunchDarklyEnvironmentProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ApplicationContextFactory implements Factory<com.launchdarkly.sdk.android.c0_2> {
  /**
   * Input and output share the type c0_2, so the client provider must not be this factory itself.
   * If it were, get() would call itself without end. DeviceContextFactory yields a c0_2 value that
   * fits this parameter.
   */
  public static com.launchdarkly.sdk.android.c0_2 create(
      LaunchDarklyEnvironmentProvider launchDarklyEnvironmentProvider,
      com.launchdarkly.sdk.android.c0_2 client) {
    return Preconditions.checkNotNullFromProvides(FeatureFlagModule.LaunchDarklyModule.INSTANCE.createEnvironmentClient(launchDarklyEnvironmentProvider, client));
  }

  private final Provider<LaunchDarklyEnvironmentProvider> launchDarklyEnvironmentProviderProvider;
  private final Provider<com.launchdarkly.sdk.android.c0_2> clientProvider;

  public ApplicationContextFactory(Provider<LaunchDarklyEnvironmentProvider> launchDarklyEnvironmentProviderProvider, Provider<com.launchdarkly.sdk.android.c0_2> clientProvider) {
    this.launchDarklyEnvironmentProviderProvider = launchDarklyEnvironmentProviderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public com.launchdarkly.sdk.android.c0_2 get() {
    return create(launchDarklyEnvironmentProviderProvider.get(), clientProvider.get());
  }
}
