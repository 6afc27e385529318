package app.di4;

import tariffcards.SylaRaCardMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SylaRaCardMapperFactory
        implements Factory<SylaRaCardMapper> {

    /**
     * Takes no inputs; SylaRaFactoryProvider can take this mapper as its card mapper.
     */
    public static SylaRaCardMapper create() {
        return Preconditions.checkNotNull(
                TariffFeatureFactory.INSTANCE.createSylaRaCardMapper()
        );
    }

    @Override
    public SylaRaCardMapper get() {
        return create();
    }
}
