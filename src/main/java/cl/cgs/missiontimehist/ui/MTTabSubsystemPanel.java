/*
 * Shows a chain's chosen subsystems as a list on the left of a split pane and the selected row's
 * detail form on the right. Each list entry is an MTRow, and the list model reads the rows field
 * directly, so the display is refreshed by changing or replacing that list and then calling
 * updateUI. The add button opens a multi-selection dialog over the chain tree and rebuilds rows,
 * reusing the existing MTRow objects for subsystems that are still checked. The remove button
 * drops the selected rows after confirmation. Mouse clicks, arrow keys and typed keys push the
 * selected row into the one shared MTSubsystemPanel.
 */
package cl.cgs.missiontimehist.ui;

import cl.cgs.rmes.calculators.missiontime.MTRow;
import cl.cgs.rmes.calculators.missiontime.MTSubsystemPanel;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.ASimpleListModel;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.MultipleSelectionDialog;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.JSplitPane;

public class MTTabSubsystemPanel extends javax.swing.JPanel {

    private Window window;
    Chain chain;
    /**
     * Live list handed out by getRows. addRows replaces it with a new list, so a caller holding
     * the old reference stops seeing later changes.
     */
    private List<MTRow> rows = new ArrayList<MTRow>();
    /**
     * Single detail panel reused for every selection. Calling setRow followed by updateForm swaps
     * its content.
     */
    private MTSubsystemPanel equipmentPanel;

    public MTTabSubsystemPanel(Window parent, Chain chain) {
        window = parent;
        this.chain = chain;
        initComponents();
        // initComponents must run first. It creates panelContent and the placeholder list model,
        // and initValues replaces that model and adds to panelContent.
        initValues();
    }

    public JSplitPane getSplitEquipments() {
        return splitEquipments;
    }

    private void initValues() {
        // The model reads the rows field on every call, so reassigning rows in addRows takes
        // effect without installing a new model.
        listEquipments.setModel(new ASimpleListModel() {

            @Override
            public int getSize() {
                return rows.size();
            }

            @Override
            public Object getElementAt(int index) {
                return rows.get(index);
            }
        });
        listEquipments.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                Object value = listEquipments.getSelectedValue();
                updateSelectedItem(value);
            }
        });
        listEquipments.addKeyListener(new KeyAdapter() {

            @Override
            public void keyReleased(KeyEvent e) {
                int code = e.getKeyCode();
                // Arrow keys have already moved the selection by the time keyReleased fires, so
                // the newly selected row is shown. Other released keys are ignored here.
                if (code == KeyEvent.VK_UP || code == KeyEvent.VK_DOWN) {
                    Object selectedValue = listEquipments.getSelectedValue();
                    if (selectedValue != null) {
                        updateSelectedItem(selectedValue);
                    }
                }
            }

            @Override
            public void keyTyped(KeyEvent e) {
                Object value = listEquipments.getSelectedValue();
                updateSelectedItem(value);
            }
        });
        equipmentPanel = new MTSubsystemPanel(window);
        panelContent.add(equipmentPanel);
    }

    public void addRows() {
        // Collects the subsystems already in the list and hands them to the dialog together with
        // the chain root.
        List<IMesNode> nodes = new ArrayList<IMesNode>();
        for (MTRow row : rows) {
            nodes.add(row.getSubsystem());
        }

        MultipleSelectionDialog configureDialog = new MultipleSelectionDialog(
                null, chain.getRootSubsystem(), chain, nodes);
        configureDialog.showMe();

        if (configureDialog.isOk()) {
            //Map ss to rows
            Map<Subsystem, MTRow> ssToRow = new HashMap<Subsystem, MTRow>();
            for (MTRow row : rows) {
                ssToRow.put(row.getSubsystem(), row);
            }

            // Rows are rebuilt in the dialog's checked order, and a subsystem that was already
            // listed keeps its MTRow and any output it holds. For example, rows A,B with A,C
            // checked gives A (the same object) and C (new), and B is dropped.
            rows = new ArrayList<MTRow>();
            List<IMesNode> checkedNodes = configureDialog.getCheckedNodes();
            for (IMesNode node : checkedNodes) {
                // The cast requires every checked node to be a Subsystem.
                Subsystem ss = (Subsystem) node;
                MTRow row = ssToRow.get(ss);
                if (row == null) {
                    row = new MTRow(ss);
                }
                rows.add(row);
            }
            // The list is refreshed with updateUI rather than through a model change event, so it
            // re-reads its size and elements.
            listEquipments.updateUI();

        }
    }

    public void removeRows() {
        if (listEquipments.getSelectedValuesList() == null) {
            return;
        }
        List<MTRow> toRemoveRows = listEquipments.getSelectedValuesList();
        String msg = Keys.get("Se_eliminaran_los_equipos_o_configuraciones_seleccionados._¿Esta_seguro?");
        // Nothing is removed when the selection is empty or the user does not answer yes.
        if (!toRemoveRows.isEmpty() 
            && Utilities.showYesNoQuestion(this, msg) == JOptionPane.OK_OPTION) {
            rows.removeAll(toRemoveRows);
            listEquipments.clearSelection();
            listEquipments.updateUI();
        }
        
        // This check runs whether or not anything was removed, so an empty list always leaves the
        // detail panel cleared.
        if(rows.isEmpty()){
            equipmentPanel.clear();
        }
    }

    public List<MTRow> getRows() {
        return rows;
    }

    /**
     * Accepts null from clicks on empty space or keys pressed with no selection, and ignores it. A
     * non-null value is cast to MTRow, which holds because the model only returns rows.
     */
    private void updateSelectedItem(Object value) {
        if (value != null) {
            MTRow row = (MTRow) value;
            equipmentPanel.setRow(row);
            equipmentPanel.updateForm();
        }
    }

    /**
     * Shows the selected row, or the first row when nothing is selected. With no selection and an
     * empty list, rows.get(0) throws IndexOutOfBoundsException, so callers check for rows first,
     * as calculate does.
     */
    public void updateForm() {
        Object value = listEquipments.getSelectedValue();
        if (value == null) {
            value = rows.get(0);
        }
        updateSelectedItem(value);
    }

    /**
     * Builds a new, independent MTSubsystemPanel for each row and fills it from that row. The
     * panel currently shown is left untouched.
     */
    public List<MTSubsystemPanel> getListPanelData() {
        List<MTSubsystemPanel> ssPanels = new ArrayList<MTSubsystemPanel>();
        for (MTRow row : rows) {
            MTSubsystemPanel pane = new MTSubsystemPanel(window);
            pane.setRow(row);
            pane.updateForm();
            ssPanels.add(pane);
        }
        return ssPanels;
    }

    /**
     * Size of the plot currently shown. MissionTimeMainPanel.getReport uses it to size every
     * exported chart image.
     */
    public Dimension getPlotDimension() {
        return equipmentPanel.getPlotDimension();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        splitEquipments = new javax.swing.JSplitPane();
        splitEquipmentList = new javax.swing.JPanel();
        scrollEquipments = new javax.swing.JScrollPane();
        listEquipments = new javax.swing.JList();
        panelEquipmentButtonsArea = new javax.swing.JPanel();
        buttonAdd = new javax.swing.JButton();
        buttonRemove = new javax.swing.JButton();
        splitEquipmentArea = new javax.swing.JPanel();
        panelContent = new javax.swing.JPanel();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        splitEquipments.setDividerLocation(300);
        splitEquipments.setDividerSize(3);

        splitEquipmentList.setLayout(new java.awt.BorderLayout());

        // Placeholder items, replaced by initValues right after construction.
        listEquipments.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        scrollEquipments.setViewportView(listEquipments);

        splitEquipmentList.add(scrollEquipments, java.awt.BorderLayout.CENTER);

        panelEquipmentButtonsArea.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonAdd.setText("+");
        buttonAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAddActionPerformed(evt);
            }
        });
        panelEquipmentButtonsArea.add(buttonAdd);

        buttonRemove.setText("-");
        buttonRemove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonRemoveActionPerformed(evt);
            }
        });
        panelEquipmentButtonsArea.add(buttonRemove);

        splitEquipmentList.add(panelEquipmentButtonsArea, java.awt.BorderLayout.SOUTH);

        splitEquipments.setLeftComponent(splitEquipmentList);

        splitEquipmentArea.setLayout(new java.awt.BorderLayout());

        panelContent.setLayout(new javax.swing.BoxLayout(panelContent, javax.swing.BoxLayout.LINE_AXIS));
        splitEquipmentArea.add(panelContent, java.awt.BorderLayout.CENTER);

        splitEquipments.setRightComponent(splitEquipmentArea);

        add(splitEquipments);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonAddActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonAddActionPerformed
        addRows();
    }//GEN-LAST:event_buttonAddActionPerformed

    private void buttonRemoveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonRemoveActionPerformed
        removeRows();
    }//GEN-LAST:event_buttonRemoveActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonAdd;
    private javax.swing.JButton buttonRemove;
    private javax.swing.JList listEquipments;
    private javax.swing.JPanel panelContent;
    private javax.swing.JPanel panelEquipmentButtonsArea;
    private javax.swing.JScrollPane scrollEquipments;
    private javax.swing.JPanel splitEquipmentArea;
    private javax.swing.JPanel splitEquipmentList;
    private javax.swing.JSplitPane splitEquipments;
    // End of variables declaration//GEN-END:variables
}
