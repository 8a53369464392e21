// Optimiser name of a compiler-generated bound method reference with no arguments
// (`viewModel::reloadCatalog`).
package k0

class m_2(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, id: Int) :
    u6.BoundMethodReference(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? = invokeMethod()
}
