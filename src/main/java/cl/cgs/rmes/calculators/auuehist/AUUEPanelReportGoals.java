/*
 * A Swing panel that shows, for each selected subsystem, the goal value of the current KPI in each
 * interval of an AUUEContext. It also lets the user step through KPIs, choose a goal container,
 * search the rows, remove subsystems and jump to one. The context holds all shared state, such as
 * the KPI list, current KPI, selected subsystems, intervals and goal container. The inner table
 * model reads that state on every call, so whoever changes it must call updateTableData or
 * updateTableStructure afterwards. User actions are not handled here; they leave the panel as
 * property-change events named by the FIRE_ constants.
 */
package cl.cgs.rmes.calculators.auuehist;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableDataCell;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.goals.RmesGoalContainer;
import cl.cgs.rmes.ide.goals.RmesGoalContainerSelectionDialog;
import cl.cgs.rmes.ide.goals.RmesGoalManager;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.RmesMouseAdapterGoto;
import cl.cgs.rmes.utilities.components.RmesPanelSearch;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.RmesTableCellRendererUtils;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableRemoveAction;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class AUUEPanelReportGoals extends JPanel {

    /**
     * Property names for firePropertyChange; the old value is always null, so
     * PropertyChangeSupport delivers every event, even when the same KPI or subsystem is sent
     * twice in a row.
     */
    public static final String FIRE_KPI_CHANGED = "FIRE_KPI_CHANGED";
    public static final String FIRE_REMOVE      = "FIRE_REMOVE";
    public static final String FIRE_GOTO        = "FIRE_GOTO";
    /**
     * Looked up once when the class loads and reused as the goal-container label whenever no
     * container is set.
     */
    private static final String SELECT_A_GOAL   = Keys.get("Seleccione_un_set_de_metas");
    private Window window;
    private AUUEContext model;
    private GoalsTableModel tableModelGoals;
    private TableRowSorter<TableModel> sorter;
    private ConverterFactoryAuue converterFactoryAuue;
    private CellManagerFactoryAuue cellManagerFactoryAuue;
    private JButton buttonKpiNext;
    private JButton buttonKpiPrev;
    private JButton buttonLoadGoalContainer;
    private JComboBox comboIndicators;
    private JLabel jLabel1;
    private JScrollPane jScrollPane1;
    private JLabel labelGoal;
    private JLabel labelGoalSelected;
    private JPanel panelKpi;
    private JPanel panelMain;
    private JPanel panelTop;
    private JPanel panelUtils;
    private JPanel panelUtilsLeft;
    private JPanel panelUtlsRigth;
    private JTable table;

    /**
     * The order matters: initComponents creates the widgets that initI18NResources and initValues
     * then configure, and initValues replaces the placeholder combo items and table model set up
     * there.
     */
    public AUUEPanelReportGoals(Window window, AUUEContext model) {
        this.window = window;
        this.model = model;
        initComponents();
        initI18NResources();
        initValues();
    }


    private void initI18NResources() {
        labelGoal.setText( Keys.get("Set_de_Metas") );
    }


    private void initValues() {
        this.converterFactoryAuue = new ConverterFactoryAuue(model);
        this.cellManagerFactoryAuue = new CellManagerFactoryAuue(model);

        // Clears the placeholder strings before adding the context's KPIs; the renderer below
        // casts every item to PluginIndicator.
        comboIndicators.removeAllItems();
        for (int i=0; i < model.getKpis().length; ++i) {
            comboIndicators.addItem( model.getKpis()[i] );
        }
        comboIndicators.setRenderer( new DefaultListCellRenderer() {
            public java.awt.Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                PluginIndicator pi = (PluginIndicator)value;
                label.setText(pi != null ? pi.getName() : "");
                return label;
            }
        });
        tableModelGoals = new GoalsTableModel();
        table.setModel( tableModelGoals );
        setTableSettings(table);

        // Added only after the KPIs are in the combo, so filling it does not push a KPI into the
        // context or fire FIRE_KPI_CHANGED during construction.
        comboIndicators.addActionListener( new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                PluginIndicator kpi = (PluginIndicator)comboIndicators.getSelectedItem();
                model.setCurrentKpi(kpi);
                updateTableData();
                fireCurrentKpiChanged(kpi);
            }
        });

        // The row handed back is used directly as an index into the selected subsystems, the same
        // list that gives the table model its row order.
        table.addMouseListener( new RmesMouseAdapterGoto(new RmesMouseAdapterGoto.Listener() {
            public void fire(int mrow) {
                Subsystem ss = model.getSelectedSubsystems().get(mrow);
                fireGoto(ss);
            }

        }) );

        // The remove action only reports the chosen subsystems through FIRE_REMOVE; a listener
        // must drop them from the context and refresh the table, or the rows stay.
        JPopupMenu popupTable = TableUtilities.setDefaultActions(table);
        popupTable.add( new JSeparator() );
        popupTable.add( new TableRemoveAction(table, new TableRemoveAction.ListenerSubystem() {
            public Subsystem getObjectToRemove(int mrow) {
                return AUUEPanelReportGoals.this.model.getSelectedSubsystems().get(mrow);
            }

            public void removeObjects(List<Subsystem> list) {
                fireRemove(list);
            }

        })  );
        table.setComponentPopupMenu(popupTable);

        // Built on the goals model, so the search panel filters and sorts the view without
        // changing the model's row order.
        sorter = new TableRowSorter<TableModel>(tableModelGoals);
        table.setRowSorter(sorter);


        panelUtilsLeft.add( new RmesPanelSearch(sorter) );

        // Drops the "<L>" placeholder text from initComponents so only the settings icon shows.
        buttonLoadGoalContainer.setText("");
        buttonLoadGoalContainer.setToolTipText(Keys.get("Seleccionar_Meta"));
        buttonLoadGoalContainer.setMargin(new java.awt.Insets(1,1,1,1));
        buttonLoadGoalContainer.setIcon(AUUESwingUtils.ICON_SETTINGS);
        labelGoalSelected.setText(SELECT_A_GOAL);
        labelGoalSelected.setForeground(java.awt.Color.BLUE);


        buttonKpiPrev.setMargin( new java.awt.Insets(1,1,1,1) );
        buttonKpiNext.setMargin( new java.awt.Insets(1,1,1,1) );

        panelTop.setBorder(AUUESwingUtils.BORDER);
        panelMain.setBorder(AUUESwingUtils.BORDER);
    }


    public AUUEContext getModel() {
        return model;
    }


    /**
     * Selecting the item runs the combo's action listener, which refreshes the rows and fires
     * FIRE_KPI_CHANGED.
     */
    public void updateCombo() {
        this.comboIndicators.setSelectedItem( model.getCurrentKpi() );
    }


    /**
     * Enough when only values or rows change; the column set stays as it was.
     */
    public void updateTableData() {
        this.tableModelGoals.fireTableDataChanged();
    }


    /**
     * Needed when the context's interval list changes, because the column count and names come
     * from it. A structure change resets widths, so they are set again: 250 for the subsystem
     * column, 170 for the first interval.
     */
    public void updateTableStructure() {
        this.tableModelGoals.fireTableStructureChanged();
        TableUtilities.widths(table, new int[]{250,170});
    }

    /**
     * The argument is not read; the panel has one table for all indicators.
     */
    public JTable getTable(int indicator){
        return table;
    }

    /**
     * Renderers are chosen by column class: column 0 reports String, every interval column reports
     * Double and gets the right-aligned renderer that formats with the context's converter.
     */
    private void setTableSettings(JTable tabl) {
        tabl.setDefaultRenderer(String.class, RmesTableCellRendererUtils.createDefaultRenderer());
        tabl.setDefaultRenderer(Integer.class, new LabelCellRenderer());
        tabl.setDefaultRenderer(Double.class, new LabelCellRenderer(converterFactoryAuue,SwingConstants.RIGHT));
        TableUtilities.widths(tabl, new int[]{250});
    }


    private void fireCurrentKpiChanged(PluginIndicator kpi) {
        firePropertyChange(FIRE_KPI_CHANGED, null, kpi);
    }

    private void fireRemove(List<Subsystem> list) {
        firePropertyChange(FIRE_REMOVE, null, list);
    }

    private void fireGoto(Subsystem ss) {
        firePropertyChange(FIRE_GOTO, null, ss);
    }



    /**
     * Column 0 holds the subsystem name and column k holds the goal for interval k-1. With three
     * intervals there are four columns, and column 2 shows the second interval's name and
     * getValueGoal(ss, 1).
     */
    private class GoalsTableModel extends AbstractTableModel {

        private static final int   SHIFT = 1; // первая колонка
        private StringCellManager strManager = new StringCellManager();

        public int getRowCount() {
            return model.getSelectedSubsystems().size();
        }

        public int getColumnCount() {
            // With no interval list the table keeps only the subsystem column.
            return model.getIntervals() != null ? model.getIntervals().size() + SHIFT : 1;
        }

        public String getColumnName(int column) {
            if (model.getIntervals() == null)
                return Keys.Subsistema;

            switch(column) {
                case 0 :
                    return Keys.Subsistema;
                default :
                    List<IInterval> intervals = model.getIntervals();
                    return intervals.get(column - SHIFT).getName();
            }
        }

        public Class<?> getColumnClass(int columnIndex) {
            switch(columnIndex) {
                case 0 :
                    return String.class;
                default :
                    return Double.class;
            }
        }

        /**
         * Interval cells pass on whatever getValueGoal returns, which may be null; hasGoals tests
         * for exactly that.
         */
        public Object getValueAt(int rowIndex, int columnIndex) {
            Subsystem ss = model.getSelectedSubsystems().get(rowIndex);
            switch(columnIndex) {
                case 0 :
                    return  ss.getName();
                default :
                    return model.getValueGoal( ss, columnIndex - SHIFT );
            }
        }

        /**
         * The row index is ignored. Names export as plain strings and interval values through the
         * factory's cell manager, keeping the export in step with the on-screen renderers.
         */
        private ICellManager getCellManagerAt(int i, int columnIndex) {
            switch(columnIndex) {
                case 0 :
                    return strManager;
                default :
                    return cellManagerFactoryAuue.getCellManager();
            }
        }

    }

    /**
     * Sets the context's current KPI to kpi while the model is read, then puts the previous KPI
     * back, so any KPI can be exported while another is shown. No table events fire during the
     * swap, so the visible table is not redrawn with the other KPI's values.
     */
    public ExportableTable getExportableTable(PluginIndicator kpi) {
        PluginIndicator cacheKpi = model.getCurrentKpi();
        model.setCurrentKpi(kpi);
        StringCellManager strManager = new StringCellManager();
        // Reads the KPI just set, so the title is "Metas"-style text followed by kpi's own name.
        ExportableTable eTable = new ExportableTable(Keys.Metas + " " + model.getCurrentKpi().getName());
        ExportableRow erHeader = new ExportableRow("Header");
        // The header row takes the model's column names as non-wrapping string cells.
        for (int col = 0; col < tableModelGoals.getColumnCount(); col++) {
            Object cellObject = tableModelGoals.getColumnName(col);
            ExportableDataCell edc = new ExportableDataCell(cellObject, strManager);
            edc.setNoWrap(true);
            erHeader.addExportableCell(edc);
        }
        eTable.addExportableRow(erHeader);
        // Rows are walked in model order, so the sorter's current ordering and search filter have
        // no effect on the export.
        for (int i = 0; i < tableModelGoals.getRowCount(); i++) {
            ExportableRow exportableRow = new ExportableRow("");
            for (int j = 0; j < tableModelGoals.getColumnCount(); j++) {
                Object cellObject = tableModelGoals.getValueAt(i, j);
                ICellManager cm = tableModelGoals.getCellManagerAt(i,j);
                exportableRow.addExportableCell(new ExportableDataCell(cellObject, cm));
            }
            eTable.addExportableRow(exportableRow);
        }
        model.setCurrentKpi(cacheKpi);
        return eTable;
    }


    /**
     * tableModelGoals is null only until initValues has run. Only the first row's first interval
     * is checked, so one filled cell there is enough.
     */
    public boolean hasGoals() {
        // goals are loaded when the first row has a value in the first interval column
        return tableModelGoals != null && tableModelGoals.getRowCount() > 0
                && tableModelGoals.getValueAt(0, 1) != null;
    }


    /**
     * Builds the widget tree: a top bar with the KPI controls on the left and the goal-container
     * selector on the right. Below it, the table in a scroll pane sits above a utility strip whose
     * left panel initValues later fills with the search panel.
     */
    private void initComponents() {

        panelTop = new JPanel();
        panelKpi = new JPanel();
        buttonKpiPrev = new JButton();
        comboIndicators = new JComboBox<>();
        buttonKpiNext = new JButton();
        panelUtlsRigth = new JPanel();
        labelGoal = new JLabel();
        jLabel1 = new JLabel();
        labelGoalSelected = new JLabel();
        buttonLoadGoalContainer = new JButton();
        panelMain = new JPanel();
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        panelUtils = new JPanel();
        panelUtilsLeft = new JPanel();

        setLayout(new BorderLayout());

        // Fixes the top bar at 40 pixels tall; the width is only a preferred starting size under
        // BorderLayout.
        panelTop.setPreferredSize(new Dimension(475, 40));
        panelTop.setLayout(new BorderLayout());

        panelKpi.setLayout(new FlowLayout(FlowLayout.LEFT));

        buttonKpiPrev.setText("<");
        buttonKpiPrev.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonKpiPrevActionPerformed(evt);
            }
        });
        panelKpi.add(buttonKpiPrev);

        comboIndicators.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        panelKpi.add(comboIndicators);

        buttonKpiNext.setText(">");
        buttonKpiNext.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonKpiNextActionPerformed(evt);
            }
        });
        panelKpi.add(buttonKpiNext);

        panelTop.add(panelKpi, BorderLayout.WEST);

        panelUtlsRigth.setLayout(new FlowLayout(FlowLayout.RIGHT));

        labelGoal.setText("<Contenedor>");
        panelUtlsRigth.add(labelGoal);

        jLabel1.setText(":");
        panelUtlsRigth.add(jLabel1);

        labelGoalSelected.setText("<container>");
        // A fixed 250x15 box keeps the bar from resizing when container names of different lengths
        // are shown.
        labelGoalSelected.setMaximumSize(new Dimension(250, 15));
        labelGoalSelected.setPreferredSize(new Dimension(250, 15));
        panelUtlsRigth.add(labelGoalSelected);

        buttonLoadGoalContainer.setText("<L>");
        buttonLoadGoalContainer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonLoadGoalContainerActionPerformed(evt);
            }
        });
        panelUtlsRigth.add(buttonLoadGoalContainer);

        panelTop.add(panelUtlsRigth, BorderLayout.EAST);

        add(panelTop, BorderLayout.NORTH);

        panelMain.setLayout(new BorderLayout());

        // Placeholder model only; initValues swaps in the goals model before the panel is used.
        table.setModel(new DefaultTableModel(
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
        jScrollPane1.setViewportView(table);

        panelMain.add(jScrollPane1, BorderLayout.CENTER);

        panelUtils.setLayout(new BorderLayout());

        panelUtilsLeft.setLayout(new FlowLayout(FlowLayout.LEFT));
        panelUtils.add(panelUtilsLeft, BorderLayout.WEST);

        panelMain.add(panelUtils, BorderLayout.SOUTH);

        add(panelMain, BorderLayout.CENTER);
    }

    /**
     * Wraps backwards: with four KPIs and the first selected, 0-1 = -1 becomes 3, the last. With
     * no selection, -2 also becomes the last item.
     */
    private void buttonKpiPrevActionPerformed(ActionEvent evt) {
        int index = this.comboIndicators.getSelectedIndex() - 1;
        index = index < 0 ? this.comboIndicators.getItemCount() - 1 : index;
        // setSelectedIndex also runs the combo's action listener, and the table refresh comes only
        // through that path.
        comboIndicators.setSelectedIndex(index);
        PluginIndicator currentKpi = (PluginIndicator)comboIndicators.getSelectedItem();
        model.setCurrentKpi(currentKpi);
        fireCurrentKpiChanged(currentKpi);
    }

    /**
     * Wraps forwards: with four KPIs and the last selected, 3+1 = 4 is past the last index 3, so
     * selection goes back to 0.
     */
    private void buttonKpiNextActionPerformed(ActionEvent evt) {
        int index = this.comboIndicators.getSelectedIndex() + 1;
        index = index > this.comboIndicators.getItemCount() - 1 ? 0 : index;
        comboIndicators.setSelectedIndex(index);
        PluginIndicator currentKpi = (PluginIndicator)comboIndicators.getSelectedItem();
        model.setCurrentKpi(currentKpi);
        fireCurrentKpiChanged(currentKpi);
    }

    /**
     * The dialog's result is read right after showMe returns; if it was not accepted, the context
     * and label stay unchanged.
     */
    private void buttonLoadGoalContainerActionPerformed(ActionEvent evt) {
        RmesGoalManager manager = model.getGoalManager();
        RmesGoalContainerSelectionDialog dialog = new RmesGoalContainerSelectionDialog(window, model.getChain(), manager);
        dialog.showMe();
        if (dialog.isOk()) {
            RmesGoalContainer container = dialog.getContainer();
            model.setCurrentGoalContainer(container);
            // The label reads back from the context rather than from the dialog, and shows the
            // selection prompt again when the stored container is null.
            labelGoalSelected.setText(model.getCurrentGoalContainer() != null
                    ? model.getCurrentGoalContainer().getName()
                    : SELECT_A_GOAL);
            updateTableData();
        }
    }


}
