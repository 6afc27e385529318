package app.di4;

import app.meterreading3.WaterMeterReadingsRepository;

public final class ProviderBinding03 implements dagger.internal.Factory<WaterMeterReadingsRepository> {
  /**
   * Takes no inputs, so the result depends only on MeterReadingModule.INSTANCE.
   */
  public static WaterMeterReadingsRepository provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MeterReadingModule.INSTANCE.provideDeMeterDataSource());
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.

  @Override
  public WaterMeterReadingsRepository get() {
    return provide();
  }
}
