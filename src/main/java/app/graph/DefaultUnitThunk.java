package app.graph;

import functions.Thunk;

class DefaultUnitThunk implements Thunk {
   private final TemperatureUnitMapper mapper;

   public DefaultUnitThunk(TemperatureUnitMapper mapper) {
      this.mapper = mapper;
   }

   @Override
   public Object invoke() {
      // The default unit is looked up on every invoke, not at construction.
      return TemperatureUnitMapper.provideDefaultUnit(mapper);
   }
}
