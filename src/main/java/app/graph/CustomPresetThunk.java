package app.graph;

import functions.Thunk;

class CustomPresetThunk implements Thunk {
   private final TemperatureUnitMapper.Presets presets;

   public CustomPresetThunk(TemperatureUnitMapper.Presets presets) {
      this.presets = presets;
   }

   @Override
   public Object invoke() {
      // The custom preset comes from the captured presets on each call.
      return TemperatureUnitMapper.Presets.provideCustomPreset(presets);
   }
}
