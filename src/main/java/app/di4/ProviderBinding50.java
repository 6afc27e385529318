/*
 * Supplies BleSession from an Android Context and an AppLogger through
 * CoreModule.INSTANCE.provideBleSession. The constructor keeps a provider for each. get() resolves
 * both, context first, before calling the static provide.
 */
package app.di4;

import android.content.Context;
import app.ble.BleSession;
import app.logging.AppLogger;

public final class ProviderBinding50 implements dagger.internal.Factory<BleSession> {
  public static BleSession provide(Context context, AppLogger appLogger) {
    // A null session from the module throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideBleSession(context, appLogger));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<Context> context;
  private final dagger.internal.Provider<AppLogger> appLogger;

  public ProviderBinding50(dagger.internal.Provider<Context> context, dagger.internal.Provider<AppLogger> appLogger) {
    this.context = context;
    this.appLogger = appLogger;
  }

  @Override
  public BleSession get() {
    return provide(context.get(), appLogger.get());
  }
}
