// Hand-renamed names of Compose UI graphics types (a brush, a path, an outline with its path),
// referenced only from the c_2 lambda hub's draw lambdas: types to compile against, not run.
package graphics

abstract class PaintBrush

abstract class ShapePath

abstract class OutlineShape {
    abstract val path: ShapePath
}
