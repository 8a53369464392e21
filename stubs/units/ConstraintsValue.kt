// Hand-renamed name of Compose UI's Constraints (a packed Long), referenced only from the c_2
// lambda hub's grid lambdas.
package units

@JvmInline
value class ConstraintsValue(val packed: Long)
