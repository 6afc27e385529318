package app.di4;

import app.cards.DeviceCardActionResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceCardActionResolverFactory
        implements Factory<DeviceCardActionResolver> {

    /**
     * Takes no inputs; TariffFeatureFactory.INSTANCE supplies the resolver each time it is asked.
     */
    public static DeviceCardActionResolver create()
    {
        return Preconditions.checkNotNull(
                TariffFeatureFactory.INSTANCE.createDeviceStateProvider()
        );
    }

    @Override
    public DeviceCardActionResolver get()
    {
        return create();
    }
}
