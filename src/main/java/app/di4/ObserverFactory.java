package app.di4;

import java.util.Optional;
import loyaltypoints.ClientLoyaltyPointsReasonMapper;
import loyaltypoints.PointsReasonMapper;

public final class ObserverFactory implements Uf.e_2<PointsReasonMapper> {
  /**
   * The client mapper is optional; an empty Optional is passed on as is.
   */
  public static PointsReasonMapper provide(Optional<ClientLoyaltyPointsReasonMapper> clientReasonMapper) {
    return Uf.h_2.d(RepositoryModule.INSTANCE.provideLoyaltyPointsReasonMapper(clientReasonMapper));
  }
}
