package app.graph;

import functions.Thunk;

class UnitSymbolsThunk implements Thunk {
   private final TemperatureUnitMapper mapper;

   public UnitSymbolsThunk(TemperatureUnitMapper mapper) {
      this.mapper = mapper;
   }

   @Override
   public Object invoke() {
      // Symbols are requested again on every call. Nothing is cached.
      return TemperatureUnitMapper.provideUnitSymbols(mapper);
   }
}
