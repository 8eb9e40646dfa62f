package net.belvabex.sleipnir.data

import com.linkedin.data.schema.UnionDataSchema
import com.linkedin.data.template.UnionTemplate

/** Base of generated unions; `null` data is the null union. */
abstract class ScalaUnionTemplate(data: AnyRef, schema: UnionDataSchema) extends UnionTemplate(data, schema)
