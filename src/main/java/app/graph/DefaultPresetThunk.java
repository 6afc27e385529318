/*
 * Defers TemperatureUnitMapper.Presets.provideDefaultPreset behind Function0; each invoke calls it
 * again with the captured presets, keeping nothing here.
 */
package app.graph;

import kotlin.jvm.functions.Function0;

class DefaultPresetThunk implements Function0 {
   private final TemperatureUnitMapper.Presets presets;

   public DefaultPresetThunk(TemperatureUnitMapper.Presets presets) {
      this.presets = presets;
   }

   @Override
   public Object invoke() {
      return TemperatureUnitMapper.Presets.provideDefaultPreset(presets);
   }
}
