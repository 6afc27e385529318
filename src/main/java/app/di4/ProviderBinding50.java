package app.di4;

import android.content.Context;
import app.ble.BleSession;
import app.logging.AppLogger;

public final class ProviderBinding50 implements Uf.e_2<BleSession> {
  public static BleSession provide(Context context, AppLogger appLogger) {
    // Needs an Android Context, so it can only be provided where one exists.
    return Uf.h_2.d(CoreModule.instance.provideBleSession(context, appLogger));
  }
}
