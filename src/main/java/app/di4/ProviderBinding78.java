package app.di4;

import notification.explainer.NotificationCategoryRepository;

public final class ProviderBinding78 implements dagger.internal.Factory<NotificationCategoryRepository> {
  public static NotificationCategoryRepository provide() {
    // With no inputs, the category repository comes solely from ZenvoLorModule.INSTANCE.
    return dagger.internal.Preconditions.checkNotNullFromProvides(ZenvoLorModule.INSTANCE.provideZenvoLorPolicy());
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.

  @Override
  public NotificationCategoryRepository get() {
    return provide();
  }
}
