package app.auth.interceptor

import M4.Q_2
import M4.V_2

private fun isQuery(operation: V_2<*>): Boolean {
    return operation is Q_2<*>
}

fun isQueryRequest(operation: V_2<*>) = isQuery(operation)
