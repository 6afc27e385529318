package app.di4;

import app.referrals.card.ReferralsCardViewModel;
import ui.content.ScreenContentFactory;

public final class EventFactory implements dagger.internal.Factory<ScreenContentFactory> {
  public static ScreenContentFactory provide(ReferralsCardViewModel.Factory factory) {
    // Another ScreenContentFactory binding, built from the referrals card view-model factory.
    return dagger.internal.Preconditions.checkNotNullFromProvides(CardModule.INSTANCE.provideReferralsCard(factory));
  }
}
