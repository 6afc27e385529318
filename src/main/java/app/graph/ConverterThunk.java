/*
 * Defers TemperatureUnitMapper.Converters.provideConverter behind Function0, calling it with the
 * captured converters each time invoke runs.
 */
package app.graph;

import kotlin.jvm.functions.Function0;

class ConverterThunk implements Function0 {
   private final TemperatureUnitMapper.Converters converters;

   public ConverterThunk(TemperatureUnitMapper.Converters converters) {
      this.converters = converters;
   }

   @Override
   public Object invoke() {
      return TemperatureUnitMapper.Converters.provideConverter(converters);
   }
}
