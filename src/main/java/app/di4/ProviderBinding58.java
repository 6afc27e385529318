/*
 * Supplies SupportsLiveUsageUseCase by passing an Optional PropertyDataSource to
 * SmartDeviceModule.INSTANCE.provideSmartDeviceAdapter. The constructor keeps a provider of that
 * Optional, and get() resolves it before calling the static provide.
 */
package app.di4;

import app.property.usage.PropertyDataSource;
import usage.domain.SupportsLiveUsageUseCase;
import java.util.Optional;

public final class ProviderBinding58 implements dagger.internal.Factory<SupportsLiveUsageUseCase> {
  /**
   * The Optional is forwarded without unwrapping, so an empty one reaches the module as is.
   */
  public static SupportsLiveUsageUseCase provide(
      Optional<PropertyDataSource> propertyLocalDataSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SmartDeviceModule.INSTANCE.provideSmartDeviceAdapter(propertyLocalDataSource));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<Optional<PropertyDataSource>> propertyLocalDataSource;

  public ProviderBinding58(dagger.internal.Provider<Optional<PropertyDataSource>> propertyLocalDataSource) {
    this.propertyLocalDataSource = propertyLocalDataSource;
  }

  @Override
  public SupportsLiveUsageUseCase get() {
    return provide(propertyLocalDataSource.get());
  }
}
