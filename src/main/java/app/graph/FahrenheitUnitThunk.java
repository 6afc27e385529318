package app.graph;

import functions.Thunk;

class FahrenheitUnitThunk implements Thunk {
   private final TemperatureUnitMapper mapper;

   public FahrenheitUnitThunk(TemperatureUnitMapper mapper) {
      this.mapper = mapper;
   }

   @Override
   public Object invoke() {
      // Each call asks the mapper for the Fahrenheit unit afresh.
      return TemperatureUnitMapper.provideFahrenheitUnit(mapper);
   }
}
