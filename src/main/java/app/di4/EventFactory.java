/*
 * Supplies a ScreenContentFactory from CardModule.INSTANCE.provideReferralsCard, given a
 * ReferralsCardViewModel.Factory read from the constructor's provider on each get().
 */
package app.di4;

import app.referrals.card.ReferralsCardViewModel;
import ui.content.ScreenContentFactory;

public final class EventFactory implements dagger.internal.Factory<ScreenContentFactory> {
  public static ScreenContentFactory provide(ReferralsCardViewModel.Factory factory) {
    // The module result is null-checked, and null throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(CardModule.INSTANCE.provideReferralsCard(factory));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<ReferralsCardViewModel.Factory> factory;

  public EventFactory(dagger.internal.Provider<ReferralsCardViewModel.Factory> factory) {
    this.factory = factory;
  }

  @Override
  public ScreenContentFactory get() {
    return provide(factory.get());
  }
}
