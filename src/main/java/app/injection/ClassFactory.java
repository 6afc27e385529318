package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import L4.b_2;
import app.data.FeatureRepository;

public final class ClassFactory implements Factory<FeatureRepository> {
  /**
   * Result of provideChargeUpsellService is returned typed as FeatureRepository.
   */
  public static FeatureRepository create(b_2 apolloClient) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideChargeUpsellService(apolloClient));
  }
}
