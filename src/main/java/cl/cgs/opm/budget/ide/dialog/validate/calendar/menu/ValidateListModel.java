/*
 * List model of the forecast tuples that can be matched to an appointment. It is filled once, at
 * construction, by walking the forecast tree with ForecastTuplesVisitor for the appointment's
 * subsystem. Entries display as register ids, and getTupleAt returns the tuple at the same index,
 * so the dialog maps a selection back to its tuple.
 */
package cl.cgs.opm.budget.ide.dialog.validate.calendar.menu;

import cl.cgs.opm.budget.data.BudgetTupleRegister;
import cl.cgs.opm.budget.data.BudgetValidatedTupleList;
import cl.cgs.opm.budget.ide.dialog.validate.calendar.data.BudgetValidateAppointment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.Map;

import javax.swing.DefaultListModel;

public class ValidateListModel extends DefaultListModel {

    private ArrayList<Tuple> tuples;
    private final Subsystem searched;
    
    public ValidateListModel(BudgetValidateAppointment appointment, 
            Subsystem forecast,
            Map<String, BudgetValidatedTupleList> map) {
        this.searched = appointment.getContact().getSs();
        ForecastTuplesVisitor visitor = 
                new ForecastTuplesVisitor(searched, map);
        // Pre-order traversal of the whole forecast tree; only nodes with the searched nickname
        // contribute.
        forecast.preOrden(visitor);
        this.tuples = visitor.getTuples();
    }

    @Override
    public int getSize() {
        return tuples.size();
    }

    @Override
    public Object getElementAt(int index) {
        // The list shows the tuple's register id, while getTupleAt returns the tuple itself for
        // the same index.
        return BudgetTupleRegister.getTupleId(tuples.get(index));
    }
    
    public Tuple getTupleAt(int index){
        return tuples.get(index);
    }

}
