package app.di4;

import app.heatpump.apollo.SignedRequestApi;

public final class ProviderBinding31 implements Uf.e_2<SignedRequestApi> {
  public static SignedRequestApi provide(L4.b_2 apolloClient) {
    // The signed request API depends on the client parameter only.
    return Uf.h_2.d(RepositoryModule.instance.provideSignedRequestApi(apolloClient));
  }
}
