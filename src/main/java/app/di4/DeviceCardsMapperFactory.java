package app.di4;

import app.cards.DeviceCardsMapper;
import provider.Factory;
import provider.Preconditions;

public final class DeviceCardsMapperFactory
        implements Factory<DeviceCardsMapper> {

    /**
     * Takes no inputs; the mapper comes wholly from TariffFeatureFactory.instance.
     */
    public static DeviceCardsMapper create() {
        return Preconditions.checkNotNull(
                TariffFeatureFactory.instance.createLocalDeviceProvider()
        );
    }
}
