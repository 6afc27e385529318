package app.di6;

import app.featureflag.launchdarkly.LaunchDarklyEnvironmentProvider;

import Uf.e_2;

import Uf.h_2;

public final class ApplicationContextFactory implements e_2<com.launchdarkly.sdk.android.c0_2> {
  public static com.launchdarkly.sdk.android.c0_2 create(
      LaunchDarklyEnvironmentProvider launchDarklyEnvironmentProvider,
      com.launchdarkly.sdk.android.c0_2 client) {
    // Derives a further LaunchDarkly client from the given client and the environment provider
    // through createEnvironmentClient.
    return h_2.d(FeatureFlagModule.LaunchDarklyModule.INSTANCE.createEnvironmentClient(launchDarklyEnvironmentProvider, client));
  }
}
