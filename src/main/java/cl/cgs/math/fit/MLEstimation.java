/*
 * Estimates the lower bound a, upper bound b and mode c of a triangular distribution from an
 * ascending sample by maximizing g = ln m(a, b, r) - n·ln(b - a), with the mode at the r-th data
 * point. The constructor picks an initial r, then runs two nested bisections: ABSearch bisects on
 * a using ∂g/∂a, and for each trial a, BSearch bisects on b using ∂g/∂b. Results are stored in the
 * fields a, b and b1 rather than passed back through return values. Finally, c is the data point
 * whose index maximizes m at the fitted a and b.
 */
package cl.cgs.math.fit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MLEstimation
{
    private ArrayList<Double> datos;
    private double[] data;

    private int n;

    private double b1;
    private double b;
    private double a;
    private double c;

    public MLEstimation(double[] dataR,double nInicio,double nFinal)
    {
        this.n = dataR.length;
        this.datos = new ArrayList<Double>();
        this.data = dataR;
        for(int i=0;i<n;i++)
        {
            this.datos.add(this.data[i]);
        }
        // Indices 0 and n - 1 are treated as the minimum and maximum, so dataR must be in
        // ascending order. xs lies one data range below the minimum: data from 2 to 10 give xs =
        // -6.
        double xs = this.datos.get(0) - (this.datos.get(n-1)-this.datos.get(0));
        int r = (int) this.getMaxR(Double.MIN_NORMAL,Double.MAX_VALUE);
        // b is searched between the largest data point and the bound returned by getF.
        double aux = this.BSearch(nInicio, getF(nInicio), this.datos.get(n-1), r);
        this.ABSearchFilter(aux, this.datos.get(0), xs, r);

        r = (int) this.getMaxR(this.a, this.b);
        // c is the data point at the index that maximizes m for the fitted a and b.
        this.c = this.datos.get(r);

    }

    public double[] getIndicators()
    {
        double[] ind = {this.a,this.b,this.c};
        return ind;
    }

    /**
     * Up to the constant 2^n/(b - a)^n, m is the triangular likelihood with its mode at point r;
     * point r itself contributes a factor of 1.
     */
    public double m(double a, double b, int r)
    {
        double prod1=1,prod2=1;
        for(int i=0;i<r;i++)
        {
            prod1 = prod1 * (this.datos.get(i)-a)/(this.datos.get(r)-a);
        }
        for(int i=r+1;i<n;i++)
        {
            prod2 = prod2 * (b-this.datos.get(i))/(b-this.datos.get(r));
        }
        return prod1*prod2;
    }

    public double getMaxR(double a,double b)
    {
        List<Double> list = new ArrayList<Double>();
        for(int r=0;r<n;r++)
        {
            list.add(this.m(a, b, r));
        }
        double max = Collections.max(list);
        // indexOf returns the first index holding the maximum, so ties go to the smaller r; the
        // index comes back as a double, and callers cast it.
        return list.indexOf(max);
    }

    public double g(double a,double b, int r)
    {
        double log = Math.log(this.m(a, b, r));
        // Needs b > a and m > 0; otherwise a logarithm becomes NaN or infinite.
        return (log - (this.n*Math.log(b-a)));
    }

    public double derGdeA(double a,double b, int r)
    {
        // Adds n/(b - a), the a-derivative of -n·ln(b - a), to the logarithmic derivative of m.
        return this.derMdeA(a, b, r) / this.m(a, b, r) + (this.n/(b-a));
    }

    public double derGdeB(double a,double b, int r)
    {
        return this.derMdeB(a,b,r) / this.m(a, b, r) - (this.n/(b-a));
    }

    public double derMdeA(double a,double b, int r)
    {
        double factor = 0;
        // The loop runs over j < r, matching the product in m.
        for(int j=0;j<r;j++)
        {
            // Each term is the a-derivative of ln((x_j - a)/(x_r - a)), which simplifies to (x_j -
            // x_r)/((x_r - a)(x_j - a)).
            factor += (this.datos.get(j) - this.datos.get(r))/((this.datos.get(r)-a)*(this.datos.get(j)-a));
        }
        return (this.m(a, b, r)*factor);
    }

    public double derMdeB(double a, double b, int r)
    {
        double factor = 0;
        for(int j=r+1;j<n;j++)
        {
            // Each term is the b-derivative of ln((b - x_j)/(b - x_r)); the sum is scaled by m to
            // give ∂m/∂b.
            factor += (this.datos.get(j)-this.datos.get(r))/((b-this.datos.get(r))*(b-this.datos.get(j)));
        }
        return (this.m(a, b, r)*factor);
    }

    private double BSearch(double ak,double u, double l, int r)
    {
        double bk = (l+u)/2;
        double der = this.derGdeB(ak, bk, r);
        // bisect on b until the derivative or the interval gets small enough
        if(Math.abs(der) >= 0.00001)
        {
            // u is the upper end of the b bracket: a negative slope means g rises toward smaller
            // b, so the upper end moves down.
            if(der < 0)
            {
                u = bk;
            }else
            {
                l = bk;
            }
            if(u-l>=0.00001)
            {
                this.BSearch(ak, u, l, r);
                // The recursive call's return value is ignored; its result comes back through the
                // b1 field.
                return b1;
            }else
            {
                b1= bk;
                return b1;
            }
        }
        b1=bk;
        return b1;
    }

    private void ABSearchFilter(double bk, double u, double l, int r)
    {
        // The incoming bk is discarded, and b is recomputed for a = l.
        bk = this.BSearch(l, this.getF(l), this.datos.get(n-1), (int)this.getMaxR(Double.MIN_VALUE, Double.MAX_VALUE));
        double der = this.derGdeA(l,bk,r);
        if(der<0)
        {
            // move the lower bound further left until the derivative is no longer negative
            u = l ;
            // Each step shifts the bracket down by one data range; for data from 2 to 10, [-6, 2]
            // becomes [-14, -6].
            l = (l - (this.datos.get(n-1)-this.datos.get(0))) ;
            this.ABSearchFilter(bk, u, l, r);
        }else
        {
            // The slope at l is no longer negative, so the optimum for a lies in [l, u], and plain
            // bisection takes over.
            this.ABSearch(bk, u, l, r);
        }


    }

    private double ABSearch(double bk, double u, double l, int r)
    {
        double ak = (l + u)/2;
        // Every trial a runs a full bisection on b, so b always matches the current a.
        bk = this.BSearch(ak, this.getF(ak), this.datos.get(n-1), r);
        double der = this.derGdeA(ak ,bk, r);
        // bisect on a until the derivative or the interval gets small enough
        if(Math.abs(der) >= 0.00001)
        {
            if(der < 0)
            {
                u = ak;
            }else
            {
                l = ak;
            }
            if(u-l >0.00001)
            {
                this.ABSearch(bk, u, l, r);
                return ak;
            }else
            {
                // Only the terminating call stores a and b; the outer calls return their own
                // midpoints, which the constructor ignores.
                this.a = ak;
                this.b = bk;
                return ak;
            }

        }else
        {
            this.a = ak;
            this.b = bk;
            return ak;
        }
    }

    private double getF(double ak)
    {
        List<Double> f = new ArrayList<Double>();
        double exp=0;
        for(int r=0;r<n-1;r++)
        {
            // Example: data {1, 2, 3} with ak 0 give 4.41 for r = 0 (exponent 1/2) and 3.8 for r =
            // 1 (exponent 2), so getF returns 4.41.
            exp = (double)(r+1)/(n-r-1);

            double num = this.datos.get(r+1)-this.datos.get(r)*Math.pow((datos.get(r) - ak)/(datos.get(r+1) - ak),exp);
            // Equal neighbours make the ratio 1 and the quotient 0/0; Double.compareTo ranks NaN
            // above every number, so Collections.max then returns NaN.
            double den = 1-Math.pow((datos.get(r) - ak)/(datos.get(r+1) - ak), exp);
            f.add(num/den);

        }
        return Collections.max(f);
    }

}
