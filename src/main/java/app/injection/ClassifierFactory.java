package app.injection;

import Uf.e_2;
import Uf.h_2;

import app.data.SessionRepository;
import app.fentania.repository.SmartControlSessionsRepository;

public final class ClassifierFactory implements e_2<SmartControlSessionsRepository> {
  /**
   * Builds SmartControlSessionsRepository from SessionRepository via
   * provideChargeHistoryRepository.
   */
  public static SmartControlSessionsRepository create(SessionRepository repository) {
    return h_2.d(ServiceModule.INSTANCE.provideChargeHistoryRepository(repository));
  }
}
