package mvi

import androidx.compose.runtime.State

/**
 * The view model creator held by [creator] as a plain function: each call runs the latest creator the state holds.
 */
fun <F, VM> asFactoryFunction(creator: State<(F) -> VM>): (F) -> VM = { factory -> creator.value(factory) }
