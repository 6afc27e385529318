package app.graph;

import functions.Thunk;

class StorageThunk implements Thunk {
   private final StorageModule storageModule;

   public StorageThunk(StorageModule storageModule) {
      this.storageModule = storageModule;
   }

   @Override
   public Object invoke() {
      // Storage is provided again each time invoke is called.
      return StorageModule.provideStorage(storageModule);
   }
}
