/*
 * Checks the text of two helper templates line by line. `CustomInitializers` should emit the
 * custom-class initializer before the coercer initializer, and only for the keys the typeref's
 * `java` property holds. `InputCoercer` should emit a single case clause for the given generator's
 * kind and throw a `MatchError` for a primitive.
 */
package net.belvabex.sleipnir.generator

import com.linkedin.data.template.DataTemplateUtil.parseSchema
import net.belvabex.sleipnir.generator.helpers.txt.{CustomInitializers, InputCoercer}
import net.belvabex.sleipnir.generator.types.TypeGenerator
import org.junit.Assert.assertEquals
import org.junit.Test

class TemplatesTest {

  /**
   * Trimming and dropping blank lines keeps the assertions independent of the templates'
   * indentation and spacing.
   */
  private def lines(text: String) = text.split("\n").map(_.trim).filter(_.nonEmpty).toList

  /**
   * `java` is spliced in as extra JSON members after "ref", so an empty string yields a typeref to
   * int with no `java` property.
   */
  private def typeref(java: String) = TypeGenerator(parseSchema(s"""{"type":"typeref","name":"T","ref":"int"$java}"""), "T.pdsc")

  @Test def customInitializersCallCustomClassThenCoercer(): Unit = {
    assertEquals(List(
      "Custom.initializeCustomClass(classOf[com.example.custom.Celsius])",
      "Custom.initializeCoercerClass(classOf[com.example.custom.CelsiusCoercer])"),
      lines(CustomInitializers(Rendering.generator("com/example/Temperature.pdsc")).body))
    assertEquals(List("Custom.initializeCustomClass(classOf[a.B])"),
      lines(CustomInitializers(typeref(""","java":{"class":"a.B"}""")).body))
    assertEquals(List("Custom.initializeCoercerClass(classOf[a.C])"),
      lines(CustomInitializers(typeref(""","java":{"coercerClass":"a.C"}""")).body))
    // With no `java` property, `TypeName.custom` finds neither key, so nothing is emitted.
    assertEquals(Nil, lines(CustomInitializers(typeref("")).body))
    assertEquals(Nil, lines(CustomInitializers(Rendering.generator("com/example/Color.pdsc")).body))
  }

  @Test def inputCoercerRendersOneClausePerKind(): Unit = {
    def clause(generator: TypeGenerator) = lines(InputCoercer(generator).body)
    // The namespace is passed so that array and map names land in `com.example`, e.g. int items
    // give `com.example.IntArray`.
    def clauseOf(json: String) = clause(TypeGenerator(parseSchema(json), "X.pdsc", "com.example"))
    assertEquals(List("{", "case customClass: com.example.custom.Celsius => DataTemplateUtil.coerceInput(customClass, " +
      "classOf[com.example.custom.Celsius], classOf[java.lang.Double])", "}"),
      clause(Rendering.generator("com/example/Temperature.pdsc")))
    assertEquals(List("{", "case enum: com.example.Color.Color => enum.toString", "}"),
      clause(Rendering.generator("com/example/Color.pdsc")))
    assertEquals(List("{", "case array: scala.Seq[_] => new com.example.IntArray(array).data", "}"),
      clauseOf("""{"type":"array","items":"int"}"""))
    assertEquals(List("{", "case map: scala.Predef.Map[_, _] => new com.example.StringMap(map).data", "}"),
      clauseOf("""{"type":"map","values":"string"}"""))
    assertEquals(List("{", "case dataTemplate: com.example.MD5 => dataTemplate.data", "}"),
      clause(Rendering.generator("com/example/MD5.pdsc")))
    // The record has no namespace member; its package `a` comes from the dotted name.
    assertEquals(List("{", "case dataTemplate: a.Point => dataTemplate.data", "}"),
      clauseOf("""{"type":"record","name":"a.Point","fields":[]}"""))
  }

  /**
   * A bare primitive has no clause, so the template's match fails.
   */
  @Test(expected = classOf[MatchError]) def inputCoercerRejectsPrimitives(): Unit =
    InputCoercer(TypeGenerator(parseSchema("\"int\""), "X.pdsc"))
}
