package app.di6;

import com.launchdarkly.sdk.LDContext;

import Uf.e_2;

import Uf.h_2;

public final class ContextFactory implements e_2<LDContext> {
  public static LDContext create(LDContext lDContext) {
    // Takes an LDContext and returns the one createAnonymousContext builds from it.
    return h_2.d(FeatureFlagModule.LaunchDarklyModule.INSTANCE.createAnonymousContext(lDContext));
  }
}
