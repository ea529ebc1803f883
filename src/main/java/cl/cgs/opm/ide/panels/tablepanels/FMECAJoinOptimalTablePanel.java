/*
 * Shows one system's optimal activity in an FMECA table, with the system's name in a header strip
 * above it. The constructor builds the bare layout first, then fills the label and inserts a
 * scroll pane that wraps a table over a model built from that activity.
 */
package cl.cgs.opm.ide.panels.tablepanels;

import cl.cgs.opm.core.elements.systems.data.rules.OPMActivity;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.tables.fmeca.FMECAOptimalTableModel;
import cl.cgs.opm.ide.tables.fmeca.FMECAScrollPane;
import cl.cgs.opm.ide.tables.fmeca.FMECATable;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class FMECAJoinOptimalTablePanel extends JPanel {
	private final FMECAOptimalTableModel model;
	private final FMECATable table;
	private final FMECAScrollPane scroll;

	public FMECAJoinOptimalTablePanel(OPMSystem sys, OPMActivity optimal) {
		// Must run first: systemLabel and mainPanel are only created here, so touching them
		// earlier would throw NullPointerException.
		initComponents();
		systemLabel.setText(sys.getName());
		model = new FMECAOptimalTableModel(optimal);
		table = new FMECATable(model);
		scroll = new FMECAScrollPane(table);
		mainPanel.add(scroll);
	}

	private void initComponents() {

		mainPanel = new JPanel();
		jPanel2 = new JPanel();
		systemLabel = new JLabel();

		setLayout(new BorderLayout());

		mainPanel.setLayout(new BorderLayout());
		add(mainPanel, BorderLayout.CENTER);

		// Under BorderLayout NORTH only the 30-pixel height is honoured; the width stretches to
		// the panel.
		jPanel2.setPreferredSize(new Dimension(400, 30));
		jPanel2.setLayout(new BorderLayout());
		jPanel2.add(systemLabel, BorderLayout.CENTER);

		add(jPanel2, BorderLayout.NORTH);
	}

	private JPanel jPanel2;
	private JPanel mainPanel;
	private JLabel systemLabel;

}
