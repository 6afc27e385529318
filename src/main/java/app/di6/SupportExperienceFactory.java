package app.di6;

import flags.FeatureFlagManager2;
import navigation3.ScreenProvider;
import support.SupportExperience;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class SupportExperienceFactory implements Factory<SupportExperience> {
  public static SupportExperience create(FeatureFlagManager2 featureFlagManager,
      ScreenProvider screenProvider) {
    // SupportExperience is built from feature flags and the ScreenProvider through
    // createSupportExperience.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.createSupportExperience(featureFlagManager, screenProvider));
  }
}
