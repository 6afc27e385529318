/*
 * Dagger factory yielding AccountRepository from ServiceModule.INSTANCE.provideHeatPumpService,
 * given an ApolloClient. get() resolves the client anew on every call and passes it to the static
 * create().
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.apollographql.apollo.ApolloClient;
import app.data.AccountRepository;

public final class AnnotatedFactory implements Factory<AccountRepository> {
  public static AccountRepository create(ApolloClient apolloClient) {
    // A null from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideHeatPumpService(apolloClient));
  }

  private final Provider<ApolloClient> apolloClientProvider;

  public AnnotatedFactory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public AccountRepository get() {
    return create(apolloClientProvider.get());
  }
}
