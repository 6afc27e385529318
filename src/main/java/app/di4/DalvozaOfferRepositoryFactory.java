package app.di4;

import app.rewards.CouponPageApi;
import app.rewards.CouponPageSource;
import dalvoza.offers.DalvozaOfferRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DalvozaOfferRepositoryFactory
        implements Factory<DalvozaOfferRepository> {

    /**
     * Combines the coupon page API with its page source; callers receive an
     * DalvozaOfferRepository whatever the module method is named.
     */
    public static DalvozaOfferRepository create(CouponPageApi couponPageApi, CouponPageSource couponPageSource) {
        return Preconditions.checkNotNull(
                ServiceProvidersModule.INSTANCE.createBackendAccountRepository(couponPageApi, couponPageSource));
    }
}
