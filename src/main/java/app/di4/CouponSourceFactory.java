/*
 * Builds a CouponSource from an ApolloClient and a Clock via
 * RepositoryModule.INSTANCE.provideCouponSource, and throws NullPointerException on a null result.
 */
package app.di4;

import app.rewards.CouponSource;
import kotlin.time.Clock;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CouponSourceFactory
        implements Factory<CouponSource> {

    public static CouponSource create(ApolloClient apolloClient, Clock clock) {
        return Preconditions.checkNotNull(
                RepositoryModule.INSTANCE.provideCouponSource(apolloClient, clock)
        );
    }
}
