/*
 * Dagger factory for the secondary ScreenContentFactory: get pulls a ViewModelFactory from its
 * provider and passes it to TelnoNixModule.INSTANCE.createSecondaryFactory.
 */
package telnonix;

import telnonix.viewmodel.TelnoNixViewModel;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;
import ui.content.ScreenContentFactory;

public final class SecondaryScreenContentFactoryFactory implements Factory<ScreenContentFactory> {
   /**
    * Usable directly with a ViewModelFactory in hand; checkNotNull turns a null module result into
    * NullPointerException.
    */
   public static ScreenContentFactory createSecondaryFactory(TelnoNixViewModel.ViewModelFactory viewModelFactory) {
      return Preconditions.checkNotNull(TelnoNixModule.INSTANCE.createSecondaryFactory(viewModelFactory));
   }

   private final Provider<TelnoNixViewModel.ViewModelFactory> viewModelFactoryProvider;

   public SecondaryScreenContentFactoryFactory(Provider<TelnoNixViewModel.ViewModelFactory> viewModelFactoryProvider) {
      this.viewModelFactoryProvider = viewModelFactoryProvider;
   }

   @Override
   public ScreenContentFactory get() {
      // Resolves the provider afresh on each call.
      return createSecondaryFactory(viewModelFactoryProvider.get());
   }
}
