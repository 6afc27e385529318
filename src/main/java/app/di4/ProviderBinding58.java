package app.di4;

import app.property.usage.UsagePropertyDataSource;
import app.usage.live.SupportsLiveUsageUseCase;
import java.util.Optional;

public final class ProviderBinding58 implements dagger.internal.Factory<SupportsLiveUsageUseCase> {
  public static SupportsLiveUsageUseCase provide(
      Optional<UsagePropertyDataSource> propertyLocalDataSource) {
    // The Optional is forwarded without unwrapping, so an absent data source is left for the
    // module method to handle.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SmartDeviceModule.INSTANCE.provideSmartDeviceAdapter(propertyLocalDataSource));
  }
}
