/*
 * Shows a container of named continuous distributions as a Swing panel: a list of names on the
 * left and, on the right, tabs with a density plot, a probability plot and a property table for
 * the selected distribution. The selected name lives in the POSDistContainer, not in the list.
 * List clicks, the popup menu and the buttons change the container and then call
 * updateForSelection, which rebuilds the table rows and both charts. The list model reads the
 * container on every call and sends no change events, so each change is followed by
 * list.updateUI() to repaint it. The constructor fixes the order: widgets first, then their
 * localized texts, then real models and listeners.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.math.distributions.continuous.ContinuousDensityFunctionPlotter;
import cl.cgs.math.distributions.continuous.ContinuousProbabilityFunctionPlotter;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.ide.model.simulation.confPanel.POSAddActionContext;
import cl.cgs.pos.ide.model.simulation.confPanel.POSAddDistributionDialog;
import cl.cgs.pos.ide.model.simulation.confPanel.POSDistContainer;
import cl.cgs.pos.ide.model.simulation.confPanel.POSLoadDistributionDialog;
import cl.cgs.pos.ide.model.simulation.confPanel.configurator.POSConfiguratorDialog;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSOptionPane;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListDataListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

import org.jfree.chart.ChartPanel;

public class POSDistContainerPanel extends javax.swing.JPanel {

    /**
     * Static, so it is shared by every instance of this panel in the JVM. Once the user confirms a
     * removal with the "never ask" option ticked, every later removal in any panel skips the
     * confirmation dialog.
     */
    private static boolean NEVER_ASK = false;
    /**
     * Resolved once, when the panel is built, and used as the parent of most dialogs and messages.
     */
    private Window parentWindow = (Window)POSMainSystem.getInstance().getMainFrame();
    private String title;
    private POSDistContainer distCont;
    private POSDistTableModel model;
    /**
     * Index of the tab to show. The constructor sets it, mouse clicks on the tabs update it, and
     * getSelectedTab reports it.
     */
    private int tab;

    /**
     * Creates new form POSDistContainerPanel
     *
     * @param title
     * @param distCont
     * @param tab
     */
    public POSDistContainerPanel(String title,
        POSDistContainer distCont, int tab) {
        this.title = title;
        this.distCont = distCont;
        this.tab = tab;
        // This order is required: initComponents creates the tabs and buttons that the next two
        // calls configure, and it installs placeholder models that initValues then replaces.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        tabbed.setTitleAt(0, POSKey.Densidad);
        tabbed.setTitleAt(1, POSKey.Probabilidad);
        tabbed.setTitleAt(2, POSKey.Resumen);
        buttonEdit.setToolTipText(Utilities.getString("Editar"));
        buttonClone.setToolTipText(Utilities.getString("Duplicar"));
        buttonLoad.setToolTipText(Utilities.getString("Cargar"));
    }

    private void initValues() {
        model = new POSDistTableModel();
        // Replaces the placeholder DefaultTableModel installed by initComponents, so the column
        // widths below apply to the two property columns.
        table.setModel(model);
        TableColumnModel columnModel = table.getColumnModel();
        // Manual setting
        columnModel.getColumn(0).setPreferredWidth(100);
        columnModel.getColumn(1).setPreferredWidth(100);
        TableUtilities.setDefaultActions(table);
        Map<String, IContinuousDistribution> distMap = distCont.getDistMap();
        // setData calls methods on this value, so the container's selected name must be present in
        // its map when the panel is built.
        IContinuousDistribution dist = distMap.get(distCont.getSelectedName());
        model.setData(dist);
        model.fireTableDataChanged();
        // Each chart's background is set to the panel's own background so the plot blends into the
        // tab.
        final ChartPanel denChartPanel = ContinuousDensityFunctionPlotter.getChartPanelWithMarkers(dist, title);
        denChartPanel.getChart().setBackgroundPaint(getBackground());
        panelDensityPlot.add(denChartPanel);
        final ChartPanel probChartPanel = ContinuousProbabilityFunctionPlotter.getChartPanelWithMarkers(dist, title);
        probChartPanel.getChart().setBackgroundPaint(getBackground());
        panelProbabilityPlot.add(probChartPanel);
        // The caller's tab index must be 0, 1 or 2, since initComponents adds exactly three tabs.
        tabbed.setSelectedIndex(tab);
        // Reads the container on every call and keeps no copy, so the list always shows the
        // current names. The listener methods are empty, so no change events are sent and callers
        // call list.updateUI() after changing the container.
        list.setModel(new ListModel() {
            @Override
            public int getSize() {
                return distCont.getNameList().size();
            }
            @Override
            public Object getElementAt(int index) {
                List<String> nameList = distCont.getNameList();
                // Returns null instead of throwing when the list asks for an index past the end,
                // for example while it still holds an index from before a removal shrank the name
                // list.
                if (index < nameList.size()) {
                    return nameList.get(index);
                } else {
                    return null;
                }
            }
            @Override
            public void addListDataListener(ListDataListener l) {
            }
            @Override
            public void removeListDataListener(ListDataListener l) {
            }
        });
        list.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // A double click opens the editor for the container's selected name, which the
                // first click's mouseReleased has already set.
                if (e.getClickCount() == 2) {
                    edit();
                }
            }
            @Override
            public void mouseReleased(MouseEvent e) {
                // The JList updates its selection on mouse press, so by release this is the
                // clicked row. It is -1 when nothing is selected, for example on an empty list.
                int selectedIndex = list.getSelectedIndex();
                if (selectedIndex < 0) {
                    return;
                }
                String name = distCont.getNameList().get(selectedIndex);
                distCont.setSelectedName(name);
                updateForSelection(name);
            }
        });
        // Each popup action below returns its localized label for the key "Name", the value of
        // Action.NAME, which the menu reads to show the item's text. Otherwise it defers to the
        // default lookup.
        JPopupMenu popup = new JPopupMenu();
        popup.add(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                add();
            }
            @Override
            public Object getValue(String key) {
                if (key.compareTo("Name") == 0) {
                    return POSKey.Agregar;
                } else {
                    return super.getValue(key);
                }
            }
        });
        popup.add(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                remove();
            }
            @Override
            public Object getValue(String key) {
                if (key.compareTo("Name") == 0) {
                    return POSKey.Eliminar;
                } else {
                    return super.getValue(key);
                }
            }
        });
        popup.add(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                edit();
            }
            @Override
            public Object getValue(String key) {
                if (key.compareTo("Name") == 0) {
                    return POSKey.Editar;
                } else {
                    return super.getValue(key);
                }
            }
        });
        popup.add(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                duplicate();
            }
            @Override
            public Object getValue(String key) {
                if (key.compareTo("Name") == 0) {
                    return POSKey.Duplicar;
                } else {
                    return super.getValue(key);
                }
            }
        });
        popup.add(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                load();
            }
            @Override
            public Object getValue(String key) {
                if (key.compareTo("Name") == 0) {
                    return POSKey.Cargar;
                } else {
                    return super.getValue(key);
                }
            }
        });
        // Shows the add, remove, edit, duplicate and load menu on a right-click over the list.
        list.setComponentPopupMenu(popup);
        String selectedName = distCont.getSelectedName();
        // Selects the container's current name in the list and scrolls to it. If the name is not
        // in the list, the selection stays as it was.
        list.setSelectedValue(selectedName, true);
    }

    /**
     * Rebuilds the display for one name: it refills the table and then replaces each chart.
     * removeAll before add keeps exactly one chart in each plot panel, and updateUI makes Swing
     * lay out and repaint the replaced content.
     */
    private void updateForSelection(String distName) {
        Map<String, IContinuousDistribution> distMap = distCont.getDistMap();
        IContinuousDistribution dist = distMap.get(distName);
        model.setData(dist);
        model.fireTableDataChanged();
        panelDensityPlot.removeAll();
        final ChartPanel denChartPanel = ContinuousDensityFunctionPlotter.getChartPanelWithMarkers(dist, title);
        denChartPanel.getChart().setBackgroundPaint(getBackground());
        panelDensityPlot.add(denChartPanel);
        panelDensityPlot.updateUI();
        panelProbabilityPlot.removeAll();
        final ChartPanel probChartPanel = ContinuousProbabilityFunctionPlotter.getChartPanelWithMarkers(dist, title);
        probChartPanel.getChart().setBackgroundPaint(getBackground());
        panelProbabilityPlot.add(probChartPanel);
        panelProbabilityPlot.updateUI();
    }

    /**
     * Decides whether a removal may go ahead. showConfirm returns an array: element 0 equal to 0
     * means the user confirmed, and element 1 equal to 1 means "never ask" was ticked. The flag
     * changes only on confirmation, so a cancel returns false and leaves it as it was. Once the
     * flag is true, this returns true without asking.
     */
    private boolean removeDist() {
        boolean remove = true;
        if (!NEVER_ASK) {
            int[] response = POSOptionPane.showConfirm(parentWindow, Utilities.getString("Desea_eliminar_la_distribucion?"));
            if (response[0] == 0) {
                NEVER_ASK = response[1] == 1;
                remove = true;
            } else {
                remove = false;
            }
        }
        return remove;
    }

    /**
     * Opens the add dialog on a context bound to the container. Only when the user accepts is the
     * new distribution stored, made the selected name and shown. If put throws, the error is shown
     * and the selection and display stay unchanged.
     */
    private void add() {
        POSAddActionContext context = new POSAddActionContext(distCont);
        POSAddDistributionDialog dialog = new POSAddDistributionDialog();
        // Passes false here, while duplicate passes true with the same dialog and context type.
        dialog.showMe(context, false);
        if (context.getOk()) {
            try {
                String name = context.getName();
                IContinuousDistribution dist = context.getDist();
                distCont.put(name, dist);
                // The container's selected name is set first because edit and later refreshes read
                // the selection from the container, not from the list.
                distCont.setSelectedName(name);
                list.setSelectedValue(name, true);
                list.updateUI();
                updateForSelection(name);
            } catch (POSException e) {
                Utilities.showError(parentWindow, e.getMessage());
            }
        }
    }

    private void remove() {
        // Messages here use the main frame looked up at call time rather than the parentWindow
        // field.
        Component parent = (Component)POSMainSystem.getInstance().getMainFrame();
        try {
            Object selectedValue = list.getSelectedValue();
            if (selectedValue != null) {
                if (removeDist()) {
                    int index = list.getSelectedIndex();
                    String name = (String)selectedValue;
                    // Reserved names cannot be removed. For them the user sees a warning and the
                    // container is not changed.
                    if (!distCont.isReserved(name)) {
                        distCont.remove(name);
                        list.updateUI();
                        List<String> nameList = distCont.getNameList();
                        // Keeps the same index so that the next name moves into the removed one's
                        // place, clamped to the new last index. For example, removing "c" at index
                        // 2 from [a, b, c] leaves size 2, so selIndex becomes 1 and "b" is
                        // selected.
                        int selIndex = index;
                        if (selIndex > nameList.size()-1) {
                            selIndex = nameList.size()-1;
                        }
                        // If the list becomes empty, selIndex is -1 and nothing is reselected, so
                        // the table and charts keep showing the removed distribution.
                        if (selIndex >= 0) {
                            String selName = nameList.get(selIndex);
                            distCont.setSelectedName(selName);
                            list.setSelectedIndex(selIndex);
                            list.updateUI();
                            updateForSelection(selName);
                        }
                    } else {
                        Utilities.showWarn(parentWindow, POSKey.Accion_no_permitida);
                    }
                }
            } else {
                Utilities.showInfo(parent, POSKey.Seleccione_una_distribucion);
            }
        } catch (POSException ex) {
            Utilities.showError(parent, ex.getMessage());
        }
    }

    /**
     * Works on the container's selected name, not the list's highlighted row. The configurator
     * dialog is given the container itself. Afterwards the display is refreshed from the
     * container's selected name, read again because the dialog may have changed it.
     */
    private void edit() {
        String selectedName = distCont.getSelectedName();
        if (!distCont.isReserved(selectedName)) {
            new POSConfiguratorDialog(title, distCont).showMe();
            list.updateUI();
            updateForSelection(distCont.getSelectedName());
        } else {
            Utilities.showWarn(parentWindow, POSKey.Accion_no_permitida);
        }
    }

    /**
     * Follows the same flow as add, but passes true to the dialog and parents its error message to
     * this panel instead of the main window.
     */
    private void duplicate() {
        POSAddActionContext context = new POSAddActionContext(distCont);
        new POSAddDistributionDialog().showMe(context, true);
        if (context.getOk()) {
            try {
                String name = context.getName();
                IContinuousDistribution dist = context.getDist();
                distCont.put(name, dist);
                distCont.setSelectedName(name);
                list.setSelectedValue(name, true);
                list.updateUI();
                updateForSelection(name);
            } catch (POSException e) {
                Utilities.showError(this, e.getMessage());
            }
        }
    }

    /**
     * Seeds the load dialog with the container's default name. An accepted dialog that returns no
     * distribution is ignored, and nothing is stored.
     */
    private void load() {
        String defaultName = distCont.getDefaultName();
        POSLoadDistributionDialog dialog = new POSLoadDistributionDialog(parentWindow, defaultName, distCont);
        dialog.showMe();
        if (dialog.isOk()) {
            IContinuousDistribution dist = dialog.getDistribution();
            if (dist != null) {
                String name = dialog.getSelectedName();
                try {
                    distCont.put(name, dist);
                    distCont.setSelectedName(name);
                    list.setSelectedValue(name, true);
                    list.updateUI();
                    updateForSelection(name);
                } catch (POSException e) {
                    Utilities.showError(parentWindow, e.getMessage());
                }
            }
        }
    }

    /**
     * Returns the tab last chosen by a mouse click, or the constructor's value if the user never
     * clicked. Callers can use it to reopen the panel on the same tab.
     */
    int getSelectedTab() {
        return tab;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // //GEN-BEGIN:initComponents
    private void initComponents() {

        split = new JSplitPane();
        panelList = new JPanel();
        scrollList = new JScrollPane();
        list = new JList<>();
        panelButtons = new JPanel();
        buttonLoad = new JButton();
        buttonClone = new JButton();
        buttonEdit = new JButton();
        buttonAdd = new JButton();
        buttonRemove = new JButton();
        tabbed = new JTabbedPane();
        panelDensityPlot = new JPanel();
        panelProbabilityPlot = new JPanel();
        panelInfo = new JPanel();
        scroll = new JScrollPane();
        table = new JTable();

        setBorder(BorderFactory.createTitledBorder(""));
        // With one row, GridLayout computes the column count from the number of components, so the
        // single split pane added at the end fills the whole panel.
        setLayout(new GridLayout(1, 3));

        split.setDividerLocation(300);
        split.setDividerSize(3);

        panelList.setBorder(BorderFactory.createTitledBorder(""));
        panelList.setLayout(new BorderLayout());

        // A placeholder model only. initValues replaces it with a live view of the container's
        // names.
        list.setModel(new AbstractListModel() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        scrollList.setViewportView(list);

        panelList.add(scrollList, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // The buttons show single letters. initI18NResources replaces the placeholder tooltips of
        // the load, duplicate and edit buttons. The add and remove buttons never get a tooltip.
        buttonLoad.setText("c");
        buttonLoad.setToolTipText("<cargar>");
        buttonLoad.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent argus) {
                    buttonLoadActionPerformed(argus);
                }
            }
        );
        panelButtons.add(buttonLoad);

        buttonClone.setText("d");
        buttonClone.setToolTipText("<duplicar>");
        buttonClone.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent argus) {
                    buttonCloneActionPerformed(argus);
                }
            }
        );
        panelButtons.add(buttonClone);

        buttonEdit.setText("e");
        buttonEdit.setToolTipText("<editar>");
        buttonEdit.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent argus) {
                    buttonEditActionPerformed(argus);
                }
            }
        );
        panelButtons.add(buttonEdit);

        buttonAdd.setText("+");
        buttonAdd.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent argus) {
                    buttonAddActionPerformed(argus);
                }
            }
        );
        panelButtons.add(buttonAdd);

        buttonRemove.setText("-");
        buttonRemove.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent argus) {
                    buttonRemoveActionPerformed(argus);
                }
            }
        );
        panelButtons.add(buttonRemove);

        panelList.add(panelButtons, BorderLayout.SOUTH);

        split.setLeftComponent(panelList);

        // Only mouse clicks update the tab field. The change listener's handler is empty, so a tab
        // change made any other way is not recorded.
        tabbed.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent argus) {
                    tabbedMouseClicked(argus);
                }
            }
        );
        tabbed.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent argus) {
                    tabbedStateChanged(argus);
                }
            }
        );

        panelDensityPlot.setLayout(new BoxLayout(panelDensityPlot, BoxLayout.LINE_AXIS));
        tabbed.addTab("<Densidad>", panelDensityPlot);

        panelProbabilityPlot.setLayout(new BoxLayout(panelProbabilityPlot, BoxLayout.LINE_AXIS));
        tabbed.addTab("<Probabilidad>", panelProbabilityPlot);

        panelInfo.setLayout(new BoxLayout(panelInfo, BoxLayout.LINE_AXIS));

        scroll.setPreferredSize(new Dimension(300, 300));

        // A four-column placeholder model, replaced by the two-column POSDistTableModel in
        // initValues.
        table.setModel(new DefaultTableModel(
            new Object [][] {
                { null, null, null, null },
                { null, null, null, null },
                { null, null, null, null },
                { null, null, null, null }
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        scroll.setViewportView(table);

        panelInfo.add(scroll);

        tabbed.addTab("<Resumen>", panelInfo);

        split.setRightComponent(tabbed);
        // The accessible name is fixed to the first tab's placeholder title and is not localized
        // by initI18NResources.
        tabbed.getAccessibleContext().setAccessibleName("<Densidad>");

        add(split);
    }// //GEN-END:initComponents

    private void tabbedStateChanged(ChangeEvent argus) {// //GEN-FIRST:event_tabbedStateChanged
    }// //GEN-LAST:event_tabbedStateChanged

    private void tabbedMouseClicked(MouseEvent argus) {// //GEN-FIRST:event_tabbedMouseClicked
        // Reads the index after the click has switched tabs, so the field holds the tab now shown.
        tab = tabbed.getSelectedIndex();
    }// //GEN-LAST:event_tabbedMouseClicked

    /**
     * Each button handler calls the same method as the matching popup menu item, so both routes
     * behave the same.
     */
    private void buttonAddActionPerformed(ActionEvent argus) {// //GEN-FIRST:event_buttonAddActionPerformed
        add();
    }// //GEN-LAST:event_buttonAddActionPerformed

    private void buttonRemoveActionPerformed(ActionEvent argus) {// //GEN-FIRST:event_buttonRemoveActionPerformed
        remove();
    }// //GEN-LAST:event_buttonRemoveActionPerformed

    private void buttonEditActionPerformed(ActionEvent argus) {// //GEN-FIRST:event_buttonEditActionPerformed
        edit();
    }// //GEN-LAST:event_buttonEditActionPerformed

    private void buttonCloneActionPerformed(ActionEvent argus) {// //GEN-FIRST:event_buttonCloneActionPerformed
        duplicate();
    }// //GEN-LAST:event_buttonCloneActionPerformed

    private void buttonLoadActionPerformed(ActionEvent argus) {// //GEN-FIRST:event_buttonLoadActionPerformed
        load();
    }// //GEN-LAST:event_buttonLoadActionPerformed

    private JButton buttonAdd;
    private JButton buttonClone;
    private JButton buttonEdit;
    private JButton buttonLoad;
    private JButton buttonRemove;
    /**
     * A raw JList. Its elements come from the container's name list and are cast to String in
     * remove.
     */
    private JList list;
    private JPanel panelButtons;
    private JPanel panelDensityPlot;
    private JPanel panelInfo;
    private JPanel panelList;
    private JPanel panelProbabilityPlot;
    private JScrollPane scroll;
    private JScrollPane scrollList;
    private JSplitPane split;
    private JTabbedPane tabbed;
    private JTable table;
    // //GEN-END:variables

}
