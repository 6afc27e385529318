package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import L4.b_2;
import app.data.GroupRepository;

public final class OverrideFactory implements Factory<GroupRepository> {
  /**
   * Result of provideFentaNiaStateService is returned typed as GroupRepository.
   */
  public static GroupRepository create(b_2 apolloClient) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideFentaNiaStateService(apolloClient));
  }
}
