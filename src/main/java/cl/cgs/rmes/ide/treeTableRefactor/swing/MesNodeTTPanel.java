/*
 * Builds a Swing panel that shows a tree table in a scroll pane above a toolbar of navigation and
 * check buttons, and lets the user re-root the displayed tree. Each constructor wraps the model in
 * a TTObject whose check strategy depends on checkeable, then creates the widgets, configures
 * buttons and columns, and builds the subsystem-list observer, in that order. The fields
 * selectedNode and rootNode are shared state: table selection, the search dialog and the home
 * action write selectedNode, and the show action makes it the model's root, while rootNode keeps
 * the root found at construction so home can go back to it. The check, column and list dialogs
 * change the model, refresh it and report to outside listeners through the property change events
 * STRUCTURE_CHANGED, SELECTIVE_CHECK and NODE_UPDATED.
 */
package cl.cgs.rmes.ide.treeTableRefactor.swing;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.listReportSelector.ide.ListSelectorDialog;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.ide.listReportSelector.models.ListSelectorObserver;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTAllCheckable;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTNotAllCheckable;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.components.MultipleSelectionDndDialog;
import cl.cgs.rmes.utilities.components.SingleSelectionDialog;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * TreeTable con controles de GoTo
 */
public class MesNodeTTPanel extends JPanel {

    /**
     * Owner passed to every dialog this panel opens: search, columns, multiple selection and list
     * selector.
     */
    private final Component parentComponent;
    /**
     * Model taken from the TTObject in the main constructor; updateTreeTable replaces its root, so
     * the displayed tree can be a subtree of rootNode.
     */
    private final ATTModel ttModel;
    /**
     * When true, the check all, uncheck all, advanced selection and subsystem list buttons are
     * shown and wired; otherwise they stay hidden.
     */
    private final boolean checkeable;
    private TTObject ttObject;
    /**
     * Root the model had at construction and never reassigned here, so home and the search and
     * selection dialogs work from the full tree even while a subtree is shown.
     */
    private IMesNode rootNode;
    /**
     * Last non-null node chosen by table selection, search or home; the show action makes it the
     * model's root, and clearing the table selection does not reset it.
     */
    protected IMesNode selectedNode;
    /**
     * Built by initLos and handed to the list selector dialog that showList wires to its button.
     */
    private ListSelectorObserver observer;
    /**
     * Top 2, left 4, bottom 2, right 4, applied to every toolbar button so the icon-only buttons
     * stay compact.
     */
    private final Insets margin = new Insets(2, 4, 2, 4);

    /**
     * Property name fired after the column dialog closes with OK.
     */
    public static final String STRUCTURE_CHANGED = "STRUCTURE_CHANGED";

    public MesNodeTTPanel(Window window, ATTModel ttModel) {
        this(window, false, new TTObject(ttModel,
                new TTNotAllCheckable()));
    }

    /**
     * TTAllCheckable is used when checkeable is true, TTNotAllCheckable otherwise; the Component
     * variant below makes the same choice.
     */
    public MesNodeTTPanel(Window window, ATTModel ttModel,
            boolean checkeable) {
        this(window, checkeable,
                new TTObject(ttModel, checkeable ? new TTAllCheckable() : new TTNotAllCheckable()));
    }

    public MesNodeTTPanel(Component parentComponent, ATTModel ttModel) {
        this(parentComponent, ttModel, false);
    }

    public MesNodeTTPanel(Component parentComponent, ATTModel ttModel,
            boolean checkeable) {
        this(parentComponent, checkeable,
                new TTObject(ttModel, checkeable ? new TTAllCheckable() : new TTNotAllCheckable()));
    }

    /**
     * Order matters: initComponents must create the buttons and panels before the init methods set
     * margins, icons and listeners on them, and before initValues adds the table to panelContent.
     * rootNode is read before any re-rooting, so it holds the full tree's root.
     */
    public MesNodeTTPanel(Component parentComponent, boolean checkeable,
            TTObject table) {
        this.parentComponent = parentComponent;
        this.ttModel = table.getTreeTableModel();
        this.checkeable = checkeable;
        this.rootNode = this.ttModel.getRoot();
        this.ttObject = table;
        initComponents();

        initValues();
        initStructurable();
        initCheckeable();
        initLos();
    }

    /**
     * Configures the buttons every panel shows, their keyboard shortcuts, the column widths and
     * the table's scroll pane, and keeps selectedNode in step with the table selection.
     */
    private void initValues() {
        buttonGoTo.setMargin(margin);
        buttonShow.setMargin(margin);
        buttonHome.setMargin(margin);
        buttonLos.setMargin(margin);
        buttonColumns.setMargin(margin);

        buttonCheckAll.setMargin(margin);
        buttonUncheckAll.setMargin(margin);
        buttonCheckSelection.setMargin(margin);

        buttonGoTo.setText("");
        buttonGoTo.setToolTipText(Keys.get("Buscar_subsistema") + " (CTRL + SHIFT + F)");
        buttonGoTo.setIcon(new ImageIcon(getClass().getResource("/icons/16x16/search.png")));

        buttonShow.setText("");
        buttonShow.setToolTipText(Keys.get("Mostrar_elemento_seleccionado_como_raiz") + " (CTRL + SHIFT + S)");
        buttonShow.setIcon(new ImageIcon(getClass().getResource("/icons/16x16/eye.png")));

        buttonHome.setText("");
        buttonHome.setToolTipText(Keys.get("Mostrar_planta") + " (CTRL + SHIFT + R)");
        buttonHome.setIcon(new ImageIcon(getClass().getResource("/icons/16x16/home.png")));

        // The three shortcuts run the same search, show and home logic as the buttons, with the
        // key strokes named in the tooltips above.
        UtilitiesGUI.addShortcut(this, new SearchAction());
        UtilitiesGUI.addShortcut(this, new ShowAction());
        UtilitiesGUI.addShortcut(this, new RootAction());

        // Configuracion de columnas.
        List<Integer> widths = new ArrayList<Integer>();

        // Column 0 takes its width from getRmesColumnWidht and columns 1 and up from
        // getColumnWidth, so a model with 4 columns yields a list of 4 widths in column order.
        widths.add(this.ttModel.getRmesColumnWidht());
        for (int i = 1; i < ttModel.getColumnCount(); i++) {
            widths.add(this.ttModel.getColumnWidth(i));
        }

        TableUtilities.configure(ttObject, widths);

        // The scroll pane fills the content panel created in initComponents.
        this.panelContent.add(new JScrollPane(ttObject));

        this.ttObject.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {
                IMesNode node = MesNodeTTPanel.this.ttObject.getSelectedNode();

                // Null results, such as after the clearSelection calls in the check handlers, are
                // ignored so the last chosen node is kept for the show action.
                if (node != null) {
                    MesNodeTTPanel.this.selectedNode = node;
                }
            }
        });
    }

    /**
     * Shows the column button only for a StructurableTTModel, because its handler casts the model
     * to that type.
     */
    private void initStructurable() {
        if (ttModel instanceof StructurableTTModel) {
            buttonColumns.setVisible(true);
            buttonColumns.setText("");
            buttonColumns.setToolTipText(Keys.get("Administrar_columnas"));
            buttonColumns.setIcon(new ImageIcon(getClass().getResource("/icons/16x16/columns.png")));

            buttonColumns.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    StructurableTTModel structurable = (StructurableTTModel) MesNodeTTPanel.this.ttModel;
                    StructurableTTDialog sdialog = new StructurableTTDialog(MesNodeTTPanel.this.parentComponent, structurable, MesNodeTTPanel.this.ttObject);
                    sdialog.showMe();

                    if (sdialog.isOk()) {
                        // With a null old value Component.firePropertyChange does not suppress the
                        // event, so listeners hear about each OK; they tell events apart by
                        // property name.
                        MesNodeTTPanel.this.firePropertyChange(STRUCTURE_CHANGED, null, new StructureChangedEvent());
                    }
                }
            });
        } else {
            buttonColumns.setVisible(false);
        }
    }

    /**
     * When checkeable, wires the three check buttons; each handler changes check state in the
     * model and then calls fireTableDataChanged so the table redraws.
     */
    private void initCheckeable() {
        if (this.checkeable) {
            buttonCheckAll.setVisible(true);
            buttonCheckAll.setText("");
            buttonCheckAll.setToolTipText(Keys.get("Chequear_todos_los_nodos"));
            buttonCheckAll.setIcon(new ImageIcon(getClass().getResource("/icons/check.png")));

            buttonCheckAll.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    MesNodeTTPanel.this.ttObject.getTreeTableModel().checkAll(true, true);
                    MesNodeTTPanel.this.ttObject.clearSelection();
                    MesNodeTTPanel.this.ttModel.fireTableDataChanged();
                }
            });

            buttonUncheckAll.setVisible(true);
            buttonUncheckAll.setText("");
            buttonUncheckAll.setToolTipText(Keys.get("Deschequear_todos_los_nodos"));
            buttonUncheckAll.setIcon(new ImageIcon(getClass().getResource("/icons/uncheck.png")));

            buttonUncheckAll.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    MesNodeTTPanel.this.ttObject.getTreeTableModel().checkAll(false, true);
                    MesNodeTTPanel.this.ttObject.clearSelection();
                    MesNodeTTPanel.this.ttModel.fireTableDataChanged();
                }
            });

            buttonCheckSelection.setVisible(true);
            buttonCheckSelection.setText("");
            buttonCheckSelection.setToolTipText(Keys.get("Seleccion_multiple_avanzada"));
            buttonCheckSelection.setIcon(new ImageIcon(getClass().getResource("/icons/multicheck.png")));

            buttonCheckSelection.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // The current check state seeds the dialog, which offers nodes from rootNode,
                    // the full tree, not the subtree now shown; on Cancel nothing changes.
                    List<? extends IMesNode> checkedData = MesNodeTTPanel.this.ttModel.getCheckedData();

                    MultipleSelectionDndDialog dialog = new MultipleSelectionDndDialog(MesNodeTTPanel.this.parentComponent, MesNodeTTPanel.this.rootNode, checkedData);
                    dialog.showMe();

                    if (dialog.isOk()) {
                        List<IMesNode> selectedNodes = dialog.getSelectedNodes();
                        // The dialog's result replaces the checked set, the table is refreshed,
                        // and SELECTIVE_CHECK tells listeners.
                        MesNodeTTPanel.this.ttObject.getTreeTableModel().setCheckNodes(selectedNodes);
                        MesNodeTTPanel.this.ttModel.fireTableDataChanged();
                        MesNodeTTPanel.this.firePropertyChange(SELECTIVE_CHECK, null, new SelectiveCheckEvent());
                    }
                }
            });
        } else {
            buttonCheckAll.setVisible(false);
            buttonUncheckAll.setVisible(false);
            buttonCheckSelection.setVisible(false);
        }
    }

    /**
     * Hides the list button until showList wires it, and builds the observer that list selector
     * dialogs report back to.
     */
    private void initLos() {
        buttonLos.setVisible(false);
        this.observer = new ListSelectorObserver() {
            @Override
            public void onSelection(ListOfSubsystems listSelected) {
                accept(listSelected);
            }

            @Override
            public void onAccept(ListOfSubsystems listSelected) {
                accept(listSelected);
            }

            // Shared by onSelection and onAccept, so picking a list applies it at once as well as
            // on accept.
            private void accept(ListOfSubsystems listSelected) {
                getTreeTable().getTreeTableModel().setCheckNodes(listSelected.getData());
                // The first subsystem of the list becomes the focused node; the list must hold at
                // least one, since get(0) is read without a check.
                Subsystem ss = listSelected.getData().get(0);

                getTreeTable().setSelectedNode(ss);
                getTreeTable().expandPath(ss);
                // Index into the model's show list after the path is expanded; -1 means the
                // subsystem is not among the shown rows, and then scrolling and row selection are
                // skipped.
                int rowView = getTreeTable().getTreeTableModel().getShowList().indexOf(ss);
                if (rowView >= 0) {
                    Rectangle rect = getTreeTable().getCellRect(rowView, 0, true);
                    getTreeTable().scrollRectToVisible(rect);
                    getTreeTable().setColumnSelectionInterval(0, 0);
                    getTreeTable().setRowSelectionInterval(rowView, rowView);
                }

                // Listeners get the focused subsystem as the new value of NODE_UPDATED before the
                // table data is refreshed.
                MesNodeTTPanel.this.firePropertyChange("NODE_UPDATED", null, ss);
                getTreeTable().getTreeTableModel().fireTableDataChanged();
            }
        };
    }

    /**
     * Has an effect only on a checkeable panel: it shows the list button and adds a listener that
     * opens the list selector for the given chain with the observer from initLos. Each call adds
     * one more listener to the button.
     */
    public void showList(final Chain chain) {
        if (this.checkeable) {
            buttonLos.setVisible(true);
            buttonLos.setText("");
            buttonLos.setToolTipText(Keys.get("Listas_de_subsistemas"));
            buttonLos.setIcon(new ImageIcon(getClass().getResource("/icons/los.png")));
            buttonLos.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    ListSelectorDialog dialog = new ListSelectorDialog(MesNodeTTPanel.this.parentComponent, observer, chain);
                    dialog.showMe();
                }
            });
        }
    }

    /**
     * Lets callers change the visibility that initCheckeable chose for the advanced selection
     * button.
     */
    public void setCheckSelectionVisible(boolean visible) {
        buttonCheckSelection.setVisible(visible);
    }

    public TTObject getTreeTable() {
        return this.ttObject;
    }

    /**
     * Opens a single selection dialog over the full tree from rootNode; on OK the chosen node
     * becomes selectedNode and at once the new root of the view, on Cancel nothing changes.
     */
    private void search() {
        SingleSelectionDialog searchDialog = new SingleSelectionDialog(this.parentComponent, this.rootNode);
        searchDialog.showMe();

        if (searchDialog.isOk()) {
            this.selectedNode = searchDialog.getSelectedNode();
            updateTreeTable();
        }
    }

    /**
     * Re-roots the model at selectedNode and refreshes the table; with no node chosen yet it does
     * nothing. Example: selecting a subsystem row and pressing show leaves only that subsystem's
     * subtree on screen.
     */
    protected void updateTreeTable() {
        if (this.selectedNode == null) {
            return;
        }

        this.ttModel.setRoot(this.selectedNode);
        this.ttModel.fireTableDataChanged();
    }

    /**
     * Returns the view to the construction-time root; skipped when selectedNode is already that
     * same object, compared by identity.
     */
    protected void root() {
        if (this.selectedNode != this.rootNode) {
            this.selectedNode = this.rootNode;
            updateTreeTable();
        }
    }

    /**
     * Same scrolling as the observer's accept but without the -1 check: the subsystem must be in
     * the show list once its path is expanded, or the -1 row index goes straight to getCellRect
     * and setRowSelectionInterval.
     */
    public void scroll(Subsystem ss) {
        getTreeTable().expandPath(ss);
        int rowView = getTreeTable().getTreeTableModel().getShowList().indexOf(ss);
        Rectangle rect = getTreeTable().getCellRect(rowView, 0, true);
        getTreeTable().scrollRectToVisible(rect);
        getTreeTable().setColumnSelectionInterval(0, 0);
        getTreeTable().setRowSelectionInterval(rowView, rowView);
    }

    /**
     * Registered by initValues through UtilitiesGUI.addShortcut; runs the same search as the
     * search button.
     */
    private class SearchAction extends SimpleAction {

        public SearchAction() {
            super(Keys.get("Buscar"), "SEARCH", "control shift F");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            search();
        }
    }

    /**
     * Registered like SearchAction; re-roots the view at selectedNode.
     */
    private class ShowAction extends SimpleAction {

        public ShowAction() {
            super(Keys.get("Mostrar"), "SHOW_NODE", "control shift S");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            updateTreeTable();
        }
    }

    /**
     * Registered like SearchAction; returns the view to rootNode.
     */
    private class RootAction extends SimpleAction {

        public RootAction() {
            super(Keys.get("Inicio"), "ROOT", "control shift R");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            root();
        }
    }

    /**
     * Property name fired after the advanced selection dialog replaces the checked nodes.
     */
    public static final String SELECTIVE_CHECK = "SELECTIVE_CHECK";

    /**
     * Left toolbar panel holding the built-in buttons, exposed so callers can add their own
     * controls.
     */
    public JPanel getPanelButtonsAreaLeft() {
        return panelButtonsAreaLeft;
    }

    /**
     * Right-aligned toolbar panel that this class leaves empty, exposed for caller-supplied
     * controls.
     */
    public JPanel getPanelButtonsAreaRight() {
        return panelButtonsAreaRight;
    }

    /**
     * Empty marker passed as the new value of STRUCTURE_CHANGED events.
     */
    static class StructureChangedEvent {
    }

    /**
     * Empty marker passed as the new value of SELECTIVE_CHECK events.
     */
    static class SelectiveCheckEvent {
    }
    private JButton buttonCheckAll;
    private JButton buttonCheckSelection;
    private JButton buttonColumns;
    private JButton buttonGoTo;
    private JButton buttonHome;
    private JButton buttonLos;
    private JButton buttonShow;
    private JButton buttonUncheckAll;
    private JPanel panelButtonsArea;
    private JPanel panelButtonsAreaLeft;
    private JPanel panelButtonsAreaRight;
    private JPanel panelContent;

    /**
     * Lays out the content panel in the centre and a button bar at the bottom, with the built-in
     * buttons left-aligned on the west and a right-aligned panel on the east. Buttons start with
     * "." as text, which the init methods replace with empty text and an icon for each button they
     * show.
     */
    private void initComponents() {

        panelContent = new JPanel();
        panelButtonsArea = new JPanel();
        panelButtonsAreaLeft = new JPanel();
        buttonGoTo = new JButton();
        buttonShow = new JButton();
        buttonHome = new JButton();
        buttonColumns = new JButton();
        buttonLos = new JButton();
        buttonCheckAll = new JButton();
        buttonUncheckAll = new JButton();
        buttonCheckSelection = new JButton();
        panelButtonsAreaRight = new JPanel();

        setLayout(new BorderLayout());

        panelContent.setLayout(new BoxLayout(panelContent, BoxLayout.LINE_AXIS));
        add(panelContent, BorderLayout.CENTER);

        panelButtonsArea.setLayout(new BorderLayout());

        panelButtonsAreaLeft.setMinimumSize(new Dimension(35, 35));
        panelButtonsAreaLeft.setLayout(new FlowLayout(FlowLayout.LEFT));

        buttonGoTo.setText(".");
        buttonGoTo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonGoToActionPerformed(evt);
            }
        });
        panelButtonsAreaLeft.add(buttonGoTo);

        buttonShow.setText(".");
        buttonShow.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonShowActionPerformed(evt);
            }
        });
        panelButtonsAreaLeft.add(buttonShow);

        buttonHome.setText(".");
        buttonHome.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonHomeActionPerformed(evt);
            }
        });
        panelButtonsAreaLeft.add(buttonHome);

        buttonColumns.setText(".");
        buttonColumns.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonColumnsActionPerformed(evt);
            }
        });
        panelButtonsAreaLeft.add(buttonColumns);

        buttonLos.setText(".");
        buttonLos.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonLosActionPerformed(evt);
            }
        });
        panelButtonsAreaLeft.add(buttonLos);

        buttonCheckAll.setText(".");
        buttonCheckAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCheckAllActionPerformed(evt);
            }
        });
        panelButtonsAreaLeft.add(buttonCheckAll);

        buttonUncheckAll.setText(".");
        buttonUncheckAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonUncheckAllActionPerformed(evt);
            }
        });
        panelButtonsAreaLeft.add(buttonUncheckAll);

        buttonCheckSelection.setText(".");
        buttonCheckSelection.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCheckSelectionActionPerformed(evt);
            }
        });
        panelButtonsAreaLeft.add(buttonCheckSelection);

        panelButtonsArea.add(panelButtonsAreaLeft, BorderLayout.WEST);

        panelButtonsAreaRight.setLayout(new FlowLayout(FlowLayout.RIGHT));
        panelButtonsArea.add(panelButtonsAreaRight, BorderLayout.EAST);

        add(panelButtonsArea, BorderLayout.SOUTH);
    }

    /**
     * The button handlers call the same methods as the keyboard shortcuts, so both paths behave
     * alike.
     */
    private void buttonGoToActionPerformed(ActionEvent evt) {
        search();
    }

    private void buttonShowActionPerformed(ActionEvent evt) {
        updateTreeTable();
    }

    private void buttonHomeActionPerformed(ActionEvent evt) {
        root();
    }

    private void buttonColumnsActionPerformed(ActionEvent evt) {
    }

    private void buttonLosActionPerformed(ActionEvent evt) {
    }

    private void buttonCheckAllActionPerformed(ActionEvent evt) {
    }

    private void buttonUncheckAllActionPerformed(ActionEvent evt) {
    }

    private void buttonCheckSelectionActionPerformed(ActionEvent evt) {
    }

    /**
     * Accessors give callers the toolbar buttons; getButtonSearch returns the button stored as
     * buttonGoTo.
     */
    public JButton getButtonColumns() {
        return buttonColumns;
    }

    public JButton getButtonHome() {
        return buttonHome;
    }

    public JButton getButtonSearch() {
        return buttonGoTo;
    }

    public JButton getButtonShow() {
        return buttonShow;
    }

    public JButton getButtonCheckAll() {
        return buttonCheckAll;
    }

    public JButton getButtonUnCheckAll() {
        return buttonUncheckAll;
    }
}
