/*
 * Pools all units of the input composites into one composite over the set range. If overcapacity
 * is positive, it consumes units from the front of the order given by the comparator chosen by
 * propagation version, until the overcapacity is used up. Units that are fully covered are
 * removed, and the unit that crosses the limit keeps only the excess. If no unit remains, or the
 * input is null or empty, the result is null.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.PropagationVersion;
import cl.cgs.rmes.historicCore.util.FailureComparatorFractionConsume;
import cl.cgs.rmes.historicCore.util.FailureComparatorFractionConsumeV10;
import cl.cgs.rmes.properties.Configuration;

import java.util.Iterator;
import java.util.List;

/**
 * La solucion es compuesta por todas las fallas.
 * Si el nodo es sobredimensionado, las fallas se consumen en el orden del comparador
 * hasta cubrir la sobrecapacidad.
 */
public class RmesPropagationHelperFractionV2 implements RmesPropagationHelperFraction
{
    private Configuration conf;
    private int from;
    private int to;
    private double overcapacity;

    public RmesPropagationHelperFractionV2(Configuration conf)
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
        
        for (RmesFailureComposite comp : fails)
        {
            if (comp!=null && !comp.getUnits().isEmpty())
            {
                cfFraction.addUnits(comp.getUnits());
            }
        }
        if (overcapacity <= 0) return cfFraction;
       
        // Sorting and removal act on the list returned by getUnits, and the final size check reads
        // that same list.
        List<RmesFailureUnit> units = cfFraction.getUnits();
        
        PropagationVersion version = conf.getConfigurationPropagation().getPropagationVersion();
        if (version == PropagationVersion.V10)
            units.sort(FailureComparatorFractionConsumeV10.getInstance());
        else
            units.sort(FailureComparatorFractionConsume.getInstance());
        
        // stack holds the overcapacity not yet absorbed. Example: overcapacity 0.5 and sorted
        // impacts 0.2, 0.4, 0.3. The 0.2 is removed (stack 0.3). The 0.4 drives stack to -0.1, so
        // that unit keeps 0.1 and the loop stops, leaving 0.1 and 0.3.
        double stack = overcapacity;
        Iterator<RmesFailureUnit> iterator = units.iterator();
        while (iterator.hasNext())
        {
            RmesFailureUnit fail = iterator.next();
            double impact = fail.getImpact();

            stack-=impact;

            if (stack>0)
            { 
                iterator.remove();
                continue;
            }

            // A stack of exactly 0 means the unit was absorbed with nothing to spare, so it is
            // removed instead of being left with impact 0.
            if (Math.abs(stack)>0)
                fail.setImpact(Math.abs(stack));
            else
                iterator.remove();
            break;
        }
    
        
        if (units.size()>0) 
            return cfFraction;
        else
            return null;
    }



}
