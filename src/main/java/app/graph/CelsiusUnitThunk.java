/*
 * Defers TemperatureUnitMapper.provideCelsiusUnit behind Function0; each invoke repeats the call
 * with the captured mapper.
 */
package app.graph;

import kotlin.jvm.functions.Function0;

class CelsiusUnitThunk implements Function0 {
   private final TemperatureUnitMapper mapper;

   public CelsiusUnitThunk(TemperatureUnitMapper mapper) {
      this.mapper = mapper;
   }

   @Override
   public Object invoke() {
      return TemperatureUnitMapper.provideCelsiusUnit(mapper);
   }
}
