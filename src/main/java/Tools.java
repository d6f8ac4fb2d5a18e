/**
 * Resamples 3D polylines with natural cubic splines parameterised by cumulative chord length, and
 * builds a mesh of points from rows of points. MakeSpline drives the chain: mth_long gives each
 * knot's distance along the polyline, mth_t_pro and mth_pro solve for second derivatives per
 * coordinate, and t_splin/splin evaluate them. CreateMesh applies MakeSpline first along rows,
 * then across them. The class also has null-tolerant length helpers, 7-bit byte packing of longs,
 * string filtering and CVector arithmetic wrappers.
 */
class Tools
{

	public Tools ()
	{
	}

	public static String Filter(String strInput)
	{
		int i = 0;
		StringBuffer strTem = new StringBuffer();
		int nsize = strInput.length ();

		for (i = 0; i < nsize; i++)
		{
			char c = strInput.charAt (i);

			// Drops line feeds, NUL, spaces, tabs and carriage returns, keeping every other
			// character in order.
			if (c != 0x0A
					&& c != 0x00
					&& c != 0x20
					&& c != 0x09
					&& c != '\r'
					)
				strTem.append (c);

		}

		return strTem.toString ();
	}


	public static double[] MakeSpline (double[] KnotSpl, double nseg, boolean bcycl)
	{
		double[] SplCoord = null;
		double[] splTmp;
		CVector vSpl = new CVector();
		int K;
		int i;
		int j;
		double ds, s;
		final double smin = 0.;

		// Input is flat x,y,z triples; null or empty input yields null.
		K = CheckLenth (KnotSpl) / 3;

		if (K == 0)
			return (SplCoord);

		double[] cX = new double[K];
		double[] cY = new double[K];
		double[] cZ = new double[K];
		double[] C1 = new double[K];
		double[] C2 = new double[K];
		double[] C3 = new double[K];
		double[] Cord;

		// ----полиномы части сплайна
		for (i = 0; i < K; i++)
		{
			cX[i] = KnotSpl[(i * 3)];
			cY[i] = KnotSpl[(i * 3) + 1];
			cZ[i] = KnotSpl[(i * 3) + 2];
		}

		// Поиск скалярной координаты у узлов
		Cord = mth_long (cX, cY, cZ);

		// Поиск 1 и 2 производных
		mth_t_pro (cX, cY, cZ, Cord,
			C1, C2, C3);
		// ----вычисление координат сплайна в выходном векторе
		if (bcycl)
		{
			ds = nseg;
			K = (int)(Cord[K - 1] / ds);
		}
		else
		{
			ds = Cord[K - 1] / (nseg - 1);
			K = (int)(nseg - 1);
		}
		s = smin;

		splTmp = new double[(K + 1) * 3];

		for (i = 0; i <= K; i++)
		{
			j = i * 3;
			vSpl = t_splin (cX, cY, cZ, C1, C2, C3, Cord, s);

			splTmp[j] = vSpl.Value (0);
			splTmp[j + 1] = vSpl.Value (1);
			splTmp[j + 2] = vSpl.Value (2);
			s = s + ds;	/* следующее значение скалярной координаты */
		}

		return (splTmp);
	}


	/**
	 * Solves the tridiagonal system for a natural cubic spline's second derivatives by a forward
	 * sweep and back substitution, writing them into yy. It returns 1 without touching yy when
	 * lengths differ and needs at least two knots.
	 */
	static int mth_pro (double[] x,
			  double[] y,
			  double[] yy)
	{
		int i;
		int n;
		double h, hPrev, dy, dyPrev, r;
		double[] u, p1, p2;

		if (Tools.CheckLenth (x) != Tools.CheckLenth (y))
			return 1;

		if (Tools.CheckLenth (yy) != Tools.CheckLenth (y))
			return 1;

		n = Tools.CheckLenth (x) - 1;

		u = new double[n + 1];
		p1 = new double[n + 1];
		p2 = new double[n + 1];

		h = x[1] - x[0];
		// Knots closer than 0.001 get a zero starting slope rather than a division by a tiny step.
		dy = h < 0.001 ? 0.0 : (y[1] - y[0]) / h;

		for (i = 1; i < n; i++)
		{
			if (x[i + 1] == x[i])
			{
				p2[i] = p2[i + 1];
				u[i] = 1.0 - p2[i];
				p1[i] = p1[i + 1];
			}
			else
			{
				hPrev = h;
				h = x[i + 1] - x[i];
				dyPrev = dy;
				dy = (y[i + 1] - y[i]) / h;
				p2[i] = h / (h + hPrev);
				u[i] = 1.0 - p2[i];
				p1[i] = 6.0 * (dy - dyPrev) / (hPrev + h);	/* right-hand side of equation */
			}
		}

		/* forward sweep of the tridiagonal system */
		for (i = 1; i < n; i++)
		{
			r = 1.0 / (u[i] * p2[i - 1] + 2.0);
			p2[i] = -p2[i] * r;
			p1[i] = (p1[i] - u[i] * p1[i - 1]) * r;
		}

		// The last second derivative is zero (natural end); the rest follow by back substitution
		// from the sweep's coefficients.
		yy[n] = 0.0;
		p2[n - 1] = p1[n - 1];
		yy[n - 1] = p2[n - 1];

		for (i = n - 2; i >= 0; i--)
		{
			p2[i] = p2[i] * p2[i + 1] + p1[i];
			yy[i] = p2[i];	/* the output second derivatives */
		}

		return 0;
	}

	static CVector t_splin (double[] xa,
					 double[] ya,
					 double[] za,
					 double[] y2x,
					 double[] y2y,
					 double[] y2z,
					 double[] x, double t)

	{
		CVector vout = new CVector ();

		vout.ReInit (0, Tools.splin (x, xa, y2x, t));
		vout.ReInit (1, Tools.splin (x, ya, y2y, t));
		vout.ReInit (2, Tools.splin (x, za, y2z, t));


		return vout;
	}

	/**
	 * Rebuilds a value from eight 7-bit groups, least significant first, as written by
	 * GetLongBytes.
	 */
	public static long GetLong(byte[] b)
	{
		int i;
		long r;

		for (r = 0,i = 8 - 1; i >= 0; i--)
			r |= ((long)(b[i]) << (i * 7));

		return r;
	}


	/**
	 * outdouble holds rows of uaxe points; each row is resampled to vaxe points, then each of
	 * those vaxe columns is splined across the rows to viewaxe points. Output runs viewaxe-major
	 * with vaxe points each, e.g. vaxe 10 and viewaxe 8 give 80 points.
	 */
	public static double[] CreateMesh(double[] outdouble, int uaxe, int vaxe, int viewaxe)
	{
		int i, j, k;
		int pcount1, pcount2;
		PolyLine[] poly1, poly2;
		double[] array1d;
		double[] result;

		pcount1 = Tools.CheckLenth (outdouble);
		pcount2 = 3 * uaxe;
		pcount1 = pcount1 / pcount2;
		poly1 = new PolyLine[pcount1];
		poly2 = new PolyLine[vaxe];
		result = new double[3 * viewaxe * vaxe];

		for (i = 0, k = 0; i < Tools.CheckLenth (outdouble); i += pcount2, k++)
		{
			array1d = new double[pcount2];

			for (j = 0; j < pcount2; j++)
				array1d[j] = outdouble[i + j];

			array1d = Tools.MakeSpline (array1d, vaxe, false);
			poly1[k] = new PolyLine ();
			poly1[k].Create (array1d);
		}

		/* создали многоугольники
		   теперь обведём их сплайнами
		 */
		for (i = 0; i < vaxe; i++)
		{
			array1d = new double[pcount1 * 3];

			for (j = 0; j < pcount1; j++)
			{
				double[] v;

				v = poly1[j].GetCoord (i);
				array1d[j * 3] = v[0];
				array1d[(j * 3) + 1] = v[1];
				array1d[(j * 3) + 2] = v[2];
			}

			poly2[i] = new PolyLine ();
			poly2[i].Create (Tools.MakeSpline (array1d, viewaxe, false));
		}

		for (j = 0, i = 0; i < viewaxe; i++)
		{

			for (k = 0; k < vaxe; k++)
			{
				double[] v;

				v = poly2[k].GetCoord (i);
				result[j++] = v[0];
				result[j++] = v[1];
				result[j++] = v[2];
			}

		}

		return result;
	}

	// значение сплайна в точке t
	// x - скалярные координаты узлов, y - значения в узлах
	// ss - вторые производные сплайна в узлах
	static double splin (double[] x, double[] y, double ss[], double t)

	{
		int i;
		int k;
		int klo, khi;
		double h, a, b;

		if (Tools.CheckLenth (x) != Tools.CheckLenth (y))
			i = 1;

		if (Tools.CheckLenth (ss) != Tools.CheckLenth (y))
			i = 1;

		if (Tools.CheckLenth (y) == 0)
			i = 1;

		if (Tools.CheckLenth (x) == 0)
			i = 1;

		if (Tools.CheckLenth (ss) == 0)
			i = 1;

		k = Tools.CheckLenth (x) - 1;
		/* final segment spline */

		if (t > x[k])
		{	/* make extrapolation over the last segment */
			h = x[k] - x[k - 1];
			h = h < 0.001 ? 0 : (y[k] - y[k - 1]) / h +
							 h / 6.f * ss[k - 1];
			h = h * (t - x[k]) + y[k];
			return h;
		}
		if (t <= x[0])
		{	/* make extrapolation over the first segment */
			h = x[1] - x[0];

			h = h < 0.001 ? 0 : (y[1] - y[0]) / h -
							 h / 6.f * ss[1];
			return h * (t - x[0]) + y[0];
		}
		/*-- Search for the place of parameter t in table x -----*/
		klo = 0;
		// Stops at the first knot not below t, so the segment is [klo-1, klo] after the decrement.
		while (t > x[klo])
			klo++;

		khi = klo;
		klo--;
		h = x[khi] - x[klo];
		a = t - x[klo];
		b = x[khi] - t;
		// Standard cubic spline interpolation: cubic terms weighted by second derivatives plus
		// linear blend of the end values.
		return (a * a * a *
				ss[khi] + b * b * b * ss[klo]) / (6.f * h) + ((y[khi] -
						ss[khi] * h * h / 6.f) * a + (y[klo] -
									   ss[klo] * h * h / 6.f) * b) / h;
	}


	/**
	 * Treats a null array as length zero so callers can compare lengths without null checks.
	 */
	public static int CheckLenth (double[] array)
	{
		int len;

		try
		{
			len = array.length;
		}
	    catch (NullPointerException e)
		{
			len = 0;
		}

		return len;
	}

	public static int CheckLenth (int[] array)
	{
		int len;

		try
		{
			len = array.length;
		}
	    catch (NullPointerException e)
		{
			len = 0;
		}

		return len;
	}

	public static CVector VSubtract (CVector v1, CVector v2)
	{
		CVector v3 = new CVector (v1);

		v3.Subtract (v2);
		return v3;
	}

	/**
	 * Stores the value as eight 7-bit groups, so only its low 56 bits survive a round trip.
	 */
	public static byte[] GetLongBytes(long val)
	{
		int i = 0;
		byte[] b = new byte[8];

		do
			b[i] = (byte)((val >> (7 * i)) & 0x7f);
		while (++i < 8);

		return b;
	}

	public static double[] mth_long (CVector[] x, int np)
	{
		double[] x1, y1, z1;

		x1 = new double[x.length];
		y1 = new double[x1.length];
		z1 = new double[x1.length];

		return mth_long (x1, y1, z1);
	}

	/**
	 * Cumulative chord length along the points, starting at 0; e.g. (0,0,0),(3,4,0) gives [0, 5].
	 * Returns null when the coordinate arrays differ in length.
	 */
	public static double[] mth_long (double[] x, double[] y, double[] z)
	{
		int i;
		double l, t;
		double[] outDouble;

		if (Tools.CheckLenth (x) != Tools.CheckLenth (y))
			return null;
		if (Tools.CheckLenth (x) != Tools.CheckLenth (z))
			return null;

		outDouble = new double[x.length];

		for (i = 1; i < x.length; i++)
		{
			t = x[i] - x[i - 1];
			l = t * t;
			t = y[i] - y[i - 1];
			l += t * t;
			t = z[i] - z[i - 1];
			l += t * t;
			l = Math.sqrt (l);
			l += outDouble[i - 1];
			outDouble[i] = l;
		}

		return outDouble;
	}

	/**
	 * Runs mth_pro once per coordinate against the shared chord-length parameter S.
	 */
	static void mth_t_pro (double[] x,	/* координаты x узловых точек */
				 double[] y,	/* координаты y узловых точек */
				 double[] z,	/* координаты z узловых точек */
				 double[] S,	/* массив скалярных парам-ов узл точек */
				 double[] x2,	/* выходной массив вторых производных
				      		 для x */
				 double[] y2,	/* производные для y */
				 double[] z2)

	{		/* производные для z */

		mth_pro (S, x, x2);
		mth_pro (S, y, y2);
		mth_pro (S, z, z2);
	}

	public static CVector VMult (CVector A, CVector B)
	{
		CVector C;

		C = new CVector (A.Mult (B));
		return C;
	}
}
