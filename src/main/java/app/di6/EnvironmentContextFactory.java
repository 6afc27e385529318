package app.di6;

import app.endpoint.TestEndpointSettings;
import flags.FeatureFlagStore;

import Uf.e_2;

import Uf.h_2;

public final class EnvironmentContextFactory implements e_2<FeatureFlagStore> {
  public static FeatureFlagStore create(TestEndpointSettings testEndpointSettings,
      com.launchdarkly.sdk.android.c0_2 client, com.launchdarkly.sdk.android.c0_2 client2) {
    // client and client2 share a type, so their order must match createFlagSource's parameters or
    // the two clients swap silently.
    return h_2.d(FeatureFlagModule.LaunchDarklyModule.INSTANCE.createFlagSource(testEndpointSettings, client, client2));
  }
}
