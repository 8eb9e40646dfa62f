/*
 * Renders Scala source text that registers the custom classes of a reference type generator. When
 * customType is defined it emits a Custom.initializeCustomClass call, and when customCoercerType
 * is defined it emits a Custom.initializeCoercerClass call, each naming the class through classOf
 * and its externalClassName. Any generator that is not a ReferenceTypeGenerator falls to the
 * wildcard case and gets no initializer calls.
 */
package net.belvabex.sleipnir.generator.helpers.txt

import net.belvabex.sleipnir.generator.types.{ReferenceTypeGenerator, TypeGenerator}
import twirl.api.{BaseScalaTemplate, Format, Template1}

object CustomInitializers extends BaseScalaTemplate[twirl.api.TxtFormat.Appendable,Format[twirl.api.TxtFormat.Appendable]](twirl.api.TxtFormat) with Template1[TypeGenerator,twirl.api.TxtFormat.Appendable] {
def apply(generator: TypeGenerator): twirl.api.TxtFormat.Appendable = {
_display_ {

// Each call comes from mapping over an Option, so it appears only when that Option is defined. The
// custom class line is always written before the coercer line.
Seq[Any](format.raw("""

"""),format.raw("""
"""),_display_(Seq[Any](/*6.2*/generator/*6.11*/ match/*6.17*/ {/*7.5*/case referenceGenerator: ReferenceTypeGenerator =>/*7.39*/ {_display_(Seq[Any](format.raw("""
    """),_display_(Seq[Any](/*8.6*/referenceGenerator/*8.15*/.customType.map/*8.31*/ { customType =>_display_(Seq[Any](format.raw("""
      Custom.initializeCustomClass(classOf["""),_display_(Seq[Any](/*9.45*/customType/*9.56*/.externalClassName)),format.raw("""])
    """)))})),format.raw("""
    """),_display_(Seq[Any](/*14.6*/referenceGenerator/*14.15*/.customCoercerType.map/*14.39*/ { customCoercerType =>_display_(Seq[Any](format.raw("""
      Custom.initializeCoercerClass(classOf["""),_display_(Seq[Any](/*15.45*/customCoercerType/*15.63*/.externalClassName)),format.raw("""])
    """)))})),format.raw("""
  """)))}
// other generators have no custom classes to initialize
case _ => ()
})))
}
}

/**
 * render and f both forward to apply, so callers get the same text through either entry point.
 */
def render(generator: TypeGenerator): twirl.api.TxtFormat.Appendable = apply(generator)

def f: ((TypeGenerator) => twirl.api.TxtFormat.Appendable) = (generator) => apply(generator)

def ref: this.type = this

}
/*
  Initializes custom class and custom class coercer (if present)
*/
