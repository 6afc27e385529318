/*
 * Wraps a billing ComponentError in a DomainException whose message names the operation. The cause
 * is always null.
 */
package app.error

import billing.errors.ComponentError
import billing.errors.CompositeComponentError
import billing.errors.ApiError as SingleComponentError

/**
 * For example, a single error of class Timeout with message "x" on operation "pay" gives "Timeout
 * pay: x". A composite error gives its parts joined by ", " followed by " on pay".
 */
class OperationError(val error: ComponentError, operationName: String) :
    DomainException(
        when (error) {
            is SingleComponentError -> "${error::class.simpleName} $operationName: ${error.message}"
            is CompositeComponentError ->
                error.componentErrors.joinToString { it.toString() } + " on $operationName"
        },
        null
    )
