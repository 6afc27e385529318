/*
 * Defers SetupState.SetupStep.apply behind Function0, holding the state and the step and passing
 * them in that order on each invoke.
 */
package app.lazy;

import kotlin.jvm.functions.Function0;

class SetupStepApplyThunk implements Function0 {
   private final SetupState setupState;
   private final SetupState.SetupStep setupStep;

   public SetupStepApplyThunk(SetupState setupState, SetupState.SetupStep setupStep) {
      this.setupState = setupState;
      this.setupStep = setupStep;
   }

   @Override
   public Object invoke() {
      return SetupState.SetupStep.apply(setupState, setupStep);
   }
}
