/*
 * Edits a roulette's frequencies, with a table on the left of a split pane and a pie chart on the
 * right. updateForm is the shared refresh point: it reloads the chart dataset and tells the table
 * its data changed, and the table model calls it after each edit. The Default button resets the
 * frequencies, using the simulable's tuple counts when one was given and equal shares otherwise.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.pos.core.tools.POSRoulette;
import cl.cgs.pos.ide.model.table.POSTable;
import cl.cgs.pos.utilities.POSUtilities;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.data.general.DefaultPieDataset;

public class POSRoulettPanel extends JPanel {

	/**
	 * Optional; null makes the Default button use equal shares.
	 */
	private IPOSSimulable simulable;
	protected POSRoulette roulette;
	protected POSTable table;
	protected POSRouletteTableModel model;
	protected DefaultPieDataset dataset;

	public POSRoulettPanel(POSRoulette roulette) {
		this(roulette, null);
	}

	public POSRoulettPanel(POSRoulette roulette, IPOSSimulable simulable) {
		this.roulette = roulette;
		this.simulable = simulable;
		initComponents();
		initI18NResources();
		// Order matters: initComponents creates the buttons that initI18NResources labels and the
		// panels that initValues fills.
		initValues();
	}

	private void initI18NResources() {
		buttonDefault.setText(Keys.get("Defecto"));
	}

	private void initValues() {
		model = new POSRouletteTableModel(this, roulette);
		table = new POSTable(model);
		panelTable.add(new JScrollPane(table));

		dataset = new DefaultPieDataset();
		updateDataset();

		JFreeChart chart = ChartFactory.createPieChart("", dataset, true, true, true);
		chart.getPlot().setBackgroundPaint(getBackground());
		panelChart.add(new ChartPanel(chart));

		updateForm();
	}

	/**
	 * Keys and relative frequencies are paired by index, so the frequency array must be at least
	 * as long as the key array. setValue on an existing key replaces that slice.
	 */
	protected void updateDataset() {
		double[] rel = roulette.getRelativeFrecuences();
		String[] keys = roulette.getKeys();

		int n = keys.length;
		for (int i = 0; i < n; i++) {
			dataset.setValue(keys[i], rel[i]);
		}
	}

	public void updateForm() {
		updateDataset();
		model.fireTableDataChanged();
	}

	/*
	 * Gui
	 */

	private JButton buttonDefault;
	private JPanel panelChart;
	private JPanel panelLeft;
	private JPanel panelTable;
	private JPanel panelTableButtons;
	private JSplitPane split;

	private void initComponents() {

		split = new JSplitPane();
		panelLeft = new JPanel();
		panelTable = new JPanel();
		panelTableButtons = new JPanel();
		buttonDefault = new JButton();
		panelChart = new JPanel();

		setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

		// The left side starts 250 pixels wide.
		split.setDividerLocation(250);

		panelLeft.setLayout(new BorderLayout());

		panelTable.setLayout(new BoxLayout(panelTable, BoxLayout.LINE_AXIS));

		panelLeft.add(panelTable, BorderLayout.CENTER);

		buttonDefault.setText("<Defecto>");
		buttonDefault.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonDefaultActionPerformed(evt);
			}
		});
		panelTableButtons.add(buttonDefault);

		panelLeft.add(panelTableButtons, BorderLayout.SOUTH);

		split.setLeftComponent(panelLeft);

		panelChart.setLayout(new BoxLayout(panelChart, BoxLayout.LINE_AXIS));
		split.setRightComponent(panelChart);

		add(split);
	}

	/**
	 * With a simulable, the absolute counts of its tuple types build a new roulette over the same
	 * keys, and that roulette's relative frequencies are used. Without one, each of n keys gets
	 * 1/n, so four keys give 0.25 each.
	 */
	private void buttonDefaultActionPerformed(ActionEvent evt) {
		double[] rel;
		
		if (simulable != null) {
			List<Tuple> tuples = simulable.getOrTuples();
			double[] absFrec = POSUtilities.getTupleTypeCount(tuples);
			POSRoulette defRoulette = new POSRoulette(roulette.getKeys(), absFrec, true);
			rel = defRoulette.getRelativeFrecuences();
		} else {
			String[] keys = roulette.getKeys();
			int n = keys.length;
			rel = new double[n];
			
			for (int i = 0; i < n; i++) {
				rel[i] = 1. / n;
			}
		}
		
		roulette.setRelativeFrecuences(rel);
		// Recomputes the table's integer column from the new frequencies before the refresh
		// repaints it.
		model.update();
		updateForm();
	}

}
