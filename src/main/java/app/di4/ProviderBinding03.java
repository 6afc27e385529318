package app.di4;

import app.meterreading3.WaterMeterReadingsRepository;

public final class ProviderBinding03 implements Uf.e_2<WaterMeterReadingsRepository> {
  /**
   * Takes no inputs, so the result depends only on MeterReadingModule.INSTANCE.
   */
  public static WaterMeterReadingsRepository provide() {
    return Uf.h_2.d(MeterReadingModule.INSTANCE.provideDeMeterDataSource());
  }
}
