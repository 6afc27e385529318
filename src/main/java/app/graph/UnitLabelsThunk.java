package app.graph;

import functions.Thunk;

class UnitLabelsThunk implements Thunk {
   private final TemperatureUnitMapper mapper;

   public UnitLabelsThunk(TemperatureUnitMapper mapper) {
      this.mapper = mapper;
   }

   @Override
   public Object invoke() {
      // Labels are requested again on every call. Nothing is cached.
      return TemperatureUnitMapper.provideUnitLabels(mapper);
   }
}
