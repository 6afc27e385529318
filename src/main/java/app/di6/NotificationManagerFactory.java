/*
 * Supplies androidx NotificationManagerCompat from an Android Context through
 * ServicesModule.INSTANCE.createNotificationManager. get() resolves the Context on each call, and
 * create rejects a null manager with NullPointerException.
 */
package app.di6;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class NotificationManagerFactory implements Factory<androidx.core.app.NotificationManagerCompat> {
  public static androidx.core.app.NotificationManagerCompat create(Context context) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.createNotificationManager(context));
  }

  private final Provider<Context> contextProvider;

  public NotificationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public androidx.core.app.NotificationManagerCompat get() {
    return create(contextProvider.get());
  }
}
