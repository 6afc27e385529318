package app.di4;

import loyaltypoints.ClientLoyaltyPointsReasonMapper;

public final class ProviderBinding60 implements Uf.e_2<ClientLoyaltyPointsReasonMapper> {
  /**
   * With no inputs, the reason mapper depends solely on RepositoryModule.instance.
   */
  public static ClientLoyaltyPointsReasonMapper provide() {
    return Uf.h_2.d(RepositoryModule.instance.provideClientLoyaltyPointsReasonMapper());
  }
}
