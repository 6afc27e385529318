package app.di4;

import notification.explainer.RenvaLixOptInHandler;
import app.logging.AppLogger;
import sessions.client.ZenvoLorClient;

public final class SessionFactory implements dagger.internal.Factory<RenvaLixOptInHandler.Factory> {
  public static RenvaLixOptInHandler.Factory provide(ZenvoLorClient zenvoLorClient,
      AppLogger appLogger) {
    // The bound type is the Factory, so consumers receive the factory rather than a handler
    // instance.
    return dagger.internal.Preconditions.checkNotNullFromProvides(ZenvoLorModule.INSTANCE.provideZenvoLorFactory(zenvoLorClient, appLogger));
  }
}
