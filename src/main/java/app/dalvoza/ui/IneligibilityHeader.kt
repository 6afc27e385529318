package app.dalvoza.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// The header items of the ineligibility list, as the list builds them (see DalvozaIneligibilityComposables).

@Composable
internal fun LazyItemScope.iconTitleComposable() = DalvozaIneligibilityComposables.iconTitleComposable(this)

@Composable
internal fun LazyItemScope.spacerAfterTitleComposable() = DalvozaIneligibilityComposables.spacerAfterTitleComposable(this)

@Composable
internal fun LazyItemScope.bodyComposable() = DalvozaIneligibilityComposables.bodyTextComposable(this)

@Composable
internal fun LazyItemScope.spacerAfterBodyComposable() = DalvozaIneligibilityComposables.spacerAfterBodyComposable(this)
