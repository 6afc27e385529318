/*
 * Produces the UserIdentifier through
 * FeatureFlagModule.LaunchDarklyModule.INSTANCE.createEnvironmentProvider. Its inputs are test
 * endpoint settings, two c0_2 values and two LDContext values. get() resolves the five providers
 * left to right, and create rejects a null result with NullPointerException.
 */
package app.di6;

import com.launchdarkly.sdk.LDContext;
import app.endpoint.TestEndpointSettings;
import featureflag.UserIdentifier;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ContextResolverFactory implements Factory<UserIdentifier> {
  /**
   * The two c0_2 arguments share a type, and so do the two LDContext arguments, so only position
   * tells each pair apart. client goes before client2, and lDContext before lDContext2. Swapping
   * providers at construction still compiles.
   */
  public static UserIdentifier create(TestEndpointSettings testEndpointSettings,
      com.launchdarkly.sdk.android.c0_2 client, com.launchdarkly.sdk.android.c0_2 client2,
      LDContext lDContext, LDContext lDContext2) {
    return Preconditions.checkNotNullFromProvides(FeatureFlagModule.LaunchDarklyModule.INSTANCE.createEnvironmentProvider(testEndpointSettings, client, client2, lDContext, lDContext2));
  }

  private final Provider<TestEndpointSettings> testEndpointSettingsProvider;
  private final Provider<com.launchdarkly.sdk.android.c0_2> clientProvider;
  private final Provider<com.launchdarkly.sdk.android.c0_2> client2Provider;
  private final Provider<LDContext> lDContextProvider;
  private final Provider<LDContext> lDContext2Provider;

  public ContextResolverFactory(Provider<TestEndpointSettings> testEndpointSettingsProvider, Provider<com.launchdarkly.sdk.android.c0_2> clientProvider, Provider<com.launchdarkly.sdk.android.c0_2> client2Provider, Provider<LDContext> lDContextProvider, Provider<LDContext> lDContext2Provider) {
    this.testEndpointSettingsProvider = testEndpointSettingsProvider;
    this.clientProvider = clientProvider;
    this.client2Provider = client2Provider;
    this.lDContextProvider = lDContextProvider;
    this.lDContext2Provider = lDContext2Provider;
  }

  @Override
  public UserIdentifier get() {
    return create(testEndpointSettingsProvider.get(), clientProvider.get(), client2Provider.get(), lDContextProvider.get(), lDContext2Provider.get());
  }
}
