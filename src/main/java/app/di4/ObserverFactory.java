package app.di4;

import java.util.Optional;
import loyaltypoints.ClientLoyaltyPointsReasonMapper;
import loyaltypoints.PointsReasonMapper;

public final class ObserverFactory implements dagger.internal.Factory<PointsReasonMapper> {
  /**
   * The client mapper is optional; an empty Optional is passed on as is.
   */
  public static PointsReasonMapper provide(Optional<ClientLoyaltyPointsReasonMapper> clientReasonMapper) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLoyaltyPointsReasonMapper(clientReasonMapper));
  }
}
