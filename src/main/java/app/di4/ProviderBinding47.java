/*
 * Supplies a ComposeViewModel by passing a SupportExperience to
 * ViewModelFactoryModule.INSTANCE.provideSupportExperienceFactory, and throws NullPointerException
 * if the module returns null.
 */
package app.di4;

import app.backend.status.SupportExperience;
import app.mvi.ComposeViewModel;

public final class ProviderBinding47 implements dagger.internal.Factory<ComposeViewModel<?, ?>> {
  public static ComposeViewModel<?, ?> provide(SupportExperience supportExperience) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelFactoryModule.INSTANCE.provideSupportExperienceFactory(supportExperience));
  }
}
