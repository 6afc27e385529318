/*
 * Dagger factory whose only input is an ApolloClient, passed to provideFentaNiaStateService on
 * ServiceModule.INSTANCE; create() can be called directly, while get() takes the client from the
 * stored provider.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.apollographql.apollo.ApolloClient;
import app.data.GroupRepository;

public final class OverrideFactory implements Factory<GroupRepository> {
  /**
   * Result of provideFentaNiaStateService is returned typed as GroupRepository.
   */
  public static GroupRepository create(ApolloClient apolloClient) {
    // NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideFentaNiaStateService(apolloClient));
  }

  private final Provider<ApolloClient> apolloClientProvider;

  public OverrideFactory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public GroupRepository get() {
    return create(apolloClientProvider.get());
  }
}
