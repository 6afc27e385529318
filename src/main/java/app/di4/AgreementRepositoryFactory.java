/*
 * Builds an AgreementRepository over an ApolloClient through
 * RepositoryModule.INSTANCE.provideAgreementRepository, and rejects a null result with
 * NullPointerException.
 */
package app.di4;

import agreement.AgreementRepository;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AgreementRepositoryFactory
        implements Factory<AgreementRepository> {

    public static AgreementRepository create(ApolloClient apolloClient) {
        return Preconditions.checkNotNull(
                RepositoryModule.INSTANCE.provideAgreementRepository(apolloClient)
        );
    }
}
