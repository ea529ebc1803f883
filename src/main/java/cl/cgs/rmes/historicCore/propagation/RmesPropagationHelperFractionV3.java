/*
 * Flattens the units of all input composites into one list; every entry of fails must be non-null,
 * since getUnits is called on each. When overcapacity is positive, the units are sorted with a
 * RmesComsumeByMacrotypeComparator built from the configured macrotypes. The overcapacity is then
 * absorbed from the front of that order: fully covered units are removed and the crossing unit is
 * shrunk to the excess. Any remaining units go into a fresh composite over the range set by
 * setFrom and setTo, and otherwise the result is null.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.util.MacroType;
import cl.cgs.rmes.historicCore.util.MacroTypeUtils;
import cl.cgs.rmes.historicCore.util.RmesComsumeByMacrotypeComparator;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RmesPropagationHelperFractionV3 implements RmesPropagationHelperFraction
{
    private Configuration conf;
    private List<MacroType> macroTypes;
    private RmesComsumeByMacrotypeComparator comparator;
    private int from;
    private int to;
    private double overcapacity;

    public RmesPropagationHelperFractionV3(Configuration conf)
    {
        this.conf = conf;
        this.macroTypes = MacroTypeUtils.createMacrotypes(conf);
        this.comparator = new RmesComsumeByMacrotypeComparator(macroTypes);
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
        
        List<IFailure> runits = new ArrayList<>();
        for (RmesFailureComposite c : fails)
        {
            runits.addAll(c.getUnits());
        }
        
        if (overcapacity > 0)
        {
            //Si la sobrecapacidad es positiva, se elgien las fallas (unidades de consumo) 
            //de menor importancia hasta que lleguemos a la sobrecapacidad (o hasta que se minimice) 
            
            runits.sort(comparator);
            double stack = overcapacity;
            
            Iterator<IFailure> iterator = runits.iterator();
            
            // The counter i only bounds the steps to the list's length; the iterator does the
            // actual walk. Example: overcapacity 0.3 and sorted impacts 0.1, 0.2, 0.5. The 0.1 is
            // removed (stack 0.2), and the 0.2 brings stack to exactly 0, so it is removed too and
            // the loop stops, leaving 0.5. An overcapacity above the total impact removes every
            // unit and leads to null.
            for (int i=runits.size()-1;i>=0;i--)
            {
                IFailure fail = iterator.next();
                double impact = fail.getImpact();

                stack-=impact;

                if (stack>0)
                { 
                    iterator.remove();
                    continue;
                }
                
                if (Math.abs(stack)>0)
                    fail.setImpact(Math.abs(stack));
                else
                    iterator.remove();
                
                break;
            }
        }
        if (runits.size()>0)
        {
            RmesFailureComposite composite = new RmesFailureComposite(from, to);
            composite.addElements(runits);
            return composite;
        }
        else
            return null;
    }
    
}
