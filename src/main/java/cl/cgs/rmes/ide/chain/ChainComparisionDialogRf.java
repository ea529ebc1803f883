/*
 * Builds a modal dialog that compares systems. The constructor goes through the workspaces and,
 * for each one, stores the root subsystem name and seven PCalculator indicators. Only then does it
 * build the table. The table model only reads these lists: column 0 shows the row labels and
 * column k shows the indicators of workspace k-1. rowNames and every values array must keep the
 * same order and length, because getValueAt indexes both by row. If any calculation throws
 * ProbabilisticException, the dialog is not constructed.
 */
package cl.cgs.rmes.ide.chain;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.probabilistic.PCalculator;
import cl.cgs.rmes.probabilistic.ProbabilisticException;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Compares the open systems: one column per system with the probabilistic indicators of its
 * whole plant (availability, reliability bound, MTBF, MTTR, MTTI, maintenance cost, annual
 * production). All are computed when the dialog is built.
 */
public class ChainComparisionDialogRf extends JDialog {

    /**
     * Row labels, in the same order in which the constructor fills each values array.
     */
    private final String[] rowNames = { Keys.get("Disponibilidad"), Keys.get("Disponibilidad") + " (MTTI)", "MTBF [h]", "MTTR [h]",
            "MTTI [h]", Keys.get("Costo_de_mantencion"), Keys.get("Produccion_anual") };
    /**
     * systems and values are parallel lists: index i of each belongs to the i-th workspace.
     */
    private final List<String> systems = new ArrayList<String>();
    private final List<double[]> values = new ArrayList<double[]>();

    public ChainComparisionDialogRf(Window owner, List<Workspace> workspaces) throws ProbabilisticException {
        super(owner, Keys.get("Comparacion_de_sistemas"), Dialog.ModalityType.APPLICATION_MODAL);
        // An empty list gives a table with only the indicator column.
        for (Workspace ws : workspaces) {
            Chain chain = ws.getChain();
            Subsystem root = chain.getRootSubsystem();
            // One calculator per chain, and it is asked about that chain's root subsystem only.
            PCalculator pc = new PCalculator(chain);
            systems.add(root.getName());
            values.add(new double[] { pc.getAvailability(root), pc.getAvailabilityMtti(root), pc.getMtbf(root), pc.getMttr(root),
                    pc.getMtti(root), pc.getMaintenanceCost(root), pc.getAnnualProduction(root) });
        }
        // Runs after the lists are filled because the model takes its column count and headers
        // from them.
        initComponents();
    }

    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setLayout(new BorderLayout());
        JTable table = new JTable(new ComparisionTableModel());
        add(new JScrollPane(table), BorderLayout.CENTER);

        JButton close = new JButton(Keys.Cerrar);
        close.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(close);
        add(buttons, BorderLayout.SOUTH);
        // pack gives an initial size; showMe then replaces it with one based on the number of
        // systems.
        pack();
    }

    public void showMe() {
        // 180 px per column with a 500 px minimum: 3 systems give 4 columns and 720 px, while 1
        // system gives 360 px, raised to 500. Height is fixed at 300.
        setSize(Math.max(500, 180 * (systems.size() + 1)), 300);
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    private class ComparisionTableModel extends AbstractTableModel {

        @Override
        public int getRowCount() {
            return rowNames.length;
        }

        @Override
        public int getColumnCount() {
            return systems.size() + 1;
        }

        @Override
        public String getColumnName(int column) {
            // Columns after the first are shifted by one to index systems.
            return column == 0 ? Keys.get("Indicador") : systems.get(column - 1);
        }

        @Override
        public Object getValueAt(int row, int column) {
            if (column == 0) {
                return rowNames[row];
            }
            // column - 1 because column 0 holds the labels and not a system.
            double v = values.get(column - 1)[row];
            // The first two rows are availabilities, shown as percentages.
            return row < 2 ? RmesNumberFormat.porcentualFormat(2, v) : RmesNumberFormat.format(2, v);
        }
    }
}
