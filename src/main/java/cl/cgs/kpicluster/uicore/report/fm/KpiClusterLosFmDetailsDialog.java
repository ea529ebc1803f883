/*
 * Shows a modal dialog with a two-column table listing each subsystem of a loss node and how many
 * equipment items the node's loss data maps to it. The constructor builds the components, then
 * sets the icon and button text, then swaps in a table model. That model reads the node's
 * subsystem list and the subsystem-to-equipment map live on every call. showMe sizes, centres and
 * displays the dialog, and the close button disposes it.
 */
package cl.cgs.kpicluster.uicore.report.fm;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.SimpleTableModel;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Window;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JDialog;

/**
 * Dialogo que muestra las unidades que componen el cluster y la cantidad de equipos de cada una
 *
 */
public class KpiClusterLosFmDetailsDialog extends JDialog {

    private KpiClusterLosNode losNode;
    private KpiClusterLosFmData fmData;

    /** Creates new form KpiClusterLosFmDetailsDialog */
    public KpiClusterLosFmDetailsDialog(Window parent, KpiClusterLosNode losNode,
            KpiClusterLosFmData fmData) {
        // Application-modal, so setVisible(true) in showMe blocks the caller until the dialog is
        // disposed.
        super(parent, Keys.get("Detalles"), ModalityType.APPLICATION_MODAL);

        this.losNode = losNode;
        this.fmData = fmData;
        // initComponents must run first because the next two calls use buttonClose and tableEq,
        // which are null until it creates them.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        this.setIconImage(new ImageIcon(getClass().getResource(
                "/icons/mes-logo-64.png")).getImage());

        buttonClose.setText(Keys.Cerrar);
    }

    private void initValues() {
        // Replaces the placeholder four-column model set in initComponents with the two-column
        // model backed by losNode and fmData.
        tableEq.setModel(new EqTableModel());
        // The widths are given in column order: 250 for the unit name and 80 for the equipment
        // count.
        TableUtilities.configure(tableEq, new int[] { 250, 80 });
        tableEq.updateUI();
    }

    public void showMe() {
        // The fixed 400 by 300 size replaces the size that pack() chose, and a null reference
        // centres the dialog on the screen.
        setSize(400, 300);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private class EqTableBean {

        private String cluster;
        private String equipment;

        public EqTableBean(String cluster, String equipment) {
            this.cluster = cluster;
            this.equipment = equipment;
        }

        public String getCluster() {
            return cluster;
        }

        public String getEquipment() {
            return equipment;
        }
    }

    private class EqTableModel extends SimpleTableModel {

        private String[] colNames = { Keys.get("Unidad_del_Cluster"),
                "# " + Keys.get("Equipos") };

        @Override
        public String getColumnName(int column) {
            return colNames[column];
        }

        @Override
        public int getRowCount() {
            // Reads the node's subsystem list on every call, so rows follow its current contents
            // rather than a copy.
            return losNode.getSubsystems().size();
        }

        @Override
        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {

            // Row i shows subsystem i. For example, a subsystem mapped to a list of three items
            // shows its name in column 0 and 3 in column 1.
            Subsystem ss = losNode.getSubsystems().get(rowIndex);
            // The size is taken only for column 1, so this lookup needs an entry for every
            // subsystem the node lists.
            List<Subsystem> eqList = fmData.getSsToEqList().get(ss);

            return columnIndex == 0 ? ss.getName() : eqList.size();
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        scrollEq = new javax.swing.JScrollPane();
        tableEq = new javax.swing.JTable();
        panelButtons = new javax.swing.JPanel();
        buttonClose = new javax.swing.JButton();

        // Closing from the window frame disposes the dialog, which has the same effect as the
        // close button.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter,
                javax.swing.BoxLayout.LINE_AXIS));

        // Placeholder model that initValues replaces.
        tableEq.setModel(new javax.swing.table.DefaultTableModel(new Object[][] {
                { null, null, null, null }, { null, null, null, null },
                { null, null, null, null }, { null, null, null, null } },
                new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
        scrollEq.setViewportView(tableEq);

        panelCenter.add(scrollEq);

        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(
                java.awt.FlowLayout.RIGHT));

        // Placeholder text that initI18NResources overwrites with the translated label.
        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });

        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
        // Releases the dialog's resources and ends the modal block started by showMe.
        dispose();
    }
    // <editor-fold defaultstate="collapsed" desc="Variable Declaration">
    private javax.swing.JButton buttonClose;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JScrollPane scrollEq;
    private javax.swing.JTable tableEq;
    // </editor-fold>
}
