/*
 * Read-only two-column table of a label and a formatted value, built entirely in the constructor.
 * It holds nine histogram statistics and the number of classes. It then has either the fitted
 * distribution's key with one row per parameter, or a single "no fit" row. The rows never change
 * after construction, so the model fires no change events.
 */
package cl.cgs.pos.ide.model.simulation.reportPanel;

import cl.cgs.math.distributions.continuous.Histogram;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.pos.utilities.POSNumberFormat;
import cl.cgs.rmes.resources.Utilities;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Statistics of the histogram of a simulated indicator (mean, median, mode, variance, quartiles,
 * limits) followed by the fitted distribution and its parameters, when a fit was found.
 */
@SuppressWarnings("serial")
public class POSTableHistogramModel extends AbstractTableModel {

    /**
     * Each entry is one row as {label, value}, both already text.
     */
    private final List<String[]> rows = new ArrayList<String[]>();

    public POSTableHistogramModel(Histogram histogram, IContinuousDistribution fitDist) {
        add("Media", histogram.getMedia());
        add("Mediana", histogram.getMediana());
        add("Moda", histogram.getModa());
        add("Varianza", histogram.getVarianza());
        add("Q1", histogram.getQ1());
        add("Q2", histogram.getQ2());
        add("Q3", histogram.getQ3());
        add("Limite_Inferior", histogram.getLimInfX());
        add("Limite_Superior", histogram.getLimSupX());
        // The class count is written with String.valueOf rather than through POSNumberFormat.
        rows.add(new String[] {Utilities.getString("Clases"), String.valueOf(histogram.getClassesCount())});
        if (fitDist != null) {
            rows.add(new String[] {Utilities.getString("Ajuste"), fitDist.getKey()});
            String[] parNames = fitDist.getOrdererParameterNames();
            double[] pars = fitDist.getParameters();
            for (int i = 0; i < pars.length; i++) {
                // A parameter without a name is labelled by its 1-based position, so an unnamed
                // third parameter shows as "3".
                String name = (parNames != null && i < parNames.length) ? parNames[i] : String.valueOf(i + 1);
                rows.add(new String[] {name, POSNumberFormat.format(pars[i])});
            }
        } else {
            rows.add(new String[] {Utilities.getString("Ajuste"), Utilities.getString("Sin_ajuste")});
        }
    }

    private void add(String key, double value) {
        // Statistic labels are resource keys looked up with Utilities.getString, whereas parameter
        // names are shown as the distribution gives them.
        rows.add(new String[] {Utilities.getString(key), POSNumberFormat.format(value)});
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public String getColumnName(int column) {
        return column == 0 ? Utilities.getString("Parametro") : Utilities.getString("Valor");
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Each row array has exactly two entries, matching getColumnCount.
        return rows.get(rowIndex)[columnIndex];
    }
}
