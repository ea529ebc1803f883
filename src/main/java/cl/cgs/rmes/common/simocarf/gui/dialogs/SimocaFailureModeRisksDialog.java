/*
 * Builds one row per failure mode of each given subsystem, copying the stored consequence and
 * occurrence into the row. Table edits change only those row copies, and the risk letter is
 * recomputed from them on each read. Accepting writes a new SimocaRisk for every row into the
 * manager's risk map for the subsystem's nickname. Cancelling or closing the window just disposes
 * the dialog.
 */
package cl.cgs.rmes.common.simocarf.gui.dialogs;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.risk.SimocaRisk;
import cl.cgs.rmes.common.simocarf.manager.risk.SimocaRiskConsecEnum;
import cl.cgs.rmes.common.simocarf.manager.risk.SimocaRiskOcurrenceEnum;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.ISO;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Riesgo de cada modo de falla de los equipos dados (los del catalogo de cada equipo): consecuencia
 * y ocurrencia editables, y la letra de la matriz de riesgo que resulta. Al aceptar, los riesgos se
 * guardan en el SIMOCA de la cadena activa; al cancelar no cambia nada.
 */
public class SimocaFailureModeRisksDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private final SimocaManagerNew simocaManager;
    private final RisksTableModel model;

    public SimocaFailureModeRisksDialog(Dialog owner, List<Subsystem> subsystems) {
        super(owner, ModalityType.APPLICATION_MODAL);
        // Risks are read from and written to the active workspace's chain, whichever chain the
        // given subsystems belong to.
        this.simocaManager = MainSystem.getInstance().getActiveWorkspace().getChain().getSimocaManager();
        setTitle(Keys.get("Asociaciones"));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        List<RiskRow> rows = new ArrayList<RiskRow>();
        for (Subsystem ss : subsystems) {
            List<ISO> modes = simocaManager.getFailureModesFromSs(ss);
            // A subsystem whose failure-mode list is null contributes no rows.
            if (modes == null) {
                continue;
            }
            for (ISO fm : modes) {
                SimocaRisk risk = simocaManager.getRisk(ss.getNickname(), fm.getCode());
                // A mode with no stored risk shows a default SimocaRisk's values; since save
                // writes every row, accepting then stores those defaults.
                if (risk == null) {
                    risk = new SimocaRisk();
                }
                // Values are copied into the row so edits stay out of the manager until save.
                rows.add(new RiskRow(ss, fm, risk.getConsec(), risk.getOcurr()));
            }
        }
        model = new RisksTableModel(rows);
        JTable table = new JTable(model);
        // Column indexes 3 and 4 must match the consequence and occurrence cases of getValueAt and
        // isCellEditable.
        table.getColumnModel().getColumn(3).setCellEditor(new DefaultCellEditor(new JComboBox<SimocaRiskConsecEnum>(SimocaRiskConsecEnum.values())));
        table.getColumnModel().getColumn(4).setCellEditor(new DefaultCellEditor(new JComboBox<SimocaRiskOcurrenceEnum>(SimocaRiskOcurrenceEnum.values())));

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);

        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton buttonOk = new JButton(Keys.Aceptar);
        JButton buttonCancel = new JButton(Keys.Cancelar);
        panelButtons.add(buttonOk);
        panelButtons.add(buttonCancel);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        buttonOk.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // save runs before dispose, so accepted values are in the manager once the dialog
                // closes.
                save();
                dispose();
            }
        });
        buttonCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
    }

    private void save() {
        for (RiskRow row : model.rows) {
            // Every row is written, edited or not, each as a new SimocaRisk replacing whatever
            // object that code was mapped to.
            simocaManager.getRiskMap(row.ss.getNickname()).put(row.fm.getCode(), new SimocaRisk(row.consec, row.ocurr));
        }
    }

    public void showMe() {
        setSize(new Dimension(760, 450));
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    /**
     * ss and fm identify the row; consec and ocurr are the editable working values.
     */
    private static class RiskRow {
        final Subsystem ss;
        final ISO fm;
        SimocaRiskConsecEnum consec;
        SimocaRiskOcurrenceEnum ocurr;

        RiskRow(Subsystem ss, ISO fm, SimocaRiskConsecEnum consec, SimocaRiskOcurrenceEnum ocurr) {
            this.ss = ss;
            this.fm = fm;
            this.consec = consec;
            this.ocurr = ocurr;
        }
    }

    private static class RisksTableModel extends AbstractTableModel {

        private static final long serialVersionUID = 1L;

        /**
         * The column order here fixes the indexes used in getValueAt, isCellEditable and the
         * editors set on columns 3 and 4.
         */
        private final String[] colNames = {Keys.get("Equipo"), Keys.get("Codigo"), Keys.get("Modo_de_Falla"),
            Keys.get("Consecuencia"), Keys.get("Ocurrencia"), Keys.get("Riesgo")};
        private final List<RiskRow> rows;

        RisksTableModel(List<RiskRow> rows) {
            this.rows = rows;
        }

        @Override
        public int getRowCount() {
            return rows.size();
        }

        @Override
        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public String getColumnName(int column) {
            return colNames[column];
        }

        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return columnIndex == 3 || columnIndex == 4;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            RiskRow row = rows.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    return row.ss.getName();
                case 1:
                    return row.fm.getCode();
                case 2:
                    return row.fm.getName();
                case 3:
                    return row.consec;
                case 4:
                    return row.ocurr;
                default:
                    // Built from the current row values on each read, so the letter follows edits
                    // immediately.
                    return new SimocaRisk(row.consec, row.ocurr).getLetter();
            }
        }

        @Override
        public void setValueAt(Object value, int rowIndex, int columnIndex) {
            RiskRow row = rows.get(rowIndex);
            // A value of the wrong type for its column is ignored.
            if (columnIndex == 3 && value instanceof SimocaRiskConsecEnum) {
                row.consec = (SimocaRiskConsecEnum) value;
            } else if (columnIndex == 4 && value instanceof SimocaRiskOcurrenceEnum) {
                row.ocurr = (SimocaRiskOcurrenceEnum) value;
            }
            // The whole row is repainted so the Risk column shows the letter for the new values.
            fireTableRowsUpdated(rowIndex, rowIndex);
        }
    }
}
