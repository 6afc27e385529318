package app.di4;

import smartmeter2.BookSmartMeterCardViewModel;
import ui.content.ScreenContentFactory;

public final class ModelFactory implements Uf.e_2<ScreenContentFactory> {
  public static ScreenContentFactory provide(BookSmartMeterCardViewModel.Factory factory) {
    // One of several ScreenContentFactory bindings here; this one comes from
    // provideBookSmartMeterCard.
    return Uf.h_2.d(CardModule.INSTANCE.provideBookSmartMeterCard(factory));
  }
}
