/*
 * Modal dialog that runs a flow processor over a root node and shows the results in a tree table.
 * The two capacity actions are offered both as buttons and as popup menu entries. Construction
 * builds the Swing layout, relabels it, and then creates the processor, model, mouse listener and
 * actions, with the model and listener sharing one processor instance. updateData reruns the
 * processor, refreshes the table, and reports when flows or deltas were clamped. The Close button
 * refreshes the selected workspace node before disposing.
 */
package cl.cgs.pos.ide.model.flow;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.table.POSTTObject;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.border.TitledBorder;

/**
 * Gestor de flujos.
 *
 *
 */
public class POSManagerFlowDialog extends JDialog
{

    /**
     * This node is passed to every process call, and the processor throws when it is not a root.
     */
    private POSTreeNode rootNode;
    private POSManagerFlowTTModel treeModel;
    private POSTTObject treeTable;
    private POSManagerFlowMouseListener listener;
    /**
     * One instance is handed to both the model and the mouse listener, so both see the maps filled
     * by the latest process call.
     */
    private POSFlowProcessor flowProcessor;
    //Acciones.
    private POSCapacityByEquipmentsAction capacityByEquipmentsAction;
    private POSCapacityBySubsystemAction capacityBySubsystemAction;
    //Swing.
    private javax.swing.JButton buttonCapacityByEquipments;
    private javax.swing.JButton buttonCapacityBySubsystem;
    private javax.swing.JButton buttonClose;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelTreeTableContainer;

    /**
     * Constructor.
     *
     * @param parent
     * @param rootNode
     */
    public POSManagerFlowDialog(Window parent, POSTreeNode rootNode)
    {
        // Application-modal, so the other windows of the application are blocked until this dialog
        // is disposed.
        super(parent, POSKey.Flujos_y_Capacidades, Dialog.ModalityType.APPLICATION_MODAL);
        this.rootNode = rootNode;
        // The order matters: initComponents creates the buttons and the titled border that
        // initI18NResources relabels, and the container that initValues fills.
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Inicialaza los recursos i18n.
     */
    private void initI18NResources()
    {
        buttonCapacityByEquipments.setText(POSKey.Capacidad_Por_Equipos);
        buttonCapacityBySubsystem.setText(POSKey.Capacidad_Por_Configuracion);
        buttonClose.setText(POSKey.Cerrar);
        TitledBorder border = null;
        // The cast holds only because initComponents installs a titled border on this panel.
        border = (TitledBorder) panelTreeTableContainer.getBorder();
        border.setTitle(POSKey.Configuracion);
    }

    /**
     * Inicialización de valores.
     */
    private void initValues()
    {
        flowProcessor = new POSFlowProcessor();
        // Processing runs before the model and listener receive the processor, so its maps are
        // already filled when they first use it.
        flowProcessor.process(rootNode);
        treeModel = new POSManagerFlowTTModel(this, rootNode);
        treeModel.setFlowProcessor(flowProcessor);
        treeTable = new POSTTObject(treeModel, false);

        //Configuración.
        treeTable.setRowSelectionAllowed(true);
        treeTable.setColumnSelectionAllowed(false);
        treeTable.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        //Listener para TreeTable.
        listener = new POSManagerFlowMouseListener(this);
        listener.setFlowProcessor(flowProcessor);
        treeTable.addMouseListener(listener);
        treeTable.addMouseMotionListener(listener);

        //Actions.
        capacityByEquipmentsAction = new POSCapacityByEquipmentsAction(this, treeTable);
        capacityBySubsystemAction = new POSCapacityBySubsystemAction(this, treeTable);
        // The capacity entries go below a separator in the popup menu the tree table already has;
        // this needs getComponentPopupMenu to return a menu.
        JPopupMenu popup = treeTable.getComponentPopupMenu();
        popup.add(new JSeparator());
        popup.add(new JMenuItem(capacityByEquipmentsAction));
        popup.add(new JMenuItem(capacityBySubsystemAction));

        // The table is wrapped in a TTPanel and placed in the container that initComponents set to
        // a line-axis box layout.
        TTPanel panel = new TTPanel(this, treeTable);
        panelTreeTableContainer.add(panel);
    }

    /**
     * Muestra la ventana con un tamaño relativo al de la pantalla.
     */
    public void showMe()
    {
        // Uses a screen-relative size of 0.6 by 0.6, then centres the window through
        // setLocationRelativeTo(null). Because the dialog is modal, setVisible blocks until it
        // closes.
        Dimension dim = Utilities.getRelativeSizeFromScreen(0.6, 0.6);
        this.setSize(dim);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    /**
     * Obtiene el objeto de trabajo.
     *
     * @return
     */
    public POSTTObject getTreeTable()
    {
        return treeTable;
    }

    /**
     * Actualiza el procesador de flujos y los datos del modelo.
     */
    void updateData()
    {
        //Actualiza el procesador.
        flowProcessor.process(rootNode);
        //Actualiza datos del modelo.
        treeModel.fireTableDataChanged();

        //Mensajes.
        StringBuilder sb = new StringBuilder();
        // process resets both flags on every run, so these messages only report clamping done by
        // the run just above.
        if (flowProcessor.isChangeFlow())
        {
            sb.append(POSKey.Algunos_flujos_fueron_modificados_para_mantener_correctitud);
            sb.append("\n");
        }
        if (flowProcessor.isChangeDelta())
        {
            sb.append(POSKey.Algunos_deltas_fueron_modificados_para_mantener_correctitud);
            sb.append("\n");
        }
        // No dialog appears when nothing was clamped; when both kinds were, one message shows both
        // lines.
        if (sb.length() != 0)
        {
            Utilities.showInfo(this, sb.toString());
        }
    }

    /**
     * The tree-table container sits in the centre inside a titled border, and the buttons sit
     * right-aligned along the south edge. The angle-bracketed texts are overwritten by
     * initI18NResources.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        panelCenter = new javax.swing.JPanel();
        panelTreeTableContainer = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        buttonCapacityBySubsystem = new javax.swing.JButton();
        buttonCapacityByEquipments = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        // Closing through the window frame only disposes, and skips the workspace refresh that the
        // Close button performs.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new java.awt.BorderLayout());

        panelTreeTableContainer.setBorder(javax.swing.BorderFactory.createTitledBorder("<Configuracion>"));
        panelTreeTableContainer.setLayout(new javax.swing.BoxLayout(panelTreeTableContainer, javax.swing.BoxLayout.LINE_AXIS));
        panelCenter.add(panelTreeTableContainer, java.awt.BorderLayout.CENTER);

        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonCapacityBySubsystem.setText("<Capacidad_Por_Subsistema>");
        // Minimum, maximum and preferred size are all 180 by 23, so FlowLayout keeps both capacity
        // buttons at the same fixed size.
        buttonCapacityBySubsystem.setMaximumSize(new java.awt.Dimension(180, 23));
        buttonCapacityBySubsystem.setMinimumSize(new java.awt.Dimension(180, 23));
        buttonCapacityBySubsystem.setPreferredSize(new java.awt.Dimension(180, 23));
        buttonCapacityBySubsystem.addActionListener(new java.awt.event.ActionListener()
        {

            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                buttonCapacityBySubsystemActionPerformed(evt);
            }
        });

        panelButtons.add(buttonCapacityBySubsystem);

        buttonCapacityByEquipments.setText("<Capacidad_Por_Equipos>");
        buttonCapacityByEquipments.setMaximumSize(new java.awt.Dimension(180, 23));
        buttonCapacityByEquipments.setMinimumSize(new java.awt.Dimension(180, 23));
        buttonCapacityByEquipments.setPreferredSize(new java.awt.Dimension(180, 23));
        buttonCapacityByEquipments.addActionListener(new java.awt.event.ActionListener()
        {

            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                buttonCapacityByEquipmentsActionPerformed(evt);
            }
        });

        panelButtons.add(buttonCapacityByEquipments);

        buttonClose.setText("<Cerrar>");
        // The Close button is fixed at 100 by 23, narrower than the two capacity buttons.
        buttonClose.setMaximumSize(new java.awt.Dimension(100, 23));
        buttonClose.setMinimumSize(new java.awt.Dimension(100, 23));
        buttonClose.setPreferredSize(new java.awt.Dimension(100, 23));
        buttonClose.addActionListener(new java.awt.event.ActionListener()
        {

            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                buttonCloseActionPerformed(evt);
            }
        });

        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        // pack sets a first size from the preferred sizes; showMe later replaces it with the
        // screen-relative size.
        pack();
    }//GEN-END:initComponents

    /**
     * Asks the selected workspace to update for its current selected node, then disposes the
     * dialog.
     */
    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_buttonCloseActionPerformed
    {//GEN-HEADEREND:event_buttonCloseActionPerformed
        //Actualiza la vista del nodo seleccionado antes de cerrar.
        POSWorkspace ws = POSMainSystem.getInstance().getSelectedWorkspace();
        POSTreeNode selectedNode = ws.getSelectedNode();
        ws.updateForNode(selectedNode);
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonCapacityByEquipmentsActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_buttonCapacityByEquipmentsActionPerformed
    {//GEN-HEADEREND:event_buttonCapacityByEquipmentsActionPerformed
        // Runs the same action object as the popup entry, so the button and the menu item behave
        // the same.
        capacityByEquipmentsAction.actionPerformed(evt);
    }//GEN-LAST:event_buttonCapacityByEquipmentsActionPerformed

    private void buttonCapacityBySubsystemActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_buttonCapacityBySubsystemActionPerformed
    {//GEN-HEADEREND:event_buttonCapacityBySubsystemActionPerformed
        // Runs the same action object as the popup entry, so the button and the menu item behave
        // the same.
        capacityBySubsystemAction.actionPerformed(evt);
    }//GEN-LAST:event_buttonCapacityBySubsystemActionPerformed
}
