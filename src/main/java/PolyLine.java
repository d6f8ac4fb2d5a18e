/*
 * Represents a 3D polyline as an array of CVector vertices and keeps derived state beside it: dim
 * (the vertex count), last (dim-1), base (built from the first vertex) and length (the array
 * Tools.mth_long returns for the vertex coordinates). Every Create overload rebuilds all four from
 * its input and ends by calling Lenght, and the copy constructor, ReCreate, AddPointsToEnd,
 * CutByPoints and CreateClosedLine build their results through Create. Move, Scale and InitValue
 * edit vertices in place and do not call Lenght. GetStringRep and Create(String) share a
 * '#'-separated text form, and the Intersect methods report matches as Xpoint vertex indices.
 */
import java.util.StringTokenizer;

class PolyLine {
  public CVector[]  points;
  public int        dim;
  public int        last;
  /**
   * Filled only by Lenght; GetLength reads its last entry.
   */
  public double[]   length;
  public CVector    base;
  /**
   * Separator for the text form written by GetStringRep and read by Create(String).
   */
  private final String  tok = "#";

  /**
   * Scans line's vertices from startl and, for each, this polyline's vertices from startthis,
   * stopping at the first pair no farther apart than eps; res[0] gets this polyline's vertex and
   * index, res[1] the other line's. If no pair qualifies, or a start index is at or past its dim,
   * both Xpoints stay as freshly constructed.
   */
  public Xpoint[] Intersect(PolyLine line, double eps, int startl, int startthis)
  {
    int i;
    boolean finded = false;
    CVector tmpvect;
    Xpoint[] res = new Xpoint[2];

    res[0] = new Xpoint();
    res[1] = new Xpoint();

    for(i = startl; i < line.dim; i++)
    {
      tmpvect = line.GetValue(i);

      for(int j= startthis; j < dim; j++)
        if(Tools.VSubtract(tmpvect, points[j]).Mod() <= eps)
        {
          finded = true;
          res[0].point = new CVector(points[j]);
          res[0].seg   = j;
          res[1].point = new CVector(tmpvect);
          res[1].seg   = i;
          break;
        }
      if(finded)
        break;
    }
    return res;
  }

  /**
   * Multiplies each vertex in place; base and length keep their old values.
   */
  public void Scale(double scale)
  {
    for(int i = 0; i < dim; i++)
      points[i].Mult(scale);
  }

  public int Create(double[] points, CVector sourse)
  {
    return Create(points, sourse.GetSourse());
  }

  /**
   * Builds a new CVector from each input vertex; the array needs at least one point because base
   * is taken from index 0.
   */
  public int Create(CVector[] points)
  {
    int i;

    this.points = new CVector[points.length];
    for(i=0; i< points.length; i++)
      this.points[i] = new CVector(points[i]);

    dim  = points.length;
    last = dim - 1;
    base = new CVector(this.points[0]);

    Lenght();

    return 0;
  }

  /**
   * Reads consecutive x,y,z triples, with dim being the length from Tools.CheckLenth divided by 3;
   * with 7 values only 2 vertices are built and the leftover value is ignored.
   */
  public int Create(double[] points)
  {
    int i;
    int len = Tools.CheckLenth(points);

    dim  = len / 3;
    last = dim-1;

    this.points = new CVector[dim];

    for(i = 0,  len = 0; i < dim; i++)
    {
      // len is reused here as the offset of vertex i's x value.
      len = i * 3;
      this.points[i] = new CVector(points[len], points[len+1], points[len+2]);
    }

    base = new CVector(this.points[0]);

    Lenght();

    return 0;
  }

  /**
   * The vertices come from Opt only; least and great only decide the return value. For each of
   * those two arrays, the end nearer to Opt's first point is picked, with ties going to the start.
   * The result is 1 if least's chosen end is no farther from that point than great's, otherwise 2.
   */
  public int Create(double[] least, int leastlen, double[] great, int greatlen, double[] Opt)
  {
    int lenth;
    int res;
    int first;
    int second;

    CVector[] ext = new CVector[4];
    double[] tmp = new double[3];

    ext[0] = new CVector(least[0], least[1], least[2]);
    ext[1] = new CVector(least[leastlen-3], least[leastlen-2], least[leastlen-1]);
    ext[2] = new CVector(great[0], great[1], great[2]);
    ext[3] = new CVector(great[greatlen-3], great[greatlen-2], great[greatlen-1]);
    tmp[0]  = Opt[0];
    tmp[1]  = Opt[1];
    tmp[2]  = Opt[2];
    first  = FindNearestVector(ext[0], ext[1], tmp, 0, 1);
    second = FindNearestVector(ext[2], ext[3], tmp, 2, 3);
    res = FindNearestVector(ext[first], ext[second], tmp, 1, 2);

    dim  = Tools.CheckLenth(Opt) / 3;
    last = dim-1;

    this.points = new CVector[dim];

    for(int j=0; j<dim; j++)
    {
      lenth = j * 3;
      this.points[j] = new CVector(Opt[lenth], Opt[lenth+1], Opt[lenth+2]);
    }
    base = new CVector(this.points[0]);

    Lenght();

    return res;
  }

  /**
   * Builds the polyline from extreme, starting at whichever end lies nearer to the point in like
   * (ties favour the start), so the vertex order may be reversed; always returns 0.
   */
  public int Create(double[] extreme, double[] like)
  {
    CVector[] ext = new CVector[2];
    int res;
    int i, j;
    int len = 0;

    len=Tools.CheckLenth(extreme);

    dim  = len / 3;
    last = dim-1;
    points = new CVector[dim];

    ext[0] = new CVector(extreme[0],      extreme[1],      extreme[2]);
    ext[1] = new CVector(extreme[len-3],  extreme[len-2],  extreme[len-1]);

    // Gives the offset of the chosen end's x value: 0 for the first triple or len-3 for the last.
    res = FindNearestVector(ext[0], ext[1], like, 0, len-3);

    // len is reused as the walking direction: forward from the start or backward from the last
    // triple.
    if(res == 0)
      len = 1;
    else
      len = -1;

    // j is the x offset of the next vertex; with 9 values and the far end chosen, res is 6 and j
    // takes 6, 3, 0, reversing the order.
    for(i = 0, j=res; i<dim; i++, j=res+i*3*len)
      points[i] = new CVector(extreme[j], extreme[j+1], extreme[j+2]);

    base = new CVector(points[0]);

    Lenght();

    return 0;
  }

  /**
   * StringTokenizer skips empty tokens between separators, a trailing incomplete triple is
   * ignored, and a non-numeric token throws NumberFormatException. Input with no full triple
   * leaves points empty, so reading points[0] for base throws.
   */
  public int Create(String pointString)
  {
    StringTokenizer str = new StringTokenizer(pointString, tok);
    int count = str.countTokens() / 3;
    points = new CVector[count];
    double x, y, z;

    for(int i = 0; i < count; i++)
    {
      x = Double.valueOf(str.nextToken()).doubleValue();
      y = Double.valueOf(str.nextToken()).doubleValue();
      z = Double.valueOf(str.nextToken()).doubleValue();
      points[i] = new CVector(x, y, z);
    }

    dim  = count;
    last = dim-1;
    base = new CVector(points[0]);
    Lenght();

    return 0;
  }

  /**
   * Makes old vertex start+k*step the new k-th vertex, adding or subtracting dim once, so indices
   * from -dim to 2*dim-1 are covered; for dim 5 and start 3, step 1 gives 3,4,0,1,2 and step -1
   * gives 3,2,1,0,4.
   */
  public void ReCreate(int start, int step)
  {
    CVector[] tmp = new CVector[dim];
    int index;

    for(int k = 0; k < dim; k++)
    {
      index = start+k*step;
      if(index < 0)
        index = index + dim;
      if(index >= dim)
        index = index - dim;

      tmp[k] = CopyValue(index);
    }
    // Create rebuilds base and length for the reordered vertices.
    Create(tmp);
  }

  /**
   * Returns the stored vertex itself, so changes made through it alter this polyline; null at or
   * past dim.
   */
  public CVector GetValue(int id)
  {
    if(id >= dim)
      return null;

    return points[id];
  }

  public double GetLength()
  {
    return length[dim-1];
  }

  /**
   * Returns a new three-element array, or null for an index outside 0..dim-1.
   */
  public double[]  GetVertex(int id)
  {
    double[] vert = null;

    if(id < dim && id >= 0)
    {
      vert = new double[3];

      vert[0] = points[id].vect[0];
      vert[1] = points[id].vect[1];
      vert[2] = points[id].vect[2];
    }

    return vert;
  }

  public double[]  GetVertices()
  {
    double[] vect = new double[dim*3];

    // j is updated after i, so it is i*3 for the vertex being written.
    for(int i = 0, j = 0; i < dim; i++, j = i*3)
    {
      vect[j]    = points[i].Value(0);
      vect[j+1]  = points[i].Value(1);
      vect[j+2]  = points[i].Value(2);
    }

    return vect;
  }

  public boolean IsClosed()
  {
    if(points[0].IsEqual(points[last]))
      return true;
    else
      return false;
  }

  public void Move(CVector pos)
  {
    for(int i = 0; i < dim; i++)
      points[i].Add(pos);
    base.Add(pos);
  }

  /**
   * Forward difference to the next vertex, or the backward difference at the last vertex; null for
   * positions past the end, and a single-vertex line throws at position 0.
   */
  public CVector Tng(int posit)
  {
    CVector res = null;
    if(posit < dim-1)
      res = Tools.VSubtract(points[posit+1], points[posit]);
    if(posit == dim-1)
      res = Tools.VSubtract(points[posit], points[posit-1]);
    return res;
  }

  /**
   * points, base and length stay unset until a Create call.
   */
  PolyLine()
  {
    dim = 0;
  }

  /**
   * Allocates empty vertex slots to be filled through InitValue; length stays unset because Lenght
   * is not called.
   */
  PolyLine(int lenth)
  {
    dim = lenth;
    last = dim-1;
    points = new CVector[dim];
    base = new CVector();
  }

  /**
   * Copies pl through Create, which builds new CVector objects, so the two polylines hold separate
   * vertex objects.
   */
  PolyLine(PolyLine pl)
  {
    this.dim = pl.dim;
    this.last = dim-1;
    this.points = new CVector[pl.dim];
    this.Create(pl.GetPoints());
  }

  /**
   * Returns the end index i of the first segment, from previos+1 on, for which point differs from
   * points[i-1] on each axis by no more than the segment does, or -1. For segment (0,0,0)-(2,2,0),
   * point (1,1,0) matches. previos must be at least 0 because points[i-1] is read.
   */
  public int FindSegment(CVector point, int previos)
  {
    double d1, d2, d3, t1, t2, t3;
    int result=-1;

    for(int i=previos+1; i < dim; i++)
    {
      d1 = Math.abs(points[i].Value(0) - points[i-1].Value(0));
      d2 = Math.abs(points[i].Value(1) - points[i-1].Value(1));
      d3 = Math.abs(points[i].Value(2) - points[i-1].Value(2));

      t1 = Math.abs(point.Value(0) - points[i-1].Value(0));
      t2 = Math.abs(point.Value(1) - points[i-1].Value(1));
      t3 = Math.abs(point.Value(2) - points[i-1].Value(2));

      if(t1 <= d1 && t2 <= d2 && t3 <= d3)
      {
        result = i;
        break;
      }
    }

    return result;
  }

  /**
   * When closed, the last position uses the edge back to the first vertex instead of the backward
   * difference.
   */
  public CVector Tng(int posit, boolean closed)
  {
    CVector res = null;

    if(!closed)
      res = Tng(posit);
    else
    {
      if(posit < dim-1)
        res = Tools.VSubtract(points[posit+1], points[posit]);
      if(posit == dim-1)
        res = Tools.VSubtract(points[0], points[posit]);
    }
    return res;
  }

  public CVector[] GetPoints()
  {
    return points;
  }

  public PolyLine CutByPoints(Xpoint first, Xpoint third)
  {
    return CutByPoints(first, third, 0);
  }

  /**
   * Returns the piece between two Xpoints as a new polyline: each end is the vertex at its seg
   * plus t times that segment's direction, with the vertices between copied. If both points share
   * seg and t, the result is that single point.
   */
  public PolyLine CutByPoints(Xpoint first, Xpoint third, int flags)
  {
   int scount = 0;
   PolyLine res = new PolyLine();
   CVector tmpvect;
   CVector[] points;

   if(third.seg == first.seg && third.t == first.t)  //if the intrs. points coincide
   {
     res.Create(third.point.vect);                       //result is one point
     return res;
   }

   if(first.seg > third.seg)            //conversion for begin segment
   {
    Xpoint tmp = first;
    first = third;
    third = tmp;
   }

   // For first.seg 2 and third.seg 5 this is 5: the start point, copies of vertices 3, 4 and 5,
   // then the end point.
   scount = third.seg - first.seg + 2;  //vertices number for result fragment
   int j = scount;                      //additional value
   points = new CVector[scount];        //get vector for fragment
   tmpvect = new CVector();

   for(int i = 1; i < scount-1; i++)
    points[i] = new CVector(this.points[i+first.seg]);

   // At the last vertex, or with t of 0, no offset is added and the end is the vertex itself.
   if(first.seg < dim-1)
    if(first.t != 0)
    {
     tmpvect = Tools.VSubtract(this.points[first.seg+1], this.points[first.seg]);
     tmpvect.Mult(first.t);
    }

   tmpvect.Add(this.points[first.seg]);
   points[0] = new CVector(tmpvect);
   // Clears the vector so the end point does not inherit the start offset when third.t is 0.
   tmpvect.SetZero();

   if(third.seg < dim-1)
    if(third.t != 0)
    {
     tmpvect = Tools.VSubtract(this.points[third.seg+1], this.points[third.seg]);
     tmpvect.Mult(third.t);
    }

   tmpvect.Add(this.points[third.seg]);
   points[j-1] = new CVector(tmpvect);

   res.Create(points);

   return res;
  }

  /**
   * Writes each coordinate followed by '#', including after the last, in the form Create(String)
   * reads back.
   */
  public String GetStringRep()
  {
    StringBuffer ret = new StringBuffer();
    double[] point = GetVertices();

    for(int i = 0; i < point.length; i++)
    {
      ret.append(point[i]);
      ret.append(tok);
    }

    return ret.toString();
  }
/***************************private functions********************/
  private int FindNearestVector(CVector vect1, CVector vect2, double[] optimal, int rtn1, int rtn2)
  {
    // Returns rtn1 when vect1 is no farther than vect2 from the first three values of optimal, so
    // ties go to rtn1.
    int rtn;
    CVector tmpvect = new CVector(optimal[0], optimal[1], optimal[2]);

//compare distances to "optimal" and pick the nearer vector
    if(Tools.VSubtract(vect1, tmpvect).Mod() <= Tools.VSubtract(vect2, tmpvect).Mod())
      rtn = rtn1;
    else
      rtn = rtn2;

    return rtn;
  }
/***************************************************************/

//public polyline--------------------------------------------------------------
//-----------------------------------------------------------------------------
  public double[]  GetCoord(int posit)
  {
    // Returns a copy of the coordinates, or null at or past dim.
    if(posit >= dim)
      return null;

    double[] tmp = new double[3];
    CVector tmpvect = GetValue(posit);

    tmp[0] = tmpvect.Value(0);
    tmp[1] = tmpvect.Value(1);
    tmp[2] = tmpvect.Value(2);

    return tmp;
  }

  /**
   * Recomputes length from the current vertices; after Move, Scale or InitValue it still reflects
   * the vertices from the last Create.
   */
  public void Lenght()
  {
    CVector tmp;
    double[] x = new double[dim];
    double[] y = new double[dim];
    double[] z = new double[dim];

    for(int i = 0; i < dim; i++)
    {
      tmp = CopyValue(i);
      x[i] = tmp.vect[0];
      y[i] = tmp.vect[1];
      z[i] = tmp.vect[2];
    }

    length = Tools.mth_long(x, y, z);
  }

  /**
   * Replaces the vertex nearest to begin with begin (the first minimum wins) and rotates it to the
   * front. It then rebuilds the line from Tools.MakeSpline over the vertices with the given
   * intervals.
   */
  public void CreateClosedLine(CVector begin, boolean smooth, int intervals)
  {
    int j = 0;
    double d=0;

    d = Tools.VSubtract(points[j], begin).Mod();
    for(int i = 0; i < dim; i++)
    {
      if(Tools.VSubtract(points[i], begin).Mod() < d)
      {
        j=i;
        d = Tools.VSubtract(points[i], begin).Mod();
      }
    }

    points[j] = new CVector(begin);
    ReCreate(j, 1);

    Create(Tools.MakeSpline(GetVertices(), intervals, false));
  }

  /**
   * Returns 1 without change when id is at or past dim, otherwise stores a new CVector and returns
   * 0; index 0 also resets base, and length is not updated.
   */
  public int InitValue(CVector point, int id)
  {
    if(id >= dim)
      return 1;

    points[id] = new CVector(point);
    if(id == 0)
      base = new CVector(point);

    return 0;
  }

  public int InitValue(double x, double y, double z, int id)
  {
    if(id >= dim)
      return 1;

    points[id] = new CVector(x, y, z);
    if(id == 0)
      base = new CVector(x, y, z);

    return 0;
  }

  /**
   * Appends the complete x,y,z triples of point after the existing vertices, then Create rebuilds
   * all vertices, base and length.
   */
  public void AddPointsToEnd(double[] point)
  {
    int len = Tools.CheckLenth(point);
    len /= 3;
    len += dim;               //total points number
    CVector[] tmp = new CVector[len];
    int i;

    for(i=0; i<len; i++)
      if(i < dim)
        tmp[i] = this.points[i];                      //adding points from this
      else
      {
        int j = (i-dim)*3;                            //adding points from point
        tmp[i] = new CVector(point[j], point[j+1], point[j+2]);
      }

    this.Create(tmp);
  }

  /**
   *  Returns a copy of specified point
   *  @param id: int, point id
   *  @return CVector, point copy
   */
  public CVector CopyValue(int id)
  {
    // An id at or past dim yields the vector as constructed, with nothing added.
    CVector tmp = new CVector();

    if(id < dim)
      tmp.Add(points[id]);

    return tmp;
  }

  /**
   *  Metod finds the common area of two curves and then finds the best intersection
   *  @param curve:PolyLine second curve
   *  @param step: double step length
   *  @param eps: diferencial
   *  @return array of Xpoints, result nearest point on both segments
   */
  public Xpoint[] Intersect(PolyLine curve, double eps, double step)
  {
    // Resamples both lines with Tools.MakeSpline at step for the coarse search.
    PolyLine one = new PolyLine();
    PolyLine two = new PolyLine();
    one.Create(Tools.MakeSpline(this.GetVertices(), step, false));
    two.Create(Tools.MakeSpline(curve.GetVertices(), step, false));
    // The distance threshold for a possible intersection is twice the sum of both spline lengths
    // measured in steps.
    double parea = 2*(one.GetLength() / step + two.GetLength() / step);
    CVector tmp;
    // These factors turn a spline vertex index into a start index for the vertex-level Intersect,
    // with the product truncated to int.
    double st1 = curve.dim / step;
    double st2 = this.dim / step;

    // The first spline pair within parea decides the start indices; a start index at or past a
    // line's dim leaves the returned Xpoints unset.
    for(int j = 0; j < two.dim; j++)
    {
      tmp = two.CopyValue(j);
      for(int k = 0; k < one.dim-1; k++)
        if(Tools.VSubtract(one.GetValue(k), tmp).Mod() <= parea)  //intersection possible
          return this.Intersect(curve, eps, (int)(j*st1), (int)(k*st2));
    }

    // With no close pair, searches all vertices from the start.
    return Intersect(curve, eps, 0, 0);
  }
}
