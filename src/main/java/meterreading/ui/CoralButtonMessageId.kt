package meterreading.ui

import app.ui.actionrow.CoralButton

/**
 * A [CoralButton] labelled [messageId] that calls [onAction].
 */
internal fun CoralButton(messageId: String, onAction: () -> Unit): CoralButton =
    CoralButton(text = messageId, onClick = onAction)
