package cl.cgs.rmes.utilities.components.jfree.utils;

import java.awt.Dimension;

import org.jfree.chart.ChartPanel;

/**
 * Helpers for chart labels and exported chart images.
 */
public final class RmesChartUtils {

    /**
     * Size used for an exported chart whose panel has not been laid out yet.
     */
    public static final Dimension DEFAULT_EXPORT_SIZE = new Dimension(800, 600);

    private RmesChartUtils() {
    }

    /**
     * Splits a label into at most the given number of lines, breaking at spaces so the lines have
     * about the same length; for example "Correa transportadora 2" in 2 lines gives
     * "Correa\ntransportadora 2". A label without spaces, or lines below 2, is returned as is.
     */
    public static String divide(String label, int lines) {
        if (label == null || lines < 2) {
            return label;
        }
        // Splitting on runs of whitespace after trimming means that repeated spaces come out as
        // single spaces in the result.
        String[] words = label.trim().split("\\s+");
        if (words.length < 2) {
            return label;
        }
        // "Correa transportadora 2" has 23 characters, so in 2 lines the target is 12. Adding "
        // transportadora" to "Correa" would make 21, so the line breaks there. The second line
        // keeps "transportadora 2" because no more lines are allowed.
        int target = (int) Math.ceil((double) label.length() / lines);
        StringBuilder sb = new StringBuilder();
        int lineLength = 0;
        int lineCount = 1;
        for (String word : words) {
            if (lineLength > 0) {
                if (lineLength + 1 + word.length() > target && lineCount < lines) {
                    sb.append('\n');
                    lineCount++;
                    lineLength = 0;
                } else {
                    sb.append(' ');
                    lineLength++;
                }
            }
            sb.append(word);
            lineLength += word.length();
        }
        return sb.toString();
    }

    /**
     * The size of the chart as shown on screen, or the default export size when the panel has no
     * size yet.
     */
    public static Dimension getExportableSize(ChartPanel chartPanel) {
        if (chartPanel == null || chartPanel.getWidth() <= 0 || chartPanel.getHeight() <= 0) {
            // A new Dimension is built each time, so a caller that changes it does not alter
            // DEFAULT_EXPORT_SIZE.
            return new Dimension(DEFAULT_EXPORT_SIZE);
        }
        return new Dimension(chartPanel.getWidth(), chartPanel.getHeight());
    }
}
