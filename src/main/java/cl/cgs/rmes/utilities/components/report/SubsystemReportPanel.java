/*
 * Lays out a split pane with the subsystem tree on the left and a table on the right. Both sides
 * work from one SubsystemReportContext, and the tree fills that context's checked list. reload
 * must run before any table appears: until then, model is null and tree changes are ignored. After
 * reload, each NODES_CHECKED event from the tree copies the checked list into the model's rows.
 */
package cl.cgs.rmes.utilities.components.report;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.components.rmestable.RmesTablePanel;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableColumn;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableModelColumn;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * Reporte por subsistema: a la izquierda el arbol de la cadena, a la derecha una tabla con una fila
 * por subsistema chequeado y las columnas dadas en reload.
 */
public class SubsystemReportPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    /**
     * This context is shared with the tree panel, which records the checked and selected
     * subsystems in it.
     */
    private final SubsystemReportContext context;
    private final JSplitPane splitPane = new JSplitPane();
    private final JPanel panelTable = new JPanel(new BorderLayout());
    private RmesTableModelColumn<Subsystem> model;
    private RmesTablePanel tablePanel;

    public SubsystemReportPanel(Chain chain) {
        super(new BorderLayout());
        this.context = new SubsystemReportContext(chain);
        SubsystemReportTreePanel treePanel = new SubsystemReportTreePanel(context);
        // The tree only fires the event; this listener is what turns a check or uncheck into new
        // table rows.
        treePanel.addPropertyChangeListener(SubsystemReportTreePanel.NODES_CHECKED, new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                updateTable();
            }
        });
        splitPane.setLeftComponent(treePanel);
        splitPane.setRightComponent(panelTable);
        add(splitPane, BorderLayout.CENTER);
    }

    public JSplitPane getSplitPane() {
        return splitPane;
    }

    public void reload(SubsystemReportColumnCreator columnCreator, int[] widths) {
        reload(columnCreator.createColumns(), widths);
    }

    /** Replaces the table by one with the given columns; the rows are the checked subsystems. */
    public void reload(List<RmesTableColumn<Subsystem>> columns, int[] widths) {
        // The rows are a copy of the checked list, so a later check on the tree does not change
        // the table until updateTable pushes a new copy.
        model = new RmesTableModelColumn<Subsystem>(columns, new ArrayList<Subsystem>(context.getCheckedSubsystemsOnTree()));
        tablePanel = new RmesTablePanel(model);
        // A null or empty widths array keeps the table's default column widths.
        if (widths != null && widths.length > 0) {
            TableUtilities.configure(tablePanel.getTable(), widths);
        }
        // The old table is removed before the new one is added, so only the latest model is shown
        // and updated.
        panelTable.removeAll();
        panelTable.add(tablePanel, BorderLayout.CENTER);
        panelTable.revalidate();
        panelTable.repaint();
    }

    /** Shows the subsystems checked now and refreshes their values. */
    public void updateTable() {
        // Before the first reload there is no table, so tree events do nothing.
        if (model != null) {
            model.setRows(new ArrayList<Subsystem>(context.getCheckedSubsystemsOnTree()));
        }
    }
}
