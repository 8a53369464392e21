// Optimiser name of the type of Compose UI's setter that takes no value (the deferred key hash;
// see p2.f_2).
package p2

interface d_2 : o6.e_2
