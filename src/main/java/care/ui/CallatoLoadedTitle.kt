package care.ui

import app.callato.CallatoViewState

/** The title over the live usage of the loaded care screen: the first line of the property's address. */
internal val CallatoViewState.Loaded.title: String
    get() = propertyAddressLine1
