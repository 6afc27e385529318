package app.di6;

import com.launchdarkly.sdk.LDContext;
import app.endpoint.TestEndpointSettings;
import featureflag.UserIdentifier;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class ContextResolverFactory implements Factory<UserIdentifier> {
  public static UserIdentifier create(TestEndpointSettings testEndpointSettings,
      com.launchdarkly.sdk.android.c0_2 client, com.launchdarkly.sdk.android.c0_2 client2,
      LDContext lDContext, LDContext lDContext2) {
    // The two clients share one type, and so do the two LDContexts. Swapping either pair compiles
    // but mixes them up inside createEnvironmentProvider.
    return Preconditions.checkNotNullFromProvides(FeatureFlagModule.LaunchDarklyModule.INSTANCE.createEnvironmentProvider(testEndpointSettings, client, client2, lDContext, lDContext2));
  }
}
