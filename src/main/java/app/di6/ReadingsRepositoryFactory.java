package app.di6;

import accounts.AccountListRepository;
import app.property5.PropertyMetersRepository;
import readings.ReadingsRepository;

import Uf.e_2;

import Uf.h_2;

public final class ReadingsRepositoryFactory implements e_2<ReadingsRepository> {
  public static ReadingsRepository create(PropertyMetersRepository propertyMetersRepository,
      AccountListRepository accountListRepository) {
    // ReadingsRepository is built from the property meters and the account list through
    // ReadingsModule.provideReadingsRepository.
    return h_2.d(ReadingsModule.INSTANCE.provideReadingsRepository(propertyMetersRepository, accountListRepository));
  }
}
