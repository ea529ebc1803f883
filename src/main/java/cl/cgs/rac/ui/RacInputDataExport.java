package cl.cgs.rac.ui;

import javax.swing.JCheckBox;
import javax.swing.JTable;

import org.jfree.chart.ChartPanel;

/**
 * Contiene todos los elementos que se desean exportar a un informe
 * completo.
 */
public class RacInputDataExport {

    private ChartPanel chartCount;
    private ChartPanel chartHours;
    private JTable tableHours;
    private JTable tableCount;
    private JCheckBox checkTable;
    /**
     * Plain flag with no side effect; it defaults to false.
     */
    private boolean nameIsSelected;

    public boolean isNameIsSelected() {
        return nameIsSelected;
    }

    public void setNameIsSelected(boolean nameIsSelected) {
        this.nameIsSelected = nameIsSelected;
    }

    /**
     * Despite the name, returns the same check box stored by setCheckTable.
     */
    public JCheckBox getCheckTableHidden() {
        return checkTable;
    }

    public void setCheckTable(JCheckBox checkTable) {
        this.checkTable = checkTable;
    }

    /**
     * Devuelve el correspondiente chartCount panel.
     *
     * @return ChartPanel
     */
    public ChartPanel getChartCount() {
        return chartCount;
    }

    public void setChartCount(ChartPanel chartCount) {
        this.chartCount = chartCount;
    }

    /**
     * Devuelve el correspondiente chartHours panel.
     *
     * @return ChartPanel
     */
    public ChartPanel getChartHours() {
        return chartHours;
    }

    public void setChartHours(ChartPanel chartHours) {
        this.chartHours = chartHours;
    }

    /*
     * Devuelve el JTable que contiene los tiempos en horas.
     * @return JTable
     */
    public JTable getTableHours() {
        return tableHours;
    }

    public void setTableHours(JTable tableHours) {
        this.tableHours = tableHours;
    }

    public JTable getTableCount() {
        return tableCount;
    }

    public void setTableCount(JTable tableCount) {
        this.tableCount = tableCount;
    }
}
