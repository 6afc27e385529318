/*
 * Supplies a DalvozaOfferRepository. get() reads a CouponPageApi and a CouponPageSource from
 * javax.inject providers, and create passes them to
 * ServiceProvidersModule.INSTANCE.createBackendAccountRepository.
 */
package app.di4;

import app.rewards.CouponPageApi;
import app.rewards.CouponPageSource;
import dalvoza.offers.DalvozaOfferRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DalvozaOfferRepositoryFactory
        implements Factory<DalvozaOfferRepository> {

    /**
     * This provider supplies the CouponPageApi type that CouponPageApiFactory returns.
     */
    private final Provider<CouponPageApi> couponPageApiProvider;
    private final Provider<CouponPageSource> couponPageSourceProvider;

    public DalvozaOfferRepositoryFactory(Provider<CouponPageApi> couponPageApiProvider,
            Provider<CouponPageSource> couponPageSourceProvider) {
        this.couponPageApiProvider = couponPageApiProvider;
        this.couponPageSourceProvider = couponPageSourceProvider;
    }

    @Override
    public DalvozaOfferRepository get() {
        // Reads both providers afresh on each call, API first. A null repository from the module
        // throws NullPointerException inside create.
        return create(couponPageApiProvider.get(), couponPageSourceProvider.get());
    }

    /**
     * Combines the coupon page API with its page source; callers receive an
     * DalvozaOfferRepository whatever the module method is named.
     */
    public static DalvozaOfferRepository create(CouponPageApi couponPageApi, CouponPageSource couponPageSource) {
        return Preconditions.checkNotNull(
                ServiceProvidersModule.INSTANCE.createBackendAccountRepository(couponPageApi, couponPageSource));
    }
}
