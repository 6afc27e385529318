/*
 * Builds an AccountMeterRepository over an ApolloClient by calling
 * RepositoryModule.INSTANCE.provideAccountMeterRepository. The static create is its only member.
 */
package app.di4;

import agreement.AccountMeterRepository;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountMeterRepositoryFactory
        implements Factory<AccountMeterRepository> {

    public static AccountMeterRepository create(ApolloClient apolloClient) {
        // A null repository throws NullPointerException instead of being returned.
        return Preconditions.checkNotNull(
                RepositoryModule.INSTANCE.provideAccountMeterRepository(apolloClient)
        );
    }
}
