package app.graph;

import functions.Thunk;

class DefaultPresetThunk implements Thunk {
   private final TemperatureUnitMapper.Presets presets;

   public DefaultPresetThunk(TemperatureUnitMapper.Presets presets) {
      this.presets = presets;
   }

   @Override
   public Object invoke() {
      // The default preset comes from the captured presets on each call.
      return TemperatureUnitMapper.Presets.provideDefaultPreset(presets);
   }
}
