package app.di6;

import android.content.Context;

import Uf.e_2;

import Uf.h_2;

public final class NotificationManagerFactory implements e_2<androidx.core.app.o_2> {
  public static androidx.core.app.o_2 create(Context context) {
    // Returns androidx.core.app.o_2, built by createNotificationManager from the Context.
    return h_2.d(ServicesModule.INSTANCE.createNotificationManager(context));
  }
}
