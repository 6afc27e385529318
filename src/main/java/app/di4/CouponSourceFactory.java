package app.di4;

import app.rewards.CouponSource;
import clock.Clock;
import graphql.ApolloClient;
import provider.Factory;
import provider.Preconditions;

public final class CouponSourceFactory
        implements Factory<CouponSource> {

    /**
     * The Clock is passed in alongside the client; nothing is cached here.
     */
    public static CouponSource create(ApolloClient apolloClient, Clock clock) {
        return Preconditions.checkNotNull(
                RepositoryModule.instance.provideCouponSource(apolloClient, clock)
        );
    }
}
