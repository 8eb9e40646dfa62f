package net.belvabex.sleipnir.generator.txt

import net.belvabex.sleipnir.generator.types.EnumTypeGenerator
import java.util.Calendar

object EnumTemplate extends twirl.api.BaseScalaTemplate[twirl.api.TxtFormat.Appendable,twirl.api.Format[twirl.api.TxtFormat.Appendable]](twirl.api.TxtFormat) with twirl.api.Template1[EnumTypeGenerator,twirl.api.TxtFormat.Appendable] {

  def apply(generator: EnumTypeGenerator):twirl.api.TxtFormat.Appendable = {
    _display_ {
      {


Seq[Any](format.raw("""
"""),format.raw("""package """),_display_(Seq(generator.name.packageName)),format.raw("""


import com.linkedin.data.schema.EnumDataSchema
import com.linkedin.data.template.DataTemplateUtil

import net.belvabex.sleipnir.data.ScalaEnumTemplate

import javax.annotation.Generated


/**
 * """),_display_(Seq(generator.schema.getDoc)),format.raw("""
 */
@Generated(value = scala.Array(""""),_display_(Seq(generator.typeGeneratorName)),format.raw(""""), comments="LinkedIn Data Template. Generated from """),_display_(Seq(generator.filename)),format.raw("""", date = """"),_display_(Seq(Calendar.getInstance.getTime)),format.raw("""")
object """),_display_(Seq(generator.name.shortClassName)),format.raw(""" extends ScalaEnumTemplate """),format.raw("""{"""),format.raw("""

  private val SchemaJson: String = """"),_display_(Seq(generator.schemaJson)),format.raw(""""

  private val Schema: EnumDataSchema = DataTemplateUtil.parseSchema(SchemaJson).asInstanceOf[EnumDataSchema]

  type """),_display_(Seq(generator.name.shortClassName)),format.raw(""" = Type

  type Type = CustomVal

  class CustomVal extends Val

  val $Unknown: Type = new Type

  """),_display_(Seq(if(!generator.schema.getSymbols.isEmpty) {_display_(Seq(format.raw("""
    val """),_display_(Seq(generator.symbols)),format.raw(""": Type = new Type
  """)))})),format.raw("""

"""),format.raw("""}"""))
      }
    }
  }

  def render(generator:EnumTypeGenerator): twirl.api.TxtFormat.Appendable = apply(generator)

  def f:((EnumTypeGenerator) => twirl.api.TxtFormat.Appendable) = (generator) => apply(generator)

  def ref: this.type = this

}
