/*
 * Shows the failure rate over time of a subsystem's fitted distribution, with a life-cycle
 * subtitle, a rendered failure-rate formula and a property table. After the constructor builds the
 * layout and the plot decorations, updateForm refills the curve and refreshes the table. The table
 * model reads the stored data on demand, so its cells follow the last updateForm. For a
 * RmesDoubleWeibull distribution, a vertical running-time marker appears at the last MP horometer,
 * and the table grows from two to five rows.
 */
package cl.cgs.histreliability;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.rmes.calculators.reliability.HRSubsystemDataInterface;
import cl.cgs.rmes.calculators.reliability.XYPlotPanel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.imported.distributions.RmesDoubleWeibull;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.latex.LatexIconCreator;
import cl.cgs.rmes.utilities.table.MinimalTableModel;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.annotations.XYTextAnnotation;
import org.jfree.chart.event.MarkerChangeEvent;
import org.jfree.chart.event.MarkerChangeListener;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.xy.XYSeries;

public class HRFailRatePanel
        extends JPanel {

    private final Window window;

    private final HRContext context;

    private XYSeries serie;

    private XYPlotPanel plotPanel;

    /**
     * Blue second subtitle that holds the life-cycle text of the current data.
     */
    private TextTitle subtitleStage;

    /**
     * Vertical domain marker at the running time; a change listener keeps annoRunningTime beside
     * it.
     */
    private ValueMarker markerRunningTime;

    private XYTextAnnotation annoRunningTime;

    private TableModel tableModel;

    private Subsystem ss;

    private HRSubsystemDataInterface hrsData;

    public HRFailRatePanel(Window window, HRContext context) {
        this.window = window;
        this.context = context;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        labelFailureRate.setText(Keys.get("Tasa_de_Falla"));
    }

    private void initValues() {
        plotPanel = new XYPlotPanel(window);
        panelPlotArea.add(plotPanel);

        HRUtils.initFailureRatePlot(plotPanel);

        serie = new XYSeries(Keys.get("Tasa_de_Falla"));
        plotPanel.getDataset().addSeries(serie);

        subtitleStage = new TextTitle();
        subtitleStage.setPaint(Color.BLUE);
        plotPanel.getChart().addSubtitle(subtitleStage);

        // The marker and its label start at 0.0, and only updateForm moves the marker, for a
        // RmesDoubleWeibull distribution.
        markerRunningTime = new ValueMarker(0.0);
        plotPanel.getPlot().addDomainMarker(markerRunningTime);
        annoRunningTime = new XYTextAnnotation(
             Keys.get("Tiempo_Corrido"), 0.0, 0.0);
        // Rotated a quarter turn so the label reads vertically along the marker line.
        annoRunningTime.setRotationAngle(-Math.PI/2);
        plotPanel.getPlot().addAnnotation(annoRunningTime);

        // On each marker change, the label moves to the marker's x and to 85% of the range axis
        // upper bound at that moment. With an upper bound of 0.02, for example, the label sits at
        // y = 0.017.
        markerRunningTime.addChangeListener(new MarkerChangeListener() {
            public void markerChanged(MarkerChangeEvent mce) {
                annoRunningTime.setX(markerRunningTime.getValue());
                annoRunningTime.setY(
                 plotPanel.getPlot().getRangeAxis().getUpperBound() * 0.85);
            }
        });

        tableModel = new TableModel();
        table.setModel(tableModel);
        table.setDefaultRenderer(Object.class, tableModel);

        TableUtilities.configure(table, new int[] {150, 300});

        labelDistFormula.setText("");
        labelDistFormula.setIcon(null);

    }

    /**
     * Resets the series, subtitles, message and formula icon. It then returns early with a table
     * refresh when the subsystem, its data or its distribution is null. Only the null-subsystem
     * case leaves out the no-data message.
     */
    public void updateForm(Subsystem ss, HRSubsystemDataInterface hrsData) {
        this.ss = ss;
        this.hrsData = hrsData;
        serie.clear();
        plotPanel.getSubtitle().setText("");
        plotPanel.getMessage().setText("");
        subtitleStage.setText("");
        labelDistFormula.setIcon(null);

        if (ss == null) {
            tableModel.fireTableDataChanged();
            return;
        }

        if (hrsData == null) {
            plotPanel.getMessage().setText(Keys.get("Sin_datos"));
            tableModel.fireTableDataChanged();
            return;
        }
        IContinuousDistribution dist = hrsData.getDistribution();
        if (dist == null) {
            plotPanel.getMessage().setText(Keys.get("Sin_datos"));
            tableModel.fireTableDataChanged();
            return;
        }

        // The cast throws ClassCastException for any distribution that is not an
        // ARmesDistribution, which supplies the failure-rate equation used below.
        ARmesDistribution rdist = (ARmesDistribution) dist;

        HRUtils.updateFailureRateSerie(serie, hrsData);

        // Only a RmesDoubleWeibull gets a visible marker and label. Other distributions hide the
        // marker with alpha 0 and blank the label, and both stay attached to the plot for later
        // updates.
        if (rdist instanceof RmesDoubleWeibull) {
            markerRunningTime.setValue(hrsData.getLastMpHorometer());
            markerRunningTime.setAlpha(1);
            annoRunningTime.setText(Keys.get("Tiempo_Corrido"));

        } else {
            annoRunningTime.setText("");
            markerRunningTime.setAlpha(0);
        }

        subtitleStage.setText(hrsData.getLifeCycle());
        labelDistFormula.setIcon(LatexIconCreator.create(rdist.getFailureRateEquation(), 22));
        tableModel.fireTableDataChanged();
    }

    public void updateForm(Subsystem ss, HRSubsystemDataInterface hrsData, double[] array) {
        updateForm(ss, hrsData);
    }

    private class TableModel extends MinimalTableModel {

        private String[] colNames = {Keys.Propiedad, Keys.Valor};

        /**
         * Row labels in display order; the last three apply only to RmesDoubleWeibull
         * distributions.
         */
        private String[] rowNames = {
            Keys.Distribucion,
            Keys.get("Ciclo_de_Vida"),
            Keys.get("Busqueda_MP"),
            Keys.get("Horometro")+" MP "+Keys.get("hasta")+" " + Keys.get("Tiempo_Corrido"),
            Keys.get("Tasa_de_falla_instantanea")
        };

        public String[] getColumnNames() {
            return colNames;
        }

        /**
         * Returns 5 when the current distribution is a RmesDoubleWeibull, and 2 otherwise, also
         * when no data is set, so the table never asks for rows 2 to 4 of other distributions.
         */
        public int getRowCount() {
            if (hrsData != null) {
                if (hrsData.getDistribution() instanceof RmesDoubleWeibull) {
                    return rowNames.length;
                } else return 2;
            }
            return 2;
        }

        /**
         * Column 0 gives the row label. In column 1, rows 3 and 4 show the last MP horometer and
         * getLambda evaluated at it when getLastMpHorometerType is -1, and a dash otherwise.
         * Without data, every value cell is empty.
         */
        public Object getValueAt(int rowIndex, int columnIndex) {
            if (columnIndex == 0) {
                return rowNames[rowIndex];
            }

            if (hrsData != null) {
                // A null distribution casts to null without error, and row 0 then falls back to an
                // empty string.
                ARmesDistribution dist = (ARmesDistribution) hrsData
                        .getDistribution();
                switch (rowIndex) {
                case 0:
                    return hrsData.getDistribution() != null ? Utilities
                            .createDistributionFullDescription(dist) : "";
                case 1:
                    return hrsData.getLifeCycle();
                case 2:
                    return hrsData.getLastMpHorometerMsg();
                case 3:
                    return hrsData.getLastMpHorometerType() == -1 ? hrsData
                            .getLastMpHorometer() : "-";
                case 4:
                    return (hrsData.getLastMpHorometerType() == -1 ? dist
                            .getLambda(hrsData.getLastMpHorometer()) : "-");
                default:

                    throw new RuntimeException("fila no soportada: " + rowIndex);
                }
            }

            return "";
        }

        /**
         * Only the MP search value cell is colored: blue when getLastMpHorometerType is -1, the
         * same case in which rows 3 and 4 show numbers, and red otherwise. Every other cell, and
         * this one without data, is black.
         */
        public Color getFgColor(int row, int col) {
            if (col == 1 && row == 2) {
                if (hrsData != null) {
                    return hrsData.getLastMpHorometerType() == -1 ? Color.BLUE
                            : Color.RED;
                }

            }

            return Color.BLACK;
        }

        /**
         * The instantaneous failure-rate value shows five decimals, and every other cell shows
         * two.
         */
        public int getDecimals(int row, int col) {
            if (col == 1 && row == 4)
                return 5;
            return 2;
        }

    }

    public JFreeChart getChart() {
        return plotPanel.getChart();
    }

    public JTable getTable() {
        return table;
    }

    public JLabel getLabelDistFormula() {
        return labelDistFormula;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        panelPlotArea = new javax.swing.JPanel();
        panelInfo = new javax.swing.JPanel();
        scrollTable = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelDistFormula = new javax.swing.JPanel();
        labelFailureRate = new javax.swing.JLabel();
        filler1 = new javax.swing.Box.Filler(new java.awt.Dimension(50, 0), new java.awt.Dimension(50, 0), new java.awt.Dimension(50, 32767));
        labelDistFormula = new javax.swing.JLabel();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.PAGE_AXIS));

        panelPlotArea.setLayout(new javax.swing.BoxLayout(panelPlotArea, javax.swing.BoxLayout.LINE_AXIS));
        add(panelPlotArea);

        // Caps the info strip at 80 pixels high, so the vertical BoxLayout leaves the remaining
        // height to the plot area.
        panelInfo.setMaximumSize(new java.awt.Dimension(32767, 80));
        panelInfo.setPreferredSize(new java.awt.Dimension(453, 80));
        panelInfo.setLayout(new java.awt.BorderLayout());

        scrollTable.setMaximumSize(new java.awt.Dimension(32767, 200));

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
        scrollTable.setViewportView(table);

        panelInfo.add(scrollTable, java.awt.BorderLayout.CENTER);

        add(panelInfo);

        panelDistFormula.setMaximumSize(new java.awt.Dimension(32767, 80));
        panelDistFormula.setPreferredSize(new java.awt.Dimension(203, 80));
        panelDistFormula.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelFailureRate.setText("<Tasa_de_Falla>");
        panelDistFormula.add(labelFailureRate);
        panelDistFormula.add(filler1);

        labelDistFormula.setText("<formula>");
        panelDistFormula.add(labelDistFormula);

        add(panelDistFormula);
    }
    // </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.Box.Filler filler1;
    private javax.swing.JLabel labelDistFormula;
    private javax.swing.JLabel labelFailureRate;
    private javax.swing.JPanel panelDistFormula;
    private javax.swing.JPanel panelInfo;
    private javax.swing.JPanel panelPlotArea;
    private javax.swing.JScrollPane scrollTable;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables

}
