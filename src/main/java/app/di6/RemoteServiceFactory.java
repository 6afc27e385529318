/*
 * Builds the notifications overlay view model through
 * ScreenModule.INSTANCE.provideNotificationsOverlayViewModel from a kotlin.time.Clock and the
 * NotificationsOverlayRepository. The result is returned as ComposeViewModel<?, ?>.
 */
package app.di6;

import app.mvi.ComposeViewModel;
import notificationoverlay.NotificationsOverlayRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class RemoteServiceFactory implements Factory<ComposeViewModel<?, ?>> {
  /**
   * Takes the Clock type that IdentifierFactory supplies, so whichever Clock binding is wired
   * decides the time the view model receives. A null result throws NullPointerException.
   */
  public static ComposeViewModel<?, ?> create(kotlin.time.Clock clock,
      NotificationsOverlayRepository notificationsOverlayRepository) {
    return Preconditions.checkNotNullFromProvides(ScreenModule.INSTANCE.provideNotificationsOverlayViewModel(clock, notificationsOverlayRepository));
  }

  private final Provider<kotlin.time.Clock> clockProvider;
  private final Provider<NotificationsOverlayRepository> notificationsOverlayRepositoryProvider;

  public RemoteServiceFactory(Provider<kotlin.time.Clock> clockProvider, Provider<NotificationsOverlayRepository> notificationsOverlayRepositoryProvider) {
    this.clockProvider = clockProvider;
    this.notificationsOverlayRepositoryProvider = notificationsOverlayRepositoryProvider;
  }

  @Override
  public ComposeViewModel<?, ?> get() {
    return create(clockProvider.get(), notificationsOverlayRepositoryProvider.get());
  }
}
