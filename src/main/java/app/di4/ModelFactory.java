package app.di4;

import smartmeter2.BookSmartMeterCardViewModel;
import ui.content.ScreenContentFactory;

public final class ModelFactory implements dagger.internal.Factory<ScreenContentFactory> {
  public static ScreenContentFactory provide(BookSmartMeterCardViewModel.Factory factory) {
    // One of several ScreenContentFactory bindings here; this one comes from
    // provideBookSmartMeterCard.
    return dagger.internal.Preconditions.checkNotNullFromProvides(CardModule.INSTANCE.provideBookSmartMeterCard(factory));
  }
}
