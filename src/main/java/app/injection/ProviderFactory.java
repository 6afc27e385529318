package app.injection;

import Uf.e_2;
import Uf.h_2;

import app.data.BoostRepository;
import bumpcharge.BumpChargeRepository;

public final class ProviderFactory implements e_2<BumpChargeRepository> {
  /**
   * Builds BumpChargeRepository from BoostRepository via provideBumpChargeRepository.
   */
  public static BumpChargeRepository create(BoostRepository boostRepository) {
    return h_2.d(ServiceModule.INSTANCE.provideBumpChargeRepository(boostRepository));
  }
}
