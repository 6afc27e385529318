/*
 * Wraps the FeatureFlagStore in a FeatureFlagStoreSource through
 * FeatureFlagModule.LaunchDarklyModule.INSTANCE.createFlagStore. EnvironmentContextFactory builds
 * a FeatureFlagStore from test endpoint settings and two c0_2 values, so this factory is the last
 * step of that chain.
 */
package app.di6;

import flags.FeatureFlagStore;
import flags.FeatureFlagStoreSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class UserFactory implements Factory<FeatureFlagStoreSource> {
  public static FeatureFlagStoreSource create(FeatureFlagStore featureFlagStore) {
    return Preconditions.checkNotNullFromProvides(FeatureFlagModule.LaunchDarklyModule.INSTANCE.createFlagStore(featureFlagStore));
  }

  private final Provider<FeatureFlagStore> featureFlagStoreProvider;

  public UserFactory(Provider<FeatureFlagStore> featureFlagStoreProvider) {
    this.featureFlagStoreProvider = featureFlagStoreProvider;
  }

  @Override
  public FeatureFlagStoreSource get() {
    return create(featureFlagStoreProvider.get());
  }
}
