/*
 * Table of one goal set's assignments. The rows are the subsystems set on the model. Column 0
 * shows their names, and each further column is one indicator of kpis in list order. Cells are not
 * stored: getValueAt asks currentContainer for the goal each time a cell is drawn. Neither
 * setCurrentContainer nor setSsList fires an event, so the caller must fire a table change for the
 * view to refresh. A double click on a cell holding a Goal notifies the addGotoGoalListener
 * listeners, with this panel as source and the goal as value.
 */
package cl.cgs.rmes.ide.goals;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.listeners.model.RmesListener;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerManager;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Global view of a goal set: one row per checked subsystem, one column per indicator, each cell
 * the goal assigned there. A double click on a goal asks to go to it ("GOTO_GOAL").
 */
public class RmesGoalManagerPanelContainersGlobal extends JPanel {

    private static final String GOTO_GOAL = "GOTO_GOAL";

    /**
     * Kept as given, not copied; the column count and headers follow its size and order each time
     * the table asks.
     */
    private final List<IIndicator> kpis;
    private final GlobalTableModel tableModelGlobal = new GlobalTableModel();
    private final RmesListenerManager lmanager = new RmesListenerManager();
    private final JTable table;
    private RmesGoalContainer currentContainer;

    public RmesGoalManagerPanelContainersGlobal(Window window, RmesGoalManager manager, List<IIndicator> kpis, MesNodeTTPanel panelTree) {
        this.kpis = kpis;
        setLayout(new BorderLayout());
        table = new JTable(tableModelGlobal);
        // Columns keep their own widths, and the scroll pane scrolls horizontally when many
        // indicators are shown.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() != 2) {
                    return;
                }
                int row = table.rowAtPoint(e.getPoint());
                int col = table.columnAtPoint(e.getPoint());
                // rowAtPoint and columnAtPoint return -1 outside the cells. col > 0 also skips the
                // subsystem-name column.
                if (row >= 0 && col > 0) {
                    // View indexes are converted to model indexes, so columns the user dragged
                    // into a new order still map to the right indicator.
                    Object value = tableModelGlobal.getValueAt(table.convertRowIndexToModel(row), table.convertColumnIndexToModel(col));
                    // Unassigned cells are null and fire nothing.
                    if (value instanceof Goal) {
                        lmanager.fire(RmesGoalManagerPanelContainersGlobal.this, GOTO_GOAL, value);
                    }
                }
            }
        });
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    public void addGotoGoalListener(RmesListener listener) {
        lmanager.addListener(GOTO_GOAL, listener);
    }

    public GlobalTableModel getTableModelGlobal() {
        return tableModelGlobal;
    }

    public void setCurrentContainer(RmesGoalContainer currentContainer) {
        this.currentContainer = currentContainer;
    }

    /**
     * Rows are the subsystems given; goals are read from the current set when drawn.
     */
    public class GlobalTableModel extends AbstractTableModel {

        /**
         * Starts empty so the table can draw before setSsList; a null list also resets to empty.
         */
        private List<Subsystem> ssList = Collections.emptyList();

        public void setSsList(List<Subsystem> ssList) {
            this.ssList = ssList != null ? ssList : Collections.<Subsystem>emptyList();
        }

        @Override
        public int getRowCount() {
            return ssList.size();
        }

        @Override
        public int getColumnCount() {
            // One extra column for the subsystem name; with no indicators only that column shows.
            return kpis.size() + 1;
        }

        @Override
        public String getColumnName(int column) {
            return column == 0 ? Keys.get("Subsistema") : kpis.get(column - 1).getName();
        }

        @Override
        public Object getValueAt(int row, int column) {
            Subsystem ss = ssList.get(row);
            if (column == 0) {
                return ss.getName();
            }
            // Without a current set every goal cell is blank.
            return currentContainer != null ? currentContainer.getGoal(kpis.get(column - 1), ss) : null;
        }
    }
}
