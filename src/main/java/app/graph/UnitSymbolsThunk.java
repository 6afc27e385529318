/*
 * Defers TemperatureUnitMapper.provideUnitSymbols behind Function0, calling it with the captured
 * mapper every time invoke runs.
 */
package app.graph;

import kotlin.jvm.functions.Function0;

class UnitSymbolsThunk implements Function0 {
   private final TemperatureUnitMapper mapper;

   public UnitSymbolsThunk(TemperatureUnitMapper mapper) {
      this.mapper = mapper;
   }

   @Override
   public Object invoke() {
      return TemperatureUnitMapper.provideUnitSymbols(mapper);
   }
}
