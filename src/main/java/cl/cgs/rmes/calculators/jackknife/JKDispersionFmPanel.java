/*
 * Swing panel that lists the selected subsystems in a table on the left of a split pane and shows
 * a jack-knife dispersion chart by failure mode on the right. The table reads its rows live from
 * model.getSelectedSsList(), and model update and remove events only refresh that table. The chart
 * changes only through updatePlot, which the refresh button calls: it pulls data from the model,
 * lists any discarded failure modes in a dialog, then fires a chart update. setTotalAssetsSettings
 * switches to a layout that hides the table and shows a subsystem selector above the chart.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.calculators.criticalanalysis.RmesPanelSubsystemSelection;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconLoader;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.components.RmesLabelNotPlotYet;
import cl.cgs.rmes.utilities.components.RmesMouseAdapterGoto;
import cl.cgs.rmes.utilities.components.RmesPanelSearch;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerRemove;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerUpdate;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableRemoveAction;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class JKDispersionFmPanel extends JPanel {

    private Window window;
    private JKDispersionFmPanelModel model;
    private JKDispersionTableModel tableModel;
    private JackKnifeChartPanelModel modelDispersion;
    private JackKnifeChartPanel panelDipersion;
    private RmesLabelNotPlotYet labelNpy;
    private final JKMainPanel panelJk;

    /**
     * Creates new form JKDispersionFmPanel
     */
    public JKDispersionFmPanel(Window window, JKDispersionFmPanelModel model, JKMainPanel panelJk) {
        this.window = window;
        this.model = model;
        this.panelJk = panelJk;
        // initComponents must run first, because initValues adds to and configures the components
        // it creates; in the other order those fields are still null.
        initComponents();
        initValues();
        // The subsystem selector starts hidden and is shown only by setTotalAssetsSettings.
        panelSubsystem.setVisible(false);
    }

    /**
     * panelTable holds the table, the search field and the refresh button, so all three disappear
     * together and only updatePlot can still redraw the chart; nothing in this class switches
     * back.
     */
    public void setTotalAssetsSettings() {
        panelTable.setVisible(false);
        split.setOneTouchExpandable(false);
        panelSubsystem.setVisible(true);
    }

    private void initValues() {

        // Hint label shown until the first plot; the HTML embeds the refresh icon by its classpath
        // URL, and updatePlot hides it.
        labelNpy = new RmesLabelNotPlotYet("<html>" + Keys.get("Presione") + " <img src=\""
                + IconLoader.class.getResource("/icons/refreshSuite.png")
                + "\"> " + Keys.get("para_generar_el_grafico"));
        // Index 0 places the hint before the refresh button in the right-hand button row.
        panelButtonsRight.add(labelNpy, 0);

        // Both listeners only refresh the table; the chart keeps its last data until updatePlot
        // runs again.
        model.addUpdateListener(new UpdateListener());
        model.addRemoveListener(new RemoveListener());

        modelDispersion = new JackKnifeChartPanelModel(Keys.Grafico_Jack_Knife_Modos_de_Falla, Keys.Modo_de_Falla);
        panelDipersion = new JackKnifeChartPanel(window, modelDispersion);
        // The chart's own controls are hidden so plotting is driven only from this panel.
        panelDipersion.getPanelControls().setVisible(false);
        panelPlot.add(panelDipersion);

        // Replaces the placeholder model set in initComponents.
        tableModel = new JKDispersionTableModel();
        table.setModel(tableModel);
        table.setDefaultRenderer(String.class, new LabelCellRenderer());

        // Sets only the first column, which is the only one this table model has, to 200 pixels.
        TableUtilities.widths(table, new int[]{200});

        JPopupMenu popupTable = new JPopupMenu();
        // Indices are looked up in model.getSelectedSsList(), the same list the table model reads,
        // so they must be model rows rather than sorted view rows.
        popupTable.add(new TableRemoveAction(table, new TableRemoveAction.ListenerSubystem() {
            public Subsystem getObjectToRemove(int mrow) {
                model.getContext().getSelectedSsList().get(mrow);
                return model.getSelectedSsList().get(mrow);
            }

            // Removes from the context's selection list and from this model's list so both stay in
            // step; fireRemove then reaches RemoveListener, which refreshes the table.
            public void removeObjects(List<Subsystem> list) {
                model.getContext().getSelectedSsList().removeAll(list);
                model.getSelectedSsList().removeAll(list);
                model.fireRemove(list);
            }
        }));
        table.setComponentPopupMenu(popupTable);

        // Sends the subsystem at the given model row to model.fireGoto.
        table.addMouseListener(new RmesMouseAdapterGoto(new RmesMouseAdapterGoto.Listener() {
            @Override
            public void fire(int mrow) {
                //Get subsystem
                Subsystem ss = model.getSelectedSsList().get(mrow);
                model.fireGoto(ss);
            }
        }));

        // The same sorter is handed to the search panel below, so searching works through it.
        TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>(tableModel);
        table.setRowSorter(sorter);

        //Button
        buttonUpdate.setText("");
        // Icon-only button with a tight margin; the placeholder text from initComponents is
        // cleared first.
        buttonUpdate.setMargin(new Insets(1, 1, 1, 1));
        buttonUpdate.setToolTipText(Keys.get("Actualizar_reporte_de_dispersion_modos_de_falla"));
        buttonUpdate.setIcon(IconLoader.load("/icons/refresh.png"));
        buttonUpdate.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                updatePlot();
            }
        });

        //split
        split.setOneTouchExpandable(true);

        //search panel
        panelSearch.add(new RmesPanelSearch(sorter, 15));
        // Selector built from the context's chain and currently selected config; it lives in
        // panelSubsystem, hidden until setTotalAssetsSettings.
        RmesPanelSubsystemSelection panel = new RmesPanelSubsystemSelection(window, model.getContext().getChain(), model.getContext().getSelectedConfig());
        panel.addPropertyChangeListener("FIRE_SUBSYSTEM_CHANGED", new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                // The event's new value is the chosen Subsystem; it becomes the context's selected
                // config and does not redraw the chart by itself.
                Subsystem ss = (Subsystem) evt.getNewValue();
                model.getContext().setSelectedConfig(ss);
            }
        });
        panelSubsystem.add(panel);

    }

    /**
     * Data is built first, and the discarded list is read afterwards, so the warning reflects what
     * the model holds after this createDipersionFmData call.
     */
    public void updatePlot() {
        modelDispersion.setJkDispData(model.createDipersionFmData());

        //Verift if one or more FailureModes have been discarded
        if (!model.getListFmDiscarded().isEmpty()) {
            // One line per discarded failure mode in the form "name (code)" plus the platform line
            // separator, e.g. "Seal (S1)" then a new line.
            String list = "";
            for (FailureModeRf fm : model.getListFmDiscarded()) {
                list += fm.getName() + " (" + fm.getCode() + ")" + System.getProperty("line.separator");
            }
            JPanel fmPane = new JPanel();
            fmPane.setLayout(new BoxLayout(fmPane, BoxLayout.PAGE_AXIS));
            JLabel warnLab = new JLabel(Keys.get("Los_siguientes_Modos_de_Falla_fueron_omitidos_debido_a_que_no_pertenecen_al_Catalogo_del_equipo") + ":" + System.getProperty("line.separator"));

            fmPane.add(warnLab);
            // Fixed 5-pixel vertical gap that may stretch horizontally.
            Box.Filler filler = new Box.Filler(new Dimension(0, 5), new Dimension(0, 5), new Dimension(32767, 5));
            fmPane.add(filler);
            JTextArea txtAreaFM = new JTextArea(list);
            JScrollPane scrollPaneFM = new JScrollPane(txtAreaFM);
            fmPane.add(scrollPaneFM);
            // Fixed 500x300 size so a long list scrolls inside the text area instead of enlarging
            // the dialog.
            fmPane.setPreferredSize(new Dimension(500, 300));
            // showMessageDialog is modal, so the chart update below fires only after the user
            // closes the warning.
            JOptionPane.showMessageDialog(window, fmPane, Keys.Aviso, JOptionPane.PLAIN_MESSAGE);
        }

        //Update the panel
        modelDispersion.fireUpdate();

        //Labels
        labelNpy.setVisible(false);
    }

    /**
     * Swaps in an externally built chart panel and refreshes panelPlot through
     * Utilities.updateComponent; modelDispersion is left as is and updatePlot keeps writing to it.
     */
    public void setPanelDipersion(JackKnifeChartPanel panel) {
        panelDipersion = panel;
        panelDipersion.getPanelControls().setVisible(false);
        panelPlot.removeAll();
        panelPlot.add(panelDipersion);
        Utilities.updateComponent(panelPlot);
    }

    /**
     * Makes the table re-read row count and values from the model's list; the chart is not
     * touched.
     */
    public void updateForm() {
        tableModel.fireTableDataChanged();
    }

    public JackKnifeChartPanel getDispersionPanel() {
        return panelDipersion;
    }

    public JButton getButtonUpdate() {
        return buttonUpdate;
    }

    /*
     * Models
     */
    private class JKDispersionTableModel extends AbstractTableModel {

        private String[] colNames = {Keys.Subsistemas};

        /**
         * The row count follows the model's list directly with no copy kept, so list changes show
         * only after fireTableDataChanged.
         */
        public int getRowCount() {
            return model.getSelectedSsList().size();
        }

        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public String getColumnName(int column) {
            return colNames[column];
        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {
            // Column 0 reports String so the LabelCellRenderer registered for String.class draws
            // it; any other index throws.
            switch (columnIndex) {
                case 0:
                    return String.class;
                default:
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }

        public Object getValueAt(int rowIndex, int columnIndex) {
            // rowIndex is a model index; the sorter maps view rows to it.
            Subsystem ss = model.getSelectedSsList().get(rowIndex);
            switch (columnIndex) {
                case 0:
                    return ss.getName();
                default:
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }
    }

    /*
     * Listeners
     */
    private class UpdateListener extends RmesListenerUpdate {

        @Override
        public void actionUpdate() {
            // Model update events refresh only the table.
            updateForm();
        }
    }

    private class RemoveListener extends RmesListenerRemove {

        @Override
        public void actionRemove(List<Subsystem> list) {
            // The removed list is not used; the table just re-reads the model's list, which is
            // already shorter.
            updateForm();
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">    
    private void initComponents() {

        split = new JSplitPane();
        panelTable = new JPanel();
        scroll = new JScrollPane();
        table = new JTable();
        panelButtons = new JPanel();
        panelSearch = new JPanel();
        panelButtonsRight = new JPanel();
        buttonUpdate = new JButton();
        jPanel1 = new JPanel();
        panelSubsystem = new JPanel();
        panelPlot = new JPanel();

        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        // Divider starts 280 pixels from the left edge.
        split.setDividerLocation(280);

        panelTable.setLayout(new BorderLayout());

        // Placeholder 4x4 model, replaced in initValues by JKDispersionTableModel.
        table.setModel(new DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        scroll.setViewportView(table);

        panelTable.add(scroll, BorderLayout.CENTER);

        panelButtons.setLayout(new BorderLayout());

        panelSearch.setLayout(new FlowLayout(FlowLayout.LEFT));
        panelButtons.add(panelSearch, BorderLayout.WEST);

        buttonUpdate.setText("<>");
        buttonUpdate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonUpdateActionPerformed(evt);
            }
        });
        panelButtonsRight.add(buttonUpdate);

        panelButtons.add(panelButtonsRight, BorderLayout.EAST);

        panelTable.add(panelButtons, BorderLayout.SOUTH);

        split.setLeftComponent(panelTable);

        jPanel1.setLayout(new BorderLayout());

        panelSubsystem.setLayout(new BoxLayout(panelSubsystem, BoxLayout.LINE_AXIS));
        // Selector goes on top of the chart's column, with the chart filling the rest.
        jPanel1.add(panelSubsystem, BorderLayout.NORTH);

        panelPlot.setLayout(new BorderLayout());
        jPanel1.add(panelPlot, BorderLayout.CENTER);

        split.setRightComponent(jPanel1);

        add(split);
    }// </editor-fold>

    private void buttonUpdateActionPerformed(ActionEvent evt) {
    }

    // Variables declaration - do not modify
    private JButton buttonUpdate;
    private JPanel jPanel1;
    private JPanel panelButtons;
    private JPanel panelButtonsRight;
    private JPanel panelPlot;
    private JPanel panelSearch;
    private JPanel panelSubsystem;
    private JPanel panelTable;
    private JScrollPane scroll;
    private JSplitPane split;
    private JTable table;
    // End of variables declaration                   
}
