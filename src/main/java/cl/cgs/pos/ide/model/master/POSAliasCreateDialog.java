/*
 * Application-modal dialog that turns the selected tree nodes into new alias masters and previews
 * them in a table before adding them. Construction keeps only nodes whose MES node type is
 * EQUIPMENT, creates one POSMaster for each through POSAliasUtilities.createAlias, and shows the
 * results with POSAliasCreateTableModel. OK adds each previewed master to the master manager of
 * the workspace that is selected at click time, then closes. Close discards the masters without
 * touching the manager.
 */
package cl.cgs.pos.ide.model.master;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class POSAliasCreateDialog extends JDialog {
    
    /**
     * Nodes passed in by the caller; they may mix equipment with other node kinds, which
     * initValues skips.
     */
    private POSTreeNode[] selectedNodes;
    
    /**
     * Masters built from the equipment nodes in selection order. The table model shows this list,
     * and OK adds it as is.
     */
    private List<POSMaster> masters;
    
    private POSAliasCreateTableModel model;

    public POSAliasCreateDialog(Window parent, POSTreeNode[] selectedNodes) {
        super(parent, POSKey.Crear_Maestro_desde_Equipo, Dialog.ModalityType.APPLICATION_MODAL);
        this.selectedNodes = selectedNodes;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonOk.setText(POSKey.Aceptar);
        buttonClose.setText(POSKey.Cerrar);
        // The cast relies on initComponents having already installed a titled border on
        // panelCenter, so this method must run after it.
        TitledBorder border = (TitledBorder) panelCenter.getBorder();
        border.setTitle(POSKey.Lista_de_nuevos_maestros);
    }

    private void initValues() {
        int n = selectedNodes.length;
        // The capacity is the total node count, which is an upper bound; for example, 5 selected
        // nodes of which 3 are equipment give a list of 3.
        masters = new ArrayList<POSMaster>(n);
        for (POSTreeNode node : selectedNodes) {
            if (node.getMesNodeType().equals(MesNodeType.EQUIPMENT)) {
                POSEquipment eq = (POSEquipment) node;
                // Masters are only created here; nothing reaches the manager until OK is pressed.
                POSMaster master = POSAliasUtilities.createAlias(eq);
                masters.add(master);
            }
        }
        model = new POSAliasCreateTableModel(masters);
        tableMasters.setModel(model);
    }

    public void showMe() {
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private void initComponents() {

        panelCenter = new JPanel();
        scrollTable = new JScrollPane();
        tableMasters = new JTable();
        panelButtons = new JPanel();
        buttonOk = new JButton();
        buttonClose = new JButton();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        // Placeholder title, replaced by initI18NResources.
        panelCenter.setBorder(BorderFactory.createTitledBorder("<Lista_de_nuevos_maestros>"));
        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));

        scrollTable.setBorder(BorderFactory.createTitledBorder(""));
        scrollTable.setPreferredSize(new Dimension(462, 250));

        // Placeholder four-column model, replaced by POSAliasCreateTableModel in initValues.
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

        panelCenter.add(scrollTable);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        buttonOk.setMaximumSize(new Dimension(100, 23));
        buttonOk.setMinimumSize(new Dimension(100, 23));
        buttonOk.setPreferredSize(new Dimension(100, 23));
        buttonOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtons.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.setMaximumSize(new Dimension(100, 23));
        buttonClose.setMinimumSize(new Dimension(100, 23));
        buttonClose.setPreferredSize(new Dimension(100, 23));
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
        // Disposing drops the previewed masters, since none of them were added.
        dispose();
    }

    private void buttonOkActionPerformed(ActionEvent evt) {
        // With no equipment selected the list is empty, so OK just closes the dialog.
        if (masters != null && !masters.isEmpty()) {
            POSMainSystem ms = POSMainSystem.getInstance();
            POSWorkspace ws = ms.getSelectedWorkspace();
            // The workspace is read when OK is clicked, not when the dialog was built.
            POSMasterManager manager = ws.getMasterManager();
            try {
                // Masters are added in list order. If one add throws, the earlier ones stay added,
                // the rest are skipped, and the exception is rethrown unchecked before dispose is
                // reached.
                for (POSMaster master : masters) {
                    manager.add(master);
                }
            } catch (POSException e) {
                throw new RuntimeException(e);
            }
        }
        dispose();
    }

    private JButton buttonClose;
    private JButton buttonOk;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JScrollPane scrollTable;
    private JTable tableMasters;

}
