/*
 * Defers TemperatureUnitMapper.Converters.provideScopedConverter behind Function0, binding a
 * mapper and a ScopeOwner at construction and passing both on each invoke.
 */
package app.graph;

import kotlin.jvm.functions.Function0;
import scope.ScopeOwner;

class ScopedConverterThunk implements Function0 {
   private final TemperatureUnitMapper mapper;
   private final ScopeOwner owner;

   public ScopedConverterThunk(TemperatureUnitMapper mapper, ScopeOwner owner) {
      this.mapper = mapper;
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return TemperatureUnitMapper.Converters.provideScopedConverter(mapper, owner);
   }
}
