// A compiler-generated bound method reference with one argument (`model::selectSeriesCategory`).
package app.callbacks

class CallbackReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, id: Int) :
    u6.BoundMethodReference(arity, receiver, owner, name, signature, flags), o6.c_2 {
    override fun invoke(p1: Any?): Any? = invokeMethod(p1)
}
