// Hand-renamed name of Compose UI's NodeCoordinates (stand-in): its size packed (width in the high
// half), read as a field by compiled code. In Java, so that a pointer scope, whose size Kotlin
// reads as a property, can be one too.
package app.coordinates;

public abstract class NodeCoordinates implements Coordinates {
    public long size;

    protected NodeCoordinates(long size) {
        this.size = size;
    }

    /** The packed size, for Kotlin subclasses whose own `size` property hides the field. */
    protected final long packedSize() {
        return size;
    }
}
