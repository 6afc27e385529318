package app.di4;

import notification.NotificationActionResources;

public final class ProviderBinding83 implements Uf.e_2<NotificationActionResources> {
  public static NotificationActionResources provide() {
    // With no inputs, display resources come solely from ZenvoLorModule.INSTANCE.
    return Uf.h_2.d(ZenvoLorModule.INSTANCE.provideDefaultDisplayConfig());
  }
}
