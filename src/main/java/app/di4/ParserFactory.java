/*
 * Builds a LoyaltyPointsService through RepositoryModule.INSTANCE.provideLoyaltyPointsApi from an
 * L4.b_2 value and a PointsReasonMapper, and rejects a null result.
 */
package app.di4;

import loyaltypoints.LoyaltyPointsService;
import loyaltypoints.PointsReasonMapper;

public final class ParserFactory implements dagger.internal.Factory<LoyaltyPointsService> {
  public static LoyaltyPointsService provide(L4.b_2 apolloClient,
      PointsReasonMapper pointsReasonMapper) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLoyaltyPointsApi(apolloClient, pointsReasonMapper));
  }
}
