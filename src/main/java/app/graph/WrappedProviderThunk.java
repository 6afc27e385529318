package app.graph;

import functions.Thunk;

class WrappedProviderThunk implements Thunk {
   private final Thunk provider;

   public WrappedProviderThunk(Thunk provider) {
      this.provider = provider;
   }

   @Override
   public Object invoke() {
      // The provider is passed as is, and wrapping repeats on every invoke call.
      return AppGraph.wrapProvider(provider);
   }
}
