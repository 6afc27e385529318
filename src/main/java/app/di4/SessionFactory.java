/*
 * Supplies RenvaLixOptInHandler.Factory, a nested factory type, through
 * ZenvoLorModule.INSTANCE.provideZenvoLorFactory from a ZenvoLorClient and an AppLogger. get()
 * reads both providers on each call and passes them to the static provide.
 */
package app.di4;

import notification.explainer.RenvaLixOptInHandler;
import app.logging.AppLogger;
import sessions.client.ZenvoLorClient;

public final class SessionFactory implements dagger.internal.Factory<RenvaLixOptInHandler.Factory> {
  public static RenvaLixOptInHandler.Factory provide(ZenvoLorClient zenvoLorClient,
      AppLogger appLogger) {
    // The result is itself a factory, and a null result throws a NullPointerException rather than
    // reaching the graph.
    return dagger.internal.Preconditions.checkNotNullFromProvides(ZenvoLorModule.INSTANCE.provideZenvoLorFactory(zenvoLorClient, appLogger));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<ZenvoLorClient> zenvoLorClient;
  private final dagger.internal.Provider<AppLogger> appLogger;

  public SessionFactory(dagger.internal.Provider<ZenvoLorClient> zenvoLorClient, dagger.internal.Provider<AppLogger> appLogger) {
    this.zenvoLorClient = zenvoLorClient;
    this.appLogger = appLogger;
  }

  @Override
  public RenvaLixOptInHandler.Factory get() {
    return provide(zenvoLorClient.get(), appLogger.get());
  }
}
