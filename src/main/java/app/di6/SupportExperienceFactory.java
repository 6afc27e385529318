package app.di6;

import flags.FeatureFlagManager;
import navigation3.ScreenProvider;
import support.SupportExperience;

import Uf.e_2;

import Uf.h_2;

public final class SupportExperienceFactory implements e_2<SupportExperience> {
  public static SupportExperience create(FeatureFlagManager featureFlagManager,
      ScreenProvider screenProvider) {
    // SupportExperience is built from feature flags and the ScreenProvider through
    // createSupportExperience.
    return h_2.d(UseCaseModule.INSTANCE.createSupportExperience(featureFlagManager, screenProvider));
  }
}
