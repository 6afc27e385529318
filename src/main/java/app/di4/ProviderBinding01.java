/*
 * Builds the RewardsGroupsRepository binding by passing a CouponSource and a CouponRepository to
 * ServiceProvidersModule.INSTANCE.createBackendSettingsRepository, then null-checking the result.
 */
package app.di4;

import app.rewards.CouponRepository;
import app.rewards.CouponSource;
import rewards2.RewardsGroupsRepository;

public final class ProviderBinding01 implements dagger.internal.Factory<RewardsGroupsRepository> {
  public static RewardsGroupsRepository provide(CouponSource couponSource,
      CouponRepository couponRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ServiceProvidersModule.INSTANCE.createBackendSettingsRepository(couponSource, couponRepository));
  }
}
