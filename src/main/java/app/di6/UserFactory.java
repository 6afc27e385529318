package app.di6;

import flags.FeatureFlagStore;
import flags.FeatureFlagStoreSource;

import Uf.e_2;

import Uf.h_2;

public final class UserFactory implements e_2<FeatureFlagStoreSource> {
  public static FeatureFlagStoreSource create(FeatureFlagStore featureFlagStore) {
    // FeatureFlagStoreSource is built from the FeatureFlagStore by the LaunchDarkly module.
    return h_2.d(FeatureFlagModule.LaunchDarklyModule.INSTANCE.createFlagStore(featureFlagStore));
  }
}
