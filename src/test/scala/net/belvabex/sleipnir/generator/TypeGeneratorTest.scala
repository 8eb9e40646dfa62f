/*
 * Checks the generator factory and type naming on inline schemas, and that `schemaJson` parses
 * back to the same schema.
 */
package net.belvabex.sleipnir.generator

import com.linkedin.data.template.DataTemplateUtil.parseSchema
import net.belvabex.sleipnir.generator.types.{TypeGenerator, UnionTypeGenerator}
import org.junit.Assert.assertEquals
import org.junit.Test

class TypeGeneratorTest {

  @Test def factoryPicksGeneratorsAndNamesUnionMembers(): Unit = {
    // One union member of each kind: null, int, bytes, an int array, a map of records, a fixed, a
    // plain typeref and a typeref with a custom Java class.
    val union = TypeGenerator(parseSchema(
      """{"type":"typeref","name":"Mixed","namespace":"com.example","ref":["null","int","bytes",
        |{"type":"array","items":"int"},{"type":"map","values":{"type":"record","name":"a.point","fields":[]}},
        |{"type":"fixed","name":"Hash","size":4},
        |{"type":"typeref","name":"Id","ref":"long"},{"type":"typeref","name":"When","ref":"string","java":{"class":"java.time.Instant"}}]}"""
        .stripMargin), "Mixed.pdsc").asInstanceOf[UnionTypeGenerator]
    assertEquals(List("com.example", "Mixed", "com.example.Mixed"),
      List(union.name.packageName(), union.name.shortClassName(), union.name.fullClassName))
    // ByteString is the only primitive whose external name is its full class name. The array takes
    // `com.example` from the typeref because its items have no package. The map takes package `a`
    // from its record values, so `pointMap` capitalizes to `PointMapMember`. The `Id` typeref is
    // named after its ref, Long, and `When` is named after its `java` class.
    assertEquals(List(
      "TypeGenerator Null com.linkedin.data.Null Null NullMember",
      "TypeGenerator Int java.lang.Integer Int IntMember",
      "TypeGenerator ByteString com.linkedin.data.ByteString com.linkedin.data.ByteString ByteStringMember",
      "TypeGenerator IntArray com.example.IntArray Seq[Int] IntArrayMember",
      "TypeGenerator pointMap a.pointMap Map[String, a.point] PointMapMember",
      "FixedTypeGenerator Hash com.example.Hash com.example.Hash HashMember",
      "ReferenceTypeGenerator Long java.lang.Long Long LongMember",
      "ReferenceTypeGenerator Instant java.time.Instant java.time.Instant InstantMember"),
      union.referencedGenerators.toList.map(member => List(member.getClass.getSimpleName, member.name.shortClassName(),
        member.name.fullClassName, member.name.externalClassName, union.memberValName(member)).mkString(" ")))
  }

  @Test def schemaJsonIsAScalaStringLiteralOfTheSchema(): Unit = {
    val schema = parseSchema("""{"type":"enum","name":"Quoted","doc":"say \"hi\" to C:\\dir\nand $you","symbols":["A"]}""")
    // `treatEscapes` undoes the literal escaping, so the quotes, backslash, newline and `$` in the
    // doc have to survive the round trip unchanged.
    assertEquals(schema, parseSchema(StringContext.treatEscapes(TypeGenerator(schema, "Quoted.pdsc").schemaJson)))
  }
}
