// Hand-renamed name of Compose UI's key event wrapper, referenced only from the c_2 lambda hub.
package keyinput

abstract class KeyInput
