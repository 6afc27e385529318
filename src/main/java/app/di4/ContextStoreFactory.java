package app.di4;

import android.content.Context;
import config.AppConfigFetcher;
import app.session.SessionManager;

public final class ContextStoreFactory implements Uf.e_2<SessionManager> {
  public static SessionManager provide(Context context, AppConfigFetcher appConfigFetcher) {
    // SessionManager needs an Android Context plus AppConfigFetcher, built by
    // ContextModule.INSTANCE.
    return Uf.h_2.d(ContextModule.INSTANCE.provideFeatureStore(context, appConfigFetcher));
  }
}
