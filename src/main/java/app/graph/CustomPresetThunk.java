/*
 * Defers TemperatureUnitMapper.Presets.provideCustomPreset behind Function0; every invoke makes a
 * fresh call with the captured presets.
 */
package app.graph;

import kotlin.jvm.functions.Function0;

class CustomPresetThunk implements Function0 {
   private final TemperatureUnitMapper.Presets presets;

   public CustomPresetThunk(TemperatureUnitMapper.Presets presets) {
      this.presets = presets;
   }

   @Override
   public Object invoke() {
      return TemperatureUnitMapper.Presets.provideCustomPreset(presets);
   }
}
