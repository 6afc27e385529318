/*
 * Supplies a ScreenContentFactory from CardModule.INSTANCE.provideSubmitMeterReadingCard, given a
 * SubmitMeterReadingCardViewModel.Factory and an AccountHasSmartMeterUseCase. get() reads both
 * constructor providers on each call and passes them, factory first, to the static provide.
 */
package app.di4;

import account.contextswitch.AccountHasSmartMeterUseCase;
import app.meterreading.viewmodel.SubmitMeterReadingCardViewModel;
import ui.content.ScreenContentFactory;

public final class SchedulerFactory implements dagger.internal.Factory<ScreenContentFactory> {
  public static ScreenContentFactory provide(SubmitMeterReadingCardViewModel.Factory factory,
      AccountHasSmartMeterUseCase accountHasSmartMeterUseCase) {
    // Several factories in this package bind ScreenContentFactory, and this one also takes the
    // smart-meter use case; a null result throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(CardModule.INSTANCE.provideSubmitMeterReadingCard(factory, accountHasSmartMeterUseCase));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<SubmitMeterReadingCardViewModel.Factory> factory;
  private final dagger.internal.Provider<AccountHasSmartMeterUseCase> accountHasSmartMeterUseCase;

  public SchedulerFactory(dagger.internal.Provider<SubmitMeterReadingCardViewModel.Factory> factory, dagger.internal.Provider<AccountHasSmartMeterUseCase> accountHasSmartMeterUseCase) {
    this.factory = factory;
    this.accountHasSmartMeterUseCase = accountHasSmartMeterUseCase;
  }

  @Override
  public ScreenContentFactory get() {
    return provide(factory.get(), accountHasSmartMeterUseCase.get());
  }
}
