/*
 * Defers TemperatureUnitMapper.provideFahrenheitUnit behind Function0; each invoke repeats the
 * call with the mapper captured at construction.
 */
package app.graph;

import kotlin.jvm.functions.Function0;

class FahrenheitUnitThunk implements Function0 {
   private final TemperatureUnitMapper mapper;

   public FahrenheitUnitThunk(TemperatureUnitMapper mapper) {
      this.mapper = mapper;
   }

   @Override
   public Object invoke() {
      return TemperatureUnitMapper.provideFahrenheitUnit(mapper);
   }
}
