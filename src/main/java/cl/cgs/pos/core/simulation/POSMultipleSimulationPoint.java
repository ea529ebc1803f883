/*
 * Tracks one stop type in a multiple-model simulation: it holds distributions for time between
 * failures and time to repair, draws a current pair with next and lets a caller count tbf down
 * with minus. Points compare by current tbf, so sorting puts the least remaining tbf first.
 */
package cl.cgs.pos.core.simulation;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.pos.core.tools.POSTupleType;

import java.util.Random;

public class POSMultipleSimulationPoint implements Comparable<POSMultipleSimulationPoint>
{
    /* Parameters */
    private POSTupleType type;
    private IContinuousDistribution tbfDist;
    private IContinuousDistribution ttrDist;
    
    /* Simulation */
    private double tbf;
    private double ttr;
    

    public POSMultipleSimulationPoint(POSTupleType type, IContinuousDistribution tbfDist,
            IContinuousDistribution ttrDist)
    {
        this.type = type;
        this.tbfDist = tbfDist;
        this.ttrDist = ttrDist;
    }

    // ====================================================================
    //
    // getter methods
    //
    // ====================================================================
    public POSTupleType getType()
    {
        return this.type;
    }

    public double getTbf()
    {
        return this.tbf;
    }

    public double getTtr()
    {
        return this.ttr;
    }

    public IContinuousDistribution getTbfDist()
    {
        return tbfDist;
    }
    
    public void setTbfDist(IContinuousDistribution tbfDist)
    {
        this.tbfDist = tbfDist;
    }

    public IContinuousDistribution getTtrDist()
    {
        return ttrDist;
    }
    
    public void setTtrDist(IContinuousDistribution ttrDist)
    {
        this.ttrDist = ttrDist;
    }

    // ====================================================================
    //
    // comparable interface methods
    //
    // ====================================================================
    @Override
    public int compareTo(POSMultipleSimulationPoint o)
    {
        // Compares only tbf: two points with equal remaining tbf compare as 0 whatever their type
        // or ttr.
        return Double.compare(tbf, o.getTbf());
    }

    // ====================================================================
    //
    // public methods
    //
    // ====================================================================
    public void next(Random r)
    {
        // tbf is drawn before ttr from the same Random, so with a seeded generator swapping these
        // lines would change which value each field receives.
        tbf = tbfDist.getRandomValue(r);
        ttr = ttrDist.getRandomValue(r);
    }

    public void minus(double tbfMinor)
    {
        // Subtracts elapsed time from the current draw: a point at tbf 5 after minus(3) holds 2;
        // the result is not clamped and can fall below 0.
        tbf -= tbfMinor;
    }
}
