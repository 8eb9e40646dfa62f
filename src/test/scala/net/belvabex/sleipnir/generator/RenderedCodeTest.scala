/*
 * Renders the sample enum, fixed and union schemas, plus an enum with no symbols, through their
 * templates. It compiles all of them in one batch together with the check classes, then loads each
 * check class by name and runs it. The loader sits in a lazy val of the companion object, so the
 * first test to run pays for compilation and the other tests reuse the same classes. A failed
 * assertion inside a check propagates out of `run()` and fails the calling test.
 */
package net.belvabex.sleipnir.generator

import com.linkedin.data.schema.{DataSchema, EnumDataSchema}
import com.linkedin.data.template.DataTemplateUtil
import net.belvabex.sleipnir.generator.txt.{EnumTemplate, FixedTemplate, UnionTemplate}
import net.belvabex.sleipnir.generator.types._
import org.junit.Test

/** Renders the sample schemas, compiles the code with the checks below and runs them. */
class RenderedCodeTest {

  /**
   * The check classes exist only in the compiled loader, under `com.example` because the checks
   * source is prefixed with that package. `newInstance` needs their no-argument constructors.
   */
  private def run(checks: String): Unit = RenderedCodeTest.classes.loadClass("com.example." + checks).newInstance.asInstanceOf[Runnable].run()

  @Test def enumValuesAreFoundByName(): Unit = run("EnumChecks")

  @Test def fixedHoldsItsBytes(): Unit = run("FixedChecks")

  @Test def unionSelectsAndObtainsEachMember(): Unit = run("UnionChecks")
}

object RenderedCodeTest {

  /**
   * Parsed inline, with no file, so that an enum whose symbol list is empty is also rendered and
   * compiled. `EnumChecks` expects it to answer `$Unknown` for any name.
   */
  private val empty = DataTemplateUtil.parseSchema("""{"type":"enum","name":"Empty","namespace":"com.example","symbols":[]}""")

  /**
   * `UnionChecks` registers the Celsius coercer before it builds any `Value` from a `Celsius`,
   * because coercion looks the coercer up at that point. Its assertions also pin the data layout:
   * a Celsius member is stored as a `DataMap` entry under the key "double", and the null union's
   * data is `Data.NULL`, which unapplies to `None`.
   */
  private val checks =
    """import com.example._, com.example.custom._
      |import com.linkedin.data.{ByteString, Data, DataMap}
      |import com.linkedin.data.template.{Custom, DirectCoercer}
      |import org.junit.Assert._
      |
      |class EnumChecks extends Runnable {
      |  def run(): Unit = {
      |    assertSame(Color.GREEN, Color.withNameOrUnknown("GREEN"))
      |    assertSame(Color.$Unknown, Color.withNameOrUnknown("PURPLE"))
      |    assertSame(Empty.$Unknown, Empty.withNameOrUnknown("GREEN"))
      |  }
      |}
      |
      |class FixedChecks extends Runnable {
      |  def run(): Unit = {
      |    val bytes = "0123456789abcdef".getBytes("US-ASCII")
      |    assertEquals(ByteString.copy(bytes), MD5(bytes).bytes)
      |    assertEquals(ByteString.copy(bytes), MD5("0123456789abcdef").bytes)
      |    assertEquals(ByteString.copy(bytes), MD5(ByteString.copy(bytes)).bytes)
      |  }
      |}
      |
      |class UnionChecks extends Runnable {
      |  def run(): Unit = {
      |    Custom.registerCoercer(new CelsiusCoercer, classOf[Celsius])
      |    val md5 = MD5("0123456789abcdef")
      |    assertEquals(Some(5), Value(5).asInt)
      |    assertEquals(None, Value(5).asString)
      |    assertTrue(Value(5).isInt && !Value(5).isString && Value(md5).isMD5)
      |    assertEquals(Some(5), Value.unapply(Value(5)))
      |    assertEquals(Some("five"), Value.unapply(Value("five")))
      |    assertEquals(Some(Color.GREEN), Value.unapply(Value(Color.GREEN)))
      |    assertEquals(Some(md5), Value.unapply(Value(md5)))
      |    assertEquals(Some(Celsius(21.5)), Value.unapply(Value(Celsius(21.5))))
      |    assertEquals(21.5, Value(Celsius(21.5)).data.asInstanceOf[DataMap].get("double"))
      |    assertEquals(Data.NULL, Value.NullInstance.data)
      |    assertEquals(None, Value.unapply(Value.NullInstance))
      |  }
      |}
      |
      |package custom {
      |  case class Celsius(degrees: Double)
      |
      |  class CelsiusCoercer extends DirectCoercer[Celsius] {
      |    def coerceInput(celsius: Celsius): AnyRef = Double.box(celsius.degrees)
      |    def coerceOutput(data: AnyRef): Celsius = Celsius(data.asInstanceOf[java.lang.Double])
      |  }
      |}
      |""".stripMargin

  /**
   * The casts throw a ClassCastException if the factory picks a different generator for a sample
   * schema. The samples are read from `example/schemas`, relative to the working directory.
   */
  lazy val classes: ClassLoader = Rendering.compile(
    EnumTemplate(Rendering.generator("com/example/Color.pdsc").asInstanceOf[EnumTypeGenerator]).body,
    EnumTemplate(TypeGenerator(empty, "Empty.pdsc").asInstanceOf[EnumTypeGenerator]).body,
    FixedTemplate(Rendering.generator("com/example/MD5.pdsc").asInstanceOf[FixedTypeGenerator]).body,
    UnionTemplate(Rendering.generator("com/example/Value.pdsc").asInstanceOf[UnionTypeGenerator]).body,
    "package com.example\n" + checks)
}
