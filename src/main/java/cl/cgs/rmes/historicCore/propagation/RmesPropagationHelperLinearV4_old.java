/*
 * Merges all competing failures into one composite capped at a total impact of 1.0. Every unit of
 * every input is collected and sorted by FailureComparatorPriorityDefault, then kept in order
 * until the running sum reaches 1.0. At that point the crossing unit is cut to the remainder and
 * the rest are dropped. The composite spans the first input's range. setNode and setOdcActive do
 * nothing, and setFrom and setTo throw UnsupportedOperationException, so callers must avoid those
 * two.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.FailureComparatorPriorityDefault;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RmesPropagationHelperLinearV4_old implements RmesPropagationHelperLinear
{
    @Override
    public void setOdcActive(boolean odcActive)
    {
        //method: puede ser útil habilitar esto y que la odc se pueda forzar al máximo..
    }
    
    @Override
    public void setNode(IMesNode node)
    {
    }
    
    @Override
    public IFailure process(List<IFailure> fails)
    {
        if (fails == null || fails.isEmpty())
            return null;
        
        if (fails.size()==1) return fails.get(0);
        
        int from = fails.get(0).getFrom();
        int to = fails.get(0).getTo();
        
        //-------------------------------
        //solo acumular
        //-------------------------------
        List<RmesFailureUnit> units = new ArrayList();
        for (IFailure fail: fails)
        {
            // Each input must be a RmesFailureComposite, and any other IFailure makes this cast
            // throw ClassCastException.
            RmesFailureComposite composite = (RmesFailureComposite) fail;
            List<RmesFailureUnit> cunits = composite.getUnits();
            for (RmesFailureUnit cunit: cunits)
                units.add(cunit);
        }

        
        Collections.sort(units, FailureComparatorPriorityDefault.getInstance());

        
        double sum = 0.0;
        RmesFailureComposite composite = new RmesFailureComposite(from, to);
        for (RmesFailureUnit unit : units)
        {
            double impact = unit.getImpact();
            double test = sum + impact;
            // Example: sorted impacts 0.7, 0.5, 0.2 give 0.7, then 0.5 cut to 0.3, and the 0.2 is
            // dropped. The cut uses setImpact on the unit object taken from the input.
            if (test<1.0)
            {
                composite.addUnit(unit);
                sum+=impact;
            }
            else
            {
                double diff = 1-sum;
                unit.setImpact(diff);
                composite.addUnit(unit);
                break;
            } 
        }
        
        return composite;
    }

    @Override
    public void setFrom(int from)
    {
        
        throw new UnsupportedOperationException("Not supported yet.");
    }



    @Override
    public void setTo(int to)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
