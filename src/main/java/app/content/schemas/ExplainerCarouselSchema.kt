/*
 * Declares the single GraphQL query for the explainer carousel. ExplainercarouselItems is filtered
 * by one argument valued Argument("slug") and selects items, then each item's content, then that
 * content's pages block. The whole tree is built inline in one expression rather than split into
 * named lists.
 */
package app.content.schemas

import app.schema3.BlockScalarType
import app.schema3.ExplainerCarouselComponentType
import app.schema3.ExplainerCarouselItemType
import app.schema3.ExplainerCarouselItemsType
import app.schema3.QueryTypeSchema
import graphql.Argument
import graphql.Argument2
import graphql.Field
import graphql.Fields
import graphql.GraphQLSelection

object ExplainerCarouselSchema {
    /**
     * This query has no alias and no sort argument, so the response key is ExplainercarouselItems
     * itself and no ordering is requested. Because pages is a block scalar, nothing below it is
     * selected.
     */
    val explainerCarouselFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("ExplainercarouselItems", ExplainerCarouselItemsType.type)
                .arguments(
                    listOf(
                        Argument2
                            .ArgumentBuilder(QueryTypeSchema.startsWithSeventh)
                            .value(Argument("slug"))
                            .build(),
                    ),
                ).selections(
                    listOf(
                        Field
                            .FieldBuilder("items", Fields.list(ExplainerCarouselItemType.type))
                            .selections(
                                listOf(
                                    Field
                                        .FieldBuilder("content", ExplainerCarouselComponentType.type)
                                        .selections(
                                            listOf(
                                                Field
                                                    .FieldBuilder("pages", BlockScalarType.type)
                                                    .build(),
                                            ),
                                        ).build(),
                                ),
                            ).build(),
                    ),
                ).build(),
        )
}
