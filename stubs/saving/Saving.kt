// Hand-renamed names of Compose runtime-saveable's registry and its save callback, referenced only
// from the c_2 lambda hub: types to compile against, not run.
package saving

abstract class SaveRegistry

abstract class SaveCallback
