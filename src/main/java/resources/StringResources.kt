package resources

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The text of the string [resource], with [formatArgs] filled in; see
 * androidx.compose.ui.res.stringResource.
 */
@Composable
@ReadOnlyComposable
fun stringResource(@StringRes resource: Int, vararg formatArgs: Any): String =
    androidx.compose.ui.res.stringResource(resource, *formatArgs)

/**
 * The text of the plurals resource [id] for [count], with [formatArgs] filled in; see
 * androidx.compose.ui.res.pluralStringResource.
 */
@Composable
@ReadOnlyComposable
fun pluralStringResource(@PluralsRes id: Int, count: Int, vararg formatArgs: Any): String =
    androidx.compose.ui.res.pluralStringResource(id, count, *formatArgs)
