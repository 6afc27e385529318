package app.di6;

import com.launchdarkly.sdk.LDContext;
import app.endpoint.TestEndpointSettings;
import featureflag.UserIdentifier;

import Uf.e_2;

import Uf.h_2;

public final class ContextResolverFactory implements e_2<UserIdentifier> {
  public static UserIdentifier create(TestEndpointSettings testEndpointSettings,
      com.launchdarkly.sdk.android.c0_2 client, com.launchdarkly.sdk.android.c0_2 client2,
      LDContext lDContext, LDContext lDContext2) {
    // The two clients share one type, and so do the two LDContexts. Swapping either pair compiles
    // but mixes them up inside createEnvironmentProvider.
    return h_2.d(FeatureFlagModule.LaunchDarklyModule.INSTANCE.createEnvironmentProvider(testEndpointSettings, client, client2, lDContext, lDContext2));
  }
}
