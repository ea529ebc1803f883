/*
 * Modal dialog that lists production manager names and lets the user pick one. The constructor
 * builds the Swing widgets and localizes the button labels, then replaces the placeholder table
 * model with MetasTableModel, which reads its rows live from manager.getNames(). A caller runs
 * showMe, which blocks until the dialog is disposed because the dialog is application-modal, and
 * then reads isOk and getSelectedProductionContainer. The OK button and a table double-click both
 * go through okAction, which resolves the selected name with manager.get, and Close clears ok. The
 * configure button edits the same manager in a child dialog and refreshes the table, and the data
 * button opens a separate configuration for administrator profiles only.
 */
package cl.cgs.production.model.manager;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.loginSuite.LoginSuite;
import cl.cgs.rmes.loginSuite.LoginSuiteManager;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesOkCancelException;
import cl.cgs.rmes.utilities.components.RmesMouseAdapterDoubleClick;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmesdata.transform.core.login.RMDCredentialManager;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.table.AbstractTableModel;

import org.apache.log4j.Logger;

public class ProductionManagerSelectorDialog extends JDialog {

    private static final Logger LOGGER = Logger.getLogger(ProductionManagerSelectorDialog.class.getName());
    /**
     * Resolved once through Keys when the class loads, and shared by every instance.
     */
    private static final String TITLE = Keys.get("Produccion");
    private Window window;
    private Chain chain;
    private ProductionManager manager;
    /**
     * Installed by initValues and kept so buttonConfigureActionPerformed can tell the table to
     * reread the manager's names.
     */
    private MetasTableModel tableModel;
    /**
     * Starts false and becomes true only after okAction has fetched a container; cancelAction
     * resets it. Closing through the window frame disposes without calling cancelAction, so the
     * flag keeps whatever value it had.
     */
    private boolean ok = false;
    /**
     * Stays null until okAction succeeds, then holds what manager.get returned for the chosen
     * name; cancelAction does not clear it.
     */
    private ProductionManagerContainer productionContainer = null;
    
    public ProductionManagerSelectorDialog(Window window, Chain chain, ProductionManager manager) {
        // APPLICATION_MODAL makes setVisible(true) in showMe block the caller until dispose, so
        // isOk and the container can be read as soon as showMe returns.
        super(window, TITLE, Dialog.ModalityType.APPLICATION_MODAL);
        this.chain = chain;
        this.manager = manager;
        // The order matters: initComponents creates the buttons and table that the next two calls
        // configure, and calling either one first would hit null fields.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonOk.setText(Keys.Aceptar);
        buttonClose.setText(Keys.Cerrar);
        buttonConfigure.setText(Keys.Configurar);
        // Unlike the other three labels, this text comes from a Keys.get lookup by name rather
        // than from a Keys constant.
        buttonRmesDataConf.setText(Keys.get("Rmes_Data"));

    }

    private void initValues() {
        // Replaces the four-column DefaultTableModel set by initComponents with the one-column
        // model backed by manager.getNames().
        tableModel = new MetasTableModel();
        table.setModel(tableModel);
        // The table has one column, so this sets its width to 250.
        TableUtilities.widths(table, new int[] {250});
        TableUtilities.setDefaultActions(table);
        // A double-click acts like pressing OK; the row index passed to fire is ignored, so
        // okAction works from the table's current selection.
        table.addMouseListener(new RmesMouseAdapterDoubleClick(new RmesMouseAdapterDoubleClick.Listener() {
            public void fire(int mrow) {
                buttonOkActionPerformed(null);
            }
        }));
    }

    public void showMe() {
        // The fixed 600x400 size overrides the size pack() gave in initComponents, and a null
        // reference centers the dialog on the screen.
        setSize(600, 400);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    public ProductionManagerContainer getSelectedProductionContainer() {
        return productionContainer;
    }

    /**
     * Throws RmesOkCancelException when no row is selected and passes on any
     * ProductionManagerException from manager.get. The button handler turns both into warnings and
     * leaves the dialog open.
     */
    public void okAction() throws RmesOkCancelException, ProductionManagerException {
        int vrow = table.getSelectedRow();

        if (vrow==-1) {
            throw new RmesOkCancelException(Keys.Seleccione_un_elemento_de_la_tabla);
        }
                
        // Converting the view row to the model row gives the index into manager.getNames(), the
        // same list MetasTableModel reads from; for example, view row 0 showing model row 2 gives
        // names.get(2).
        int mrow = table.convertRowIndexToModel(vrow);
        String name = manager.getNames().get(mrow);

        // ok is set only after manager.get returns. If get throws, ok keeps its earlier value.
        this.productionContainer = manager.get(name);
        this.ok = true;
    }

    /**
     * Only clears the flag; any container stored by an earlier okAction stays in place.
     */
    public void cancelAction() {
        this.ok = false;
    }

    // Inner Classes ********************************************************

    private class MetasTableModel extends AbstractTableModel {

        /** Creates a new instance of MetasTableModel */
        public MetasTableModel() {
        }

        public int getRowCount() {
            // manager.getNames() is read on every call and no copy is kept, so
            // fireTableDataChanged is enough to show names that were added or removed.
            return manager.getNames().size();
        }

        public int getColumnCount() {
            return 1;
        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {
            return String.class;
        }

        @Override
        public String getColumnName(int column) {
            return Keys.Nombre;
        }

        public Object getValueAt(int rowIndex, int columnIndex) {
            // Every row's only column shows the name at the same index in the manager's list.
            return manager.getNames().get(rowIndex);
        }

    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        panelCenter = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelButtons = new javax.swing.JPanel();
        panelButtonsLeft = new javax.swing.JPanel();
        buttonConfigure = new javax.swing.JButton();
        buttonRmesDataConf = new javax.swing.JButton();
        panelButtonsRight = new javax.swing.JPanel();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        // Closing through the window frame disposes the dialog directly, without going through
        // buttonCloseActionPerformed.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));

        table.setModel(new javax.swing.table.DefaultTableModel(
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
        scroll.setViewportView(table);

        panelCenter.add(scroll);

        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.BorderLayout());

        panelButtonsLeft.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        buttonConfigure.setText("<Configurar>");
        buttonConfigure.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonConfigureActionPerformed(evt);
            }
        });
        panelButtonsLeft.add(buttonConfigure);

        buttonRmesDataConf.setText("<Rmes Data>");
        buttonRmesDataConf.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonRmesDataConfActionPerformed(evt);
            }
        });
        panelButtonsLeft.add(buttonRmesDataConf);

        panelButtons.add(panelButtonsLeft, java.awt.BorderLayout.WEST);

        panelButtonsRight.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtonsRight.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtonsRight.add(buttonClose);

        panelButtons.add(panelButtonsRight, java.awt.BorderLayout.EAST);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
        try {
            // dispose runs only when okAction completes; on either exception the dialog stays
            // visible and the message is shown as a warning.
            okAction();
            dispose();
        } catch (RmesOkCancelException ex) {
            Utilities.showWarn(this, ex.getMessage());
        } catch (ProductionManagerException ex) {
            Utilities.showWarn(this, ex.getMessage());
        }
}//GEN-LAST:event_buttonOkActionPerformed

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        // Clears ok before disposing, so a caller blocked in showMe sees a cancelled result.
        cancelAction();
        dispose();
}//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonConfigureActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonConfigureActionPerformed
        // The child dialog works on this same manager instance; after its showMe returns, the
        // table fires a data change so its rows match the manager's current names.
        ProductionManagerDialog dialog = new ProductionManagerDialog(this, chain, manager);
        dialog.showMe();
        tableModel.fireTableDataChanged();
}//GEN-LAST:event_buttonConfigureActionPerformed

    private void buttonRmesDataConfActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonRmesDataConfActionPerformed
        // Needs an active login: a null suite is reported as a connection error and nothing opens.
        LoginSuite loginRmes = LoginSuiteManager.getInstance().getLoginRmes();
        if (loginRmes == null) {
            ModalSuite.showWarn(null, Keys.get("Error_de_conexion"));
            return;
        }

        LOGGER.info("Chequeando permisos del perfil...");
        // 5: perfil de administrador
        if (loginRmes.getUserPerfil() != RMDCredentialManager.PERFIL_ADMINISTRADOR) {
            ModalSuite.showWarn(null, Keys.get("Para_ingresar_a_esta_configuracion_Debe_tener_permisos_de_Administrador"));
            return;
        } else {
            LOGGER.info("OK");
        }

        try {
            // Starts the data configuration for this dialog's chain. A PluginException from it is
            // caught here and does not reach the caller.
            ProductionServiceProvider serviceProvider = new ProductionServiceProvider();
            serviceProvider.StartRmesDataConf(chain);
        } catch (PluginException ex) {

        }
}//GEN-LAST:event_buttonRmesDataConfActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonConfigure;
    private javax.swing.JButton buttonOk;
    private javax.swing.JButton buttonRmesDataConf;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelButtonsLeft;
    private javax.swing.JPanel panelButtonsRight;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables

}
