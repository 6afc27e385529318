package app.injection;

import Uf.e_2;
import Uf.h_2;

import L4.b_2;
import app.data.WizardRepository;

public final class PropertyFactory implements e_2<WizardRepository> {
  /**
   * Result of provideChargeSummaryService is returned typed as WizardRepository.
   */
  public static WizardRepository create(b_2 apolloClient) {
    return h_2.d(ServiceModule.INSTANCE.provideChargeSummaryService(apolloClient));
  }
}
