/*
 * Defers TemperatureUnitMapper.provideKelvinUnit behind Function0, calling it with the captured
 * mapper every time invoke runs.
 */
package app.graph;

import kotlin.jvm.functions.Function0;

class KelvinUnitThunk implements Function0 {
   private final TemperatureUnitMapper mapper;

   public KelvinUnitThunk(TemperatureUnitMapper mapper) {
      this.mapper = mapper;
   }

   @Override
   public Object invoke() {
      return TemperatureUnitMapper.provideKelvinUnit(mapper);
   }
}
