/*
 * Adapts TemperatureUnitMapper.Converters.provideConversion to a one-argument Function1, binding
 * the converters and mapper at construction and taking the Input per call.
 */
package app.graph;

import input.Input;
import kotlin.jvm.functions.Function1;

class ConversionFunction implements Function1 {
   private final TemperatureUnitMapper.Converters converters;
   private final TemperatureUnitMapper mapper;

   public ConversionFunction(TemperatureUnitMapper.Converters converters, TemperatureUnitMapper mapper) {
      this.converters = converters;
      this.mapper = mapper;
   }

   @Override
   public Object invoke(Object obj) {
      // Any non-null argument that is not an Input fails this cast with ClassCastException.
      return TemperatureUnitMapper.Converters.provideConversion(converters, mapper, (Input)obj);
   }
}
