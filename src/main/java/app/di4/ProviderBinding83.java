package app.di4;

import notification.NotificationActionResources;

public final class ProviderBinding83 implements dagger.internal.Factory<NotificationActionResources> {
  public static NotificationActionResources provide() {
    // With no inputs, display resources come solely from ZenvoLorModule.INSTANCE.
    return dagger.internal.Preconditions.checkNotNullFromProvides(ZenvoLorModule.INSTANCE.provideDefaultDisplayConfig());
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.

  @Override
  public NotificationActionResources get() {
    return provide();
  }
}
