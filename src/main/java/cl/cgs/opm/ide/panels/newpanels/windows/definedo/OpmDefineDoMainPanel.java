/*
 * Builds a wizard step where the user picks a system in a tree on the left and sees its
 * operational data in a table on the right, with controls below it to run an assignment dialog.
 * The constructor lays out the components, swaps in localized texts, wires the tree and then sets
 * the starting check and radio states. Releasing the mouse or an arrow key on the tree passes the
 * selected node to the table model. The assign button opens a manual or a data-source dialog
 * according to the radio choice and then notifies both models. update() and refreshPanel() let the
 * hosting window force a redraw or reapply the tree row filter.
 */
package cl.cgs.opm.ide.panels.newpanels.windows.definedo;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.dialog.asignar.operacional.AsignDoDialog;
import cl.cgs.opm.ide.dialog.asignar.operacional.AsignDoManualDialogRf;
import cl.cgs.opm.ide.dialog.main.OpmNewMainDialog;
import cl.cgs.opm.ide.panels.newpanels.structure.optionspanel.NextPrevControllerWindow;
import cl.cgs.opm.ide.panels.newpanels.structure.optionspanel.NextPrevPanel;
import cl.cgs.opm.ide.panels.newpanels.structure.titlePanel.OpmTitlePanel;
import cl.cgs.opm.ide.tables.filter.CategorieRowFilter;
import cl.cgs.opm.ide.tables.renderer.TreeCategorizePlanCellRenderer;
import cl.cgs.opm.ide.tables.rules.OperationalTable;
import cl.cgs.opm.ide.tables.rules.OperationalTableModel;
import cl.cgs.opm.ide.tables.treetable.TreeCategorizeTable;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.table.TableRowSorter;

public class OpmDefineDoMainPanel  extends JPanel {
    private final NextPrevControllerWindow dialog;
    /**
     * Fixed identifier of this panel, exposed through getKey.
     */
    private final String key = "DefineDo";
    private TreeCategorizeTable treeTable;
    private TTPanel treePanel;
    /**
     * Model of the right-hand table; updateTable refills it from the selected tree node, and it is
     * notified after each assignment.
     */
    private OperationalTableModel model;
    private final OperationalTable doTable;
    private final JScrollPane jscrollpane;
    private JButton asignButton;
    private JPanel asignPanel;
    private JPanel centerPanel;
    private JPanel leftPanel;
    private JPanel mainPanel;
    private JPanel optionsPanel;
    private JCheckBox principalesCheck;
    private JRadioButton radioFuente;
    private JRadioButton radioManual;
    private JCheckBox secundariosCheck;
    private JLabel subLabel;
    private JPanel tablePanel;
    private JCheckBox terciariosCheck;
    private JPanel textPanel;
    private JPanel titlePanel;
    /**
     * Creates new form OpmDefineDoMainPanel
     */
    public OpmDefineDoMainPanel(NextPrevControllerWindow dialog) {
        // Runs first because every later step adds to or reads the panels and controls that
        // initComponents creates.
        initComponents();
        model = new OperationalTableModel();
        doTable = new OperationalTable(model);
        jscrollpane = new JScrollPane();
        // The horizontal bar is always shown, even when the columns fit.
        jscrollpane.setHorizontalScrollBarPolicy(this.jscrollpane.HORIZONTAL_SCROLLBAR_ALWAYS);
        jscrollpane.setViewportView(doTable);
        // tablePanel uses BorderLayout, so adding without a constraint puts the scroll pane in
        // CENTER, under the label area placed at PAGE_START.
        tablePanel.add(jscrollpane);
        // Must be set before initTable, which reads this field and casts it to Window for the tree
        // panel; a read before this line would give null.
        this.dialog = dialog;
        // Replaces the placeholder texts from initComponents and checks principalesCheck, which
        // the enable rule below depends on.
        i18n();
        titlePanel.add(new OpmTitlePanel(OPMKeys.DefineDoTitle, 2));
        optionsPanel.add(new NextPrevPanel(dialog));
        initTable();
        // Same rule as the checkbox handlers; since i18n has already checked principalesCheck, the
        // button starts enabled.
        asignButton.setEnabled(principalesCheck.isSelected()||secundariosCheck.isSelected()||terciariosCheck.isSelected());
        // The group makes the two radios exclusive, and preselecting radioFuente means a branch in
        // asignButtonActionPerformed matches from the start.
        ButtonGroup radios = new ButtonGroup();
        radios.add(radioFuente);
        radios.add(radioManual);
        radioFuente.setSelected(true);
    }
    
    /**
     * Redraws after outside data changes: the tree is told its rows changed and the table its
     * structure, and column widths are set last so they apply to the columns of the new structure.
     */
    public void update() {
        treeTable.getTreeTableModel().fireTableDataChanged();
        model.fireTableStructureChanged();
        doTable.setColumnsSize();
    }
    
    /**
     * Creates every control and nests them with BorderLayout: title on top, navigation at the
     * bottom, and between them the tree area on the west, the table area in the centre and the
     * assignment controls at the page end.
     */
    private void initComponents() {
        mainPanel = new JPanel();
        tablePanel = new JPanel();
        textPanel = new JPanel();
        centerPanel = new JPanel();
        subLabel = new JLabel();
        asignPanel = new JPanel();
        principalesCheck = new JCheckBox();
        secundariosCheck = new JCheckBox();
        terciariosCheck = new JCheckBox();
        asignButton = new JButton();
        radioFuente = new JRadioButton();
        radioManual = new JRadioButton();
        leftPanel = new JPanel();
        titlePanel = new JPanel();
        optionsPanel = new JPanel();

        setLayout(new java.awt.BorderLayout());
        
        mainPanel.setLayout(new java.awt.BorderLayout());

        tablePanel.setLayout(new java.awt.BorderLayout());

        centerPanel.setLayout(new BoxLayout(centerPanel, BoxLayout.PAGE_AXIS));

        // These placeholder texts and the background below are overwritten by i18n.
        subLabel.setText("jLabel2");
        centerPanel.add(subLabel);

        textPanel.add(centerPanel);

        tablePanel.add(textPanel, java.awt.BorderLayout.PAGE_START);

        mainPanel.add(tablePanel, java.awt.BorderLayout.CENTER);

        asignPanel.setBackground(new java.awt.Color(230, 230, 230));

        principalesCheck.setText("Equipos Principales");
        principalesCheck.setOpaque(false);
        principalesCheck.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                principalesCheckActionPerformed(evt);
            }
        });
        asignPanel.add(principalesCheck);

        secundariosCheck.setText("Equipos Secundarios");
        secundariosCheck.setOpaque(false);
        secundariosCheck.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                secundariosCheckActionPerformed(evt);
            }
        });
        asignPanel.add(secundariosCheck);

        terciariosCheck.setText("Equipos Terciarios");
        terciariosCheck.setOpaque(false);
        terciariosCheck.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                terciariosCheckActionPerformed(evt);
            }
        });
        asignPanel.add(terciariosCheck);

        asignButton.setText("<Asignar Do>");
        asignButton.setOpaque(false);
        asignButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                asignButtonActionPerformed(evt);
            }
        });
        asignPanel.add(asignButton);

        radioFuente.setText("<fuente>");
        asignPanel.add(radioFuente);

        radioManual.setText("<manual>");
        asignPanel.add(radioManual);

        mainPanel.add(asignPanel, java.awt.BorderLayout.PAGE_END);

        leftPanel.setLayout(new java.awt.BorderLayout());

        mainPanel.add(leftPanel, java.awt.BorderLayout.WEST);

        add(mainPanel, java.awt.BorderLayout.CENTER);

        titlePanel.setLayout(new java.awt.BorderLayout());

        add(titlePanel, java.awt.BorderLayout.NORTH);

        optionsPanel.setLayout(new java.awt.BorderLayout());

        add(optionsPanel, java.awt.BorderLayout.SOUTH);
    }

    /**
     * Opens the assignment dialog chosen by the radio buttons, passing which equipment levels are
     * checked, and after showMe returns tells both the table model and the tree model that their
     * data changed. Only the manual branch looks up the enclosing window for its dialog and calls
     * refreshPanel to install a fresh row filter on the tree.
     */
    private void asignButtonActionPerformed(ActionEvent evt) {
        if(radioManual.isSelected()){
            Window window = UtilitiesGUI.findWindow(this);
            AsignDoManualDialogRf asignDialog = new AsignDoManualDialogRf(window, principalesCheck.isSelected(), secundariosCheck.isSelected(), terciariosCheck.isSelected());
            asignDialog.showMe();
            model.fireTableDataChanged();
            treeTable.getTreeTableModel().fireTableDataChanged();
            refreshPanel();
        } else if(radioFuente.isSelected()){           
            AsignDoDialog asignDialog = new AsignDoDialog(principalesCheck.isSelected(),  secundariosCheck.isSelected(), terciariosCheck.isSelected());
            asignDialog.showMe();
            model.fireTableDataChanged();
            treeTable.getTreeTableModel().fireTableDataChanged();
        }
    }

    /**
     * Keeps the assign button enabled only while at least one of the three boxes is checked; for
     * example, unchecking the last checked box disables it. The other two handlers apply the same
     * rule.
     */
    private void principalesCheckActionPerformed(java.awt.event.ActionEvent evt) {
        asignButton.setEnabled(principalesCheck.isSelected()||secundariosCheck.isSelected()||terciariosCheck.isSelected());
    }

    private void secundariosCheckActionPerformed(java.awt.event.ActionEvent evt) {
        asignButton.setEnabled(principalesCheck.isSelected()||secundariosCheck.isSelected()||terciariosCheck.isSelected());
    }

    private void terciariosCheckActionPerformed(java.awt.event.ActionEvent evt) {
        asignButton.setEnabled(principalesCheck.isSelected()||secundariosCheck.isSelected()||terciariosCheck.isSelected());
    }

    /**
     * Sets the localized texts and the panel background; it also preselects principalesCheck, so
     * it must run before the constructor computes the button's enabled state.
     */
    private void i18n() {
        asignPanel.setBackground(OpmNewMainDialog.MediumGray);
        principalesCheck.setText(OPMKeys.Equipos_Principales);
        principalesCheck.setSelected(true);
        secundariosCheck.setText(OPMKeys.Equipos_Secundarios);
        terciariosCheck.setText(OPMKeys.Equipos_Terciarios);
        asignButton.setText(OPMKeys.AsignarDo);
        subLabel.setText(OPMKeys.PlanificarDetencionesOperacionales);
        radioFuente.setText(OPMKeys.Fuente_De_Datos);
        radioManual.setText(OPMKeys.Manual);
        
    }
    
    public String getKey() {
        return key;
    }
    
    /**
     * Builds the tree from the subsystem of the data returned by OpmDataController.getOriginal(),
     * hides the panel's adjust-mode and list controls, and adds it to the west area. The listeners
     * then keep the right-hand table in step with the tree selection.
     */
    private void initTable() {
        treeTable = new TreeCategorizeTable(new TTSsModel(OpmDataController.getOriginal().getAsSubsystem(), Keys.Arbol, 500), false);
        treePanel = new TTPanel((Window) dialog, treeTable);
        treePanel.setAdjust(true);
        treePanel.setAdjustModeVisible(false);
        treePanel.setListsVisible(false);
        treePanel.updateColumnWidths();
        treePanel.setSize(treePanel.getPreferredSize());
        
        // Cells of type IMesNode are drawn by the plan renderer.
        treeTable.setDefaultRenderer(IMesNode.class, new TreeCategorizePlanCellRenderer(false));
        leftPanel.add(treePanel);
        
        treeTable.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent e) {

                // The selected node is cast to OPMSystem, so a node of any other type here throws
                // ClassCastException.
                updateTable((OPMSystem) treeTable.getSelectedNode());
            }
        });
        treeTable.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Only the up and down arrows trigger a refresh; by key release the selection has
                // already moved, so the newly selected node is read.
                if (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN) {
                    updateTable((OPMSystem) treeTable.getSelectedNode());
                }
            }
        });
    }
    
    /**
     * Single point through which both tree listeners reach the table model.
     */
    private void updateTable(OPMSystem sys) {
        model.update(sys);      
    }

    /**
     * Creates a new sorter on every call over the tree's TTSsModel, replacing any previous one,
     * and filters it with CategorieRowFilter(true, true, false). The cast relies on initTable
     * having given the tree a TTSsModel.
     */
    public void refreshPanel() {
        TableRowSorter sorter = new TableRowSorter<TTSsModel>((TTSsModel) treeTable.getTreeTableModel());
        sorter.setRowFilter(new CategorieRowFilter(true, true, false));
        treeTable.setRowSorter(sorter);
    }
}
