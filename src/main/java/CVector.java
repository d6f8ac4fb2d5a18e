/**
 * The class defines the API for 3D/2D vector.
 */
public class CVector  {
/**
 * This method returns an angle a between spesified vector and current one.
 * @param vect specified vector
 * @return radian angle between vectors
 */
    public double GetAngle(CVector vect){
        // Computes the cosine as the dot product divided by this length, then by the other length,
        // and takes Math.acos, e.g. (1,0,0) and (1,1,0): 1/1 = 1, 1/1.4142 = 0.7071, acos = 0.7854
        // (pi/4), and (1,0,0) and (0,1,0) give pi/2; a zero-length vector returns 0.0 early.
        double rad_l = this.MultScalar(vect),rad_m;
        if (this.Mod() != 0.0 && vect.Mod() != 0.0){
            rad_m = rad_l / this.Mod();
            rad_l = rad_m / vect.Mod();
        }
        else return 0.0;

        rad_l = Math.acos(rad_l);
        return rad_l;
    }
/**
 * This method returns a scalar multiplication between spesified vector and current one.
 * @param vect specified vector
 * @return double scalar multiplication
 */
    public double MultScalar(CVector vect){
        double buf = 0;
        // Sums products over the first dimension components only, so after SetDimention(2) the z
        // terms are ignored, e.g. (1,2,3)·(4,5,6) gives 32 in 3D and 14 in 2D.
        for(int i = 0;i<dimension;i++) buf += this.vect[i]*vect.vect[i];
        return buf;
    }
/**
 * Subtracts specified vector component from this vector component.
 * @param vect specified vector to subtract
 */
    public void Subtract(CVector vect){
        for(int i = 0;i<dimension;i++) this.vect[i] -= vect.Value(i);
    }
/**
 * Compares two vectors.
 * @param vect specified vector to compare with
 * @return true if vectors are equal, otherwise false.
 */
    public boolean IsEqual(CVector vect){
        // Compares exact double values of the components within the dimension.
        for(int i = 0;i<dimension;i++) if (this.vect[i] != vect.vect[i]) return false;
        return true;
    }
/**
 * Vector's constructor. Creates 3D vector with spesified cordinates.
 * @param x X - component
 * @param y Y - component
 * @param z Z - component
 */
    public CVector(double x, double y, double z) {
        vect = new double[3];
        vect[0] = x;
        vect[1] = y;
        vect[2] = z;
    }
/**
 * Vector's constructor. Creates 3D vector with cordinates equal to 0.0.
 */
    public CVector() {
        vect = new double[CVector.dimension];
        for(int i = 0;i<dimension;i++) vect[i] = 0.0;
    }
/**
 * Vector's constructor. Creates 3D vector with equal to specified value sccordinates.
 * @param val value to be set to all coordinates.
 */
    public CVector(double val) {
        vect = new double[dimension];
        for(int i = 0;i<dimension;i++) vect[i] = val;
    }
/**
 * Vector's constructor. Creates 3D vector with cordinates equal to specified vector coordinates.
 * @param v specified vector to copy coordinates from.
 */
    public CVector(CVector v) {
        vect = new double[CVector.dimension];
        for(int i = 0;i<dimension;i++) vect[i] = v.Value(i);
    }
/**
 * Vector's constructor. Creates 3D vector with spesified array values.
 * @param val array of three values for vector coordinates.
 */
    public CVector(double val[]){
        vect = new double[dimension];
        // The array must hold at least dimension values; only those are copied.
        for(int i = 0;i<dimension;i++) vect[i] = val[i];
    }
/**
 * Sets spesified value to spesified coordinate.
 * @param n index of coordinate
 * @param val value to set
 */
    public void ReInit(int n, double val){
        vect[n] = val;
    }
/**
 * Adds spesified vector to this vector.
 * @param v spesified vector to be added
 */
    public void Add(CVector v) {
        for(int i = 0;i<dimension;i++) vect[i] +=  v.Value(i);
    }
/**
 * Adds spesified value to vector's coordinate.
 * @param n index of vector's coordinate
 * @param val value to be added
 */
    public void Add(int n, double val) {
        vect[n] += val;
    }
/**
 * Scales this vector by vector 'v'.
 * @param v scale vector
 */
    public void ScaleByVector(CVector v) {
        // Divides component by component in place and leaves a component untouched where the
        // divisor is zero, e.g. (4,6,8) scaled by (2,0,4) becomes (2,6,2).
        for(int i = 0;i<dimension;i++) if (v.vect[i] != 0.0) vect[i] /= v.vect[i];
    }
/**
 * Multiplies coordinates of this vector by spesified value
 * @param m multiplicator
 */
    public void Mult(double m){
        for(int i = 0;i<dimension;i++) vect[i] *= m;
    }
/**
 * Makes vector multiplication.
 * @param v specified vector
 * @return double[] coordinates of multiplication product.
 */
    public double[] Mult(CVector v) {
        double[] res = new double[3];
        // Cross product this × v, always three components, returned as a new array while this
        // vector is unchanged, e.g. (1,0,0)×(0,1,0) gives (0,0,1).
        res[0] = vect[1]*v.vect[2] - vect[2]*v.vect[1];
        res[1] = vect[2]*v.vect[0] - vect[0]*v.vect[2];
        res[2] = vect[0]*v.vect[1] - vect[1]*v.vect[0];
        return res;
    }
/**
 * Normalizes this vector.
 */
    public void Normalize(){
        double norm = Mod();
        // A zero-length vector is left as it is instead of dividing by zero.
        if(norm==0) return;
        for(int i=0; i<dimension; i++)
            vect[i]/=norm;
    }

    public double[] GetSourse(){
      // Returns the internal array itself, so writes through it change this vector.
      return vect;
    }
/**
 * Returns vector's module.
 * @return double module of current vector.
 */
    public double Mod(){
        double sum = 0;
        for(int i=0; i<dimension; i++) sum += vect[i]*vect[i];
        return Math.sqrt(sum);
    }
/**
 * Makes this vector  to be the vector of absolute [N] coordinates.
 */
    public void Abs(){
        for(int i=0; i<dimension; i++)
          vect[i] = Math.abs(vect[i]);
    }
/**
 * Returns value of spesified coordinate.
 * @param n index of coordinate
 * @return double value of spesified coordinate
 */
    public double Value(int n){
        return vect[n];
    }
/**
 * Sets all coordinates of this vector to 0.
 */
    public void SetZero(){
        for(int i=0; i<dimension; i++) vect[i] = 0.0;
    }
/**
 * Sets the dimension of class CVector.
 * @param n dimension
 * @return boolean true if success
 */
    public static boolean SetDimention(int n){
        // The change succeeds only while the dimension is still 3, so it can be lowered once; it
        // affects every instance, since dimension is static and the loops read it at call time.
        if ((dimension == 3) && (n<=3)) {
            dimension = n;
            return true;
        }
        return false;
    }

    /**
     * Shared by all vectors as the number of components the loops visit; arrays built by the other
     * constructors use this length, while the three-argument constructor always allocates three.
     */
    private static int dimension = 3;
    public double[] vect;
}
