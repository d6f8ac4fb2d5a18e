/*
 * Stand-in for the CAD host's transform: a 4x4 matrix (vecmath's Matrix4d) that starts as the
 * identity, each call adding a move or a turn after what it holds.
 */
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Matrix4d;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

public class Tform
{
  final Matrix4d m = new Matrix4d();

  public Tform()
  {
    identity();
  }

  public void identity()
  {
    m.setIdentity();
  }

  public void shift(double x, double y, double z)
  {
    Matrix4d t = new Matrix4d();
    t.setIdentity();
    t.setTranslation(new Vector3d(x, y, z));
    m.mul(t, m);
  }

  /** Turns by angle radians, right-handed, about the axis through a and b pointing from a to b. */
  public void rotate(double[] a, double[] b, double angle)
  {
    Matrix4d r = new Matrix4d();
    r.set(new AxisAngle4d(b[0] - a[0], b[1] - a[1], b[2] - a[2], angle));
    Point3d turned = new Point3d(a);
    r.transform(turned);
    r.setTranslation(new Vector3d(a[0] - turned.x, a[1] - turned.y, a[2] - turned.z));
    m.mul(r, m);
  }

  /** res becomes other followed by this. */
  public void tformTform(Tform res, Tform other)
  {
    res.m.mul(m, other.m);
  }

  /** The flat x,y,z points moved by this transform. */
  double[] apply(double[] xyz)
  {
    double[] res = new double[xyz.length];
    for(int i = 0; i + 2 < xyz.length; i += 3)
    {
      Point3d p = new Point3d(xyz[i], xyz[i + 1], xyz[i + 2]);
      m.transform(p);
      res[i] = p.x;
      res[i + 1] = p.y;
      res[i + 2] = p.z;
    }
    return res;
  }
}
