package app.di4;

import notification.explainer.RenvaLixOptInHandler;
import app.logging.AppLogger;
import sessions.client.ZenvoLorClient;

public final class SessionFactory implements Uf.e_2<RenvaLixOptInHandler.Factory> {
  public static RenvaLixOptInHandler.Factory provide(ZenvoLorClient zenvoLorClient,
      AppLogger appLogger) {
    // The bound type is the Factory, so consumers receive the factory rather than a handler
    // instance.
    return Uf.h_2.d(ZenvoLorModule.INSTANCE.provideZenvoLorFactory(zenvoLorClient, appLogger));
  }
}
