package net.belvabex.sleipnir.generator.types

import com.linkedin.data.schema.TyperefDataSchema

/** A typeref, whose `java` property may name a custom class and its coercer. */
class ReferenceTypeGenerator(override val schema: TyperefDataSchema, filename: String)
  extends TypeGenerator(schema, TypeName(schema, ""), filename) {

  def customType: Option[TypeName] = TypeName.custom(schema, "class")

  def customCoercerType: Option[TypeName] = TypeName.custom(schema, "coercerClass")

  override val referencedGenerators: Seq[TypeGenerator] =
    Seq(TypeGenerator(schema.getRef, filename, schema.getNamespace))
}
