package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.energy.control.CreateMeterReadingOutputType
import app.energy.control.ErrorTypeUnion
import app.energy.control.OperationInputs
import app.energy.control.SerializerFieldErrorsType
import app.energy.control.StringType

/**
 * mprn is bound to the name "mpxn", like mpan in the electricity mutation, and a single "reading"
 * is sent rather than "readings".
 */
object CreateGasMeterReadingMutation {
    val selections: List<CompiledSelection>
        get() = moduleList

    /**
     * Error nesting stops at three levels because selections cannot recurse. The innermost list
     * selects only SerializerErrorType, so a nested SerializerFieldErrorsType there yields only
     * __typename. __typename at every level lets the two union members be told apart. Deeper
     * errors need another spelled-out level.
     */
    private val moduleList: List<CompiledSelection> = listOf(
        CompiledField.Builder("createGasMeterReading", CreateMeterReadingOutputType.type)
            .arguments(listOf(
                CompiledArgument.Builder(OperationInputs.mprn).value(CompiledVariable("mpxn")).build(),
                CompiledArgument.Builder(OperationInputs.readAt2).value(CompiledVariable("readAt")).build(),
                CompiledArgument.Builder(OperationInputs.reading).value(CompiledVariable("reading")).build(),
                CompiledArgument.Builder(OperationInputs.serialNumber2).value(CompiledVariable("serialNumber")).build()
            ))
            .selections(listOf(
                CompiledField.Builder("readingErrors", SerializerFieldErrorsType.type.list())
                    .selections(listOf(
                        CompiledField.Builder("field", StringType.type).build(),
                        CompiledField.Builder("errors", ErrorTypeUnion.errorTypeUnion.notNull().list())
                            .selections(listOf<CompiledSelection>(
                                CompiledField.Builder("__typename", StringType.type.notNull()).build(),
                                CompiledFragment.Builder("SerializerErrorType", listOf("SerializerErrorType")).selections(listOf(
                                    CompiledField.Builder("message", StringType.type).build(),
                                    CompiledField.Builder("code", StringType.type).build()
                                )).build(),
                                CompiledFragment.Builder("SerializerFieldErrorsType", listOf("SerializerFieldErrorsType")).selections(listOf(
                                    CompiledField.Builder("field", StringType.type).build(),
                                    CompiledField.Builder("errors", ErrorTypeUnion.errorTypeUnion.notNull().list())
                                        .selections(listOf<CompiledSelection>(
                                            CompiledField.Builder("__typename", StringType.type.notNull()).build(),
                                            CompiledFragment.Builder("SerializerErrorType", listOf("SerializerErrorType")).selections(listOf(
                                                CompiledField.Builder("message", StringType.type).build(),
                                                CompiledField.Builder("code", StringType.type).build()
                                            )).a(),
                                            CompiledFragment.Builder("SerializerFieldErrorsType", listOf("SerializerFieldErrorsType")).selections(listOf(
                                                CompiledField.Builder("field", StringType.type).build(),
                                                CompiledField.Builder("errors", ErrorTypeUnion.errorTypeUnion.notNull().list())
                                                    .selections(listOf<CompiledSelection>(
                                                        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
                                                        CompiledFragment.Builder("SerializerErrorType", listOf("SerializerErrorType")).selections(listOf(
                                                            CompiledField.Builder("message", StringType.type).build(),
                                                            CompiledField.Builder("code", StringType.type).build()
                                                        )).a()
                                                    ))
                                                    .c()
                                            )).a()
                                        ))
                                        .c()
                                )).build()
                            ))
                            .c()
                    ))
                    .c()
            ))
            .build()
    )
}
