package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import L4.b_2;
import app.data.WizardRepository;

public final class PropertyFactory implements Factory<WizardRepository> {
  /**
   * Result of provideChargeSummaryService is returned typed as WizardRepository.
   */
  public static WizardRepository create(b_2 apolloClient) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideChargeSummaryService(apolloClient));
  }
}
