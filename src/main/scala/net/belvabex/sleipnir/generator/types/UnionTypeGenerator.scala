package net.belvabex.sleipnir.generator.types

import com.linkedin.data.schema.{TyperefDataSchema, UnionDataSchema}
import scala.collection.JavaConverters._

/** A union, named after the typeref that declares it. */
class UnionTypeGenerator(typeref: TyperefDataSchema, filename: String)
  extends TypeGenerator(typeref.getDereferencedDataSchema, TypeName(typeref, ""), filename) {

  override val schema: UnionDataSchema = typeref.getDereferencedDataSchema.asInstanceOf[UnionDataSchema]

  /** One generator per member, in order. */
  override val referencedGenerators: Seq[TypeGenerator] =
    schema.getTypes.asScala.map(TypeGenerator(_, filename, typeref.getNamespace)).toList

  /** The name of the val holding a member's schema; upper-case, so that it matches as a constant. */
  def memberValName(member: TypeGenerator): String = member.name.shortClassName().capitalize + "Member"
}
