package app.injection;

import Uf.e_2;
import Uf.h_2;

import app.data.SessionRepository;
import app.fentania.repository.FentaNiaDeviceChargeSummaryRepository;

public final class ScopeResolverFactory implements e_2<FentaNiaDeviceChargeSummaryRepository> {
  /**
   * Builds the charge summary repository from the same SessionRepository type that feeds
   * ClassifierFactory.
   */
  public static FentaNiaDeviceChargeSummaryRepository create(SessionRepository repository) {
    return h_2.d(ServiceModule.INSTANCE.provideChargeSummaryRepository(repository));
  }
}
