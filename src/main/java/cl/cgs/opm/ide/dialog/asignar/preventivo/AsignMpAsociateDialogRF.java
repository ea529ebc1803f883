/*
 * Lets the user pick one master system in the left tree and one or more target systems in the
 * right tree, then copies the master's preventive plan entries onto each target and records master
 * and slave links. Both trees are separate models over the same subsystem data, filtered by the
 * same category flags. Check listeners on each model keep checked (left) and AsociatedList (right)
 * up to date as boxes change. The Asociar button validates the live check counts and, only if they
 * pass, runs asociate2Nodes, which reads those cached fields. That is why at least one check event
 * must have happened on each side first.
 */
package cl.cgs.opm.ide.dialog.asignar.preventivo;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.rules.OPMCriterio;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioActivity;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioAsociateMp;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.tables.filter.CategorieRowFilter;
import cl.cgs.opm.ide.tables.renderer.TreeCategorizePlanCellRenderer;
import cl.cgs.opm.ide.tables.rules.PreventiveManualTableModel;
import cl.cgs.opm.ide.tables.treetable.TreeCategorizeTable;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.WindowConstants;
import javax.swing.table.TableRowSorter;

/**
 * It is used for associate Preventive plans
 */
public class AsignMpAsociateDialogRF extends JDialog{

    /**
     * Left tree supplies the single master node; right tree supplies the nodes that will follow
     * it.
     */
    private TreeCategorizeTable TreeLeft;
    private TreeCategorizeTable TreeRight;
    private TTPanel treePanelLeft;
    private TTPanel TreePanelRight;
    
     /**
      * Refreshed from the right tree on every check event; asociate2Nodes reads it, not the table.
      */
     private List<IMesNode> AsociatedList;
    /**
     * Rebuilt from scratch on each association and handed to the master as its slave list.
     */
    private List<OPMSystem> slaves;
    private final boolean secundarios;
    private final boolean principales;
    private final List<OPMCriterioActivity> criterio;
    /**
     * First checked node of the left tree, or null when nothing is checked there; updated by the
     * left check listener.
     */
    private IMesNode checked;

    private JButton asociarButton;
    private JButton cancelButton;
    
    private JPanel leftPanel;
    private JPanel optionsPanel;
    private JPanel rightPanel;

    /**
     * Stores the selected criteria and filter flags before building panels, because initTreeTables
     * reads the flags for both row filters; i18n then replaces the placeholder texts and the
     * title.
     */
    private AsignMpAsociateDialogRF(Frame parent , boolean modal, PreventiveManualTableModel model,  boolean principales, boolean secundarios) {
        super(parent,OPMKeys.Asociar_Plan_De_Mantenimiento, modal);
        this.criterio = model.getSelectedCriterios();
        this.principales = principales;
        this.secundarios = secundarios;
        
        initComponents();
        initTreeTables();
        i18n();
    }

    public AsignMpAsociateDialogRF( PreventiveManualTableModel model, boolean principales, boolean secundarios) {
        this( new Frame(), true, model, principales, secundarios);
    }
    
    
   private void initComponents() {

        leftPanel = new JPanel();
        rightPanel = new JPanel();
        optionsPanel = new JPanel();
        asociarButton = new JButton();
        cancelButton = new JButton();

        // Closing the window disposes it directly, skipping the confirmation the cancel button
        // asks for.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        
        leftPanel.setLayout(new BorderLayout());
        getContentPane().add(leftPanel, BorderLayout.WEST);
        
        rightPanel.setLayout(new BorderLayout());
        // The right panel sits in CENTER, so it takes any extra width when the dialog grows, while
        // the left panel keeps its preferred width in WEST.
        getContentPane().add(rightPanel, BorderLayout.CENTER);

        optionsPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        asociarButton.setText("jButton1");
        asociarButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                asociarButtonActionPerformed(evt);
            }

        });
        optionsPanel.add(asociarButton);

        cancelButton.setText("jButton2");
        cancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }

        });
        optionsPanel.add(cancelButton);

        getContentPane().add(optionsPanel, BorderLayout.SOUTH);

        pack();
    }

private void asociarButtonActionPerformed(ActionEvent evt) {
    // Requires at least one checked node on the right and exactly one on the left; for example,
    // two checked masters or an empty right tree show the warning and change nothing.
    if (( TreeRight.getSelectedNodesChecked().size() >0) && (TreeLeft.getSelectedNodesChecked().size() == 1)) {
        asociate2Nodes();
    } else {
        JOptionPane.showMessageDialog(null, Keys.Debe_seleccionar_un_equipo);            
        }
    }     


    private void cancelButtonActionPerformed(ActionEvent evt) {
        // YES_OPTION and OK_OPTION are both 0, so the OK choice disposes the dialog; any other
        // answer keeps it open.
        int result = javax.swing.JOptionPane.showConfirmDialog(null, OPMKeys.ConfirmarCancelar, cl.cgs.rmes.utilities.Keys.get("Confirmacion"), javax.swing.JOptionPane.OK_CANCEL_OPTION);
        if (result == javax.swing.JOptionPane.YES_OPTION) {
            dispose();
        }
    }

    public void showMe() {
        // Wider base size than the single-tree dialog to fit both trees side by side.
        setSize(Utilities.adjustSize(920, 500, 0.8, 0.8));
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private void initTreeTables() {
        // Each tree gets its own TTSsModel over the same subsystem root, so checks in one tree do
        // not affect the other.
        TreeLeft = new TreeCategorizeTable(new TTSsModel(OpmDataController.getOriginal().getAsSubsystem(), Keys.Arbol, 500), true);
        treePanelLeft = new TTPanel(this, TreeLeft);

        treePanelLeft.setAdjust(true);
        treePanelLeft.setAdjustModeVisible(false);
        treePanelLeft.setListsVisible(true);

        treePanelLeft.updateColumnWidths();
        treePanelLeft.setSize(treePanelLeft.getPreferredSize());

        TreeLeft.setDefaultRenderer(IMesNode.class, new TreeCategorizePlanCellRenderer(true));

        leftPanel.add(treePanelLeft);

        TableRowSorter<TTSsModel> sorterL = new TableRowSorter<>((TTSsModel) TreeLeft.getTreeTableModel());
        sorterL.setRowFilter(new CategorieRowFilter(principales, secundarios, false));
        TreeLeft.setRowSorter(sorterL);
        //get checked nodes
        
          TreeLeft.getTreeTableModel().addCheckListener(new ATTModel.CheckListener(){
            @Override
            public void actionCheck(int i, IMesNode[] inms, boolean[] boolen) {
                  checked = getCheckedNode();
            }
        });
         
         //// ============================TreeTableRight ===================
          TreeRight = new TreeCategorizeTable(new TTSsModel(OpmDataController.getOriginal().getAsSubsystem(), Keys.Arbol, 500), true);
        TreePanelRight = new TTPanel(this, TreeRight);

        TreePanelRight.setAdjust(true);
        TreePanelRight.setAdjustModeVisible(false);
        TreePanelRight.setListsVisible(true);

        TreePanelRight.updateColumnWidths();
        TreePanelRight.setSize(TreePanelRight.getPreferredSize());

        TreeRight.setDefaultRenderer(IMesNode.class, new TreeCategorizePlanCellRenderer(true));

        rightPanel.add(TreePanelRight);

        TableRowSorter<TTSsModel> sorterR = new TableRowSorter<>((TTSsModel) TreeRight.getTreeTableModel());
        sorterR.setRowFilter(new CategorieRowFilter(principales, secundarios, false));
        TreeRight.setRowSorter(sorterR);
        //get checked nodes
        
          TreeRight.getTreeTableModel().addCheckListener(new ATTModel.CheckListener(){
            @Override
            public void actionCheck(int i, IMesNode[] inms, boolean[] boolen) {
                 // Casts the checked collection to a List, replacing the previous list with the
                 // latest right-tree selection.
                 AsociatedList = (List<IMesNode>) TreeRight.getSelectedNodesChecked();
            }
        });
    }

    private void asociate2Nodes() {

        slaves = new ArrayList<>();
        
        // Casts the cached master to OPMSystem; a checked node of another type would throw a
        // ClassCastException here.
        OPMSystem MasterOpm = (OPMSystem) checked;
        
        OPMCriterio asociado;
        
        // The association kind comes from the master's type: principal, secundario, or tertiary
        // for any other type.
        if (MasterOpm.getSystemType().isPrincipal()) {
            asociado = OPMCriterio.AsociatedPrincipal;
        } else if (MasterOpm.getSystemType().isSecundario()) {
            asociado = OPMCriterio.AsociatedSecondary;
        } else {
            asociado = OPMCriterio.AsociatedTertiary;
        }
        MasterOpm.setMaster(MasterOpm);
        
        // For each target other than the master, when the master has a plan, the target's own
        // entries are dropped and one OPMCriterioAsociateMp is built per master entry; for
        // example, a master with 2 entries and 3 targets adds 6 new entries.
        for (IMesNode node : AsociatedList) {
            
            OPMSystem opmss = ((OPMSystem) node);
            // copy the master's preventive plan to the slave, replacing its own
            if (MasterOpm.hasMpPlan() && opmss != MasterOpm) {
                if (opmss.hasMpPlan()) {
                    
                   OpmDataController.getRulesMp().remove(opmss.getNickName());  
                    
                }
                
                // The target's new empty list is created only when the master already has an entry
                // in the rules map.
                if (OpmDataController.getRulesMp().containsKey(MasterOpm.getNickname())) {
                    OpmDataController.getRulesMp().put(opmss.getNickname(), new ArrayList<>());
                }

                // Iterates the master's stored entries as activities, so each master entry becomes
                // one entry that links the target to that activity.
                for (OPMCriterioActivity activity : OpmDataController.getRulesMp().get(MasterOpm.getNickName())) {
                    opmss.setMpPlan(true);
                    OPMCriterioAsociateMp plan = new OPMCriterioAsociateMp(opmss, activity, asociado);
                    OpmDataController.getRulesMp().get(opmss.getNickname()).add(plan);
                }
                
                
            }
            // Every target gets the master link, even when no plan was copied; the master itself,
            // if checked on the right, is linked to itself and included in slaves.
            opmss.setMaster(MasterOpm);
            slaves.add(opmss);
        }
        //set slaves
        MasterOpm.setSlaves(slaves);
        // Closes once the slaves are set; the rules map and node links have already been updated.
        dispose();
    }

    /**
     * Reads the left tree's current checks and takes the first node, returning null when none is
     * checked.
     */
    private IMesNode getCheckedNode() {
       List<IMesNode> nodeList = (List<IMesNode>) TreeLeft.getSelectedNodesChecked();
       return nodeList.isEmpty() ? null : nodeList.get(0);
    }
    private void i18n() {
        // Replaces the title given to the constructor with a fixed literal.
        setTitle("Asociar Plan de Mantenimiento a otros equipos");
        cancelButton.setText(OPMKeys.Cancelar);
        asociarButton.setText(OPMKeys.Asociar);
        
    }

}
