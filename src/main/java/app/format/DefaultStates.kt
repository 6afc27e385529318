package app.format

import androidx.compose.runtime.compositionLocalOf

/**
 * Readers outside any provider get false.
 */
private val defaultState = compositionLocalOf<Boolean> { false }

/**
 * Composition local holding a boolean flag, false by default
 */
fun getDefaultState() = defaultState
