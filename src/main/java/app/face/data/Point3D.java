/*
 * Three float coordinates plus a count that starts at 1.
 */
package app.face.data;

public class Point3D {
    public float x, y, z;
    public int count = 1;

    public Point3D(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
