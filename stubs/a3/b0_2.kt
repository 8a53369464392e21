// Optimiser name of the merged two-argument lambda class app.flow.functions.LambdaDispatch, whose
// kinds 21, 22 and 25 are lazy-item key selectors (invoked with the index and the item): it hands
// on to that class.
package a3

class b0_2(val kind: Int) : o6.e_2 by app.flow.functions.LambdaDispatch(kind)
