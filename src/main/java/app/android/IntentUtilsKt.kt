/*
 * Adds flags so the intent starts in a new, separate task and document and stays out of history.
 */
package app.android

import android.content.Intent

fun Intent.withNewTaskFlags() = addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
