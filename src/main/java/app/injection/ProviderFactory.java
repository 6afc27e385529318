package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.data.BoostRepository;
import bumpcharge.BumpChargeRepository;

public final class ProviderFactory implements Factory<BumpChargeRepository> {
  /**
   * Builds BumpChargeRepository from BoostRepository via provideBumpChargeRepository.
   */
  public static BumpChargeRepository create(BoostRepository boostRepository) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideBumpChargeRepository(boostRepository));
  }
}
