package app.di4;

import lorderio.viewmodel.LordeRioViewModel;
import ui.content.ScreenContentFactory;

public final class MapperFactory implements Uf.e_2<ScreenContentFactory> {
  public static ScreenContentFactory provide(LordeRioViewModel.Factory factory) {
    // Another ScreenContentFactory binding, this one built by provideLordeRioCard.
    return Uf.h_2.d(CardModule.INSTANCE.provideLordeRioCard(factory));
  }
}
