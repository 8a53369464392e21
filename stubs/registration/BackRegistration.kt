// Hand-renamed name of activity-compose's BackHandler registration (the dispatcher, else the
// owner), referenced only from the c_2 lambda hub: a type to compile against, not run.
package registration

abstract class BackOwner {
    abstract fun dispatcher(): Any?
}

abstract class BackRegistration {
    abstract val dispatcher: Any?
    abstract val owner: BackOwner?
}
