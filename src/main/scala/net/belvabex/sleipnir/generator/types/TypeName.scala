package net.belvabex.sleipnir.generator.types

import com.linkedin.data.DataMap
import com.linkedin.data.schema._

/**
 * The names under which a type appears in generated code: its package and short class name, its
 * full (JVM) class name, and its external name, the type that the generated API takes and returns.
 */
class TypeName(packageName: String, shortClassName: String, val fullClassName: String, val externalClassName: String) {
  def packageName(): String = packageName
  def shortClassName(): String = shortClassName
}

object TypeName {

  private val Primitives = Map(
    DataSchema.Type.INT -> ("Int", "java.lang.Integer"),
    DataSchema.Type.LONG -> ("Long", "java.lang.Long"),
    DataSchema.Type.FLOAT -> ("Float", "java.lang.Float"),
    DataSchema.Type.DOUBLE -> ("Double", "java.lang.Double"),
    DataSchema.Type.BOOLEAN -> ("Boolean", "java.lang.Boolean"),
    DataSchema.Type.STRING -> ("String", "java.lang.String"),
    DataSchema.Type.BYTES -> ("ByteString", "com.linkedin.data.ByteString"),
    DataSchema.Type.NULL -> ("Null", "com.linkedin.data.Null"))

  /** The name of a class given by its full name. */
  def apply(className: String): TypeName = {
    val dot = className.lastIndexOf('.')
    new TypeName(className.take(dot max 0), className.drop(dot + 1), className, className)
  }

  /** The name of a schema's type; array, map and primitive types are placed in `namespace`. */
  def apply(schema: DataSchema, namespace: String): TypeName = schema match {
    case typeref: TyperefDataSchema =>
      custom(typeref, "class").getOrElse(
        if (typeref.getDereferencedType == DataSchema.Type.UNION) TypeName(typeref.getFullName)
        else TypeName(typeref.getRef, typeref.getNamespace))
    case enum: EnumDataSchema =>
      new TypeName(enum.getNamespace, enum.getName, enum.getFullName, enum.getFullName + "." + enum.getName)
    case named: NamedDataSchema => TypeName(named.getFullName)
    case array: ArrayDataSchema => collection(TypeName(array.getItems, namespace), "Array", "Seq[%s]", namespace)
    case map: MapDataSchema => collection(TypeName(map.getValues, namespace), "Map", "Map[String, %s]", namespace)
    case primitive: PrimitiveDataSchema =>
      val (short, full) = Primitives(primitive.getType)
      new TypeName("", short, full, if (short == "ByteString") full else short)
  }

  /** The class that a typeref's `java` property names under `key` ("class" or "coercerClass"). */
  def custom(typeref: TyperefDataSchema, key: String): Option[TypeName] =
    Option(typeref.getProperties.get("java").asInstanceOf[DataMap]).flatMap(java => Option(java.getString(key))).map(TypeName(_))

  private def collection(element: TypeName, suffix: String, external: String, namespace: String): TypeName = {
    val packageName = if (element.packageName().isEmpty) namespace else element.packageName()
    val shortClassName = element.shortClassName() + suffix
    val fullClassName = if (packageName.isEmpty) shortClassName else packageName + "." + shortClassName
    new TypeName(packageName, shortClassName, fullClassName, external.format(element.externalClassName))
  }
}
