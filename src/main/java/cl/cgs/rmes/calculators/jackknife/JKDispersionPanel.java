/*
 * Swing panel that lists the selected subsystems with their MTTR and N values in a sortable,
 * searchable table and shows a jack-knife dispersion chart by subsystem beside it in a split pane.
 * Table cells are read live from model.getSelectedSsList(), model.getMtx and model.getN, and model
 * update and remove events only refresh the table. The refresh button calls updatePlot, which
 * pushes the model's dispersion data into the chart model and fires a redraw. initComponents must
 * run before initValues, which configures the components it creates.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.resources.iconLoader.IconLoader;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.comparator.DoubleComparator;
import cl.cgs.rmes.utilities.comparator.StringComparator;
import cl.cgs.rmes.utilities.components.RmesLabelNotPlotYet;
import cl.cgs.rmes.utilities.components.RmesMouseAdapterGoto;
import cl.cgs.rmes.utilities.components.RmesPanelSearch;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerRemove;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerUpdate;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableRemoveAction;
import cl.cgs.rmes.utilities.table.classes.Double00;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class JKDispersionPanel extends JPanel {

    private Window window;
    private JKDispersionPanelModel model;
    private JKDispersionTableModel tableModel;
    private JackKnifeChartPanelModel modelDispersion;
    private JackKnifeChartPanel panelDipersion;
    private RmesLabelNotPlotYet labelNpy;

    /**
     * Creates new form JKDispersionPanel
     */
    public JKDispersionPanel(Window window, JKDispersionPanelModel model) {
        this.window = window;
        this.model = model;
        initComponents();
        // initValues depends on the fields initComponents just created; swapping the two calls
        // leaves them null.
        initValues();
    }

    private void initValues() {

        // Hint label shown until the first plot; the HTML embeds the refresh icon by its classpath
        // URL.
        labelNpy = new RmesLabelNotPlotYet("<html>" + Keys.get("Presione") + " <img src=\""
                + IconLoader.class.getResource("/icons/refreshSuite.png")
                + "\"> " + Keys.get("para_generar_el_grafico"));
        // Index 0 places the hint before the refresh button.
        panelButtonsRight.add(labelNpy, 0);

        model.addUpdateListener(new UpdateListener());
        model.addRemoveListener(new RemoveListener());

        // Same chart class as the failure-mode panel, built here with subsystem keys for its
        // titles.
        modelDispersion = new JackKnifeChartPanelModel(Keys.Grafico_Jack_Knife, Keys.Subsistema);
        panelDipersion = new JackKnifeChartPanel(window, modelDispersion);
        panelDipersion.getPanelControls().setVisible(false);
        panelPlot.add(panelDipersion);

        tableModel = new JKDispersionTableModel();
        table.setModel(tableModel);
        table.setDefaultRenderer(String.class, new LabelCellRenderer());
        // MTTR uses DoubleRmesConverter(2) and N uses DoubleRmesConverter(0); giving column 2 the
        // separate Double00 class is what lets it get a different renderer from column 1.
        table.setDefaultRenderer(Double.class, new LabelCellRenderer(new DoubleRmesConverter(2), SwingConstants.RIGHT));
        table.setDefaultRenderer(Double00.class, new LabelCellRenderer(new DoubleRmesConverter(0), SwingConstants.RIGHT));

        // Widths for the name, MTTR and N columns in that order.
        TableUtilities.widths(table, new int[]{150, 60, 60});

        TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>(tableModel);
        // Each column gets an explicit comparator, so columns 1 and 2 sort through
        // DoubleComparator rather than by text.
        sorter.setComparator(0, StringComparator.getInstance());
        sorter.setComparator(1, DoubleComparator.getInstance());
        sorter.setComparator(2, DoubleComparator.getInstance());
        table.setRowSorter(sorter);

        JPopupMenu popupTable = new JPopupMenu();
        popupTable.add(new TableRemoveAction(table, new TableRemoveAction.ListenerSubystem() {
            // Indices are looked up in model.getSelectedSsList(), the list the table model reads,
            // so they must be model rows rather than sorted view rows.
            public Subsystem getObjectToRemove(int mrow) {
                return model.getSelectedSsList().get(mrow);
            }

            // Only this model's list is changed; fireRemove then reaches RemoveListener, which
            // refreshes the table.
            public void removeObjects(List<Subsystem> list) {
                model.getSelectedSsList().removeAll(list);
                model.fireRemove(list);
            }
        }));
        table.setComponentPopupMenu(popupTable);

        table.addMouseListener(new RmesMouseAdapterGoto(new RmesMouseAdapterGoto.Listener() {
            @Override
            public void fire(int mrow) {
                //Get subsystem
                Subsystem ss = model.getSelectedSsList().get(mrow);
                // Sends the subsystem at the given model row to model.fireGoto.
                model.fireGoto(ss);
            }
        }));

        //Button
        buttonUpdate.setText("");
        // Icon-only button with a tight margin; the placeholder text from initComponents is
        // cleared first.
        buttonUpdate.setMargin(new Insets(1, 1, 1, 1));
        buttonUpdate.setToolTipText(Keys.get("Actualizar_reporte_de_dispersion"));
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

    }

    /**
     * Unlike the failure-mode panel, no discarded-item warning is shown; the hint label is hidden
     * after the first refresh and nothing here shows it again.
     */
    public void updatePlot() {
        modelDispersion.setJkDispData(model.createDipersionData());
        modelDispersion.fireUpdate();

        //Labels
        labelNpy.setVisible(false);
    }

    /**
     * Table-only refresh; the chart keeps its data until updatePlot runs.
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

        /**
         * Column order here must match the index cases in getColumnClass and getValueAt.
         */
        private String[] colNames = {Keys.Subsistemas, "MTTR", "N"};

        public int getRowCount() {
            // Follows the model's list directly with no copy kept, so changes show after
            // fireTableDataChanged.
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
            // Column classes choose the renderers set in initValues: 0 String, 1 Double, 2
            // Double00; any other index throws.
            switch (columnIndex) {
                case 0:
                    return String.class;
                case 1:
                    return Double.class;
                case 2:
                    return Double00.class;
                default:
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }

        public Object getValueAt(int rowIndex, int columnIndex) {
            // rowIndex is a model index; MTTR and N come from the model on every call, so each
            // render asks the model again.
            Subsystem ss = model.getSelectedSsList().get(rowIndex);
            switch (columnIndex) {
                case 0:
                    return ss.getName();
                case 1:
                    return model.getMtx(ss);
                case 2:
                    return model.getN(ss);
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
            // The removed list is not used; the table just re-reads the model's list.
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

        panelPlot.setLayout(new BorderLayout());
        // Unlike the failure-mode panel, the chart fills the right side directly with no selector
        // above it.
        split.setRightComponent(panelPlot);

        add(split);
    }// </editor-fold>

    private void buttonUpdateActionPerformed(ActionEvent evt) {
    }

    // Variables declaration - do not modify
    private JButton buttonUpdate;
    private JPanel panelButtons;
    private JPanel panelButtonsRight;
    private JPanel panelPlot;
    private JPanel panelSearch;
    private JPanel panelTable;
    private JScrollPane scroll;
    private JSplitPane split;
    private JTable table;
    // End of variables declaration                   
}
