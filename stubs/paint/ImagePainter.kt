// Hand-renamed name of Compose UI's Painter as coil's painter-state lambdas take it (g_2 kind 1,
// which nothing starts): a type to compile against.
package paint

abstract class ImagePainter
