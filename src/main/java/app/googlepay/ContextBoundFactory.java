/*
 * Dagger factory for GooglePayClientProvider that needs only an Android Context. get() pulls a
 * Context from the stored provider on every call and passes it to provide(), which constructs a
 * new GooglePayClientProvider each time, so nothing is cached.
 */
package app.googlepay;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class ContextBoundFactory implements Factory<GooglePayClientProvider> {
  private final Provider<Context> contextProvider;

  public ContextBoundFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextBoundFactory create(Provider<Context> contextProvider) {
    return new ContextBoundFactory(contextProvider);
  }

  public static GooglePayClientProvider provide(Context context) {
    return new GooglePayClientProvider(context);
  }

  @Override
  public GooglePayClientProvider get() {
    return provide(contextProvider.get());
  }
}
