/*
 * Shows the failures of one selected cell in a table and as a one-day timeline chart, and exports
 * them to an Excel sheet. updateForm pulls the cell from the getter, clips its failures to the
 * cell's interval with updateFails, and hands the resulting unit list to the table model;
 * updatePlot then redraws the chart for the day in the date chooser. Bars sit in one series per
 * FailureType, ordered by ordinal, and the custom painter maps each bar's series and item index to
 * its position in fails so a chart click can select the table row. The fails list is read by the
 * table, the chart and the export, and stays null until a cell with failures is loaded.
 */
package cl.cgs.rmes.ide.treeTableRefactor.component;

import cl.cgs.rmes.actions.dialog.DialogHideAction;
import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.WorkingDayUtilities;
import cl.cgs.rmes.utilities.chart.ChartMouseAdapter;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.RectangularShape;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;

import jxl.Workbook;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.SymbolAxis;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.entity.XYItemEntity;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.GradientXYBarPainter;
import org.jfree.chart.renderer.xy.XYBarRenderer;
import org.jfree.data.gantt.Task;
import org.jfree.data.gantt.TaskSeries;
import org.jfree.data.gantt.TaskSeriesCollection;
import org.jfree.data.gantt.XYTaskDataset;
import org.jfree.ui.RectangleEdge;

/**
 * Dialogo para visualizar microeventos.<br>
 * Se puede visualizar todas las fallas para una celda tiempo vs subsistema.<br>
 *  Se trabaja con una celda, y se cargan a la tabla todas las detenciones
 *  de dicha celda. Basta seleccionar la falla para ir al grafico.
 * 
 */
public class FailurePlotDialog extends JDialog {

    /**
     * Source of the cell to inspect; read on every updateForm call, so the dialog can be refreshed
     * after the selection elsewhere changes.
     */
    private final FailurePlotCellGetter getter;
    private JDateChooser chooserDay;
    private JButton buttonYesterday;
    private JButton buttonTomorrow;
    private JLabel labelDayWarn;
    private FailurePlotTableModel model;
    /**
     * One series per FailureType, indexed by the enum ordinal, so a unit's type picks both its
     * series and its row on the symbol axis.
     */
    private TaskSeries[] taskSeries;
    /**
     * Kept so updatePlot can set the visible time window directly, since auto range is turned off.
     */
    private DateAxis dateAxis;
    private JFreeChart chart;
    private ChartPanel chartPanel;
    /**
     * Cell loaded by the last updateForm; stays at its previous value when the getter returns
     * null.
     */
    private FailurePlotCell fpc;
    private PropagationData pd;
    /**
     * Bounds of the loaded cell; failures are clipped to it in updateFails, and updatePlot does
     * nothing while it is null.
     */
    private IInterval interval;
    /**
     * Flattened, clipped failure units; the list index is the table row and the value stored in
     * the painter map, so table, chart and export all read this one list.
     */
    private List<IFailureUnit> fails;
    /**
     * Draws the bars and also owns the bar-to-row map that the chart click handler reads.
     */
    private FailurePlotGradientXYBarPainter painter;
    private TaskSeriesCollection collection;

    public FailurePlotDialog(Window window, FailurePlotCellGetter getter) {
        this(window, getter, Dialog.ModalityType.APPLICATION_MODAL);
    }

    /**
     * Order matters: initComponents creates the tabs and panels, initI18NResources retitles the
     * tabs that now exist, and initValues adds the chart and listeners into those panels.
     */
    public FailurePlotDialog(Window window, FailurePlotCellGetter getter, Dialog.ModalityType mt) {
        super(window, Keys.get("Grafico_de_Microeventos"), mt);
        this.getter = getter;
        initComponents();
        initI18NResources();
        initValues();
        setSize(800, 600);
        // A null argument centres the dialog on the screen.
        setLocationRelativeTo(null);
    }

    private void initI18NResources() {
        // Replaces the tab titles set in initComponents, so it must run after it.
        tabbed.setTitleAt(0, Keys.get("Microeventos"));
        tabbed.setTitleAt(1, Keys.get("Grafico"));        
    }

    private void initValues() {

        labelCellSelectedValue.setText("-");

        // Closing the window through its frame only hides it, while the close button disposes it.
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                setVisible(false);
            }
        });

        chooserDay = new JDateChooser(new Date(), "dd-MM-yyyy");
        buttonYesterday = new JButton("<");
        buttonTomorrow = new JButton(">");
        labelDayWarn = new JLabel("");
        labelDayWarn.setForeground(Color.red);

        // A listener without a property name receives every property change of the chooser, not
        // only date changes, so the guards below keep it from plotting before updateForm has
        // loaded a cell.
        chooserDay.addPropertyChangeListener(new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {

                if (pd == null) {
                    return;
                }

                if (interval == null) {
                    return;
                }

                updatePlot();
            }
        });

        // Steps the chooser one day back; Calendar.add rolls across month and year ends, so 1
        // January becomes 31 December of the prior year.
        buttonYesterday.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                Date day = chooserDay.getDate();

                Calendar c = Calendar.getInstance();
                c.setTime(day);
                c.add(Calendar.DAY_OF_YEAR, -1);
                Date yesterday = c.getTime();
                chooserDay.setDate(yesterday);

                updatePlot();
            }
        });

        // Steps the chooser one day forward, with the same rollover as the previous-day button.
        buttonTomorrow.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

                Date day = chooserDay.getDate();

                Calendar c = Calendar.getInstance();
                c.setTime(day);
                c.add(Calendar.DAY_OF_YEAR, 1);
                Date tomorrow = c.getTime();
                chooserDay.setDate(tomorrow);

                updatePlot();
            }
        });

        panelDay.add(buttonYesterday);
        panelDay.add(chooserDay);
        panelDay.add(buttonTomorrow);
        panelDay.add(labelDayWarn);

        // initialize series
        collection = new TaskSeriesCollection();
        FailureType[] values = FailureType.values();
        int n = values.length;
        taskSeries = new TaskSeries[n];
        for (int i = 0; i < n; i++) {
            taskSeries[i] = new TaskSeries(values[i].name());
            collection.add(taskSeries[i]);
        }

        // build dataset
        XYTaskDataset ds = new XYTaskDataset(collection);

        // create a chart
        PlotOrientation po = PlotOrientation.HORIZONTAL;
        // Horizontal orientation puts the failure types on the vertical axis and time along the
        // horizontal one.
        chart = ChartFactory.createXYBarChart("", "", false, "",
                ds, po, false, false, false);

        // customize chart
        chart.setBackgroundPaint(Color.white);
        XYPlot plot = (XYPlot) chart.getPlot();

        // name YAxis
        String[] symbols = new String[n];
        for (int i = 0; i < n; i++) {
            symbols[i] = FailureType.values()[i].name();
        }
        SymbolAxis localSymbolAxis = new SymbolAxis("", symbols);
        localSymbolAxis.setGridBandsVisible(false);
        plot.setDomainAxis(localSymbolAxis);

        XYBarRenderer localXYBarRenderer = (XYBarRenderer) plot.getRenderer();
        painter = new FailurePlotGradientXYBarPainter();

        localXYBarRenderer.setBarPainter(painter);
        localXYBarRenderer.setShadowVisible(false); // no sombre

        // Makes each bar span the task's start and end times taken from the dataset's y interval,
        // instead of growing from the axis base.
        localXYBarRenderer.setUseYInterval(true);

        // salvo para poder modificarlo
        dateAxis = new DateAxis("");
        // Auto range is off so the chart shows exactly the window chosen in updatePlot, not the
        // span of all loaded failures.
        dateAxis.setAutoRange(false);
        plot.setRangeAxis(dateAxis);

        // add chart
        chartPanel = new ChartPanel(chart);
        panelChart.add(chartPanel);

        // put model
        model = new FailurePlotTableModel();
        tableFallas.setModel(model);
        model.configure(tableFallas);

        // A left click moves the chart to the day of the selected failure; a double click also
        // switches to the chart tab.
        tableFallas.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON1) {

                    setDateAndPlot();

                    if (e.getClickCount() == 2) {
                        tabbed.setSelectedIndex(1); // pone grafico si hay doble clic
                    }

                } else if (e.getButton() == MouseEvent.BUTTON3) {
                }
            }
        });

        labelCellActualValue.setText("");

        // deteccion de tecla escape
        UtilitiesGUI.addShortcut((JComponent) getContentPane(),
                new DialogHideAction(this));

        

        // Add the listener to receive mouse click events from the
        // chart panel. A click on a bar selects its row in the table.
        chartPanel.addChartMouseListener(new ChartMouseAdapter() {

            // A click on a bar turns its series and item index into a RenderKey and looks up the
            // row stored by updatePlotModel; a null result, such as for entities that are not
            // bars, leaves the table untouched.
            @Override
            public void chartMouseClicked(ChartMouseEvent cme) {
                ChartEntity entity = cme.getEntity();

                if (entity != null) {
                    if (entity instanceof XYItemEntity) {
                        XYItemEntity item = (XYItemEntity) entity;
                        int seriesIndex = item.getSeriesIndex();
                        int itemIndex = item.getItem();
                        RenderKey renderKeyToFind = new RenderKey(seriesIndex, itemIndex);
                        Integer rowIndex = painter.get(renderKeyToFind);
                        if (rowIndex != null) {
                            tabbed.setSelectedIndex(0);
                            // Selects the row and scrolls the table so the row becomes visible on
                            // the table tab.
                            tableFallas.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
                            tableFallas.scrollRectToVisible(new Rectangle(tableFallas.getCellRect(rowIndex, 0, true)));
                        }
                    }

                    System.out.println(entity);

                }
            }

            // Shows a hand cursor over any chart entity and the default cursor elsewhere.
            @Override
            public void chartMouseMoved(ChartMouseEvent cme) {
                ChartEntity entity = cme.getEntity();

                if (entity != null) {
                    chartPanel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                } else {
                    chartPanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
            }
        });

    }

    /**
     * Takes the start of the selected failure, sets hours, minutes and seconds to zero, and plots
     * that day; with no row selected nothing happens.
     */
    private void setDateAndPlot() {
        int row = tableFallas.getSelectedRow();

        if (row >= 0) {
            IFailure fail = model.getFail(row);
            Date from = RmesDateManager.toDate(fail.getFrom());
            Calendar ca = Calendar.getInstance();
            ca.setTime(from);
            ca.set(Calendar.HOUR_OF_DAY, 0);
            ca.set(Calendar.MINUTE, 0);
            ca.set(Calendar.SECOND, 0);
            chooserDay.setDate(ca.getTime());
            updatePlot();
        }
    }

    /**
     * Builds fails from the propagation data: each failure is clipped to the cell interval and
     * composites are flattened into their units.
     */
    private void updateFails(PropagationData pd) {

        int gfrom = interval.getFrom();
        int gto = interval.getTo();

        List<IFailure> failList = pd.getFailures();
        fails = new ArrayList<IFailureUnit>();
        for (IFailure fail : failList) {
            int ffrom = fail.getFrom();
            int fto = fail.getTo();
            // A null cut means the failure lies wholly outside the interval and is skipped.
            IInterval cut = IntervalUtilities.cut(gfrom, gto, ffrom, fto);
            if (cut != null) {
                IFailure aux = fail;
                // Only a failure partly outside the interval is replaced by its cut piece; for
                // example an interval of 100 to 200 and a failure of 150 to 250 give a cut of 150
                // to 200, whose duration differs from the failure's, so fail.cut is used.
                if (cut.getDurInSecs() != RmesDateManager.durInSecs(ffrom, fto)) {
                    aux = fail.cut(cut);
                }
                if (!aux.isComposite()) {
                    fails.add((IFailureUnit) aux);
                } else {
                    for (int i = 0; i < aux.getElementCount(); i++) {
                        fails.add((IFailureUnit) aux.getElementAt(i));
                    }
                }
            }
            // Scanning stops at the first failure ending after the interval; that failure is still
            // processed above, and later entries are never examined.
            if (fto > gto) {
                break;
            }
        }

    }

    /**
     * Redraws the chart for the chooser's day; the window runs from the chooser's date to the next
     * day at the working-day start time.
     */
    private void updatePlot() {

        if (interval == null) {
            return;
        }

        if (fails == null) {
            return;
        }

        // Item indexes restart at zero for every redraw, so old keys would point to wrong rows.
        painter.clear(); // borro los row anteriores

        // obtengo intervalo
        Date from = chooserDay.getDate();
        Calendar c = Calendar.getInstance();
        c.setTime(from);
        c.set(Calendar.HOUR_OF_DAY, WorkingDayUtilities.getStartWorkingDayHour());
        c.set(Calendar.MINUTE, WorkingDayUtilities.getStartWorkingDayMinute());
        c.set(Calendar.SECOND, WorkingDayUtilities.getStartWorkingDaySecond());
        // Example: chooser at midnight of day D and a working day starting at 08:00:00 give a
        // window from D 00:00 to D+1 08:00, thirty-two hours.
        c.add(Calendar.DAY_OF_YEAR, 1);
        Date to = c.getTime();

        // verifico intervalo de trabajo
        IInterval cutPlot = IntervalUtilities.cut(from, to, interval);
        // Warns when the window only partly overlaps the cell interval, and with a different text
        // when it does not overlap at all.
        if (cutPlot != null) {
            long dur = to.getTime() - from.getTime();
            if (cutPlot.getDuration() < dur) {
                labelDayWarn.setText("Parte del intervalo no posee fallas");
            } else {
                labelDayWarn.setText("");
            }
        } else {
            labelDayWarn.setText("Fuera del intervalo");
        }

        // for break
        int gto = RmesDateManager.toDateInt(to);

        // limpio graficos
        FailureType[] values = FailureType.values();
        int n = values.length;
        // Every series is emptied before refilling so bars of the previous day vanish.
        for (int i = 0; i < n; i++) {
            taskSeries[i].removeAll();
        }
        // pongo intervalos de interes
        int failSize = fails.size();
        // Units are added from the start of fails so that i stays the table row; the one unit
        // ending after the window is still added before the loop stops, so a bar crossing the
        // right edge is drawn.
        for (int i = 0; i < failSize; i++) {
            IFailureUnit unit = fails.get(i);
            int fto = unit.getTo();
            updatePlotModel(unit, i);
            if (fto > gto) {
                break;
            }
        }

        // Applies the window to the axis; bars outside it stay in the dataset but fall outside the
        // visible range.
        dateAxis.setRange(from, to);
    }

    /**
     * Adds one unit as a task in the series of its type, labelled with its formatted impact, and
     * records which row of fails the new bar belongs to.
     */
    private void updatePlotModel(IFailureUnit unit, int rowIndex) {

        FailureType ft = unit.getType();
        int index = ft.ordinal(); // ordinal representa la posicion consistente con e enum
        String imp = RmesNumberFormat.format(2, unit.getImpact());
        Task task = new Task(imp,
                RmesDateManager.toDate(unit.getFrom()),
                RmesDateManager.toDate(unit.getTo()));
        taskSeries[index].add(task);
        
        // pinto row
        int serieIndex = index; // el valor ordinal es consistente con la posicion
        // The task was just appended, so its item index is the last one; this is the index a click
        // on that bar reports.
        int itemIndex = taskSeries[index].getItemCount() - 1;
        RenderKey rk = new RenderKey(serieIndex, itemIndex);
        painter.put(rk, rowIndex);

    }

    /**
     * Lee posicion de la celda en pestana anterior y carga informacion
     */
    public void updateForm() {
        // Reads the current cell; with no cell the label is cleared and a warning is shown,
        // leaving the earlier data in place.
        fpc = getter.getCell();
        if (fpc == null) {
            labelCellSelectedValue.setText(""); // limpio labels
            Utilities.showWarn(this, "Celda no valida, sin datos o no soportada");
            return;
        }
        labelCellSelectedValue.setText(fpc.toString()); // pongo valor de celda seleccionada

        interval = fpc.getInterval(); // obtengo intervalo
        labelCellActualValue.setText(fpc.toString()); // pongo valor de celda actual

        // Without propagation data there are no failures to show, so loading stops after the
        // labels are updated.
        pd = fpc.getPropagationData();
        if (pd == null) {
            Utilities.showWarn(this, "El subsistema no contiene propagacion");
            return;
        }

        List<IFailure> failList = pd.getFailures();
        if (failList != null && !failList.isEmpty()) {

            // updateFails must run before setFails, since it replaces the fails list the model
            // receives.
            updateFails(pd);
            model.setFails(fails);
            model.fireTableDataChanged(); // actualizo table model
            // Moves the chooser to the start of the interval, so the chart opens on its first day.
            chooserDay.setDate(interval.getFromAsDate()); // update chooser day with first new interval
            updatePlot();

        } else {

            // No failures: the chart series are emptied and fails is set to null, so later plot
            // and export calls stop at their null checks.
            FailureType[] values = FailureType.values();
            int n = values.length;
            for (int i = 0; i < n; i++) {
                taskSeries[i].removeAll();
            }

            fails = null;
            model.setFails(null);
            model.fireTableDataChanged(); // actualizo table model
            
            Utilities.showWarn(this, "Subsistema sin fallas");
        }

    }

    /**
     * Value key for the bar-to-row map, equal when series and item index match, so a key built
     * from a click finds the key stored when the bar was added.
     */
    private class RenderKey {

        private int serieIndex;
        private int itemIndex;

        public RenderKey(int serieIndex, int itemIndex) {
            this.serieIndex = serieIndex;
            this.itemIndex = itemIndex;
        }

        @Override
        public int hashCode() {
            // Example: series 1 and item 2 give 31 * (31 * 7 + 1) + 2 = 6760.
            int hash = 7;
            hash = 31 * hash + this.serieIndex;
            hash = 31 * hash + this.itemIndex;
            return hash;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final RenderKey other = (RenderKey) obj;
            if (this.serieIndex != other.serieIndex) {
                return false;
            }
            if (this.itemIndex != other.itemIndex) {
                return false;
            }
            return true;
        }
    }

    /**
     * Paints flat bars coloured by failure type and stores the map from RenderKey to row in fails.
     */
    private class FailurePlotGradientXYBarPainter extends GradientXYBarPainter {

        /**
         * Filled by updatePlotModel, read by the chart click handler and emptied at the start of
         * each updatePlot.
         */
        private HashMap<RenderKey, Integer> rk_row = new HashMap<RenderKey, Integer>();

        public FailurePlotGradientXYBarPainter() {
            // All gradient parameters are zero, though paintBar below does its own drawing anyway.
            super(0.0, 0.0, 0.0);
        }

        private void clear() {
            rk_row.clear();
        }

        private void put(RenderKey rk, Integer rowIndex) {
            rk_row.put(rk, rowIndex);
        }

        private Integer get(RenderKey renderKeyToFind) {
            return rk_row.get(renderKeyToFind);
        }

        @Override
        public void paintBar(Graphics2D g2, XYBarRenderer renderer, int ftIndex, int column, RectangularShape bar, RectangleEdge base) {
            Rectangle r = bar.getBounds();
            g2.setColor(FailurePlotColorFactory.get(ftIndex));
            g2.fillRoundRect(r.x, r.y, r.width, r.height, 8, 8);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelSelections = new javax.swing.JPanel();
        panelSelection = new javax.swing.JPanel();
        labelCellSelectedKey = new javax.swing.JLabel();
        labelCellSelectedValue = new javax.swing.JLabel();
        buttonUpdate = new javax.swing.JButton();
        panelActual = new javax.swing.JPanel();
        labelCellActualKey = new javax.swing.JLabel();
        labelCellActualValue = new javax.swing.JLabel();
        tabbed = new javax.swing.JTabbedPane();
        tabTable = new javax.swing.JPanel();
        scrollTable = new javax.swing.JScrollPane();
        tableFallas = new javax.swing.JTable();
        panelTableButtons = new javax.swing.JPanel();
        buttonExport = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();
        tabChart = new javax.swing.JPanel();
        panelDay = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        panelChart = new javax.swing.JPanel();

        // Frame closing is also handled by the listener added in initValues.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(700, 600));

        panelSelections.setLayout(new javax.swing.BoxLayout(panelSelections, javax.swing.BoxLayout.Y_AXIS));

        panelSelection.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelCellSelectedKey.setText(Utilities.getString("Celda")); // NOI18N
        labelCellSelectedKey.setMaximumSize(new java.awt.Dimension(150, 14));
        labelCellSelectedKey.setMinimumSize(new java.awt.Dimension(150, 14));
        labelCellSelectedKey.setPreferredSize(new java.awt.Dimension(150, 14));
        panelSelection.add(labelCellSelectedKey);

        labelCellSelectedValue.setFont(new java.awt.Font("Dialog", java.awt.Font.ITALIC, 12)); // NOI18N
        labelCellSelectedValue.setText("<cell>");
        labelCellSelectedValue.setMaximumSize(new java.awt.Dimension(1300, 14));
        labelCellSelectedValue.setMinimumSize(new java.awt.Dimension(130, 14));
        labelCellSelectedValue.setPreferredSize(new java.awt.Dimension(350, 14));
        panelSelection.add(labelCellSelectedValue);

        buttonUpdate.setText("Actualizar");
        buttonUpdate.setPreferredSize(new java.awt.Dimension(105, 20));
        buttonUpdate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonUpdateActionPerformed(evt);
            }
        });
        panelSelection.add(buttonUpdate);

        panelSelections.add(panelSelection);

        panelActual.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelCellActualKey.setText(Utilities.getString("Celda_actual")); // NOI18N
        labelCellActualKey.setMaximumSize(new java.awt.Dimension(150, 14));
        labelCellActualKey.setMinimumSize(new java.awt.Dimension(150, 14));
        labelCellActualKey.setPreferredSize(new java.awt.Dimension(150, 14));
        panelActual.add(labelCellActualKey);

        labelCellActualValue.setText("<cell>");
        labelCellActualValue.setMaximumSize(new java.awt.Dimension(1300, 14));
        labelCellActualValue.setMinimumSize(new java.awt.Dimension(130, 14));
        labelCellActualValue.setPreferredSize(new java.awt.Dimension(350, 14));
        panelActual.add(labelCellActualValue);

        panelSelections.add(panelActual);

        getContentPane().add(panelSelections, java.awt.BorderLayout.NORTH);

        tabTable.setPreferredSize(new java.awt.Dimension(834, 150));
        tabTable.setLayout(new java.awt.BorderLayout());

        // initValues later replaces this model with a FailurePlotTableModel.
        tableFallas.setModel(new javax.swing.table.DefaultTableModel(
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
        scrollTable.setViewportView(tableFallas);

        tabTable.add(scrollTable, java.awt.BorderLayout.CENTER);

        panelTableButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonExport.setText("Exportar");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelTableButtons.add(buttonExport);

        buttonClose.setText("Cerrar");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelTableButtons.add(buttonClose);

        tabTable.add(panelTableButtons, java.awt.BorderLayout.SOUTH);

        // Both tab titles are overwritten by initI18NResources.
        tabbed.addTab("Detenciones", tabTable);

        tabChart.setLayout(new java.awt.BorderLayout());

        panelDay.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabel3.setText(Utilities.getString("Dias")); // NOI18N
        jLabel3.setMaximumSize(new java.awt.Dimension(150, 14));
        jLabel3.setMinimumSize(new java.awt.Dimension(150, 14));
        jLabel3.setPreferredSize(new java.awt.Dimension(150, 14));
        panelDay.add(jLabel3);

        tabChart.add(panelDay, java.awt.BorderLayout.NORTH);

        panelChart.setLayout(new javax.swing.BoxLayout(panelChart, javax.swing.BoxLayout.LINE_AXIS));
        tabChart.add(panelChart, java.awt.BorderLayout.CENTER);

        tabbed.addTab("Grafico", tabChart);

        getContentPane().add(tabbed, java.awt.BorderLayout.CENTER);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Reloads the cell from the getter, so a new selection elsewhere can be shown without
     * reopening the dialog.
     */
    private void buttonUpdateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonUpdateActionPerformed
        updateForm();
    }//GEN-LAST:event_buttonUpdateActionPerformed

    private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed

        // A null or empty fails list means nothing has been loaded, so no file is asked for.
        if (fails == null) {
            Utilities.showWarn(this, "Sin fallas a exportar");
            return;
        }
        if (fails.isEmpty()) {
            Utilities.showWarn(this, "Sin fallas a exportar");
            return;
        }

        ExcelFileFilter filter = new ExcelFileFilter();
        // The file chooser opens in the last folder stored in the configuration.
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.addChoosableFileFilter(filter);
        fc.setFileFilter(filter);
        int response = fc.showSaveDialog(this);
        if (response != JFileChooser.APPROVE_OPTION) {
            return;
        }

        try {
            File file = fc.getSelectedFile();
            // The chosen file goes through getExportableFile together with the filter's extension
            // before the workbook is created.
            File expFile = Utilities.getExportableFile(file, filter.getExtension());
            WritableWorkbook wb = Workbook.createWorkbook(expFile);
            WritableSheet sheet = wb.createSheet("Detenciones", 0); // crea pestana

            // ajusto ancho de columnas
            String colNames[] = new String[]{
                "Inicio", "Fin", "Duracion [h]", "Impacto", "Tipo"};
            // Row 0 holds the five column headers, each column 20 characters wide.
            for (int i = 0; i < 5; i++) { // coloca nombres y propiedades
                sheet.setColumnView(i, 20); // fija el ancho
                sheet.addCell(new Label(i, 0, colNames[i]));
            }

            // formato para fecha
            WritableCellFormat wcf = new WritableCellFormat(new DateFormat("dd/MM/yyyy HH:mm:ss"));

            // desde fila 1
            int r = 1;
            for (IFailure fail : fails) {
                Date from = RmesDateManager.toDate(fail.getFrom());
                Date to = RmesDateManager.toDate(fail.getTo());
                // Duration is written in hours, next to the raw impact and the type name.
                double durInHours = RmesDateManager.durInHours(fail.getFrom(), fail.getTo());
                double impact = fail.getImpact();
                FailureType type = fail.getType();
                // agrego celdas
                sheet.addCell(new DateTime(0, r, from, wcf));
                sheet.addCell(new DateTime(1, r, to, wcf));
                sheet.addCell(new jxl.write.Number(2, r, durInHours));
                sheet.addCell(new jxl.write.Number(3, r, impact));
                sheet.addCell(new Label(4, r, type.name()));
                r++;
            }

            // The sheet is only written to disk here; both write and close are needed for the file
            // to be complete.
            wb.write();
            wb.close();

            Utilities.showInfo(this, "Exportacion realizada");

        } catch (IOException ex) {
            Utilities.showWarn(this, "Error al exportar detenciones");
        } catch (WriteException ex) {
            Utilities.showWarn(this, "Error al exportar detenciones");
        }
    }//GEN-LAST:event_buttonExportActionPerformed

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        // Disposes the dialog, unlike the window frame close, which only hides it.
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonExport;
    private javax.swing.JButton buttonUpdate;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel labelCellActualKey;
    private javax.swing.JLabel labelCellActualValue;
    private javax.swing.JLabel labelCellSelectedKey;
    private javax.swing.JLabel labelCellSelectedValue;
    private javax.swing.JPanel panelActual;
    private javax.swing.JPanel panelChart;
    private javax.swing.JPanel panelDay;
    private javax.swing.JPanel panelSelection;
    private javax.swing.JPanel panelSelections;
    private javax.swing.JPanel panelTableButtons;
    private javax.swing.JScrollPane scrollTable;
    private javax.swing.JPanel tabChart;
    private javax.swing.JPanel tabTable;
    private javax.swing.JTabbedPane tabbed;
    private javax.swing.JTable tableFallas;
    // End of variables declaration//GEN-END:variables
}
