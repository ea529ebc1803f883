/*
 * Orders failures by their integer start value, ascending, so ForecastCell can keep its failure
 * list in chronological order.
 */
package cl.cgs.opm.budget.table.forecast.cell;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;

import java.util.Comparator;

public class FallasComparator implements Comparator<IFailure> {

    public FallasComparator() {
    }

    @Override
    public int compare(IFailure o1, IFailure o2) {
        return Integer.compare(o1.getFrom(), o2.getFrom());
    }
    
    
}
