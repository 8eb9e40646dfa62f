/*
 * Carries a fixed schema to its template, named by its full name.
 */
package net.belvabex.sleipnir.generator.types

import com.linkedin.data.schema.FixedDataSchema

class FixedTypeGenerator(override val schema: FixedDataSchema, filename: String)
  extends TypeGenerator(schema, TypeName(schema, ""), filename)
