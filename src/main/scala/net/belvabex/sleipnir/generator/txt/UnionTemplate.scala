package net.belvabex.sleipnir.generator.txt

import net.belvabex.sleipnir.generator.helpers.txt.CustomInitializers
import com.linkedin.data.schema._
import java.util.Calendar
import net.belvabex.sleipnir.generator.types.{UnionTypeGenerator, TypeGenerator}
import twirl.api.{BaseScalaTemplate, Format, Template1, TxtFormat}
import twirl.api.TemplateMagic._
import TxtFormat.Appendable

object UnionTemplate extends BaseScalaTemplate[Appendable, Format[Appendable]](TxtFormat) with Template1[UnionTypeGenerator,Appendable] {

  def apply(generator: UnionTypeGenerator): Appendable = {
    _display_ {
  // Writes the member value into the union, wrapping it when the member type requires it.
  def setterWithType(memberGenerator: TypeGenerator, memberName: String, valueName: String) = {_display_(Seq(format.raw("""
  """),_display_(Seq(memberGenerator.schema match {
    /* Typeref member. */
    case _: TyperefDataSchema => {_display_(Seq(format.raw("""
      selectDirect["""),_display_(Seq(memberGenerator.name.fullClassName)),format.raw("""]("""),_display_(Seq(memberName)),format.raw(""", classOf["""),_display_(Seq(memberGenerator.name.fullClassName)),format.raw("""], classOf["""),_display_(Seq(memberGenerator.referencedGenerators.head.name.fullClassName)),format.raw("""], """"),_display_(Seq(memberGenerator.schema.getUnionMemberKey)),format.raw("""", """),_display_(Seq(valueName)),format.raw(""")
    """)))}

    /* Direct member types. */
    case _: PrimitiveDataSchema | _: TyperefDataSchema => {_display_(Seq(format.raw("""
      selectDirect["""),_display_(Seq(memberGenerator.name.fullClassName)),format.raw("""]("""),_display_(Seq(memberName)),format.raw(""", classOf["""),_display_(Seq(memberGenerator.name.fullClassName)),format.raw("""], """"),_display_(Seq(memberGenerator.schema.getUnionMemberKey)),format.raw("""", """),_display_(Seq(valueName)),format.raw(""")
    """)))}

    /* Wrapped struct types. */
    case _: RecordDataSchema | _: FixedDataSchema | _: UnionDataSchema => {_display_(Seq(format.raw("""
      selectWrapped("""),_display_(Seq(memberName)),format.raw(""", classOf["""),_display_(Seq(memberGenerator.name.externalClassName)),format.raw("""], """"),_display_(Seq(memberGenerator.schema.getUnionMemberKey)),format.raw("""", """),_display_(Seq(valueName)),format.raw(""")
    """)))}

    /* Enum */
    case _: EnumDataSchema => {_display_(Seq(format.raw("""
      selectDirect("""),_display_(Seq(memberName)),format.raw(""", classOf[String], """"),_display_(Seq(memberGenerator.schema.getUnionMemberKey)),format.raw("""", """),_display_(Seq(valueName)),format.raw(""".toString)
    """)))}

    /* Wrapped collection types. */
    case _: ArrayDataSchema | _: MapDataSchema => {_display_(Seq(format.raw("""
      selectWrapped("""),_display_(Seq(memberName)),format.raw(""", classOf["""),_display_(Seq(memberGenerator.name.fullClassName)),format.raw("""], """"),_display_(Seq(memberGenerator.schema.getUnionMemberKey)),format.raw("""", """),_display_(Seq(memberGenerator.name.fullClassName)),format.raw("""("""),_display_(Seq(valueName)),format.raw("""))
    """)))}
  })),format.raw("""

""")))}
  def maybeGetterWithType(memberGenerator: TypeGenerator, memberName: String) = {_display_(Seq(format.raw("""

  if(memberIs(""""),_display_(Seq(memberGenerator.schema.getUnionMemberKey)),format.raw("""")) """),format.raw("""{"""),format.raw("""
    Option("""),_display_(Seq(getterWithType(memberGenerator, memberName))),format.raw(""")
  """),format.raw("""}"""),format.raw("""
  else """),format.raw("""{"""),format.raw("""
    None
  """),format.raw("""}"""),format.raw("""

""")))}
  def getterWithType(memberGenerator: TypeGenerator, memberName: String) = {_display_(Seq(format.raw("""

  """),_display_(Seq(memberGenerator.schema match {
    /* Type references and primitives are accessed directly. */
    case _: PrimitiveDataSchema | _: TyperefDataSchema => {_display_(Seq(format.raw("""
      obtainDirect("""),_display_(Seq(memberName)),format.raw(""", classOf["""),_display_(Seq(memberGenerator.name.externalClassName)),format.raw("""], """"),_display_(Seq(memberGenerator.schema.getUnionMemberKey)),format.raw("""")
    """)))}

    /* Records, fixed or other unions require wrapping. */
    case _: RecordDataSchema | _: FixedDataSchema | _: UnionDataSchema => {_display_(Seq(format.raw("""
      obtainWrapped("""),_display_(Seq(memberName)),format.raw(""", classOf["""),_display_(Seq(memberGenerator.name.externalClassName)),format.raw("""], """"),_display_(Seq(memberGenerator.schema.getUnionMemberKey)),format.raw("""")
    """)))}

    /* Enum symbols are returned as strings, that need to be mapped. */
    case _: EnumDataSchema => {_display_(Seq(format.raw("""
      """),format.raw("""{"""),format.raw("""
        val name = obtainDirect("""),_display_(Seq(memberName)),format.raw(""", classOf[String], """"),_display_(Seq(memberGenerator.schema.getUnionMemberKey)),format.raw("""")
        """),_display_(Seq(memberGenerator.name.fullClassName)),format.raw(""".withNameOrUnknown(name)
      """),format.raw("""}"""),format.raw("""
    """)))}

    /* Arrays require wrapping. */
    case _: ArrayDataSchema => {_display_(Seq(format.raw("""
      obtainWrapped("""),_display_(Seq(memberName)),format.raw(""", classOf["""),_display_(Seq(memberGenerator.name.fullClassName)),format.raw("""], """"),_display_(Seq(memberGenerator.schema.getUnionMemberKey)),format.raw("""").items
    """)))}

    /* Maps require wrapping. */
    case _: MapDataSchema => {_display_(Seq(format.raw("""
      obtainWrapped("""),_display_(Seq(memberName)),format.raw(""", classOf["""),_display_(Seq(memberGenerator.name.fullClassName)),format.raw("""], """"),_display_(Seq(memberGenerator.schema.getUnionMemberKey)),format.raw("""").map
    """)))}
  })),format.raw("""

""")))}
    Seq(format.raw("\n"),format.raw("package "),_display_(Seq(generator.name.packageName())),format.raw("""


import com.linkedin.data.DataMap
import com.linkedin.data.schema.UnionDataSchema
import com.linkedin.data.template."""),format.raw("""{"""),format.raw("""Custom,DataTemplateUtil,UnionTemplate"""),format.raw("""}"""),format.raw("""

import net.belvabex.sleipnir.data.ScalaUnionTemplate

import javax.annotation.Generated

import """),_display_(Seq(generator.name.shortClassName())),format.raw("""._


@Generated(value = scala.Array(""""),_display_(Seq(generator.typeGeneratorName())),format.raw(""""), comments="LinkedIn Data Template. Generated from """),_display_(Seq(generator.filename())),format.raw("""", date = """"),_display_(Seq(Calendar.getInstance().getTime())),format.raw("""")
class """),_display_(Seq(generator.name.shortClassName())),format.raw("""(data: AnyRef) extends ScalaUnionTemplate(data, Schema) """),format.raw("""{"""),format.raw("""

"""),_display_(Seq(for(typeGenerator <- generator.referencedGenerators.filterNot(_.schema.getType == DataSchema.Type.NULL)) yield {_display_(Seq(format.raw("""

  def is"""),_display_(Seq(typeGenerator.name.shortClassName)),format.raw(""": Boolean = memberIs(""""),_display_(Seq(typeGenerator.schema.getUnionMemberKey)),format.raw("""")

  def as"""),_display_(Seq(typeGenerator.name.shortClassName)),format.raw(""": Option["""),_display_(Seq(typeGenerator.name.externalClassName)),format.raw("""] = """),format.raw("""{"""),format.raw("""
    """),_display_(Seq(maybeGetterWithType(typeGenerator, generator.memberValName(typeGenerator)))),format.raw("""
  """),format.raw("""}"""),format.raw("""

  def this(value: """),_display_(Seq(typeGenerator.name.externalClassName)),format.raw(""") = """),format.raw("""{"""),format.raw("""
    this(new DataMap())
    """),_display_(Seq(setterWithType(typeGenerator, generator.memberValName(typeGenerator), "value"))),format.raw("""
  """),format.raw("""}"""),format.raw("""

""")))})),format.raw("""

"""),format.raw("""}"""),format.raw("""


object """),_display_(Seq(generator.name.shortClassName())),format.raw(""" """),format.raw("""{"""),format.raw("""

"""),_display_(Seq(for(typeGenerator <- generator.referencedGenerators.filterNot(_.schema.getType == DataSchema.Type.NULL)) yield {_display_(Seq(format.raw("""
  """),_display_(Seq(CustomInitializers(typeGenerator))),format.raw("""
""")))})),format.raw("""

  private val SchemaJson = """"),_display_(Seq(generator.schemaJson)),format.raw(""""

  private val Schema = DataTemplateUtil.parseSchema(SchemaJson).asInstanceOf[UnionDataSchema]

"""),_display_(Seq(for(typeGenerator <- generator.referencedGenerators.filterNot(_.schema.getType == DataSchema.Type.NULL)) yield {_display_(Seq(format.raw("""

  private val """),_display_(Seq(generator.memberValName(typeGenerator))),format.raw(""" = Schema.getType(""""),_display_(Seq(typeGenerator.schema.getUnionMemberKey)),format.raw("""")

  def apply(value: """),_display_(Seq(typeGenerator.name.externalClassName)),format.raw("""): """),_display_(Seq(generator.name.shortClassName)),format.raw(""" = new """),_display_(Seq(generator.name.shortClassName)),format.raw("""(value)

""")))})),format.raw("""


  """),_display_(Seq(if(generator.schema.contains("null")) {_display_(Seq(format.raw("""
    /**
     * This constant represents 'null' value of the union.
     */
    val NullInstance = new """),_display_(Seq(generator.name.shortClassName())),format.raw("""(null: AnyRef)
  """)))})),format.raw("""

  def unapply(union: """),_display_(Seq(generator.name.shortClassName())),format.raw("""): Option[Any] = """),format.raw("""{"""),format.raw("""
    union.memberType match """),format.raw("""{"""),format.raw("""

    """),_display_(Seq(for(typeGenerator <- generator.referencedGenerators.filterNot(_.schema.getType == DataSchema.Type.NULL)) yield {_display_(Seq(format.raw("""
      case """),_display_(Seq(generator.memberValName(typeGenerator))),format.raw(""" => union.as"""),_display_(Seq(typeGenerator.name.shortClassName)),format.raw("""
    """)))})),format.raw("""
      case _ => None
    """),format.raw("""}"""),format.raw("""

  """),format.raw("""}"""),format.raw("""


"""),format.raw("""}"""),format.raw("""

"""),format.raw("""

"""),format.raw("""


"""),format.raw("""

"""),format.raw("""

"""),format.raw("""
"""))
    }
  }
  def render(generator:UnionTypeGenerator) = apply(generator)
  def f:((UnionTypeGenerator) => Appendable) = (generator) => apply(generator)
  def ref: this.type = this

}
