// Hand-renamed name of Compose UI's rotary scroll event, referenced only from the c_2 lambda hub.
package rotary

abstract class RotaryInput
