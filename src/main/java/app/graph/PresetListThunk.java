/*
 * Defers TemperatureUnitMapper.Presets.provideFromList behind Function0, passing the list given at
 * construction on every invoke.
 */
package app.graph;

import kotlin.jvm.functions.Function0;
import java.util.List;

class PresetListThunk implements Function0 {
   private final List list;

   public PresetListThunk(List list) {
      this.list = list;
   }

   @Override
   public Object invoke() {
      return TemperatureUnitMapper.Presets.provideFromList(list);
   }
}
