package app.di4;

import lorderio.viewmodel.LordeRioViewModel;
import ui.content.ScreenContentFactory;

public final class MapperFactory implements dagger.internal.Factory<ScreenContentFactory> {
  public static ScreenContentFactory provide(LordeRioViewModel.Factory factory) {
    // Another ScreenContentFactory binding, this one built by provideLordeRioCard.
    return dagger.internal.Preconditions.checkNotNullFromProvides(CardModule.INSTANCE.provideLordeRioCard(factory));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<LordeRioViewModel.Factory> factory;

  public MapperFactory(dagger.internal.Provider<LordeRioViewModel.Factory> factory) {
    this.factory = factory;
  }

  @Override
  public ScreenContentFactory get() {
    return provide(factory.get());
  }
}
