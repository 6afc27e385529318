package app.di4;

import android.content.Context;
import appconfig.AppConfigFetcher;
import app.session.SessionManager;

public final class ContextStoreFactory implements dagger.internal.Factory<SessionManager> {
  public static SessionManager provide(Context context, AppConfigFetcher appConfigFetcher) {
    // SessionManager needs an Android Context plus AppConfigFetcher, built by
    // ContextModule.INSTANCE.
    return dagger.internal.Preconditions.checkNotNullFromProvides(ContextModule.INSTANCE.provideFeatureStore(context, appConfigFetcher));
  }
}
