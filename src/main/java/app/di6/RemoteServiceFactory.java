package app.di6;

import app.mvi.ComposeViewModel;
import notificationoverlay.NotificationsOverlayRepository;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class RemoteServiceFactory implements Factory<ComposeViewModel<?, ?>> {
  public static ComposeViewModel<?, ?> create(Ol.a_2 clock,
      NotificationsOverlayRepository notificationsOverlayRepository) {
    // Builds the notifications overlay view model from the clock and the repository, in that
    // order.
    return Preconditions.checkNotNullFromProvides(ScreenModule.INSTANCE.provideNotificationsOverlayViewModel(clock, notificationsOverlayRepository));
  }
}
