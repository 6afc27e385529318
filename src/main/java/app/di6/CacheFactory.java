package app.di6;

import app.cache.ApolloCacheClearer;

import Uf.e_2;

import Uf.h_2;

public final class CacheFactory implements e_2<ApolloCacheClearer> {
  public static ApolloCacheClearer create(L4.b_2 apolloClient) {
    // The ApolloCacheClearer comes from provideApolloRepository and needs the Apollo client.
    return h_2.d(NetworkModule.INSTANCE.provideApolloRepository(apolloClient));
  }
}
