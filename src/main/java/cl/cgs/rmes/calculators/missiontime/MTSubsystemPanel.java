/*
 * Builds a two-tab Swing view for one MTRow. The first tab is a split pane with a plot above an
 * editable date table and a plot-options area; the second is a property table. setRow stores the
 * row, updateForm pushes it into the plot, both table models and the options panel, and clear does
 * the same with null. An edit in the date column runs checkDates, which keeps the dates in rows 0
 * to 2 in order by shifting neighbors one day, and the plot and mission time label are then
 * refreshed.
 */
package cl.cgs.rmes.calculators.missiontime;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

import org.jfree.chart.JFreeChart;

public class MTSubsystemPanel extends JPanel {

    private Window window;

    private MTSubsystemPlotPanel plotPanel;
    private MTSubsystemInfoTableModel detailsTableModel;
    private MTSubsystemTableModel missionTimeTableModel;

    private MTSubsystemPlotOptionsPanel plotOptionsPanel;

    private MTRow row;

    /**
     * True only while checkDates writes the corrected dates back, so any update events raised by
     * those writes return early instead of re-running the check.
     */
    private boolean isModified = false;

    /**
     * Creates new form MTSubsystemPanel
     *
     * @param window
     */
    public MTSubsystemPanel(Window window) {
        this.window = window;

        // Order matters: initComponents creates the widgets that initI18N renames and initValues
        // fills, replacing the generated placeholder models and texts.
        initComponents();
        initI18N();
        initValues();
    }

    private void initI18N() {
        // Tab indices follow the addTab order in initComponents.
        tabbed.setTitleAt(0, "Mission Time");
        tabbed.setTitleAt(1, Keys.Informacion);

        tabbedMissionTime.setTitleAt(0, Keys.Parametros);
        tabbedMissionTime.setTitleAt(1, Keys.Opciones);

        buttonUpdate.setText(Keys.get("Actualizar"));
    }

    private void initValues() {
        plotPanel = new MTSubsystemPlotPanel();
        panelPlot.add(plotPanel);

        missionTimeTableModel = new MTSubsystemTableModel();
        tableMissionTime.setModel(missionTimeTableModel);

        tableMissionTime.setDefaultRenderer(Object.class, new MTSubsystemTableRenderer());
        tableMissionTime.setDefaultEditor(Object.class, new MTSubsystemTableEditor());

        // Allowing both row and column selection makes the date table select single cells.
        tableMissionTime.setRowSelectionAllowed(true);
        tableMissionTime.setColumnSelectionAllowed(true);

        labelMtValue.setText("");
        labelMtValue.setForeground(Color.BLUE);

        // fireTableDataChanged in updateForm and clear also arrives here as an UPDATE covering all
        // columns. That skips checkDates but still redraws the plot and refreshes the label, which
        // shows empty text when there is no row or output.
        missionTimeTableModel.addTableModelListener(new TableModelListener() {
            @Override
            public void tableChanged(TableModelEvent e) {
                if (e.getType() == TableModelEvent.UPDATE) {
                    if (isModified) {
                        return;
                    }

                    // Only a single-cell edit in column 1, the date column, is checked; updates
                    // spanning several rows skip the check.
                    if (e.getColumn() == 1 && e.getFirstRow() == e.getLastRow()) {
                        checkDates(e.getFirstRow());
                    }
                    plotPanel.updateForm();

                    String strValue;
                    MTOutput output = row != null ? row.getOutput() : null;
                    if (output != null) {
                        strValue = RmesNumberFormat.formatPer(output.getParameters().getMissionTime());
                    } else {
                        strValue = "";
                    }

                    labelMtValue.setText(strValue);
                }
            }
        });

        detailsTableModel = new MTSubsystemInfoTableModel();
        tableDetails.setModel(detailsTableModel);
        tableDetails.setDefaultRenderer(Object.class, detailsTableModel);

        TableUtilities.configure(tableDetails, new int[]{250, 450});

        // opciones de grafico
        plotOptionsPanel = new MTSubsystemPlotOptionsPanel();
        panelOptionsArea.add(plotOptionsPanel);

        // The 0.75 proportion replaces the fixed 350-pixel divider set in initComponents, and the
        // resize weight gives three quarters of any extra height to the plot.
        tabSplit.setDividerLocation(0.75);
        tabSplit.setResizeWeight(0.75);
    }

    /**
     * Reads the three dates in column 1 and restores the order pm <= tc <= pd around the edited
     * row. Corrections change the Date objects returned by the model in place, and all three are
     * then written back. Example for row 0: pm is set to 10 Jan while tc is 5 Jan and pd is 8 Jan,
     * so tc moves to 11 Jan and then pd moves to 12 Jan.
     */
    private void checkDates(int row) {
        isModified = true;

        System.out.println("Iniciando Chequeo");
        // Rows 0 to 2 of column 1 must hold Date values, or these casts fail.
        Date pm = (Date) missionTimeTableModel.getValueAt(0, 1);
        Date tc = (Date) missionTimeTableModel.getValueAt(1, 1);
        Date pd = (Date) missionTimeTableModel.getValueAt(2, 1);

        switch (row) {
            case 0:    //PM->TC->PD
                if (checkAfterDates(pm, tc)) {  //si se modifico PM, se chequea TC->PD
                    checkAfterDates(tc, pd);
                }
                break;
            case 1:    //PM->TC->PD
                // A changed middle date can break either neighbor, so both checks run here without
                // the cascade used for the end rows.
                checkBeforeDates(tc, pm);  //se cambio TC, se chequean PM y PD
                checkAfterDates(tc, pd);
                break;
            case 2:    //PM->TC->PD
                if (checkBeforeDates(pd, tc)) {  //se cambio PD, se chequea TC->PM
                    checkBeforeDates(tc, pm);
                }
                break;
        }

        System.out.println("Resasignando valores");

        missionTimeTableModel.setValueAt(pm, 0, 1);
        missionTimeTableModel.setValueAt(tc, 1, 1);
        missionTimeTableModel.setValueAt(pd, 2, 1);

        isModified = false;

    }

    /**
     * If first is later than last, sets last in place to one calendar day after first and returns
     * true, which tells the caller to check the next date down the chain.
     */
    private boolean checkAfterDates(Date first, Date last) {
        Calendar calen = Calendar.getInstance();
        if (first.after(last)) {
            calen.setTime(first);
            calen.add(Calendar.DAY_OF_MONTH, 1);
            last.setTime(calen.getTime().getTime());
            return true;
        }
        return false;
    }

    /**
     * Mirror of checkAfterDates: if first is earlier than last, sets last in place to one day
     * before first and returns true, so pm is only checked after tc has moved.
     */
    private boolean checkBeforeDates(Date first, Date last) {
        Calendar calen = Calendar.getInstance();
        if (first.before(last)) {
            calen.setTime(first);
            calen.add(Calendar.DAY_OF_MONTH, -1);
            last.setTime(calen.getTime().getTime());
            return true;
        }
        return false;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //    ************************    Metodos Accesibles    ******************************    //
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public void setRow(MTRow row) {
        this.row = row;
    }

    public void updateForm() {
        plotPanel.setRow(row);
        plotPanel.updateForm();

        // Any open edit is committed while the model still points to the current row, so the
        // pending value lands there and not in the row set below.
        TableCellEditor cellEditor = tableMissionTime.getCellEditor();
        if (cellEditor != null) {
            // force stop edition
            cellEditor.stopCellEditing();
        }
        missionTimeTableModel.setRow(row);
        missionTimeTableModel.fireTableDataChanged();

        detailsTableModel.setRow(row);
        detailsTableModel.fireTableDataChanged();

        plotOptionsPanel.setRow(row);
        plotOptionsPanel.updateForm();
    }

    public void clear() {
        this.row = null;
        plotPanel.setRow(null);
        plotPanel.updateForm();

        missionTimeTableModel.setRow(null);
        missionTimeTableModel.fireTableDataChanged();

        detailsTableModel.setRow(null);
        detailsTableModel.fireTableDataChanged();

        plotOptionsPanel.setRow(null);
        plotOptionsPanel.updateForm();
    }

    public Dimension getPlotDimension() {
        return panelPlot.getSize();
    }

    public JFreeChart getchart() {
        return this.plotPanel.getChart();
    }

    public JTable getTable() {
        return this.tableMissionTime;
    }

    public JTable getTableDetail() {
        return this.tableDetails;
    }

    public String getMTLabValue() {
        return this.labelMtValue.getText();
    }

    /**
     * Needs a row from setRow; after clear the field is null.
     */
    public String getSubSystemName() {
        return this.row.getName();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        tabbed = new JTabbedPane();
        tabSplit = new JSplitPane();
        panelPlot = new JPanel();
        panelSouth = new JPanel();
        tabbedMissionTime = new JTabbedPane();
        tabParameters = new JPanel();
        scrollMissionTime = new JScrollPane();
        tableMissionTime = new JTable();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        labelMtValue = new JLabel();
        tabOptions = new JPanel();
        panelOptionsArea = new JPanel();
        panelOptionsButtons = new JPanel();
        buttonUpdate = new JButton();
        tabInfo = new JPanel();
        scrollInfoDetails = new JScrollPane();
        tableDetails = new JTable();

        setLayout(new BorderLayout());

        tabSplit.setDividerLocation(350);
        tabSplit.setOrientation(JSplitPane.VERTICAL_SPLIT);
        tabSplit.setOneTouchExpandable(true);

        panelPlot.setBorder(BorderFactory.createTitledBorder(""));
        panelPlot.setLayout(new BoxLayout(panelPlot, BoxLayout.LINE_AXIS));
        tabSplit.setLeftComponent(panelPlot);

        panelSouth.setLayout(new BorderLayout());

        tabParameters.setLayout(new BorderLayout());

        scrollMissionTime.setBorder(null);
        scrollMissionTime.setPreferredSize(new Dimension(460, 110));

        // Placeholder model, replaced by MTSubsystemTableModel in initValues.
        tableMissionTime.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}},
                new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
        scrollMissionTime.setViewportView(tableMissionTime);

        tabParameters.add(scrollMissionTime, BorderLayout.CENTER);

        jLabel1.setFont(new Font("Noto Sans", Font.BOLD, 12));  // NOI18N
        jLabel1.setText("Mission Time");
        jPanel1.add(jLabel1);

        jLabel2.setFont(new Font("Noto Sans", Font.BOLD, 12));  // NOI18N
        jLabel2.setText(":");
        jPanel1.add(jLabel2);

        labelMtValue.setFont(new Font("Noto Sans", Font.BOLD, 12));  // NOI18N
        // Placeholder text, cleared in initValues before any row is shown.
        labelMtValue.setText("<mt>");
        labelMtValue.setMaximumSize(new Dimension(100, 15));
        labelMtValue.setMinimumSize(new Dimension(100, 15));
        labelMtValue.setPreferredSize(new Dimension(100, 15));
        jPanel1.add(labelMtValue);

        tabParameters.add(jPanel1, BorderLayout.SOUTH);

        tabbedMissionTime.addTab("<Parametros>", tabParameters);

        tabOptions.setLayout(new BorderLayout());

        panelOptionsArea.setLayout(new BoxLayout(panelOptionsArea, BoxLayout.Y_AXIS));
        tabOptions.add(panelOptionsArea, BorderLayout.CENTER);

        panelOptionsButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonUpdate.setText("<Actualizar>");
        buttonUpdate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonUpdateActionPerformed(evt);
            }
        });
        panelOptionsButtons.add(buttonUpdate);

        tabOptions.add(panelOptionsButtons, BorderLayout.SOUTH);

        tabbedMissionTime.addTab("<Opciones>", tabOptions);

        panelSouth.add(tabbedMissionTime, BorderLayout.CENTER);

        tabSplit.setRightComponent(panelSouth);

        tabbed.addTab("<Mission Time>", tabSplit);

        tabInfo.setBorder(BorderFactory.createTitledBorder(""));
        tabInfo.setLayout(new BoxLayout(tabInfo, BoxLayout.Y_AXIS));

        scrollInfoDetails.setBorder(null);

        // Placeholder model, replaced by MTSubsystemInfoTableModel in initValues.
        tableDetails.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}},
                new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
        tableDetails.setPreferredSize(null);
        scrollInfoDetails.setViewportView(tableDetails);

        tabInfo.add(scrollInfoDetails);

        tabbed.addTab("<Informacion>", tabInfo);

        add(tabbed, BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Copies the chosen chart options into the row and redraws only the plot; nothing happens when
     * there is no row or the options panel returns null.
     */
    private void buttonUpdateActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonUpdateActionPerformed

        MTChartOptions options = plotOptionsPanel.getOptions();
        if (options != null && row != null) {
            row.setChartOptions(options);
            plotPanel.updateForm();
        }

    }//GEN-LAST:event_buttonUpdateActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonUpdate;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JLabel labelMtValue;
    private JPanel panelOptionsArea;
    private JPanel panelOptionsButtons;
    private JPanel panelPlot;
    private JPanel panelSouth;
    private JScrollPane scrollInfoDetails;
    private JScrollPane scrollMissionTime;
    private JPanel tabInfo;
    private JPanel tabOptions;
    private JPanel tabParameters;
    private JSplitPane tabSplit;
    private JTabbedPane tabbed;
    private JTabbedPane tabbedMissionTime;
    private JTable tableDetails;
    private JTable tableMissionTime;
    // End of variables declaration//GEN-END:variables
}
