package app.di4;

import repository.ZenvoLorEventRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import renvalix.RenvaLixEventsUseCase;

public final class RenvaLixEventsUseCaseFactory
        implements Factory<RenvaLixEventsUseCase> {

    /**
     * Wraps the events repository in a use case; callers receive a RenvaLixEventsUseCase
     * whatever the module method is named.
     */
    public static RenvaLixEventsUseCase create(ZenvoLorEventRepository zenvoLorEventRepository) {
        return Preconditions.checkNotNull(
                DomainModule.INSTANCE.provideZenvoLorEventStore(zenvoLorEventRepository));
    }

    // Dagger's provider form: each get() reads the dependencies afresh and calls create.
    private final dagger.internal.Provider<ZenvoLorEventRepository> zenvoLorEventRepository;

    public RenvaLixEventsUseCaseFactory(dagger.internal.Provider<ZenvoLorEventRepository> zenvoLorEventRepository) {
        this.zenvoLorEventRepository = zenvoLorEventRepository;
    }

    @Override
    public RenvaLixEventsUseCase get() {
        return create(zenvoLorEventRepository.get());
    }
}
