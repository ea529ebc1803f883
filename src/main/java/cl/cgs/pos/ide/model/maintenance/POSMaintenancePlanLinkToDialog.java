/*
 * Modal dialog that lets the user pick one maintenance plan from the manager and links every given
 * tree node to it. The list reads its entries straight from the manager. A double-click or the
 * link button checks that exactly one plan is selected, calls manager.link for each node, and
 * closes the dialog. After showMe returns, getSelected tells the caller which plan was used, or
 * null if the dialog was closed without linking.
 */
package cl.cgs.pos.ide.model.maintenance;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListDataListener;

/**
 * Diálogo que asocia nodos a un plan de mantenimiento.
 */
public class POSMaintenancePlanLinkToDialog extends JDialog {
    /**
     * The nodes to link, kept as the caller passed them; an empty array links nothing but still
     * records the selection.
     */
    private POSTreeNode[] nodes;
    private POSMaintenancePlanManager manager;
    /**
     * Stays null unless the link step ran.
     */
    private POSMaintenancePlan selected;
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonClose;
    private JButton buttonLink;
    private JList listMaintPlan;
    private JPanel panelButtons;
    private JScrollPane scrollMaster;
    // End of variables declaration//GEN-END:variables
    
    /**
     * Creates new form POSMaintenancePlanLinkToDialog
     */
    public POSMaintenancePlanLinkToDialog(Window parent, POSTreeNode[] nodes, POSMaintenancePlanManager manager) {
        super(parent, POSKey.Asociar_a_Plan_de_Mantencion, Dialog.ModalityType.DOCUMENT_MODAL);
        this.nodes = nodes;
        this.manager = manager;
        initComponents();
        initI18NResources();
        // initValues must follow initComponents, which creates listMaintPlan with a placeholder
        // model that initValues then replaces.
        initValues();
    }

    private void initI18NResources() {
        buttonLink.setText(POSKey.Asociar);
        buttonClose.setText(POSKey.Cerrar);
    }
    
    private void initValues() {
        // The model asks the manager for size and elements on every query, with no copy. Since
        // listener registration is ignored, the list receives no change events and shows new
        // contents only when it next queries the model.
        listMaintPlan.setModel(new javax.swing.ListModel() {
            public int getSize() { return manager.count(); }
            public Object getElementAt(int index) { return manager.get(index); }
            public void addListDataListener(ListDataListener l) {}
            public void removeListDataListener(ListDataListener l) {}
        });
    }
    
    /**
     * Shows itself.
     */
    public void showMe(){
        pack();
        // Centres on the screen; setVisible blocks until the modal dialog is disposed.
        setLocationRelativeTo(null);
        setVisible(true);
    }
    
    public POSMaintenancePlan getSelected(){ return selected; }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        scrollMaster = new JScrollPane();
        listMaintPlan = new JList();
        panelButtons = new JPanel();
        buttonLink = new JButton();
        buttonClose = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        listMaintPlan.setModel(new javax.swing.AbstractListModel() {
            // Placeholder items, replaced by initValues before the dialog is shown.
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        listMaintPlan.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                listMaintPlanMouseClicked(evt);
            }
        });
        scrollMaster.setViewportView(listMaintPlan);

        getContentPane().add(scrollMaster, BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonLink.setText("<Asociar>");
        buttonLink.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonLinkActionPerformed(evt);
            }
        });
        panelButtons.add(buttonLink);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void listMaintPlanMouseClicked(MouseEvent evt) {//GEN-FIRST:event_listMaintPlanMouseClicked
        // A double-click runs the same link step as the button.
        if ( evt.getClickCount() == 2 )
            buttonLinkActionPerformed(null);
    }//GEN-LAST:event_listMaintPlanMouseClicked

    private void buttonLinkActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonLinkActionPerformed
        Object[] objects = listMaintPlan.getSelectedValues();
        // JList allows multiple selection by default, so zero or several selections are rejected
        // with a warning and the dialog stays open.
        if ( objects == null || objects.length != 1 ) {
            Utilities.showWarn(this, POSKey.Seleccione_solo_un_plan);
        } else {
            // Elements come from manager.get, so the cast expects plans; for example, with two
            // nodes, link is called twice with this plan before the dialog closes.
            selected = (POSMaintenancePlan)objects[0];
            for (POSTreeNode node : nodes)
                manager.link(selected, node);
            dispose();
        }
    }//GEN-LAST:event_buttonLinkActionPerformed

    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        // Leaves selected null, since only the link step sets it.
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed
    
}
