// Hand-renamed name of Kotlin's Function0 (served for real): an action with no arguments. It
// extends o6.a_2, so that one object passes under either name.
package app.actions

interface ActionCallback : o6.a_2
