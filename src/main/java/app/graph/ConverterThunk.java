package app.graph;

import functions.Thunk;

class ConverterThunk implements Thunk {
   private final TemperatureUnitMapper.Converters converters;

   public ConverterThunk(TemperatureUnitMapper.Converters converters) {
      this.converters = converters;
   }

   @Override
   public Object invoke() {
      // Each invoke asks the converters for a converter again.
      return TemperatureUnitMapper.Converters.provideConverter(converters);
   }
}
