package net.belvabex.sleipnir.data

/** Base of generated enums: the generated object supplies `Type` and its `$Unknown` value. */
abstract class ScalaEnumTemplate extends Enumeration {

  type Type <: Value

  def $Unknown: Type

  /** The value of that name, else `$Unknown`. */
  def withNameOrUnknown(name: String): Type = values.find(_.toString == name).fold($Unknown)(_.asInstanceOf[Type])
}
