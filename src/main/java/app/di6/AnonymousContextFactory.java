package app.di6;

import appconfig.AppConfigFetcher;
import com.launchdarkly.sdk.LDContext;

import Uf.e_2;

import Uf.h_2;

public final class AnonymousContextFactory implements e_2<LDContext> {
  public static LDContext create(AppConfigFetcher appConfigFetcher) {
    // Despite the class name, this builds the common LDContext from app config.
    return h_2.d(FeatureFlagModule.LaunchDarklyModule.INSTANCE.createCommonContext(appConfigFetcher));
  }
}
