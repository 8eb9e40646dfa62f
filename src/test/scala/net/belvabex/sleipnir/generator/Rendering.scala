package net.belvabex.sleipnir.generator

import net.belvabex.sleipnir.example.Example
import net.belvabex.sleipnir.generator.types.TypeGenerator
import org.junit.Assert.{assertFalse, fail}
import scala.reflect.internal.util.{AbstractFileClassLoader, BatchSourceFile}
import scala.reflect.io.VirtualDirectory
import scala.tools.nsc.{Global, Settings}

/** Test helpers: generators for the sample schemas, and the Scala compiler for rendered code. */
object Rendering {

  def generator(file: String): TypeGenerator =
    TypeGenerator(Example.parse("example/schemas", file).fold(sys.error, identity), file)

  /** Compiles the sources and loads the classes they define. */
  def compile(sources: String*): ClassLoader = {
    val out = new VirtualDirectory("rendered", None)
    val settings = new Settings(fail(_))
    settings.usejavacp.value = true
    settings.outputDirs.setSingleOutput(out)
    val global = new Global(settings)
    new global.Run().compileSources(sources.toList.map(new BatchSourceFile("rendered.scala", _)))
    assertFalse("rendered code does not compile", global.reporter.hasErrors)
    new AbstractFileClassLoader(out, getClass.getClassLoader)
  }
}
