/*
 * Shows a document-modal dialog that lists each leaf equipment in the given node array beside the
 * master the manager returns for it, or "---" when there is none. The constructor stores the array
 * and manager and builds the widgets. It then replaces the close button's placeholder text with a
 * localized one and swaps the placeholder table model for a two-column node/master model. Callers
 * then use showMe to size, center and display the dialog. Closing it by the button or the window
 * frame disposes it.
 */
package cl.cgs.pos.ide.model.master;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class POSMasterSeeDialog extends JDialog{
    
    /**
     * Nodes to list; initValues casts every element to POSEquipment, so any other node type raises
     * ClassCastException there.
     */
    private POSTreeNode[] eqArray;
    /**
     * Supplies the master for each equipment; getMaster may return null, which is shown as "---".
     */
    private POSMasterManager manager;
    
    /** Creates new form POSMasterSeeDialog */
    public POSMasterSeeDialog(Window parent,POSTreeNode[] eqArray,POSMasterManager manager) {
        super(parent, 
                POSKey.Maestros,
                Dialog.ModalityType.DOCUMENT_MODAL);
        this.eqArray = eqArray;
        this.manager = manager;
        // Must come first: the two following calls dereference buttonClose and tableMasters, which
        // only exist after initComponents.
        initComponents();
        initI18NResources();
        initValues();
    }
    
    private void initI18NResources() {
        buttonClose.setText(Utilities.getString("Cerrar"));
    }
    
    private void initValues() {
        
        DefaultTableModel model = new DefaultTableModel();
        model.addColumn(Utilities.getString("Nodo"));
        model.addColumn(Utilities.getString("Maestro"));
        
        // Only leaf equipment add a row, although the master lookup runs for every element. For
        // example, an array holding one non-leaf node and one leaf whose master is M yields a
        // single row: that leaf and M.
        for(int i=0;i<eqArray.length;i++){
            POSEquipment eq = (POSEquipment)eqArray[i];
            POSMaster master = manager.getMaster(eq);
            Object[] row = new Object[2];
            if(eq.isLeaf()){
                row[0] = eq;
                if(master != null){
                    row[1] = master;
                }else{
                    row[1] = "---";
                }
                model.addRow(row);
            }
        }
        // Replaces the four-column placeholder model installed in initComponents.
        tableMasters.setModel(model);
    }
    
    /**
     * Because the dialog is document-modal, setVisible blocks the calling thread until the dialog
     * is closed.
     */
    public void showMe(){
        pack();
        // A null reference centers the dialog on the screen rather than over the parent.
        setLocationRelativeTo(null);
        setVisible(true);
    }

  /** This method is called from within the constructor to
   * initialize the form.
   */
  @SuppressWarnings("unchecked")
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {
    scrollTable = new JScrollPane();
    tableMasters = new JTable();
    panelButtons = new JPanel();
    buttonClose = new JButton();

    // The window's close box releases the dialog the same way the Close button's dispose call
    // does.
    setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

    tableMasters.setModel(new DefaultTableModel(
      new Object [][] {
        {null, null, null, null},
        {null, null, null, null},
        {null, null, null, null},
        {null, null, null, null}
      },
      new String [] {
        "Title 1", "Title 2", "Title 3", "Title 4"
      }
    ));
    scrollTable.setViewportView(tableMasters);

    getContentPane().add(scrollTable, BorderLayout.CENTER);

    panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

    // Placeholder only; initI18NResources overwrites it right after construction.
    buttonClose.setText("<Cerrar>");
    buttonClose.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        buttonCloseActionPerformed(evt);
      }
    });
    panelButtons.add(buttonClose);

    getContentPane().add(panelButtons, BorderLayout.SOUTH);

    pack();
  }// </editor-fold>//GEN-END:initComponents

  private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
  dispose();
  }//GEN-LAST:event_buttonCloseActionPerformed
        
  // Variables declaration - do not modify//GEN-BEGIN:variables
  private JButton buttonClose;
  private JPanel panelButtons;
  private JScrollPane scrollTable;
  private JTable tableMasters;
  // End of variables declaration//GEN-END:variables
  }
