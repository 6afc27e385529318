/*
 * Builds a BeldeLiaRepository by handing the single dependencies bundle to
 * TariffFeatureFactory.INSTANCE.createBeldeLiaRepository.
 */
package app.di4;

import beldelia.di.BeldeLiaDependencies;
import beldelia.repository.BeldeLiaRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BeldeLiaRepositoryFactory
        implements Factory<BeldeLiaRepository> {

    /**
     * Every input arrives bundled in BeldeLiaDependencies rather than as separate parameters.
     */
    public static BeldeLiaRepository create(BeldeLiaDependencies beldeLiaDependencies) {
        // A null repository throws NullPointerException here instead of reaching callers.
        return Preconditions.checkNotNull(
                TariffFeatureFactory.INSTANCE.createBeldeLiaRepository(beldeLiaDependencies)
        );
    }
}
