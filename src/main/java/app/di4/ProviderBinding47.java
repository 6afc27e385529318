package app.di4;

import app.backend.status.SupportExperience;
import app.mvi.ComposeViewModel;

public final class ProviderBinding47 implements Uf.e_2<ComposeViewModel<?, ?>> {
  public static ComposeViewModel<?, ?> provide(SupportExperience supportExperience) {
    // The support experience is the only input to this view model.
    return Uf.h_2.d(ViewModelFactoryModule.instance.provideSupportExperienceFactory(supportExperience));
  }
}
