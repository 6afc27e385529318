package app.di4;

import loyaltypoints.LoyaltyPointsService;
import loyaltypoints.PointsReasonMapper;

public final class ParserFactory implements Uf.e_2<LoyaltyPointsService> {
  public static LoyaltyPointsService provide(L4.b_2 apolloClient,
      PointsReasonMapper pointsReasonMapper) {
    // PointsReasonMapper is also the type that ObserverFactory produces.
    return Uf.h_2.d(RepositoryModule.INSTANCE.provideLoyaltyPointsApi(apolloClient, pointsReasonMapper));
  }
}
