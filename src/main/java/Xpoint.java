/**
 * Point on a numbered segment with a parameter t; a negative seg marks it invalid, as does
 * constructing it from a null vector.
 */
class Xpoint
{

	public int seg;

	public double t;

	public CVector point;

	public boolean IsValid()
	{
		if (this.seg < 0)
			return false;

		return true;
	}

	public Xpoint ()
	{
		this.seg = -1;
	}

	public Xpoint (int seg, CVector v, double tt)
	{
		if (v == null)
		{
			this.seg = -1;
			return;
		}

		this.t = tt;
		this.seg = seg;
		this.point = new CVector (v);
	}

	public Xpoint (Xpoint p)
	{
		this.seg = p.seg;
		this.t = p.t;

		if (p.point != null)
			this.point = new CVector (p.point);
	}
}
