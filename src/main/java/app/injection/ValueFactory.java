package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import L4.b_2;
import app.data.PreferenceRepository;

public final class ValueFactory implements Factory<PreferenceRepository> {
  /**
   * Result of providePreferencesService is returned typed as PreferenceRepository.
   */
  public static PreferenceRepository create(b_2 apolloClient) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.providePreferencesService(apolloClient));
  }
}
