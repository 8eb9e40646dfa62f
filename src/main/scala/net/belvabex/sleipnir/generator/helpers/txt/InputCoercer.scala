/*
 * Renders a brace-wrapped block of case clauses that turn a value of the generated class into its
 * underlying data, with one clause chosen by the generator's schema kind. Typerefs are handed to
 * DataTemplateUtil.coerceInput along with the class of the first referenced generator. Enums
 * become their string. A Seq or Map is wrapped in the generated class and its data is taken, and
 * records, fixed and unions give their data directly. A schema of any other kind matches no case,
 * so rendering throws a MatchError.
 */
package net.belvabex.sleipnir.generator.helpers.txt

import com.linkedin.data.schema._
import net.belvabex.sleipnir.generator.types.TypeGenerator
import twirl.api.{BaseScalaTemplate, Format, Template1}

object InputCoercer extends BaseScalaTemplate[twirl.api.TxtFormat.Appendable,Format[twirl.api.TxtFormat.Appendable]](twirl.api.TxtFormat) with Template1[TypeGenerator,twirl.api.TxtFormat.Appendable] {
def apply(generator: TypeGenerator): twirl.api.TxtFormat.Appendable = {
// This import brings schema, name and referencedGenerators into scope. For a typeref,
// referencedGenerators must be non-empty, because head is read.
_display_ {
import generator._

// For example, an array schema whose fullClassName is a.B yields "case array: scala.Seq[_] => new
// a.B(array).data" inside the braces.
Seq[Any](format.raw("""

"""),format.raw("""
"""),format.raw("""{"""),format.raw("""
  """),_display_(Seq[Any](/*8.4*/schema/*8.10*/ match/*8.16*/ {/*9.6*/case _: TyperefDataSchema =>/*9.34*/ {_display_(Seq[Any](format.raw("""
      case customClass: """),_display_(Seq[Any](/*10.26*/name/*10.30*/.fullClassName)),format.raw(""" => DataTemplateUtil.coerceInput(customClass, classOf["""),_display_(Seq[Any](/*10.118*/name/*10.122*/.fullClassName)),format.raw("""], classOf["""),_display_(Seq[Any](/*10.145*/referencedGenerators/*10.166*/.head/*10.171*/.name.fullClassName)),format.raw("""])
    """)))}case _: EnumDataSchema =>/*11.34*/ {_display_(Seq[Any](format.raw("""
      case enum: """),_display_(Seq[Any](/*12.18*/name/*12.22*/.externalClassName)),format.raw(""" => enum.toString
    """)))}case _: ArrayDataSchema =>/*13.37*/ {_display_(Seq[Any](format.raw("""
      case array: scala.Seq[_] => new """),_display_(Seq[Any](/*14.41*/name/*14.45*/.fullClassName)),format.raw("""(array).data
    """)))}case _: MapDataSchema =>/*15.33*/ {_display_(Seq[Any](format.raw("""
      case map: scala.Predef.Map[_, _] => new """),_display_(Seq[Any](/*16.47*/name/*16.51*/.fullClassName)),format.raw("""(map).data
    """)))}case (_: RecordDataSchema | _:FixedDataSchema | _:UnionDataSchema) =>/*17.79*/ {_display_(Seq[Any](format.raw("""
      case dataTemplate: """),_display_(Seq[Any](/*18.27*/name/*18.31*/.fullClassName)),format.raw(""" => dataTemplate.data
    """)))}})),format.raw("""

"""),format.raw("""}"""))}
}

def render(generator: TypeGenerator): twirl.api.TxtFormat.Appendable = apply(generator)

def f: ((TypeGenerator) => twirl.api.TxtFormat.Appendable) = (generator) => apply(generator)

def ref: this.type = this

}
/*
  Creates data which could be further passed to the builder constructor.
*/
