/**
 * Moves a group of objects step by step along a path built from a target object's shape. The
 * constructor appends the first point to an open path when recreate is set; a path that reports
 * closed is rebuilt through CreateClosedLine with path_dim + 1, any other through
 * Tools.MakeSpline, and closed ends up false in both branches. Place then shifts, and optionally
 * rotates, the objects once per pair of consecutive path points.
 */
class Placer {
    public Placer(long c, int[] obj, int target,double path_dim,boolean shape,boolean rotate, double[] closed, boolean recreate) {
        ctxt = c;
        objects = obj.clone();
        this.rotate = rotate;
        path = new PolyLine();
        this.path_dim = (int)path_dim;
        path.Create(bCAD.getObjectShape(ctxt, target));
        if(recreate && !path.IsClosed()){
            path.AddPointsToEnd(path.GetCoord(0));
        }
        if(path.IsClosed()){
            path.CreateClosedLine(new CVector(closed), true, this.path_dim + 1);
            this.closed = false;
        }
        else{
            path.Create(Tools.MakeSpline(bCAD.getObjectShape(ctxt,target), path_dim, shape), closed);
            this.path_dim = path.dim;
            this.closed = false;
        }
    }

    public void Place() {
        CVector curr_tng;
        CVector prev_tng;
        CVector mult;
        Tform rot = new Tform();
        Tform move = new Tform();
        Tform trf = new Tform();

        int[] currs = objects.clone();

        // For each point i, rot turns by the angle between tangents i-1 and i, when above 0.0001
        // radians, about an axis through the previous path point along the unit cross product of
        // the tangents, and move shifts by point i minus point i-1.
        for(int i=1;i<path_dim;i++) {
            rot.identity();
            move.identity();
            if(rotate){
                prev_tng = new CVector(path.Tng(i-1,closed));
                curr_tng = new CVector(path.Tng(i,closed));
                mult = Tools.VMult(curr_tng,prev_tng);
                mult.Normalize();
                if(mult.Mod() != 0.0) {
                    mult.Add(path.GetValue(i-1));
                    CVector origin = path.CopyValue(i-1);
                    double angle = prev_tng.GetAngle(curr_tng);
                    if (angle > 0.0001) rot.rotate(mult.GetSourse(), origin.GetSourse(), angle);
                }
            }
            CVector trans = Tools.VSubtract(path.GetValue(i),path.GetValue(i-1));
            move.shift(trans.vect[0],trans.vect[1],trans.vect[2]);
            move.tformTform(trf,rot);
            bCAD.transform(ctxt,currs,currs,true,trf);
        }
    }

    long ctxt;
    int objects[];
    PolyLine path;
    int path_dim;
    boolean rotate;
    boolean closed;
}
