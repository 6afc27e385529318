package app.graph;

import functions.Thunk;

class KelvinUnitThunk implements Thunk {
   private final TemperatureUnitMapper mapper;

   public KelvinUnitThunk(TemperatureUnitMapper mapper) {
      this.mapper = mapper;
   }

   @Override
   public Object invoke() {
      // Each call asks the mapper for the Kelvin unit afresh.
      return TemperatureUnitMapper.provideKelvinUnit(mapper);
   }
}
