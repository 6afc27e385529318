/*
 * Defers TemperatureUnitMapper.provideUnitLabels behind Function0, calling it with the captured
 * mapper every time invoke runs.
 */
package app.graph;

import kotlin.jvm.functions.Function0;

class UnitLabelsThunk implements Function0 {
   private final TemperatureUnitMapper mapper;

   public UnitLabelsThunk(TemperatureUnitMapper mapper) {
      this.mapper = mapper;
   }

   @Override
   public Object invoke() {
      return TemperatureUnitMapper.provideUnitLabels(mapper);
   }
}
