/*
 * Gives app.events2.PeltedorEvent2 the second name UserEvent; both names denote one type.
 */
package analytics

typealias UserEvent = app.events2.PeltedorEvent2
