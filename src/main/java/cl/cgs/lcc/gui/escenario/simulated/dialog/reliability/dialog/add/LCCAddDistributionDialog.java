/*
 * Lets the user pick a distribution type or duplicate an existing distribution, and hands the
 * result back to the caller. The caller builds the dialog with the current distribution, calls
 * showMe with the mode, and reads isConfirmar and getDist once the dialog hides. Accept builds the
 * result through ContinuousDistributionFactory: a clone of the given distribution in duplicate
 * mode, otherwise a default distribution of the chosen type. Accept and Close only hide the
 * dialog; closing the window disposes it.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.reliability.dialog.add;

import cl.cgs.lcc.data.scenario.simulated.configuration.LCCSimulatedSystemDistributionList;
import cl.cgs.math.distributions.continuous.ContinuousDistributionFactory;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;

public class LCCAddDistributionDialog extends javax.swing.JDialog {

	/**
	 * Si true, confirma operacion
	 */
	private boolean confirmar = false;

	/**
	 * Set by showMe; the accept handler uses it to choose between cloning and building from the
	 * combo.
	 */
	boolean cloneMode = false;
	private final LCCSimulatedSystemDistributionList distributionList;
	/**
	 * Input in duplicate mode and output after accept; the accept handler replaces it rather than
	 * changing it in place.
	 */
	IContinuousDistribution dist = null;
	
	/**
	 * Type names passed to ContinuousDistributionFactory.getDefault; the edit dialog's type combo
	 * lists this same array, so a change here shows in both dialogs.
	 */
	public static final String[] DISTRIBUTION_KEYS = {
		"Normal",
		"Weibull",
		"Weibull_3P",
		"Exponencial",
		"LogNormal",
		"Uniform",
		"Triangular",
		"Dirac"
	};

	public LCCAddDistributionDialog(Frame parent, boolean modal,
			LCCSimulatedSystemDistributionList distributionList, IContinuousDistribution dist) {
		super(parent, modal);
		this.distributionList = distributionList;
		this.dist = dist;
		initComponents();
		this.i18n();
		initValues();
	}

	static int counter = 0;
	/**
	 * Static, so every instance shares it: holds the last real index picked in the combo and skips
	 * the -1 reported while the combo is empty.
	 */
	static int lastIndex = 0;

	private void initValues() {
		// Drops the placeholder items from initComponents before listing DISTRIBUTION_KEYS in
		// order.
		comboNew.removeAllItems();
		for (String key : DISTRIBUTION_KEYS) {
			comboNew.addItem(key);
		}
	}

	@SuppressWarnings("unchecked")
	private void initComponents() {

		panelCenter = new JPanel();
		panelComboNew = new JPanel();
		comboNew = new JComboBox();
		panelButtons = new JPanel();
		buttonAccept = new JButton();
		buttonClose = new JButton();

		addWindowListener(new WindowAdapter() {

			public void windowClosing(WindowEvent evt) {
				closeDialog(evt);
			}
		});

		panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));

		comboNew.setModel(new DefaultComboBoxModel(new String[]{"Item 1",
					"Item 2", "Item 3", "Item 4"}));
		comboNew.setPreferredSize(new Dimension(150, 20));
		comboNew.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				comboNewActionPerformed(evt);
			}
		});
		panelComboNew.add(comboNew);

		panelCenter.add(panelComboNew);

		getContentPane().add(panelCenter, BorderLayout.CENTER);

		panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

		buttonAccept.setText("<Aceptar>");
		buttonAccept.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				buttonAcceptActionPerformed(evt);
			}
		});
		panelButtons.add(buttonAccept);

		buttonClose.setText("<Cerrar>");
		buttonClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				buttonCloseActionPerformed(evt);
			}
		});
		panelButtons.add(buttonClose);

		getContentPane().add(panelButtons, BorderLayout.SOUTH);

		pack();
	}

	private void closeDialog(WindowEvent evt) {
		this.setVisible(false);
		dispose();
	}

	private void comboNewActionPerformed(ActionEvent evt) {
		int index = comboNew.getSelectedIndex();
		if (index != -1) {
			lastIndex = index;
		}
	}

	private void buttonAcceptActionPerformed(ActionEvent evt) {
		if (cloneMode) {
			dist = ContinuousDistributionFactory.clone(dist);
		} else {
			// The selected item is one of the DISTRIBUTION_KEYS strings put into the combo by
			// initValues.
			String type = (String) comboNew.getSelectedItem();

			dist = ContinuousDistributionFactory.getDefault(type);
		}
		// Set only here, so a dialog closed with Close or the window button reports false.
		this.confirmar = true;
		this.setVisible(false);
	}

	private void buttonCloseActionPerformed(ActionEvent evt) {
		counter--;
		this.setVisible(false);
	}

	public void showMe(boolean cloneMode) {
		this.cloneMode = cloneMode;
		this.setTitle(cloneMode ? Keys.get("Duplicar") : Keys.Agregar);
		// In duplicate mode there is no type to pick, so the combo row is hidden and pack shrinks
		// the dialog to fit.
		this.panelComboNew.setVisible(!cloneMode);
		pack();
		this.setLocationRelativeTo(null);
		// For a modal dialog this call blocks until the accept or close handler hides it, after
		// which isConfirmar and getDist hold the outcome.
		this.setVisible(true);
	}

	public boolean isConfirmar() {
		return confirmar;
	}

	public IContinuousDistribution getDist() {
		return dist;
	}

	private void i18n() {
		this.buttonAccept.setText(Keys.Guardar);
		this.buttonClose.setText(Keys.Cerrar);
	}
	private JButton buttonAccept;
	private JButton buttonClose;
	private JComboBox comboNew;
	private JPanel panelButtons;
	private JPanel panelCenter;
	private JPanel panelComboNew;
}
