package net.belvabex.sleipnir.generator.types

import com.linkedin.data.schema.EnumDataSchema
import scala.collection.JavaConverters._

class EnumTypeGenerator(override val schema: EnumDataSchema, filename: String)
  extends TypeGenerator(schema, TypeName(schema, ""), filename) {

  /** The symbols as one list of val names. */
  def symbols: String = schema.getSymbols.asScala.mkString(", ")
}
