package app.googlepay;

import Uf.e_2;
import Uf.i_2;

import android.content.Context;

public final class ContextBoundFactory implements e_2<GooglePayClientProvider> {
  private final i_2<Context> contextProvider;

  public ContextBoundFactory(i_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextBoundFactory create(i_2<Context> contextProvider) {
    return new ContextBoundFactory(contextProvider);
  }

  /**
   * Static path builds a client provider without needing a factory instance.
   */
  public static GooglePayClientProvider provide(Context context) {
    return new GooglePayClientProvider(context);
  }

  /**
   * Reads the context on every call and builds a new GooglePayClientProvider each time; nothing is
   * cached here.
   */
  @Override
  public GooglePayClientProvider get() {
    return provide(contextProvider.get());
  }
}
