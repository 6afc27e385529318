package app.di4;

import agreement.AgreementRepository;
import graphql.ApolloClient;
import provider.Factory;
import provider.Preconditions;

public final class AgreementRepositoryFactory
        implements Factory<AgreementRepository> {

    /**
     * Builds the agreement repository over the client; nothing is cached here.
     */
    public static AgreementRepository create(ApolloClient apolloClient) {
        return Preconditions.checkNotNull(
                RepositoryModule.instance.provideAgreementRepository(apolloClient)
        );
    }
}
