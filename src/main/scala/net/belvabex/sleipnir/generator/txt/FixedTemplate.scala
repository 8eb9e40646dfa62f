package net.belvabex.sleipnir.generator.txt

import net.belvabex.sleipnir.generator.types.FixedTypeGenerator
import java.util.Calendar

object FixedTemplate extends twirl.api.BaseScalaTemplate[twirl.api.TxtFormat.Appendable,twirl.api.Format[twirl.api.TxtFormat.Appendable]](twirl.api.TxtFormat) with twirl.api.Template1[FixedTypeGenerator,twirl.api.TxtFormat.Appendable] {

  def apply(generator: FixedTypeGenerator):twirl.api.TxtFormat.Appendable = {
    _display_ {
      {


Seq[Any](format.raw("""
"""),format.raw("""package """),_display_(Seq(generator.name.packageName)),format.raw("""


import com.linkedin.data.ByteString
import com.linkedin.data.schema.FixedDataSchema
import com.linkedin.data.template."""),format.raw("""{"""),format.raw("""DataTemplateUtil, FixedTemplate"""),format.raw("""}"""),format.raw("""

import javax.annotation.Generated

import """),_display_(Seq(generator.name.shortClassName)),format.raw("""._


/**
 * """),_display_(Seq(generator.schema.getDoc)),format.raw("""
 */
@Generated(value = scala.Array(""""),_display_(Seq(generator.typeGeneratorName)),format.raw(""""), comments="LinkedIn Data Template. Generated from """),_display_(Seq(generator.filename)),format.raw("""", date = """"),_display_(Seq(Calendar.getInstance.getTime)),format.raw("""")
class """),_display_(Seq(generator.name.shortClassName)),format.raw("""(data: AnyRef) extends FixedTemplate(data, Schema)

object """),_display_(Seq(generator.name.shortClassName)),format.raw(""" """),format.raw("""{"""),format.raw("""

  private val SchemaJson = """"),_display_(Seq(generator.schemaJson)),format.raw(""""

  private val Schema = DataTemplateUtil.parseSchema(SchemaJson).asInstanceOf[FixedDataSchema]

  def apply(string: String): """),_display_(Seq(generator.name.shortClassName)),format.raw(""" = new """),_display_(Seq(generator.name.shortClassName)),format.raw("""(string)

  def apply(byteString: ByteString): """),_display_(Seq(generator.name.shortClassName)),format.raw(""" = new """),_display_(Seq(generator.name.shortClassName)),format.raw("""(byteString)

  def apply(bytes: Array[Byte]): """),_display_(Seq(generator.name.shortClassName)),format.raw(""" = new """),_display_(Seq(generator.name.shortClassName)),format.raw("""(ByteString.copy(bytes))

"""),format.raw("""}"""))
      }
    }
  }

  def render(generator:FixedTypeGenerator): twirl.api.TxtFormat.Appendable = apply(generator)

  def f:((FixedTypeGenerator) => twirl.api.TxtFormat.Appendable) = (generator) => apply(generator)

  def ref: this.type = this

}
