package app.di4;

import app.rewards.CouponPageApi;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CouponPageApiFactory
        implements Factory<CouponPageApi> {

    /**
     * Builds the coupon page API over the client; DalvozaOfferRepositoryFactory consumes it.
     */
    public static CouponPageApi create(ApolloClient apolloClient) {
        return Preconditions.checkNotNull(
                RepositoryModule.INSTANCE.provideCouponPageApi(apolloClient)
        );
    }
}
