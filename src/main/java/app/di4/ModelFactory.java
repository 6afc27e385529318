/*
 * Supplies a ScreenContentFactory from CardModule.INSTANCE.provideBookSmartMeterCard, fed a
 * BookSmartMeterCardViewModel.Factory read from the constructor's provider on each get().
 */
package app.di4;

import smartmeter2.BookSmartMeterCardViewModel;
import ui.content.ScreenContentFactory;

public final class ModelFactory implements dagger.internal.Factory<ScreenContentFactory> {
  public static ScreenContentFactory provide(BookSmartMeterCardViewModel.Factory factory) {
    // A null from the module method is turned into a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(CardModule.INSTANCE.provideBookSmartMeterCard(factory));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<BookSmartMeterCardViewModel.Factory> factory;

  public ModelFactory(dagger.internal.Provider<BookSmartMeterCardViewModel.Factory> factory) {
    this.factory = factory;
  }

  @Override
  public ScreenContentFactory get() {
    return provide(factory.get());
  }
}
