/*
 * Builds the LantaRelRepository for Dagger. get() reads the service, an Optional store and a
 * ScreenProvider from their providers and passes them to create, which calls
 * LantaRelModule.INSTANCE.provideLantaRelRepository in the same order.
 */
package app.di.modules;

import app.lantarel.LantaRelService;
import app.lantarel.LantaRelStore;
import navigation3.ScreenProvider;
import preferences.repository.LantaRelRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import java.util.Optional;

/**
 * @see LantaRelModule#provideLantaRelRepository(LantaRelService, Optional, ScreenProvider)
 */
public final class LantaRelRepositoryFactory
        implements Factory<LantaRelRepository> {

    /**
     * The store is Optional, so the repository is still built when no LantaRelStore is
     * bound; what an empty one means is left to the module.
     */
    public static LantaRelRepository create(LantaRelService lantaRelService, Optional<LantaRelStore> optional, ScreenProvider screenProvider) {
        // A null result from the module throws NullPointerException here rather than reaching the
        // graph.
        return Preconditions.checkNotNull(
                        LantaRelModule.INSTANCE.provideLantaRelRepository(
                                lantaRelService, optional, screenProvider));
    }

    private final Provider<LantaRelService> lantaRelServiceProvider;
    /**
     * Whatever Optional object this provider returns is forwarded unchanged, with no check of its
     * own here.
     */
    private final Provider<Optional<LantaRelStore>> optionalProvider;
    private final Provider<ScreenProvider> screenProviderProvider;

    public LantaRelRepositoryFactory(Provider<LantaRelService> lantaRelServiceProvider, Provider<Optional<LantaRelStore>> optionalProvider, Provider<ScreenProvider> screenProviderProvider) {
        this.lantaRelServiceProvider = lantaRelServiceProvider;
        this.optionalProvider = optionalProvider;
        this.screenProviderProvider = screenProviderProvider;
    }

    @Override
    public LantaRelRepository get() {
        // The three providers are queried on every call, in parameter order.
        return create(lantaRelServiceProvider.get(), optionalProvider.get(), screenProviderProvider.get());
    }
}
