/*
 * Builds the SupportExperience from the feature flag manager and the ScreenProvider through
 * UseCaseModule.INSTANCE.createSupportExperience. RemoteGatewayFactory passes this type to the
 * profile view model.
 */
package app.di6;

import flags.FeatureFlagManager2;
import navigation3.ScreenProvider;
import support.SupportExperience;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class SupportExperienceFactory implements Factory<SupportExperience> {
  /**
   * The feature flag manager comes first and the screen provider second. Both providers are
   * resolved on each get(), and a null result throws NullPointerException.
   */
  public static SupportExperience create(FeatureFlagManager2 featureFlagManager,
      ScreenProvider screenProvider) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.createSupportExperience(featureFlagManager, screenProvider));
  }

  private final Provider<FeatureFlagManager2> featureFlagManagerProvider;
  private final Provider<ScreenProvider> screenProviderProvider;

  public SupportExperienceFactory(Provider<FeatureFlagManager2> featureFlagManagerProvider, Provider<ScreenProvider> screenProviderProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.screenProviderProvider = screenProviderProvider;
  }

  @Override
  public SupportExperience get() {
    return create(featureFlagManagerProvider.get(), screenProviderProvider.get());
  }
}
