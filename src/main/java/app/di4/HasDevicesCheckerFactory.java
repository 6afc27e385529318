/*
 * Builds a HasDevicesChecker by passing a FentaNiaSolbeNiaRepository to
 * DomainModule.INSTANCE.provideFentaNiaSolbeNia. get() supplies the repository from its provider.
 */
package app.di4;

import devices.quickaction.HasDevicesChecker;
import app.fentania.repository2.FentaNiaSolbeNiaRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HasDevicesCheckerFactory
        implements Factory<HasDevicesChecker> {

    /**
     * Takes the repository directly, so it can be called with any instance without a factory. A
     * null checker throws NullPointerException.
     */
    public static HasDevicesChecker create(FentaNiaSolbeNiaRepository fentaNiaSolbeNiaRepository) {
        return Preconditions.checkNotNull(
                DomainModule.INSTANCE.provideFentaNiaSolbeNia(fentaNiaSolbeNiaRepository));
    }

    // Dagger's provider form: each get() reads the dependencies afresh and calls create.
    private final dagger.internal.Provider<FentaNiaSolbeNiaRepository> fentaNiaSolbeNiaRepository;

    public HasDevicesCheckerFactory(dagger.internal.Provider<FentaNiaSolbeNiaRepository> fentaNiaSolbeNiaRepository) {
        this.fentaNiaSolbeNiaRepository = fentaNiaSolbeNiaRepository;
    }

    @Override
    public HasDevicesChecker get() {
        return create(fentaNiaSolbeNiaRepository.get());
    }
}
