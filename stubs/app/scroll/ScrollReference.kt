// A compiler-generated bound method reference with two arguments
// (`model::updateSeriesCategoryScroll`).
package app.scroll

class ScrollReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, id: Int) :
    u6.BoundMethodReference(arity, receiver, owner, name, signature, flags), o6.e_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? = invokeMethod(p1, p2)
}
