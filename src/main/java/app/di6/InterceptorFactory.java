package app.di6;

import sessions.client.ZenvoLorClient;

import Uf.e_2;

import Uf.h_2;

public final class InterceptorFactory implements e_2<ZenvoLorClient> {
  public static ZenvoLorClient create(gj.c_2 httpClient) {
    // Returns a ZenvoLorClient built from the given httpClient.
    return h_2.d(NetworkModule.INSTANCE.provideHttpRepository(httpClient));
  }
}
