/*
 * Restricts the inherited historic tuple panel to one tuple type of a mixed simulation model.
 * asign cuts the original tuples to a window of the chosen years, keeps only that type, and stores
 * the list and the year count in the mixed model. clean stores an empty list.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.pos.core.main.POSMixedSimulationModel;
import cl.cgs.pos.core.simulation.interval.POSYears;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.historic.TupleListUtilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class POSWsTabHistoricMixedSimulationModelPanel extends POSWsTabHistoricSimulationModelPanel {

    private final TupleType tt;
    private final POSMixedSimulationModel mixedModel;

    public POSWsTabHistoricMixedSimulationModelPanel(final IPOSSimulable simulable, final TupleType tt) {
        super(simulable);
        mixedModel = simulable.getSimulationModel().getMixedSimulationModel();
        this.tt = tt;
        model.setTuples(mixedModel.getHistoric(tt));
        model.fireTableDataChanged();
    }

    @Override
    protected void asign() {
        Date from = calendar.getDate();
        POSYears mcYears = (POSYears) comboDuration.getSelectedItem();
        int years = mcYears.getValue();
        Calendar c = Calendar.getInstance();
        c.setTime(from);
        // The window ends the chosen number of years after the start date; for example, three
        // years selected ends on the same calendar day three years later.
        c.add(Calendar.YEAR, years);
        Date to = c.getTime();
        IInterval interval = IntervalFactory.create(from, to);
        // cutTupleList still holds every tuple type; only the filtered list is saved and shown.
        cutTupleList = TupleListUtilities.cutTupleList(interval, orTuples);
        ArrayList<Tuple> filteredTuples = new ArrayList<Tuple>();
        for (Tuple t : cutTupleList) {
            if (t.getTupleType().equals(tt)) {
                filteredTuples.add(t);
            }
        }
        mixedModel.setHistoric(tt, filteredTuples);
        mixedModel.setYears(tt, years);
        model.setTuples(filteredTuples);
        model.fireTableDataChanged();
    }

    @Override
    protected void clean() {
        cutTupleList = new ArrayList<Tuple>();
        // The cast holds because an ArrayList was assigned just above; the same empty list object
        // goes to both the mixed model and the table.
        mixedModel.setHistoric(tt, (ArrayList<Tuple>) cutTupleList);
        model.setTuples(cutTupleList);
        model.fireTableDataChanged();
    }
}
