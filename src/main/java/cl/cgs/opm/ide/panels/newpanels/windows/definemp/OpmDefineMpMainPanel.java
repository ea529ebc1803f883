/*
 * Builds a wizard step for preventive maintenance: a system tree on the left drives a preventive
 * table on the right, and controls below it run an assignment dialog or an association dialog. The
 * constructor lays out the components, sets localized texts and builds the tree, and only then
 * creates the table models, since the manual model is built from the tree table. Releasing the
 * mouse or an arrow key on the tree passes the selected node to the table model. Assignment picks
 * a manual or data-source dialog by radio choice and notifies both models afterwards, while
 * update() and refreshPanel() let the host window redraw or refilter.
 */
package cl.cgs.opm.ide.panels.newpanels.windows.definemp;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioActivity;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.dialog.asignar.preventivo.AsignMpAsociateDialogRF;
import cl.cgs.opm.ide.dialog.asignar.preventivo.AsignMpDialog;
import cl.cgs.opm.ide.dialog.asignar.preventivo.AsignMpManualDialogRf;
import cl.cgs.opm.ide.dialog.main.OpmNewMainDialog;
import cl.cgs.opm.ide.panels.newpanels.structure.optionspanel.NextPrevControllerWindow;
import cl.cgs.opm.ide.panels.newpanels.structure.optionspanel.NextPrevPanel;
import cl.cgs.opm.ide.panels.newpanels.structure.titlePanel.OpmTitlePanel;
import cl.cgs.opm.ide.tables.filter.CategorieRowFilter;
import cl.cgs.opm.ide.tables.renderer.TreeCategorizePlanCellRenderer;
import cl.cgs.opm.ide.tables.rules.PreventiveManualTableModel;
import cl.cgs.opm.ide.tables.rules.PreventiveTable;
import cl.cgs.opm.ide.tables.rules.PreventiveTableModel;
import cl.cgs.opm.ide.tables.treetable.TreeCategorizeTable;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.table.TableRowSorter;

public class OpmDefineMpMainPanel extends JPanel {
    private final NextPrevControllerWindow nextPrevControllerWindow;
    /**
     * Fixed identifier of this panel, exposed through getKey.
     */
    private final String key = "DefineMp";
    private TreeCategorizeTable treeTable;
    private TTPanel treePanel;
    /**
     * Model behind the visible table; it is refilled from the tree selection and notified after
     * assignments.
     */
    private final PreventiveTableModel model;
    /**
     * Model handed to the association dialog; it is built from the tree table, so it can only be
     * created after initTable.
     */
    private final PreventiveManualTableModel manualModel;
    private final PreventiveTable table;
    private final JScrollPane jscrollPane;
    private List<OPMCriterioActivity> criterios;
    private JButton asignButton;
    private JPanel asignPanel;
    private JButton asociarBtn;
    private JPanel leftPanel;
    private JPanel mainPanel;
    private JPanel optionsPanel;
    private JCheckBox principalesCheck;
    private JRadioButton radioFuente;
    private JRadioButton radioManual;
    private JCheckBox secundariosCheck;
    private JLabel subLabel;
    private JPanel subPanel;
    private JPanel tablePanels;
    private JPanel titlePanel;
    
    /**
     * Creates new form OpmDefineMpMainPanel
     */
    public OpmDefineMpMainPanel(NextPrevControllerWindow nextPrevControllerWindow) {
        // Must come first: i18n, initTable and the steps below all use the controls it creates.
        initComponents();
        // Set before initTable, which casts this field to Window for the tree panel.
        this.nextPrevControllerWindow = nextPrevControllerWindow;
        i18n();
        titlePanel.add(new OpmTitlePanel(OPMKeys.DefineMpTitle, 3));
        optionsPanel.add(new NextPrevPanel(nextPrevControllerWindow));
        // treeTable exists only after this call, and manualModel below needs it.
        initTable();
        jscrollPane = new JScrollPane();
        // The horizontal bar appears only when the columns are wider than the view.
        jscrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        model = new PreventiveTableModel();
        manualModel = new PreventiveManualTableModel(treeTable);
        table = new PreventiveTable(model);
        jscrollPane.setViewportView(table);
        // tablePanels uses BorderLayout, so the scroll pane goes to CENTER, below the label panel
        // at NORTH.
        tablePanels.add(jscrollPane);
        // principalesCheck is checked here rather than in i18n; asignButton is not recomputed and
        // keeps its default enabled state, which agrees with the enable rule.
        principalesCheck.setSelected(true);
        // Makes the two radios exclusive, with radioFuente preselected so that a branch in
        // asignButtonActionPerformed matches from the start.
        ButtonGroup  radios = new ButtonGroup();
        radios.add(radioFuente);
        radios.add(radioManual);
        radioFuente.setSelected(true);
    }
    
    public String getKey() {
        return key;
    }
    
    /**
     * Creates every control and nests them with BorderLayout: title at NORTH, navigation at SOUTH,
     * and between them the tree area at WEST, the table area in CENTER and the assignment controls
     * at the SOUTH of mainPanel.
     */
    private void initComponents() {
        mainPanel = new JPanel();
        tablePanels = new JPanel();
        subPanel = new JPanel();
        subLabel = new JLabel();
        asignPanel = new JPanel();
        principalesCheck = new JCheckBox();
        secundariosCheck = new JCheckBox();
        asignButton = new JButton();
        radioFuente = new JRadioButton();
        radioManual = new JRadioButton();
        asociarBtn = new JButton();
        leftPanel = new JPanel();
        titlePanel = new JPanel();
        optionsPanel = new JPanel();

        setLayout(new BorderLayout());

        mainPanel.setLayout(new BorderLayout());

        tablePanels.setLayout(new BorderLayout());

        // These placeholder texts and the background below are replaced by i18n.
        subLabel.setText("subLabel");
        subPanel.add(subLabel);

        tablePanels.add(subPanel, BorderLayout.NORTH);

        mainPanel.add(tablePanels, BorderLayout.CENTER);

        asignPanel.setBackground(new Color(230, 230, 230));

        principalesCheck.setText("Equipos Principales");
        principalesCheck.setOpaque(false);
        principalesCheck.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                principalesCheckActionPerformed(evt);
            }
        });

        asignPanel.add(principalesCheck);

        secundariosCheck.setText("Equipos Secundarios");
        secundariosCheck.setOpaque(false);
        secundariosCheck.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                secundariosCheckActionPerformed(evt);
            }
        });

        asignPanel.add(secundariosCheck);

        asignButton.setText("<Asignar MP>");
        asignButton.setOpaque(false);
        asignButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                asignButtonActionPerformed(evt);
            }
        });

        asignPanel.add(asignButton);

        radioFuente.setText("<fuente>");
        asignPanel.add(radioFuente);

        radioManual.setText("<manual>");
        asignPanel.add(radioManual);

        asociarBtn.setText("<Asociar>");
        asociarBtn.setEnabled(false);
        asociarBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                asociarBtnActionPerformed(evt);
            }
        });

        asignPanel.add(asociarBtn);

        mainPanel.add(asignPanel, BorderLayout.SOUTH);

        leftPanel.setLayout(new BorderLayout());

        mainPanel.add(leftPanel, BorderLayout.WEST);

        add(mainPanel, BorderLayout.CENTER);

        titlePanel.setLayout(new BorderLayout());

        add(titlePanel, BorderLayout.NORTH);

        optionsPanel.setLayout(new BorderLayout());

        add(optionsPanel, BorderLayout.SOUTH);
    }

    /**
     * Opens the manual or data-source assignment dialog according to the radios, passing whether
     * main and secondary equipment are checked, then notifies the table model and the tree model
     * once showMe returns. Only the manual branch finds the enclosing window for its dialog and
     * reinstalls the tree row filter through refreshPanel.
     */
    private void asignButtonActionPerformed(ActionEvent evt) {
        if(radioManual.isSelected()){
            Window window = UtilitiesGUI.findWindow(this);
            AsignMpManualDialogRf dialog = new AsignMpManualDialogRf(window, principalesCheck.isSelected(), secundariosCheck.isSelected());
            dialog.showMe();
            model.fireTableDataChanged();
            treeTable.getTreeTableModel().fireTableDataChanged();
            refreshPanel();
        } else if(radioFuente.isSelected()){        
            AsignMpDialog dialog = new AsignMpDialog(principalesCheck.isSelected(), secundariosCheck.isSelected());
            dialog.showMe();
            model.fireTableDataChanged();
            treeTable.getTreeTableModel().fireTableDataChanged();
        }        
       
    }

    /**
     * Enables assignment only while at least one of the two boxes is checked; for example,
     * unchecking principalesCheck while secundariosCheck is clear disables it. The secondary
     * handler applies the same rule.
     */
    private void principalesCheckActionPerformed(ActionEvent evt) {
        asignButton.setEnabled(principalesCheck.isSelected()||secundariosCheck.isSelected());
    }

    private void secundariosCheckActionPerformed(ActionEvent evt) {
        asignButton.setEnabled(principalesCheck.isSelected()||secundariosCheck.isSelected());
    }

    /**
     * Opens the association dialog on manualModel, the model built from the tree table, with the
     * current equipment check states.
     */
    private void asociarBtnActionPerformed(ActionEvent evt) {
        AsignMpAsociateDialogRF dialogAso = new AsignMpAsociateDialogRF(manualModel, principalesCheck.isSelected(), secundariosCheck.isSelected());
        dialogAso.showMe();
    }
    
    /**
     * Puts localized texts and the shared medium gray background in place of the placeholders from
     * initComponents.
     */
    private void i18n() {
        asignButton.setText(OPMKeys.AsignarMp);
        asignPanel.setBackground(OpmNewMainDialog.MediumGray);
        subLabel.setText(OPMKeys.DefinirPlanMantenimiento);
        secundariosCheck.setText(OPMKeys.Equipos_Secundarios);
        principalesCheck.setText(OPMKeys.Equipos_Principales);
        radioFuente.setText(OPMKeys.Fuente_De_Datos);
        radioManual.setText(OPMKeys.Manual);
        asociarBtn.setText(OPMKeys.Asociar);
    }
    
    /**
     * Builds the tree from the subsystem of OpmDataController.getOriginal(), hides the panel's
     * adjust-mode and list controls, adds it to the west area and wires the selection listeners.
     */
    private void initTable() {
        treeTable = new TreeCategorizeTable(new TTSsModel(OpmDataController.getOriginal().getAsSubsystem(), Keys.Arbol, 500), false);
        treePanel = new TTPanel((Window) nextPrevControllerWindow, treeTable);
        treePanel.setAdjust(true);
        treePanel.setAdjustModeVisible(false);
        treePanel.setListsVisible(false);
        treePanel.updateColumnWidths();
        treePanel.setSize(treePanel.getPreferredSize());

        // IMesNode cells are drawn by the plan renderer.
        treeTable.setDefaultRenderer(IMesNode.class, new TreeCategorizePlanCellRenderer(false));
        leftPanel.add(treePanel);

        treeTable.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent e) {
                // Casts the selected node to OPMSystem; a node of another type would throw
                // ClassCastException.
                updateTable((OPMSystem) treeTable.getSelectedNode());
            }
        });
        treeTable.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Only the up and down arrows refresh the table; by key release the selection has
                // already moved to the new row.
                if (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN) {
                    updateTable((OPMSystem) treeTable.getSelectedNode());
                }
            }
        });
    }
    
    /**
     * Tree rows are marked changed and the table structure is reset, and column sizes are applied
     * last so they act on the rebuilt columns.
     */
    public void update() {
        treeTable.getTreeTableModel().fireTableDataChanged();
        model.fireTableStructureChanged();
        table.setColumnsSize();
    }
    
    /**
     * Single path by which both tree listeners reach the table model.
     */
    private void updateTable(OPMSystem sys) {
        model.update(sys);    
    }

    /**
     * Builds a new TableRowSorter on each call, replacing the previous one, with
     * CategorieRowFilter(true, true, false); the cast relies on initTable having given the tree a
     * TTSsModel.
     */
    public void refreshPanel() {
        TableRowSorter sorter = new TableRowSorter<TTSsModel>((TTSsModel) treeTable.getTreeTableModel());
        sorter.setRowFilter(new CategorieRowFilter(true, true, false));
        treeTable.setRowSorter(sorter );
    }
}
