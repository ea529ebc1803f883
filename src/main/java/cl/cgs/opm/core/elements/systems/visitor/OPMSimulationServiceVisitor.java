/*
 * Removes a system's OPM tuples that start after the given date and are of type Donp or Mc,
 * scanning from the end of the list.
 */
package cl.cgs.opm.core.elements.systems.visitor;

import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;

import java.util.Date;
import java.util.List;

public class OPMSimulationServiceVisitor implements IOPMVisitor<OPMSystem> {

    private final Date date;
    
    public OPMSimulationServiceVisitor(Date date){
        this.date = date;
    }
    
    @Override
    public void visit(OPMSystem n) {
        List<OPMTuplaFija> tuples = n.getOPMTuples();
        // Walking backward means removing the current tuple leaves the indices still to visit
        // unchanged. Setting i to -1 stops at the first tuple starting at or before the date, so
        // earlier tuples are skipped. With the date at noon and starts 08:00, 13:00 Donp and 14:00
        // of another type, 14:00 is kept, 13:00 is removed and 08:00 ends the loop.
        for (int i = tuples.size()-1 ; i >= 0; i--){
            OPMTuplaFija tuple = tuples.get(i);
            if (tuple.getFromAsDate().after(date) 
                    && (tuple.getTupleType().isDonp() || tuple.getTupleType().isMc()))
                tuples.remove(tuple);
            else if (!tuple.getFromAsDate().after(date))
                i = -1;
        }
    }
}
