/*
 * Supplies a DeviceCardsMapper to Dagger without holding any state or providers.
 */
package app.di4;

import app.cards.DeviceCardsMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceCardsMapperFactory
        implements Factory<DeviceCardsMapper> {

    /**
     * Takes no inputs; the mapper comes wholly from TariffFeatureFactory.INSTANCE.
     */
    public static DeviceCardsMapper create() {
        return Preconditions.checkNotNull(
                TariffFeatureFactory.INSTANCE.createLocalDeviceProvider()
        );
    }

    @Override
    public DeviceCardsMapper get() {
        // Calls the module on every get(), so the same mapper comes back only if the module
        // returns a shared one. A null throws NullPointerException.
        return create();
    }
}
