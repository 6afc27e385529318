package app.di6;

import sessions.client.ZenvoLorClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class InterceptorFactory implements Factory<ZenvoLorClient> {
  public static ZenvoLorClient create(gj.c_2 httpClient) {
    // Returns a ZenvoLorClient built from the given httpClient.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpRepository(httpClient));
  }

  private final Provider<gj.c_2> httpClientProvider;

  public InterceptorFactory(Provider<gj.c_2> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public ZenvoLorClient get() {
    return create(httpClientProvider.get());
  }
}
