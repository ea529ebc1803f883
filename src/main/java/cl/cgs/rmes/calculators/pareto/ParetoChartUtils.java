package cl.cgs.rmes.calculators.pareto;

import cl.cgs.rmes.common.Subsystem;

import java.awt.Dimension;
import java.util.List;

import org.jfree.chart.ChartPanel;

/**
 * Utilidades comunes de los graficos de Pareto.
 */
public final class ParetoChartUtils {

    /** Tamaño de exportacion cuando el panel aun no se ha mostrado. */
    private static final Dimension DEFAULT_SIZE = new Dimension(800, 600);

    private ParetoChartUtils() {
    }

    /**
     * El tamaño del grafico en pantalla, para exportarlo tal como se ve; 800x600 si el panel no
     * tiene tamaño todavia.
     */
    public static Dimension getExportableDimension(ChartPanel chartPanel) {
        if (chartPanel == null || chartPanel.getWidth() <= 0 || chartPanel.getHeight() <= 0) {
            // Returns a copy because Dimension is mutable, so a caller resizing the result cannot
            // change DEFAULT_SIZE for later calls.
            return new Dimension(DEFAULT_SIZE);
        }
        return new Dimension(chartPanel.getWidth(), chartPanel.getHeight());
    }

    /**
     * Subtitulo con los nombres de los subsistemas, separados por coma.
     */
    public static String createSubtitle(List<Subsystem> ssList) {
        StringBuilder sb = new StringBuilder();
        // An empty list gives an empty subtitle; the separator goes only before the second and
        // later names, e.g. "A, B, C".
        for (Subsystem ss : ssList) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(ss.getName());
        }
        return sb.toString();
    }
}
