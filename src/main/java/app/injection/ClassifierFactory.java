package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.data.SessionRepository;
import app.fentania.repository.SmartControlSessionsRepository;

public final class ClassifierFactory implements Factory<SmartControlSessionsRepository> {
  /**
   * Builds SmartControlSessionsRepository from SessionRepository via
   * provideChargeHistoryRepository.
   */
  public static SmartControlSessionsRepository create(SessionRepository repository) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideChargeHistoryRepository(repository));
  }
}
