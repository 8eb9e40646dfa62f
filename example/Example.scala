package net.belvabex.sleipnir.example

import java.nio.file.{Files, Paths}

import com.linkedin.data.schema.{DataSchema, SchemaParser, SchemaParserFactory}
import com.linkedin.data.schema.resolver.FileDataSchemaResolver
import net.belvabex.sleipnir.generator.txt.{EnumTemplate, FixedTemplate, UnionTemplate}
import net.belvabex.sleipnir.generator.types._

/**
 * Example caller: `Example <schema folder> <file.pdsc>...` parses each file, resolving named types
 * from the folder, and prints the Scala that the enum, fixed or union template renders for it.
 */
object Example {

  def parse(folder: String, file: String): Either[String, DataSchema] = {
    val parser = new SchemaParser(new FileDataSchemaResolver(SchemaParserFactory.instance(), folder))
    parser.parse(new String(Files.readAllBytes(Paths.get(folder, file)), "UTF-8"))
    if (parser.hasError) Left(parser.errorMessage) else Right(parser.topLevelDataSchemas.get(0))
  }

  def main(args: Array[String]): Unit = for (file <- args.tail) {
    parse(args.head, file).map(TypeGenerator(_, file)) match {
      case Left(error) => System.err.println(s"$file: $error")
      case Right(generator: EnumTypeGenerator) => println(EnumTemplate(generator).body)
      case Right(generator: FixedTypeGenerator) => println(FixedTemplate(generator).body)
      case Right(generator: UnionTypeGenerator) => println(UnionTemplate(generator).body)
      case Right(generator) => System.err.println(s"$file: no template renders ${generator.schema.getType}")
    }
  }
}
