/*
 * Supplies PointsReasonMapper from RepositoryModule.INSTANCE.provideLoyaltyPointsReasonMapper,
 * which receives an Optional ClientLoyaltyPointsReasonMapper read from a javax.inject.Provider on
 * each get().
 */
package app.di4;

import java.util.Optional;
import loyaltypoints.ClientLoyaltyPointsReasonMapper;
import loyaltypoints.PointsReasonMapper;

public final class ObserverFactory implements dagger.internal.Factory<PointsReasonMapper> {
  /**
   * The Optional itself is passed on, empty or not, so provideLoyaltyPointsReasonMapper decides
   * what an empty value means.
   */
  private final javax.inject.Provider<Optional<ClientLoyaltyPointsReasonMapper>> clientReasonMapperProvider;

  public ObserverFactory(javax.inject.Provider<Optional<ClientLoyaltyPointsReasonMapper>> clientReasonMapperProvider) {
    this.clientReasonMapperProvider = clientReasonMapperProvider;
  }

  @Override
  public PointsReasonMapper get() {
    return provide(clientReasonMapperProvider.get());
  }

  public static PointsReasonMapper provide(Optional<ClientLoyaltyPointsReasonMapper> clientReasonMapper) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLoyaltyPointsReasonMapper(clientReasonMapper));
  }
}
