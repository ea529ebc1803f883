/*
 * Rules panel for the mixed simulation model, fixed to one tuple type given at construction. The
 * type picks either the Mp or the Do rule list of the mixed model, and that list replaces the
 * table built by the base panel. Tuple generation builds an interval from the chosen start date
 * and a number of years, then creates tuples from the same rule list.
 */
package cl.cgs.pos.ide.model.rule;

import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.pos.core.main.POSRule;
import cl.cgs.pos.core.main.POSSimulationModel;
import cl.cgs.pos.core.simulation.POSTuplesRulesCreator;
import cl.cgs.pos.core.tools.POSTupleType;
import cl.cgs.pos.ide.model.table.POSTable;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;

import java.util.Date;
import java.util.List;

import javax.swing.JScrollPane;

public class POSMixedRulesPanel extends POSRulesPanel {

    private final POSTupleType tt;

    public POSMixedRulesPanel(IPOSSimulable simulable, POSTupleType tt) {
        super(simulable);
        this.tt = tt;

        // Update tupletype
        comboType.removeAllItems();
        comboType.addItem(tt);
        // The combo holds only the given type and is disabled, so the panel cannot switch between
        // the Mp and Do lists.
        comboType.setEnabled(false);

        // Get rules
        List<POSRule> rules = null;
        if (tt.toTupleType().isMp()) {
            rules = simulable.getSimulationModel().getMixedSimulationModel().getRulesMp();
        } else {
            rules = simulable.getSimulationModel().getMixedSimulationModel().getRulesDo();
        }

        // Cargo las reglas en el model y lo seteo
        modelRules = new POSRuleTableModel(rules);
        // The table model keeps the model's own list, so rules added or removed through it change
        // the mixed simulation model directly.
        tableRules = new POSTable(modelRules);

        // Reload table
        panelTable.removeAll();
        // The base panel's table is dropped so only the scroll pane with this table is shown.
        panelTable.add(new JScrollPane(tableRules));
    }

    @Override
    protected List<Tuple> generateTuples() {
        // Rules are read again on each call, so tuples reflect the current contents of the list.
        POSSimulationModel sm = simulable.getSimulationModel();

        // Genero reglas
        List<POSRule> rules = (tt.toTupleType().isMp()) ? sm.getMixedSimulationModel().getRulesMp() : sm.getMixedSimulationModel().getRulesDo();

        // Genero intervalo
        Date date = panelDateTuples.getDate();
        // The spinner value must be an Integer for this cast.
        int years = (Integer) spinnerTuples.getValue();

        // A year counts as 365 days, with no leap days; for example, 2 years gives 2 × 8760 =
        // 17520 hours.
        final int hoursPerYear = 365 * 24;
        double hours = years * hoursPerYear;

        IInterval interval = IntervalFactory.create(date, hours);

        // Genero tuplas
        return POSTuplesRulesCreator.create(interval, rules);
    }
}
