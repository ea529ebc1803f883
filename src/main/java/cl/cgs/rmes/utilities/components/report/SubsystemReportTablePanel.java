package cl.cgs.rmes.utilities.components.report;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.rmestable.RmesTable;
import cl.cgs.rmes.utilities.components.rmestable.RmesTablePanel;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableColumn;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableModelColumn;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * Table part of a report by subsystem: one row per subsystem checked on the report's tree, with
 * the columns given to reload. The same table is kept for the panel's life, so it can be handed
 * out before the first reload. Removing rows through the popup unchecks the subsystems and fires
 * the property "REMOVE" with the list removed.
 */
public class SubsystemReportTablePanel extends JPanel {

    private static final long serialVersionUID = 1L;

    public static final String REMOVE = "REMOVE";

    private final SubsystemReportContext context;
    private final JPanel panelOptionsArea = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private final RmesTablePanel tablePanel;
    private RmesTableModelColumn<Subsystem> model;

    public SubsystemReportTablePanel(SubsystemReportContext context) {
        super(new BorderLayout());
        this.context = context;
        // The panel starts with an empty model, so getTable and the popup work before the first
        // reload. Afterwards only the model is replaced, never the table.
        this.model = new RmesTableModelColumn<Subsystem>(new ArrayList<RmesTableColumn<Subsystem>>(),
                new ArrayList<Subsystem>());
        this.tablePanel = new RmesTablePanel(model);
        add(panelOptionsArea, BorderLayout.NORTH);
        add(tablePanel, BorderLayout.CENTER);

        JPopupMenu popup = new JPopupMenu();
        popup.add(new RemoveAction());
        tablePanel.getTable().setComponentPopupMenu(popup);
    }

    /**
     * Area above the table where a report may place its options.
     */
    public JPanel getPanelOptionsArea() {
        return panelOptionsArea;
    }

    public RmesTable getTable() {
        return tablePanel.getTable();
    }

    /**
     * Shows the given columns, with the given widths when there are any, for the subsystems
     * checked now.
     */
    public void reload(List<RmesTableColumn<Subsystem>> columns, int[] widths) {
        model = new RmesTableModelColumn<Subsystem>(columns,
                new ArrayList<Subsystem>(context.getCheckedSubsystemsOnTree()));
        // Setting the model on the same table keeps the popup and anything else attached to that
        // table.
        getTable().setModel(model);
        if (widths != null && widths.length > 0) {
            TableUtilities.configure(getTable(), widths);
        }
    }

    /**
     * Shows the subsystems checked now and refreshes their values.
     */
    public void updateTable() {
        // The rows are a copy of the checked list. fireTableDataChanged makes the table redraw the
        // values even when the rows stay the same.
        model.setRows(new ArrayList<Subsystem>(context.getCheckedSubsystemsOnTree()));
        model.fireTableDataChanged();
    }

    /**
     * Leaves the table with no columns and no rows.
     */
    public void clear() {
        model = new RmesTableModelColumn<Subsystem>(new ArrayList<RmesTableColumn<Subsystem>>(),
                new ArrayList<Subsystem>());
        getTable().setModel(model);
    }

    private class RemoveAction extends AbstractAction {

        RemoveAction() {
            super(Keys.get("Quitar"));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // These are view indexes; they are converted to model indexes so that sorting or
            // filtering still picks the right subsystems.
            int[] vrows = getTable().getSelectedRows();
            if (vrows.length == 0) {
                return;
            }
            // All subsystems are collected before anything changes, because the indexes refer to
            // the current rows, which updateTable replaces.
            List<Subsystem> removed = new ArrayList<Subsystem>();
            for (int vrow : vrows) {
                removed.add(model.getRows().get(getTable().convertRowIndexToModel(vrow)));
            }
            for (Subsystem ss : removed) {
                context.removeCheckedSubsystemOnTree(ss);
            }
            updateTable();
            // This is fired after the context and the table are updated. A null old value makes
            // the event always fire, and listeners get the removed list as the new value.
            firePropertyChange(REMOVE, null, removed);
        }
    }
}
