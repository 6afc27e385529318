package app.di4;

import loyaltypoints.ClientLoyaltyPointsReasonMapper;

public final class ProviderBinding60 implements dagger.internal.Factory<ClientLoyaltyPointsReasonMapper> {
  /**
   * With no inputs, the reason mapper depends solely on RepositoryModule.INSTANCE.
   */
  public static ClientLoyaltyPointsReasonMapper provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideClientLoyaltyPointsReasonMapper());
  }
}
