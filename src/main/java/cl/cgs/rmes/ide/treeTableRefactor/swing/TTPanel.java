package cl.cgs.rmes.ide.treeTableRefactor.swing;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.listReportSelector.ide.ListSelectorDialog;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.ide.listReportSelector.models.ListSelectorObserver;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Panel con un tree table y, debajo, sus controles: casilla "Todos" (chequear o deschequear
 * todo), boton de listas de subsistemas y casilla para ajustar las columnas al ancho.
 */
public class TTPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private final Component parent;
    private final TTObject treeTable;
    private final JPanel panelChecks = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private final JCheckBox checkAll = new JCheckBox(Keys.get("Todos"));
    private final JButton buttonLists = new JButton(Keys.get("Listas_de_subsistemas"));
    private final JCheckBox checkAdjust = new JCheckBox(Keys.get("Ajustar_columnas"));
    private ActionListener listSelectionListener;

    public TTPanel(Component parent, TTObject treeTable) {
        super(new BorderLayout());
        this.parent = parent;
        this.treeTable = treeTable;

        add(new JScrollPane(treeTable), BorderLayout.CENTER);

        // Hidden for tables whose nodes cannot be checked; setTodosVisible can still change this
        // afterwards.
        checkAll.setVisible(treeTable.isCheckeable());
        checkAll.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                ATTModel<?> model = TTPanel.this.treeTable.getTreeTableModel();
                // The box state after the click picks the direction: selected checks every node,
                // cleared unchecks every node. The data event that follows makes the view show the
                // new checks.
                model.checkAll(checkAll.isSelected(), true);
                model.fireTableDataChanged();
            }
        });
        panelChecks.add(checkAll);

        // Starts hidden; only setListsVisible can show it.
        buttonLists.setVisible(false);
        buttonLists.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                showLists();
            }
        });
        panelChecks.add(buttonLists);

        checkAdjust.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                setAdjust(checkAdjust.isSelected());
            }
        });
        panelChecks.add(checkAdjust);

        JPanel south = new JPanel(new BorderLayout());
        south.add(panelChecks, BorderLayout.WEST);
        add(south, BorderLayout.SOUTH);

        // Widths are applied before auto-resize is turned off, so the columns keep the model's
        // widths instead of being stretched to the panel.
        updateColumnWidths();
        setAdjust(false);
    }

    public TTObject getTreeTable() {
        return treeTable;
    }

    /** The "Todos" check box; callers may listen to it. */
    public JCheckBox getCheckAll() {
        return checkAll;
    }

    public void setTodosVisible(boolean visible) {
        checkAll.setVisible(visible);
    }

    /** Shows the lists of subsystems button; only checkable tables can use it. */
    public void setListsVisible(boolean visible) {
        // Example: setListsVisible(true) on a table whose isCheckeable is false still leaves the
        // button hidden.
        buttonLists.setVisible(visible && treeTable.isCheckeable());
    }

    public void setChecksPanelVisible(boolean visible) {
        panelChecks.setVisible(visible);
    }

    public void setAdjustModeVisible(boolean visible) {
        checkAdjust.setVisible(visible);
    }

    /**
     * With adjust the columns share the width of the panel; without it each keeps its own width
     * and the table scrolls sideways.
     */
    public void setAdjust(boolean adjust) {
        checkAdjust.setSelected(adjust);
        // Setting the box keeps it in step when the mode is changed from code; setSelected does
        // not fire the box's action listener, so this does not loop.
        treeTable.setAutoResizeMode(adjust ? JTable.AUTO_RESIZE_ALL_COLUMNS : JTable.AUTO_RESIZE_OFF);
    }

    /** Sets every column to the width the model gives for it. */
    public void updateColumnWidths() {
        ATTModel<?> model = treeTable.getTreeTableModel();
        // Walks view columns and asks the model for the width of each one's model index, so a
        // column dragged to a new place keeps its own width. With two columns swapped, the list
        // comes out in view order.
        int n = treeTable.getColumnModel().getColumnCount();
        if (n == 0) {
            // An empty column model leaves the table unconfigured.
            return;
        }
        List<Integer> widths = new ArrayList<Integer>();
        for (int i = 0; i < n; i++) {
            widths.add(model.getColumnWidth(treeTable.convertColumnIndexToModel(i)));
        }
        TableUtilities.configure(treeTable, widths);
    }

    /** Told, with the chosen list as source, when a list of subsystems is applied to the checks. */
    public void setListSelectionListener(ActionListener listener) {
        this.listSelectionListener = listener;
    }

    private void showLists() {
        IMesNode root = treeTable.getTreeTableModel().getRoot();
        // A list selector needs the chain found from a Subsystem root; with any other root the
        // button does nothing.
        if (!(root instanceof Subsystem)) {
            return;
        }
        Chain chain = Utilities.findChain((Subsystem) root);
        ListSelectorObserver observer = new ListSelectorObserver() {
            @Override
            public void onSelection(ListOfSubsystems listSelected) {
                apply(listSelected);
            }

            @Override
            public void onAccept(ListOfSubsystems listSelected) {
                apply(listSelected);
            }
        };
        ListSelectorDialog dialog = new ListSelectorDialog(parent, observer, chain);
        dialog.showMe();
    }

    private void apply(ListOfSubsystems list) {
        ATTModel<?> model = treeTable.getTreeTableModel();
        // The list's data go to the model as the nodes to check.
        model.setCheckNodes(list.getData());
        // Only a TTSsModel remembers which list was applied; other models just take the checks.
        if (model instanceof TTSsModel) {
            ((TTSsModel) model).setSelectedListOfSubsystems(list);
        }
        // The model is updated and its event fired before the listener is told, so a listener
        // reading the model sees the new checks.
        model.fireTableDataChanged();
        if (listSelectionListener != null) {
            // The event's source is the applied list itself, with the command LIST_SELECTED.
            listSelectionListener.actionPerformed(new ActionEvent(list, ActionEvent.ACTION_PERFORMED, "LIST_SELECTED"));
        }
    }
}
