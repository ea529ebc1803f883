/*
 * Edits the activity plan of one system in an FMECA table, switching between a single optimal
 * activity and a user-built list. In optimal mode the table shows only the given optimal activity
 * and both buttons are off; otherwise it shows the activities list, which plus and minus keep
 * parallel to the rows. changeTable performs the switch and records the chosen mode under the
 * system's nickname in the shared use map, while selection events keep the minus button in step.
 * The second constructor starts in list mode with a caller-supplied list.
 */
package cl.cgs.opm.ide.panels.tablepanels;

import cl.cgs.opm.core.elements.systems.data.rules.OPMActivity;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.tables.fmeca.FMECAAdapter;
import cl.cgs.opm.ide.tables.fmeca.FMECAScrollPane;
import cl.cgs.opm.ide.tables.fmeca.FMECATable;
import cl.cgs.opm.ide.tables.fmeca.FMECATableModel;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class FMECATablePanel extends JPanel implements ListSelectionListener {
	private OPMSystem sys;
	private List<OPMActivity> activities;

	private final FMECATableModel model;
	private final FMECATable tableActivities;
	private final OPMActivity activity;
	private final JScrollPane scroll;
	private final JPanel panel;
	private final HashMap<String, Boolean> use;

	/**
	 * Starts in optimal mode with the optimal activity as the only row; use and panel are assigned
	 * last, so changeTable and the button handlers rely on construction having finished.
	 */
	public FMECATablePanel(OPMSystem sys, Chain chain, JPanel panel, HashMap<String, Boolean> use,
			OPMActivity activity) {
		activities = new ArrayList<>();
		
		initComponents();
		this.sys = sys;
		systemText.setText(sys.getName());

		optimoCheck.setSelected(true);
		model = new FMECATableModel();
		tableActivities = new FMECATable(model);
		scroll = new FMECAScrollPane(tableActivities);
		tablePanel.add(scroll);

		agregarBoton.setEnabled(false);
		eliminarBoton.setEnabled(false);
		this.activity = activity;
		// Shows the optimal activity at once, matching the checkbox selected above.
		model.addRow(activity);

		tableActivities.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		ListSelectionModel selectionModel = tableActivities.getSelectionModel();
		selectionModel.addListSelectionListener(this);
		optimoCheck.addMouseListener(new FMECAAdapter(this, optimoCheck));

		i18n();

		this.panel = panel;
		this.use = use;
	}

	public FMECATablePanel(OPMSystem sys, Chain chain, JPanel panel, List<OPMActivity> activities,
			HashMap<String, Boolean> use, OPMActivity activity) {
		// The delegated constructor leaves optimal mode on; the list is stored before
		// changeTable(false) so that the rebuild copies its entries into the table.
		this(sys, chain, panel, use, activity);
		this.activities = activities;
		optimoCheck.setSelected(false);
		this.changeTable(optimoCheck.isSelected());
	}

	private void initComponents() {

		optionPanel = new JPanel();
		systemText = new JLabel();
		optimoCheck = new JCheckBox();
		agregarBoton = new JButton();
		eliminarBoton = new JButton();
		tablePanel = new JPanel();
		separatorPanel = new JPanel();

		setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		setLayout(new BorderLayout());

		optionPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

		systemText.setText("jLabel1");
		optionPanel.add(systemText);

		optimoCheck.setText("Usar Tiempo Optimo");
		optimoCheck.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				optimoCheckActionPerformed(evt);
			}
		});
		optionPanel.add(optimoCheck);

		agregarBoton.setText("+");
		agregarBoton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				agregarBotonActionPerformed(evt);
			}
		});
		optionPanel.add(agregarBoton);

		eliminarBoton.setText("-");
		eliminarBoton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				eliminarBotonActionPerformed(evt);
			}
		});
		optionPanel.add(eliminarBoton);

		add(optionPanel, BorderLayout.NORTH);

		tablePanel.setLayout(new BorderLayout());
		add(tablePanel, BorderLayout.CENTER);

		separatorPanel.setPreferredSize(new Dimension(10, 20));
		add(separatorPanel, BorderLayout.PAGE_END);
	}

	private void agregarBotonActionPerformed(ActionEvent evt) {
		// The model builds a row from the system's subsystem view and returns the new activity;
		// keeping it in activities lets a later switch back out of optimal mode restore the row.
		activities.add(model.addRow(sys.getAsSubsystem()));
		eliminarBoton.setEnabled(true);
		this.repaint();
		panel.repaint();
		panel.updateUI();
	}

	private void eliminarBotonActionPerformed(ActionEvent evt) {
		if (tableActivities.getSelectedRow() >= 0) {
			// With no selection nothing is removed. List and model use the same index, the list
			// first, while the selection still names that row.
			activities.remove(tableActivities.getSelectedRow());
			model.removeRow(tableActivities.getSelectedRow());
		}

		eliminarBoton.setEnabled(model.getRowCount() > 0);
		this.repaint();
		panel.repaint();
		panel.updateUI();
	}

	private void optimoCheckActionPerformed(ActionEvent evt) {
	}

	/**
	 * true selects optimal mode. Both branches clear and rebuild the table, so rows never
	 * accumulate across switches: with three saved activities, turning optimal off yields exactly
	 * three rows and turning it on yields one.
	 */
	public void changeTable(boolean value) { // optimal

		if (use.containsKey(sys.getNickName())) {
			use.remove(sys.getNickName());
		}

		// Records the mode under the system's nickname in the map shared with the caller.
		use.put(sys.getNickName(), value);
		if (value) {
			model.clear();
			model.addRow(activity);
			agregarBoton.setEnabled(false);
			eliminarBoton.setEnabled(false);
		} else {
			model.clear();
			agregarBoton.setEnabled(true);
			eliminarBoton.setEnabled(tableActivities.getRowCount() > 0);
			for (OPMActivity act : activities) {
				model.addRow(act);
			}
		}
		// Listeners are told of the wholesale change, then revalidate recomputes the panel's
		// preferred height, which depends on the scroll pane.
		model.fireTableDataChanged();
		scroll.repaint();
		this.revalidate();
		this.repaint();
	}

	public List<OPMActivity> getActivities() {
		// In optimal mode a fresh one-element list holding the optimal activity is returned,
		// whatever the table holds.
		if (optimoCheck.isSelected()) {
			List<OPMActivity> optimo = new ArrayList<>();
			optimo.add(activity);
			return optimo;
		}
		return model.getActivities();
	}

	public void setActivities(List<OPMActivity> activities) {
		this.activities = activities;
	}

	/**
	 * Unlike getActivities, this always reads the table rows, so in optimal mode it yields the
	 * single optimal row.
	 */
	public List<OPMActivity> getPlanActivities() {
		return model.getActivities();
	}

	private JButton agregarBoton;
	private JButton eliminarBoton;
	private JCheckBox optimoCheck;
	private JPanel optionPanel;
	private JPanel separatorPanel;
	private JLabel systemText;
	private JPanel tablePanel;

	private void i18n() {
		optimoCheck.setText(Keys.get("Usar_Tiempo_Optimo"));
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		// Deletion is allowed only with a selected row and only in list mode, so the single
		// optimal row cannot be removed.
		eliminarBoton.setEnabled(tableActivities.getSelectedRowCount() > 0 && !optimoCheck.isSelected());
	}

	@Override
	public Dimension getPreferredSize() {
		// Height is the sum of the three stacked parts: a 120-pixel table, a 33-pixel option bar
		// and the 20-pixel separator give 173. The width is left to the default layout
		// calculation.
		int height = scroll.getPreferredSize().height + optionPanel.getPreferredSize().height
				+ separatorPanel.getPreferredSize().height;
		return new Dimension(super.getPreferredSize().width, height);
	}
}
