/*
 * Lets the user build a list of activities for one system by adding and removing rows of an FMECA
 * join table, while a checkbox reports whether the optimal time is used. Each plus click appends a
 * row created by the model and records the returned activity in a list kept parallel to the rows;
 * each minus click drops the selected row from both. Callers read the chosen activities back from
 * the model, and the checkbox state, through the public getters.
 */
package cl.cgs.opm.ide.panels.tablepanels;

import cl.cgs.opm.core.elements.systems.data.rules.OPMActivity;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.tables.fmeca.FMECAJoinTableModel;
import cl.cgs.opm.ide.tables.fmeca.FMECAScrollPane;
import cl.cgs.opm.ide.tables.fmeca.FMECATable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class FMECAJoinTablePanel extends JPanel {
	private final FMECATable table;
	private final JPanel panel;
	private final List<OPMActivity> activities;
	private final FMECAScrollPane scrollAct;
	private final FMECAJoinTableModel model;
	private final HashMap<String, Boolean> use;
	private final HashMap<String, List<OPMActivity>> total;

	/**
	 * total maps system nicknames to their activity lists; panel is the enclosing container that
	 * is repainted after every row change.
	 */
	public FMECAJoinTablePanel(String name, JPanel panel, HashMap<String, List<OPMActivity>> total, HashMap<String, Boolean> use) {

		initComponents();
		this.use = use;

		model = new FMECAJoinTableModel();
		table = new FMECATable(model);
		scrollAct = new FMECAScrollPane(table);
		activitiesPanel.add(scrollAct);

		agregarBoton.setEnabled(false);
		eliminarBoton.setEnabled(false);
		this.total = total;

		optimoCheck.setSelected(false);
		this.panel = panel;

		// A null name leaves the label empty instead of keeping the placeholder text set in
		// initComponents.
		if (name == null) {
			systemText.setText("");
		} else {
			systemText.setText(name);
		}

		agregarBoton.setEnabled(true);
		eliminarBoton.setEnabled(true);
		activities = new ArrayList<>();
	}

	private void initComponents() {

		optionPanel = new JPanel();
		systemText = new JLabel();
		optimoCheck = new JCheckBox();
		agregarBoton = new JButton();
		eliminarBoton = new JButton();
		separatorPanel = new JPanel();
		jScrollPane1 = new JScrollPane();
		activitiesPanel = new JPanel();

		setLayout(new BorderLayout());

		optionPanel.setPreferredSize(new Dimension(286, 33));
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

		separatorPanel.setPreferredSize(new Dimension(10, 20));

		// The separator holds no components and the gaps only give it a layout; the explicit 10 by
		// 20 preferred size set above takes precedence, so it adds a 20-pixel empty band at the
		// bottom.
		GroupLayout separatorPanelLayout = new GroupLayout(separatorPanel);
		separatorPanel.setLayout(separatorPanelLayout);
		separatorPanelLayout.setHorizontalGroup(separatorPanelLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 400, Short.MAX_VALUE));
		separatorPanelLayout.setVerticalGroup(separatorPanelLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 20, Short.MAX_VALUE));

		add(separatorPanel, BorderLayout.SOUTH);

		activitiesPanel.setLayout(new BorderLayout());
		jScrollPane1.setViewportView(activitiesPanel);

		add(jScrollPane1, BorderLayout.CENTER);
	}

	/**
	 * The model creates the row and returns its activity, which is appended so that list index i
	 * always matches table row i.
	 */
	private void agregarBotonActionPerformed(ActionEvent evt) {
		activities.add(model.addRow());
		eliminarBoton.setEnabled(true);
		this.repaint();
		panel.repaint();
		// Besides repainting, this resets the enclosing panel's UI delegate so it redraws around
		// the grown table.
		panel.updateUI();
	}

	public boolean isOptimoSelected() {
		return optimoCheck.isSelected();
	}

	private void eliminarBotonActionPerformed(ActionEvent evt) {
		// With no selection (-1) nothing is removed. The same index is used for list and model,
		// and the list is trimmed first, while the selection still names that row, since deleting
		// the model row moves the table's selection.
		if (table.getSelectedRow() >= 0) {
			activities.remove(table.getSelectedRow());
			model.removeRow(table.getSelectedRow());
		}

		// Enabled only while rows remain: removing the only row leaves zero and disables it.
		eliminarBoton.setEnabled(model.getRowCount() > 0);
		this.repaint();
		panel.repaint();
		panel.updateUI();
	}

	private void optimoCheckActionPerformed(ActionEvent evt) {

	}

	/**
	 * Intersects the activity lists of the given systems, looked up by nickname and compared by
	 * equals: [A, B, C] and [B, C, D] give [B, C]. An empty selection, or a first nickname absent
	 * from total, gives an empty list; every later nickname must be a key, as its list goes
	 * straight to retainAll.
	 */
	private List<OPMActivity> getCommonActivitys(List<OPMSystem> selected) {
		List<OPMActivity> list = new ArrayList<>();
		if (!selected.isEmpty() && total.containsKey(selected.get(0).getNickName())) {

			for (OPMActivity act : total.get(selected.get(0).getNickName())) {
				list.add(act);
			}

			for (int i = 1; i < selected.size(); i++) {
				list.retainAll(total.get(selected.get(i).getNickName()));
			}

		}
		return list;
	}

	/**
	 * Reads the activities from the model's rows, not from the parallel list.
	 */
	public List<OPMActivity> getActivities() {
		return model.getActivities();
	}

	private JPanel activitiesPanel;
	private JButton agregarBoton;
	private JButton eliminarBoton;
	private JScrollPane jScrollPane1;
	private JCheckBox optimoCheck;
	private JPanel optionPanel;
	private JPanel separatorPanel;
	private JLabel systemText;
}
