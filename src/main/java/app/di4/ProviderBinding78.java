package app.di4;

import notification.explainer.NotificationCategoryRepository;

public final class ProviderBinding78 implements Uf.e_2<NotificationCategoryRepository> {
  public static NotificationCategoryRepository provide() {
    // With no inputs, the category repository comes solely from ZenvoLorModule.INSTANCE.
    return Uf.h_2.d(ZenvoLorModule.INSTANCE.provideZenvoLorPolicy());
  }
}
