// Optimiser name of the type of Compose UI's node setters (stand-in; see p2.f_2): a setter that
// takes the node and a value.
package p2

interface e_2 : o6.e_2
