/*
 * Provides the ZenvoLorClient from a Ktor HttpClient through
 * NetworkModule.INSTANCE.provideHttpRepository$kraken_android. get() resolves the HttpClient from
 * its provider on every call and passes it to create.
 */
package app.di6;

import io.ktor.client.HttpClient;
import sessions.client.ZenvoLorClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class InterceptorFactory implements Factory<ZenvoLorClient> {
  /**
   * A null from the module method throws NullPointerException inside checkNotNullFromProvides
   * instead of being returned.
   */
  public static ZenvoLorClient create(HttpClient httpClient) {
    // Returns a ZenvoLorClient built from the given httpClient.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpRepository$kraken_android(httpClient));
  }

  private final Provider<HttpClient> httpClientProvider;

  public InterceptorFactory(Provider<HttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public ZenvoLorClient get() {
    return create(httpClientProvider.get());
  }
}
