package viewmodel

/** The owner of the view models of a screen (a navigation back stack entry). */
typealias ViewModelStoreOwner = androidx.lifecycle.ViewModelStoreOwner
