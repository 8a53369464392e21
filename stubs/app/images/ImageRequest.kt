// Hand-renamed name of an image-request internal (Coil's) that only a lambda hub references.
package app.images

abstract class ImageRequest {
    abstract val source: Any?
}
