/*
 * Draws the density of a continuous distribution as a chart, with markers at its lower and upper
 * limits. Each update call discards the previous chart and builds a new one from the given
 * distribution.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.reliability.dialog.edit;

import cl.cgs.math.distributions.continuous.ContinuousDensityFunctionPlotter;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.ValueMarker;

public class LCCChartPanel extends JPanel {

	private ValueMarker lowerMarker;
	private ValueMarker upperMarker;

	public LCCChartPanel() {
		initComponents();
	}

	public void update(IContinuousDistribution dist) {
		// Clearing first keeps a single chart in the panel, placed in the center by the
		// BorderLayout set in initComponents.
		this.removeAll();
		String title = dist.toString();
		lowerMarker = new ValueMarker(dist.getLowerLimit());
		upperMarker = new ValueMarker(dist.getUpperLimit());
		ChartPanel chartPanel = ContinuousDensityFunctionPlotter.getChartPanel(dist, title, title, lowerMarker, upperMarker);
		chartPanel.setPreferredSize(new Dimension(400, 300));
		
		// Matching the chart background to the panel's lets the chart blend into the surrounding
		// dialog.
		chartPanel.getChart().setBackgroundPaint(this.getBackground());
		
		this.add(chartPanel);
		// Refreshes the panel so the newly added chart is laid out and drawn.
		this.updateUI();
	}

	private void initComponents() {
		this.setLayout(new BorderLayout());
	}
}
