/*
 * Builds a fixed Apollo compiled selection tree for the NoticeItems field. The tree nests body
 * scalars inside content, content inside a list of items, and items under NoticeItems. Each list
 * feeds the next through selections(), so the vals must stay in this order, because object
 * initialization runs top to bottom.
 */
package app.content.schemas

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import app.schema3.BlockScalarType
import app.schema3.BooleanScalarType
import app.schema3.NoticeComponentType
import app.schema3.NoticeItemType
import app.schema3.NoticeItemsType
import app.schema3.QueryTypeSchema
import app.schema3.StringScalarType

public object NoticeSchema {
    /**
     * Leaf scalar fields of each notice component, with no sub-selections.
     */
    private val bodyFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "body",
            StringScalarType.type
        ).build(),
        CompiledField.Builder(
            "button",
            BlockScalarType.type
        ).build(),
        CompiledField.Builder(
            "showIcon",
            BooleanScalarType.type
        ).build(),
        CompiledField.Builder(
            "tag",
            StringScalarType.type
        ).build(),
        CompiledField.Builder(
            "title",
            StringScalarType.type
        ).build()
    )

    private val contentFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "content",
            NoticeComponentType.type
        ).selections(bodyFields).build()
    )

    /**
     * list() makes items a list of notice items, each selecting content.
     */
    private val itemsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "items",
            NoticeItemType.type.list()
        ).selections(contentFields).build()
    )

    /**
     * The argument named by QueryTypeSchema.startsWithThirteenth takes its value from the
     * operation variable slug when the query runs, not from a literal.
     */
    private val noticeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "NoticeItems",
            NoticeItemsType.type
        ).arguments(listOf(
            CompiledArgument.Builder(
                QueryTypeSchema.startsWithThirteenth
            ).value(
                CompiledVariable(
                    "slug"
                )
            ).build()
        )).selections(itemsFields).build()
    )

    /**
     * Every call returns the same list instance.
     */
    public fun getNoticeFields(): List<CompiledSelection> = noticeFields
}
