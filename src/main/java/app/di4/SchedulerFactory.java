package app.di4;

import account.contextswitch.AccountHasSmartMeterUseCase;
import app.meterreading.viewmodel.SubmitMeterReadingCardViewModel;
import ui.content.ScreenContentFactory;

public final class SchedulerFactory implements Uf.e_2<ScreenContentFactory> {
  public static ScreenContentFactory provide(SubmitMeterReadingCardViewModel.Factory factory,
      AccountHasSmartMeterUseCase accountHasSmartMeterUseCase) {
    // Unlike the other view-model card bindings, which take the factory alone, this also needs
    // AccountHasSmartMeterUseCase.
    return Uf.h_2.d(CardModule.INSTANCE.provideSubmitMeterReadingCard(factory, accountHasSmartMeterUseCase));
  }
}
