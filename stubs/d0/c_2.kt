// Optimiser name of Compose foundation's bring-into-view requester, that only a lambda hub
// references: a type to compile against, not run.
package d0

abstract class c_2 {
    abstract suspend fun a(rect: v1.c_2)
}
