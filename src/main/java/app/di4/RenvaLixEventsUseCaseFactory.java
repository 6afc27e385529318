package app.di4;

import savingevents.ZenvoLorEventRepository;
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
}
