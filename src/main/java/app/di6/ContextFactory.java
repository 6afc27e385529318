/*
 * Maps one LDContext to another through
 * FeatureFlagModule.LaunchDarklyModule.INSTANCE.createAnonymousContext. Input and output share a
 * type, so the lDContext provider must not be this factory itself; otherwise get() would call
 * itself without end.
 */
package app.di6;

import com.launchdarkly.sdk.LDContext;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<LDContext> {
  public static LDContext create(LDContext lDContext) {
    return Preconditions.checkNotNullFromProvides(FeatureFlagModule.LaunchDarklyModule.INSTANCE.createAnonymousContext(lDContext));
  }

  private final Provider<LDContext> lDContextProvider;

  public ContextFactory(Provider<LDContext> lDContextProvider) {
    this.lDContextProvider = lDContextProvider;
  }

  @Override
  public LDContext get() {
    return create(lDContextProvider.get());
  }
}
