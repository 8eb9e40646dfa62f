package net.belvabex.sleipnir.generator.types

import com.linkedin.data.schema._

/**
 * Holds what the templates render for one schema: the schema itself, its names and the generators
 * of the types it refers to.
 */
class TypeGenerator(val schema: DataSchema, val name: TypeName, filename: String) {

  def referencedGenerators: Seq[TypeGenerator] = Nil

  def typeGeneratorName(): String = getClass.getName

  /** The schema file this type was read from. */
  def filename(): String = filename

  /** The schema as compact JSON, escaped for a Scala string literal. */
  def schemaJson: String =
    SchemaToJsonEncoder.schemaToJson(schema, JsonBuilder.Pretty.COMPACT).replace("\\", "\\\\").replace("\"", "\\\"")
}

object TypeGenerator {

  /** Picks the generator for a schema read from `filename`; `namespace` is the holding schema's. */
  def apply(schema: DataSchema, filename: String, namespace: String = ""): TypeGenerator = schema match {
    case enum: EnumDataSchema => new EnumTypeGenerator(enum, filename)
    case fixed: FixedDataSchema => new FixedTypeGenerator(fixed, filename)
    case typeref: TyperefDataSchema if typeref.getDereferencedType == DataSchema.Type.UNION =>
      new UnionTypeGenerator(typeref, filename)
    case typeref: TyperefDataSchema => new ReferenceTypeGenerator(typeref, filename)
    case _ => new TypeGenerator(schema, TypeName(schema, namespace), filename)
  }
}
