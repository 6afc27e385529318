/*
 * Supplies a SessionManager made by ContextModule.INSTANCE.provideFeatureStore from an Android
 * Context and an AppConfigFetcher. Unlike most factories in this package, it holds
 * javax.inject.Provider values, and get() reads both and passes them to the static provide.
 */
package app.di4;

import android.content.Context;
import appconfig.AppConfigFetcher;
import app.session.SessionManager;

public final class ContextStoreFactory implements dagger.internal.Factory<SessionManager> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<AppConfigFetcher> appConfigFetcherProvider;

  public ContextStoreFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AppConfigFetcher> appConfigFetcherProvider) {
    this.contextProvider = contextProvider;
    this.appConfigFetcherProvider = appConfigFetcherProvider;
  }

  @Override
  public SessionManager get() {
    return provide(contextProvider.get(), appConfigFetcherProvider.get());
  }

  public static SessionManager provide(Context context, AppConfigFetcher appConfigFetcher) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(ContextModule.INSTANCE.provideFeatureStore(context, appConfigFetcher));
  }
}
