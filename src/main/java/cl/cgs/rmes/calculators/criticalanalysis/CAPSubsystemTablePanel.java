package cl.cgs.rmes.calculators.criticalanalysis;

import cl.cgs.rmes.calculators.criticalanalysis.context.CAPSubcontext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.components.rmestable.RmesTable;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Table of a critical analysis view: one row per subsystem selected in the view's context.
 */
public class CAPSubsystemTablePanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private final CAPSubcontext context;
    private final CAPSubsystemTableModel tableModel = new CAPSubsystemTableModel();
    private final RmesTable table;

    public CAPSubsystemTablePanel(CAPSubcontext context) {
        super(new BorderLayout());
        this.context = context;
        table = new RmesTable(tableModel);
        // With sorting on, view rows differ from model rows, so columns must convert indexes
        // before reading rows.
        table.setAutoCreateRowSorter(true);
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    public CAPSubsystemTableModel getTableModel() {
        return tableModel;
    }

    public RmesTable getTable() {
        return table;
    }

    /** Shows the subsystems selected in the context now, with their current values. */
    public void reload() {
        // A copy is stored, so later changes to the context's selection show only on the next
        // reload; a null selection gives an empty table.
        tableModel.setRows(context.getSelectedSubsystems() != null
                ? new ArrayList<Subsystem>(context.getSelectedSubsystems()) : new ArrayList<Subsystem>());
    }
}
