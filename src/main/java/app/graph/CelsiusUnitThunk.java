package app.graph;

import functions.Thunk;

class CelsiusUnitThunk implements Thunk {
   private final TemperatureUnitMapper mapper;

   public CelsiusUnitThunk(TemperatureUnitMapper mapper) {
      this.mapper = mapper;
   }

   @Override
   public Object invoke() {
      // Each call asks the mapper for the Celsius unit afresh.
      return TemperatureUnitMapper.provideCelsiusUnit(mapper);
   }
}
