/*
 * Builds the FeatureFlagStore from test endpoint settings and two c0_2 values through
 * FeatureFlagModule.LaunchDarklyModule.INSTANCE.createFlagSource. UserFactory wraps a
 * FeatureFlagStore in a FeatureFlagStoreSource.
 */
package app.di6;

import app.endpoint.TestEndpointSettings;
import flags.FeatureFlagStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class EnvironmentContextFactory implements Factory<FeatureFlagStore> {
  /**
   * client and client2 share a type, so only argument position separates them, as with the pair in
   * ContextResolverFactory. A null return throws NullPointerException.
   */
  public static FeatureFlagStore create(TestEndpointSettings testEndpointSettings,
      com.launchdarkly.sdk.android.c0_2 client, com.launchdarkly.sdk.android.c0_2 client2) {
    return Preconditions.checkNotNullFromProvides(FeatureFlagModule.LaunchDarklyModule.INSTANCE.createFlagSource(testEndpointSettings, client, client2));
  }

  private final Provider<TestEndpointSettings> testEndpointSettingsProvider;
  private final Provider<com.launchdarkly.sdk.android.c0_2> clientProvider;
  private final Provider<com.launchdarkly.sdk.android.c0_2> client2Provider;

  public EnvironmentContextFactory(Provider<TestEndpointSettings> testEndpointSettingsProvider, Provider<com.launchdarkly.sdk.android.c0_2> clientProvider, Provider<com.launchdarkly.sdk.android.c0_2> client2Provider) {
    this.testEndpointSettingsProvider = testEndpointSettingsProvider;
    this.clientProvider = clientProvider;
    this.client2Provider = client2Provider;
  }

  @Override
  public FeatureFlagStore get() {
    return create(testEndpointSettingsProvider.get(), clientProvider.get(), client2Provider.get());
  }
}
