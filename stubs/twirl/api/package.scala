// Stand-in for the old `twirl.api` template runtime that the templates were compiled against and
// that no registry serves: aliases of the members they call, handing on to Play's Twirl.
package twirl

import play.twirl.api.Appendable

package object api {
  type Format[T <: Appendable[T]] = play.twirl.api.Format[T]
  type BaseScalaTemplate[T <: Appendable[T], F <: Format[T]] = play.twirl.api.BaseScalaTemplate[T, F]
  type Template1[A, Result] = play.twirl.api.Template1[A, Result]
  val TxtFormat: play.twirl.api.TxtFormat.type = play.twirl.api.TxtFormat
  val TemplateMagic: play.twirl.api.TemplateMagic.type = play.twirl.api.TemplateMagic
}
