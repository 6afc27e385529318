/*
 * Supplies a CallatoService created by RepositoryModule.INSTANCE.provideCallatoService over an
 * ApolloClient. The static create is its only member.
 */
package app.di4;

import app.callato.service.CallatoService;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallatoServiceFactory
        implements Factory<CallatoService> {

    /**
     * Builds the service over the client; CallatoRepositoryFactory takes the result.
     */
    public static CallatoService create(ApolloClient apolloClient) {
        // A null from the module throws NullPointerException via Preconditions.checkNotNull.
        return Preconditions.checkNotNull(
                RepositoryModule.INSTANCE.provideCallatoService(apolloClient)
        );
    }
}
