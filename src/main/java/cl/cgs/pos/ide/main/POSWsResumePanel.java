/*
 * Shows a POSTreeNode hierarchy as a tree table with an update button below it. Each row shows
 * nickname, type name, minimum-to-work count, three impact probabilities and the simulation model
 * type. The constructor must call initComponents first, because initI18NResources writes to the
 * button and initValues adds the table to the center panel that initComponents creates. The update
 * button rebuilds the table model from the root node kept in rootNode, then signals that the whole
 * table changed.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.main.POSSimulationModel;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.converter.POSSimulationModelTypeConverter;
import cl.cgs.pos.ide.model.cell.POSProbabilityCellManager;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.IntegerCellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

public class POSWsResumePanel extends JPanel {

    private POSTreeNode rootNode;
    private MesNodeTTPanel panel;
    private ResumeTTModel ttmodel;
    /**
     * Formats the simulation model type for the last column; one instance serves every row.
     */
    private POSSimulationModelTypeConverter converterModelType = new POSSimulationModelTypeConverter();

    public POSWsResumePanel(final POSTreeNode rootNode1) {
        rootNode = rootNode1;
        initComponents();
        initI18NResources();
        initValues();

    }

    private void initI18NResources() {
        buttonUpdate.setText(POSKey.Actualizar);
    }

    private void initValues() {
        ttmodel = new ResumeTTModel(rootNode);
        panel = new MesNodeTTPanel(this, ttmodel);
        panelCenter.add(panel);
    }

    private class ResumeTTModel extends ATTModel {

        /**
         * Each entry is {header, width in pixels, cell manager}, and the getters below read
         * indexes 0, 1 and 2. Entry order must match the case numbers in getModelValueAt, so index
         * 3 is Impacto Manual in both places.
         */
        private Object[] columns = {
            new Object[]{"Nickname", 160, new StringCellManager()},
            new Object[]{"Tipo", 80, new StringCellManager()},
            new Object[]{"MinToWork", 80, new IntegerCellManager()},
            new Object[]{"Impacto Manual", 120, new POSProbabilityCellManager(2)},
            new Object[]{"Impacto Por Flujo", 120, new POSProbabilityCellManager(2)},
            new Object[]{"Impacto Por Tiempo", 120, new POSProbabilityCellManager(2)},
            new Object[]{"Tipo_Simulacion", 140, new StringCellManager()},};

        public ResumeTTModel(IMesNode ssRoot) {
            // Passes the root, the localized header and width 350 to the superclass; the seven
            // columns below are addressed by shiftedColumn from 0 to 6.
            super(ssRoot, Keys.get("Subsistema"), 350);
        }

        public ResumeTTModel(Subsystem ssRoot, int colWidth) {
            super(ssRoot, Keys.get("Subsistema"), colWidth);
        }

        public Object getModelValueAt(final IMesNode node, final int shiftedColumn) {
            // The cast runs before the switch, so every node reaching this method must be a
            // POSTreeNode, even for columns that only use IMesNode methods; otherwise a
            // ClassCastException is thrown.
            POSTreeNode pnode = (POSTreeNode) node;
            switch (shiftedColumn) {
                case 0:
                    return node.getNickname();
                case 1:
                    return node.getMesNodeType().getName();
                case 2:
                    return node.getMinToWork();
                case 3:
                    return pnode.getImpactManualSafe();
                case 4:
                    return pnode.getImpactFlowSafe();

                case 5:
                    return pnode.getImpactTimeSafe();
                case 6:
                    POSSimulationModel smodel = pnode.getSimulationModel();
                    // Nodes without a simulation model show an empty cell instead of failing on
                    // null.
                    return smodel!=null? converterModelType.format(smodel.getSimulationModelType()):"";
                default:
                    // Any index outside 0 to 6, negative ones included, ends here.
                    throw new RuntimeException("Columna no soportada: " + shiftedColumn);
            }
        }

        public ICellManager getModelCellManagerAt(final IMesNode node, final int shiftedColumn) {
            // An index outside 0 to 6 throws ArrayIndexOutOfBoundsException here, not the
            // RuntimeException that getModelValueAt throws.
            Object[] col = (Object[]) columns[shiftedColumn];
            return (ICellManager) col[2];
        }

        public String getModelColumnName(final int shiftedColumn) {
            Object[] col = (Object[]) columns[shiftedColumn];
            return col[0].toString();
        }

        public int getModelColumnWidth(final int shiftedColumn) {
            Object[] col = (Object[]) columns[shiftedColumn];
            return ((Integer) col[1]).intValue();
        }

        public int getModelColumnCount() {
            return columns.length;
        }
    }

    private void initComponents() {
        panelCenter = new JPanel();
        panelButtons = new JPanel();
        buttonUpdate = new JButton();
        setLayout(new BorderLayout());

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));

        add(panelCenter, BorderLayout.CENTER);

        // Placeholder only; initI18NResources replaces it with the localized label during
        // construction.
        buttonUpdate.setText("<Actualizar>");
        buttonUpdate.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                buttonUpdateActionPerformed(evt);
            }
        });

        panelButtons.add(buttonUpdate);

        add(panelButtons, BorderLayout.SOUTH);

    }

    private void buttonUpdateActionPerformed(ActionEvent evt) {
        // The rows are rebuilt from rootNode first so they reflect current node values; the fire
        // call then makes the table redraw every row.
        ttmodel.reloadModel(rootNode);
        ttmodel.fireTableDataChanged();
    }

    private JButton buttonUpdate;

    private JPanel panelButtons;

    private JPanel panelCenter;

}
