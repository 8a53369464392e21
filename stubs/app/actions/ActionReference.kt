// A compiler-generated bound method reference with no arguments (`model::closeSearchPopup`).
package app.actions

class ActionReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, id: Int) :
    u6.BoundMethodReference(arity, receiver, owner, name, signature, flags), o6.a_2 {
    override fun invoke(): Any? = invokeMethod()
}
