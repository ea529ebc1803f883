package cl.cgs.pos.ide.model.simulation;

import cl.cgs.pos.utilities.POSKey;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Progress of a running simulation: iterations done out of the total, and the time elapsed as
 * the clock worker reports it.
 */
public class POSSimulationStatusPanel extends JPanel {

    /**
     * Instances are serialized with the Swing component state. Bumping this value makes previously
     * serialized panels incompatible.
     */
    private static final long serialVersionUID = 1L;

    private final JProgressBar progressBar = new JProgressBar();
    private final JLabel labelIterations = new JLabel();
    private final JLabel labelTime = new JLabel();
    private String elapsedTime = "00:00:00";

    /**
     * The two labels sit in a row above the progress bar. The bar paints its own percentage text.
     */
    public POSSimulationStatusPanel() {
        setLayout(new BorderLayout(5, 5));
        JPanel labels = new JPanel(new GridLayout(1, 2, 10, 0));
        labels.add(labelIterations);
        labels.add(labelTime);
        add(labels, BorderLayout.NORTH);
        progressBar.setStringPainted(true);
        add(progressBar, BorderLayout.CENTER);
    }

    /**
     * Shows an idle panel: no iterations and no time.
     */
    public void startValues() {
        progressBar.setMinimum(0);
        // A maximum of 1 with value 0 gives the bar a non-empty range that shows 0%.
        progressBar.setMaximum(1);
        progressBar.setValue(0);
        updateValues(0, 0);
        updateForClock(0, 0, 0);
    }

    /**
     * Starts a run of the given number of iterations.
     */
    public void start(int iterations) {
        progressBar.setMaximum(Math.max(1, iterations));
        updateValues(0, iterations);
        updateForClock(0, 0, 0);
    }

    public void updateValues(int actual, int total) {
        // The range stays at least 0..1. A total of 0 shows "0 / 0" in the label while the bar
        // sits at 0%.
        progressBar.setMaximum(Math.max(1, total));
        progressBar.setValue(actual);
        labelIterations.setText(POSKey.Iteraciones + ": " + actual + " / " + total);
    }

    public void updateForClock(int hours, int minutes, int seconds) {
        // %02d pads each part to two digits, so 1, 5, 9 gives "01:05:09". Hours above 99 print in
        // full.
        elapsedTime = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        labelTime.setText(POSKey.Tiempo + ": " + elapsedTime);
    }

    /**
     * Time elapsed as hh:mm:ss.
     */
    public String getElapsedTime() {
        return elapsedTime;
    }
}
