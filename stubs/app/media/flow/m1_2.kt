// Optimiser name of a compiler-generated bound method reference with one argument
// (`viewModel::selectSection`).
package app.media.flow

class m1_2(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, id: Int) :
    u6.BoundMethodReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = invokeMethod(p1)
}
