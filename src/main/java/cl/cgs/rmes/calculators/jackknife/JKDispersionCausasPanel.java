/*
 * Shows the context's selected subsystems in a one-column table on the left of a split pane and a
 * jackknife dispersion chart of failure causes on the right. The refresh button calls updatePlot,
 * which asks the panel model to total downtime per cause, lets the user pick causes in a pre-plot
 * dialog, and passes the chosen map to the chart model. The chosen map is kept so the next dialog
 * opens with it preselected. Table rows are read directly from the panel model's selected
 * subsystem list, so the model's update and remove events only need updateForm to refresh the
 * table. setTotalAssetsSettings swaps the table for a subsystem selector above the chart.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.calculators.criticalanalysis.RmesPanelSubsystemSelection;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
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

import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class JKDispersionCausasPanel extends JPanel {

    /**
     * Parent window for the chart panel, the subsystem selector and the pre-plot dialog.
     */
    private Window window;
    private JKDispersionCausasPanelModel panelModel;
    private JKDispersionTableModel tableModel;
    // El panel que contiene al grafico
    private JackKnifeChartPanelModel modelDispersion;
    private JackKnifeChartPanel panelDipersion;
    // Datos
    private RmesLabelNotPlotYet labelNpy;
    private final JKMainPanel panelJk;
    /**
     * Causes picked in the last confirmed pre-plot dialog; null until the first OK, and kept
     * unchanged when a dialog is cancelled.
     */
    private Map<JackKnifeComparable, DispData> lastSelection = null;

    /**
     * Creates new form JKDispersionCausasPanel
     */
    public JKDispersionCausasPanel(Window window, JKDispersionCausasPanelModel model, JKMainPanel panelJk) {
        this.window = window;
        this.panelModel = model;
        this.panelJk = panelJk;
        // initComponents must run first because initValues adds to and configures the fields it
        // creates.
        initComponents();
        initValues();
        // The subsystem selector is hidden by default and only shown by setTotalAssetsSettings.
        panelSubsystem.setVisible(false);
    }

    /**
     * Alternate layout: hides the table side, turns off one-touch expanding of the divider and
     * shows the subsystem selector above the chart.
     */
    public void setTotalAssetsSettings() {
        panelTable.setVisible(false);
        split.setOneTouchExpandable(false);
        panelSubsystem.setVisible(true);
    }

    private void initValues() {
        // Floating text que se muestra cuando el jack knife no se ha generado todavia
        labelNpy = new RmesLabelNotPlotYet("<html>" 
            + Keys.get("Presione") + " <img src=\"" 
            + IconLoader.class.getResource("/icons/refreshSuite.png") + "\"> "
            + Keys.get("para_generar_el_grafico"));
        // Index 0 puts the hint before the update button, which initComponents has already added
        // to this panel; updatePlot shows the hint when there is no data and hides it after a
        // plot.
        panelButtonsRight.add(labelNpy, 0);
        // Listeners
        panelModel.addUpdateListener(new UpdateListener());
        // Both listeners only call updateForm, so the table follows removals and updates made
        // through the panel model.
        panelModel.addRemoveListener(new RemoveListener());
        // Grafico
        modelDispersion = new JackKnifeChartPanelModel(Keys.get("Grafico_Jack_Knife_Causas"), Keys.Causas);
        panelDipersion = new JackKnifeChartPanel(window, modelDispersion);
        // The chart's own controls are hidden; setPanelDipersion does the same for a replacement
        // chart panel.
        panelDipersion.getPanelControls().setVisible(false);
        panelPlot.add(panelDipersion);
        // Tabla
        tableModel = new JKDispersionTableModel();
        // Replaces the placeholder model that initComponents installs.
        table.setModel(tableModel);
        table.setDefaultRenderer(String.class, new LabelCellRenderer());
        // Columnas
        TableUtilities.widths(table, new int[]{200});
        // Menu popup de la tabla
        JPopupMenu popupTable = TableUtilities.setDefaultActions(table);
        // Separates the default table actions from the remove action added below.
        popupTable.add(new JSeparator());
        // Elementos especiales para la tabla
        popupTable.add(new TableRemoveAction(table, new TableRemoveAction.ListenerSubystem() {
            @Override
            public Subsystem getObjectToRemove(int mrow) {
                int row = mrow;
                panelModel.getContext().getSelectedSsList().get(row);
                // Reads from the same selected list the table model takes its rows from, so row
                // numbers line up with the displayed subsystems.
                return panelModel.getSelectedSsList().get(row);
            }

            @Override
            public void removeObjects(List<Subsystem> list) {
                panelModel.getContext().getSelectedSsList().removeAll(list);
                panelModel.getSelectedSsList().removeAll(list);
                // Firing the remove event reaches RemoveListener, which refreshes the table so the
                // removed rows disappear.
                panelModel.fireRemove(list);
            }
        }));
        table.setComponentPopupMenu(popupTable);
        // Forwards the clicked row's subsystem as a GOTO event to whoever registered through the
        // panel model's addGotoListener.
        table.addMouseListener(new RmesMouseAdapterGoto(new RmesMouseAdapterGoto.Listener() {
            @Override
            public void fire(int mrow) {
                int row = mrow;
                Subsystem ss = panelModel.getSelectedSsList().get(row);
                panelModel.fireGoto(ss);
            }
        }));
        // Linea de busqueda
        TableRowSorter<TableModel> sorter = new TableRowSorter<>(tableModel);
        // The same sorter is handed to the search field below, so typed text filters the table
        // rows.
        table.setRowSorter(sorter);
        // Clears the "<>" placeholder text from initComponents so the button shows only the
        // refresh icon.
        buttonUpdate.setText("");
        buttonUpdate.setMargin(new Insets(1, 1, 1, 1));
        buttonUpdate.setToolTipText(Keys.get("Actualizar_reporte_de_dispersion_modos_de_falla"));
        buttonUpdate.setIcon(IconLoader.load("/icons/refresh.png"));
        // Added next to the generated listener, which does nothing; this one is what triggers the
        // plot.
        buttonUpdate.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                updatePlot();
            }
        });
        split.setOneTouchExpandable(true);
        panelSearch.add(new RmesPanelSearch(sorter, 15));
        // Selector de subsistema
        RmesPanelSubsystemSelection panel = new RmesPanelSubsystemSelection(
            window, panelModel.getContext().getChain(), panelModel.getContext().getSelectedConfig()
        );
        // When the selector reports a new subsystem, it becomes the context's selected
        // configuration.
        panel.addPropertyChangeListener("FIRE_SUBSYSTEM_CHANGED", 
            new PropertyChangeListener() {
            
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                Subsystem ss = (Subsystem) evt.getNewValue();
                panelModel.getContext().setSelectedConfig(ss);
            }
        });
        panelSubsystem.add(panel);
    }

    /**
     * Runs on the refresh button: calculates the per-cause map and, if it is empty or null, clears
     * the chart, shows the hint and a no-data message. Otherwise it opens the cause selection
     * dialog and plots only after OK. Any exception from the calculation, such as a selected
     * subsystem that is not equipment, is printed and leaves the chart as it was.
     */
    public void updatePlot() {
        JackKnifeContext context = panelModel.getContext();
        IInterval intv = context.getInterval();
        try {
            // Calcular tipigacion de causas
            Map<JackKnifeComparable, DispData> dispMap = panelModel.calculate();
            // calculate returns null when the context has no calculate data or no selected
            // subsystems, and an empty map when no tuple qualified; both clear the chart.
            if (dispMap == null || dispMap.isEmpty()) {
                modelDispersion.setJkDispData(new JackKnifeDispData(
                intv.getFromAsDate(), 
                intv.getToAsDate(), 
                Collections.EMPTY_MAP, 
                false,
                context.isIncludeEmptyNodes()));
                modelDispersion.fireUpdate();
                labelNpy.setVisible(true);
                Utilities.showInfo(null, Keys.Sin_datos);
                return;
            }
            // Seleccionar causas
            String title = "Lista de Causas encontradas";
            JKDispersionPrePlotSelectionDialog dialog = new JKDispersionPrePlotSelectionDialog(
                window, title, dispMap);            
            // Actualizar seleccion
            dialog.updateForLastSelection(lastSelection);
            // Mostrar dialogo
            dialog.showMe();
            // Crear data en caso de OK
            if (dialog.isOk()) {
                // Only the user's chosen subset of causes is stored and plotted, not the whole
                // calculated map.
                lastSelection = dialog.getSelection();
                JackKnifeDispData data = new JackKnifeDispData(
                    intv.getFromAsDate(), 
                    intv.getToAsDate(), 
                    lastSelection, 
                    false,
                    context.isIncludeEmptyNodes()
                );
                modelDispersion.setJkDispData(data);
                modelDispersion.fireUpdate();
                // The hint disappears once a chart has been drawn.
                labelNpy.setVisible(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Getters y setters *************************************
     */
    public void setPanelDipersion(JackKnifeChartPanel panel) {
        // Swaps in another chart panel: hides its controls, removes whatever panelPlot held and
        // refreshes panelPlot so the new panel is laid out.
        this.panelDipersion = panel;
        panelDipersion.getPanelControls().setVisible(false);
        panelPlot.removeAll();
        panelPlot.add(panelDipersion);
        Utilities.updateComponent(panelPlot);
    }

    public void updateForm() {
        // Row count and values are read live from the selected list, so a full data-changed event
        // is enough after any change to it.
        tableModel.fireTableDataChanged();
    }

    public JackKnifeChartPanel getDispersionPanel() {
        return panelDipersion;
    }

    public JButton getButtonUpdate() {
        return buttonUpdate;
    }

    /* ---------------------------------------------------------------------------
     * Table Data model
     * ------------------------------------------------------------------------ */
    private class JKDispersionTableModel extends AbstractTableModel {

        private String[] colNames = {Keys.Subsistemas};

        @Override
        public int getRowCount() {
            // The row count is the size of the model's selected subsystem list at the moment the
            // table asks, with no copy kept here.
            return panelModel.getSelectedSsList().size();
        }

        @Override
        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public String getColumnName(int column) {
            return colNames[column];
        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {
            // Column 0 is typed as String so the LabelCellRenderer registered for String in
            // initValues draws it; any other index throws.
            Class<?> cl = String.class;
            switch (columnIndex) {
                case 0: cl = String.class; break;
                default: throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
            return cl;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // Each row is the subsystem at the same index of the selected list, shown by name.
            Subsystem ss = panelModel.getSelectedSsList().get(rowIndex);
            switch (columnIndex) {
                case 0: return ss.getName();
                default: throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }
    }

    private class UpdateListener extends RmesListenerUpdate {
        @Override
        public void actionUpdate() {
            updateForm();
        }
    }
    
    private class RemoveListener extends RmesListenerRemove {
        @Override
        public void actionRemove(List<Subsystem> list) {
            updateForm();
        }
    }
    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT modify this code. The
     * content of this method is always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        split = new javax.swing.JSplitPane();
        panelTable = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelButtons = new javax.swing.JPanel();
        panelSearch = new javax.swing.JPanel();
        panelButtonsRight = new javax.swing.JPanel();
        buttonUpdate = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        panelSubsystem = new javax.swing.JPanel();
        panelPlot = new javax.swing.JPanel();

        // The split pane fills the panel along the horizontal axis.
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        // The table side starts 280 pixels wide.
        split.setDividerLocation(280);

        panelTable.setLayout(new java.awt.BorderLayout());

        // Placeholder data; initValues replaces this model with JKDispersionTableModel.
        table.setModel(new javax.swing.table.DefaultTableModel(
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
        scroll.setViewportView(table);

        panelTable.add(scroll, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.BorderLayout());

        panelSearch.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        panelButtons.add(panelSearch, java.awt.BorderLayout.WEST);

        buttonUpdate.setText("<>");
        buttonUpdate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonUpdateActionPerformed(evt);
            }
        });
        panelButtonsRight.add(buttonUpdate);

        panelButtons.add(panelButtonsRight, java.awt.BorderLayout.EAST);

        panelTable.add(panelButtons, java.awt.BorderLayout.SOUTH);

        split.setLeftComponent(panelTable);

        jPanel1.setLayout(new java.awt.BorderLayout());

        panelSubsystem.setLayout(new javax.swing.BoxLayout(panelSubsystem, javax.swing.BoxLayout.LINE_AXIS));
        // The subsystem selector sits above the chart, in the north of the right-hand panel.
        jPanel1.add(panelSubsystem, java.awt.BorderLayout.NORTH);

        panelPlot.setLayout(new java.awt.BorderLayout());
        jPanel1.add(panelPlot, java.awt.BorderLayout.CENTER);

        split.setRightComponent(jPanel1);

        add(split);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonUpdateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonUpdateActionPerformed
    }//GEN-LAST:event_buttonUpdateActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonUpdate;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelButtonsRight;
    private javax.swing.JPanel panelPlot;
    private javax.swing.JPanel panelSearch;
    private javax.swing.JPanel panelSubsystem;
    private javax.swing.JPanel panelTable;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JSplitPane split;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables
}
