package app.di6;

import app.mvi.ComposeViewModel;
import notificationoverlay.NotificationsOverlayRepository;

import Uf.e_2;

import Uf.h_2;

public final class RemoteServiceFactory implements e_2<ComposeViewModel<?, ?>> {
  public static ComposeViewModel<?, ?> create(Ol.a_2 clock,
      NotificationsOverlayRepository notificationsOverlayRepository) {
    // Builds the notifications overlay view model from the clock and the repository, in that
    // order.
    return h_2.d(ScreenModule.INSTANCE.provideNotificationsOverlayViewModel(clock, notificationsOverlayRepository));
  }
}
