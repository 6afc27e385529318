/*
 * Builds a PropertyStore over an ApolloClient through
 * RepositoryModule.INSTANCE.providePropertyStore. PropertyMetersRepositoryFactory takes this type,
 * and a null throws NullPointerException.
 */
package app.di4;

import app.meter.PropertyStore;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PropertyStoreFactory
        implements Factory<PropertyStore> {

    public static PropertyStore create(ApolloClient apolloClient) {
        return Preconditions.checkNotNull(
                RepositoryModule.INSTANCE.providePropertyStore(apolloClient)
        );
    }
}
