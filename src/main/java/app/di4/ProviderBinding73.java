/*
 * Supplies HandleNotificationAction by passing a map from String keys to
 * NotificationActionHandler.HandlerProvider values to
 * ZenvoLorModule.INSTANCE.provideZenvoLorHandlers. The constructor keeps a provider of that map,
 * and get() resolves it before calling the static provide.
 */
package app.di4;

import java.util.Map;
import notification.explainer.HandleNotificationAction;
import notification.explainer.NotificationActionHandler;

public final class ProviderBinding73 implements dagger.internal.Factory<HandleNotificationAction> {
  public static HandleNotificationAction provide(
      Map<String, NotificationActionHandler.HandlerProvider> categoryToHandler) {
    // The map goes to the module as received, empty or not; only the module's result is
    // null-checked.
    return dagger.internal.Preconditions.checkNotNullFromProvides(ZenvoLorModule.INSTANCE.provideZenvoLorHandlers(categoryToHandler));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<Map<String, NotificationActionHandler.HandlerProvider>> categoryToHandler;

  public ProviderBinding73(dagger.internal.Provider<Map<String, NotificationActionHandler.HandlerProvider>> categoryToHandler) {
    this.categoryToHandler = categoryToHandler;
  }

  @Override
  public HandleNotificationAction get() {
    return provide(categoryToHandler.get());
  }
}
