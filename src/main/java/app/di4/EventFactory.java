package app.di4;

import app.referrals.card.ReferralsCardViewModel;
import ui.content.ScreenContentFactory;

public final class EventFactory implements Uf.e_2<ScreenContentFactory> {
  public static ScreenContentFactory provide(ReferralsCardViewModel.Factory factory) {
    // Another ScreenContentFactory binding, built from the referrals card view-model factory.
    return Uf.h_2.d(CardModule.INSTANCE.provideReferralsCard(factory));
  }
}
