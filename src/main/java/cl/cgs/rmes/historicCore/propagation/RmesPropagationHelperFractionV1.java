/*
 * Joins every unit of the input composites into one composite over the range set by setFrom and
 * setTo. When a positive overcapacity is set, the total impact is shrunk by that amount through
 * reduceImpact. A null or empty list, or an overcapacity that covers the whole impact, gives null.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.properties.Configuration;

import java.util.List;

/**
 * implemenacion estandar
 * La solucion es compuesta por todas las fallas - sin discriminar importancia
 * Si el nodo es sobredimensionado, todas las fallas se ajustan a la sobrecapacidad * su fraccion. 
 */
public class RmesPropagationHelperFractionV1 implements RmesPropagationHelperFraction
{
    private Configuration conf;
    private int from;
    private int to;
    private double overcapacity;

    public RmesPropagationHelperFractionV1(Configuration conf)
    {
        this.conf = conf;
    }
    
    @Override
    public void setFrom(int from)
    {
        this.from = from;
    }

    @Override
    public void setTo(int to)
    {
        this.to = to;
    }

    @Override
    public void setOvercapacity(double overcapacity)
    {
        this.overcapacity = overcapacity;
    }
    
     
    @Override
    public RmesFailureComposite process(List<RmesFailureComposite> fails)
    {
        if (fails == null || fails.isEmpty()) return null;
        
        RmesFailureComposite cfFraction = new RmesFailureComposite(from, to);
        
        for (RmesFailureComposite comp: fails)
        {
            // Null entries and composites without units are skipped, so they add nothing to the
            // result.
            if (comp!=null && !comp.getUnits().isEmpty())
            {
                cfFraction.addUnits(comp.getUnits());
            }
        }
        if (overcapacity <= 0) return cfFraction;

        // Example: a total impact of 1.0 with overcapacity 0.3 leaves value 0.7, which is passed
        // to reduceImpact together with the old total of 1.0. With overcapacity 1.2 the value is
        // clamped to 0 and the method returns null. Anything at or below 1E-7 counts as nothing
        // left.
        double oldImpact = cfFraction.getImpact();
        double value = oldImpact-overcapacity;
        value = value <= 0? 0 : value;
        
        if (value>1E-7)
        {
            cfFraction.reduceImpact(value, oldImpact);
            return cfFraction;
        }
        return null;
    }



}
