package app.di4;

import app.cards.DeviceCardActionResolver;
import provider.Factory;
import provider.Preconditions;

public final class DeviceCardActionResolverFactory
        implements Factory<DeviceCardActionResolver> {

    /**
     * Takes no inputs; TariffFeatureFactory.instance supplies the resolver each time it is asked.
     */
    public static DeviceCardActionResolver create()
    {
        return Preconditions.checkNotNull(
                TariffFeatureFactory.instance.createDeviceStateProvider()
        );
    }
}
