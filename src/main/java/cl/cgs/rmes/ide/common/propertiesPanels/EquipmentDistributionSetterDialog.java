/*
 * Lets the user pick one of three distribution types and type its parameters in a modal dialog.
 * The constructor fills the combo with fresh default instances, replacing the one of the same
 * class as the given distribution with its duplicate. It then builds the layout and the parameter
 * fields for the selected type. Changing the type rebuilds the fields. OK parses and checks them
 * into another duplicate, which becomes the result. The passed distribution is only read, and the
 * result is set only when isOk is true.
 */
package cl.cgs.rmes.ide.common.propertiesPanels;

import cl.cgs.math.distributions.exception.ParametersException;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.imported.distributions.RmesExponential;
import cl.cgs.rmes.imported.distributions.RmesWeibull;
import cl.cgs.rmes.imported.distributions.RmesWeibull3P;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Elige la distribucion (exponencial, Weibull o Weibull de 3 parametros) y sus parametros para los
 * tiempos de un equipo ingresados por el usuario. Parte de la distribucion dada; el resultado solo
 * vale si se cerro con OK.
 */
public class EquipmentDistributionSetterDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	private final ARmesDistribution[] choices;
	private final JComboBox<ARmesDistribution> comboType;
	private final JPanel panelParameters = new JPanel();
	private JTextField[] textParameters = new JTextField[0];
	private ARmesDistribution selectedDistribution;
	private boolean ok = false;

	public EquipmentDistributionSetterDialog(Window parent, ARmesDistribution distribution) {
		super(parent, Keys.get("Distribucion"), ModalityType.APPLICATION_MODAL);
		choices = new ARmesDistribution[] { new RmesExponential(), new RmesWeibull(), new RmesWeibull3P() };
		// la distribucion actual reemplaza a la de su misma clase, con sus parametros
		for (int i = 0; i < choices.length; i++) {
			// The match uses exact class equality, so a subclass of one of the three types matches
			// none of them. A null distribution leaves all three at their defaults.
			if (distribution != null && choices[i].getClass() == distribution.getClass()) {
				choices[i] = distribution.createDuplicate();
			}
		}
		comboType = new JComboBox<>(choices);
		comboType.setRenderer(new javax.swing.DefaultListCellRenderer() {
			private static final long serialVersionUID = 1L;

			@Override
			public java.awt.Component getListCellRendererComponent(javax.swing.JList<?> list, Object value, int index,
					boolean isSelected, boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				if (value instanceof ARmesDistribution) {
					// Shows the distribution's name instead of its toString.
					setText(((ARmesDistribution) value).getName());
				}
				return this;
			}
		});
		for (ARmesDistribution d : choices) {
			// With no match, the combo stays on its first entry, the exponential.
			if (distribution != null && d.getClass() == distribution.getClass()) {
				comboType.setSelectedItem(d);
			}
		}
		// Registered after the initial selection so that it does not fire before initComponents.
		// The explicit showParameters call below builds the first set of fields.
		comboType.addActionListener(e -> showParameters());
		initComponents();
		showParameters();
	}

	private void initComponents() {
		JPanel panelType = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panelType.add(new JLabel(Keys.get("Distribucion")));
		panelType.add(comboType);
		panelParameters.setBorder(BorderFactory.createTitledBorder(Keys.get("Parametros")));

		JButton buttonOk = new JButton(Keys.get("Aceptar"));
		buttonOk.addActionListener(e -> accept());
		JButton buttonCancel = new JButton(Keys.get("Cancelar"));
		buttonCancel.addActionListener(e -> dispose());
		JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		panelButtons.add(buttonOk);
		panelButtons.add(buttonCancel);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(panelType, BorderLayout.NORTH);
		getContentPane().add(panelParameters, BorderLayout.CENTER);
		getContentPane().add(panelButtons, BorderLayout.SOUTH);
	}

	private void showParameters() {
		ARmesDistribution dist = (ARmesDistribution) comboType.getSelectedItem();
		// Names and values are read by the same index, so both arrays must have the same length.
		// Three names give a grid of three rows and two columns.
		String[] names = dist.getOrdererParameterNames();
		double[] values = dist.getParameters();
		panelParameters.removeAll();
		panelParameters.setLayout(new GridLayout(names.length, 2, 5, 5));
		textParameters = new JTextField[names.length];
		for (int i = 0; i < names.length; i++) {
			textParameters[i] = new JTextField(RmesNumberFormat.format(5, values[i]), 10);
			panelParameters.add(new JLabel(names[i]));
			panelParameters.add(textParameters[i]);
		}
		// Packed again so the window fits the new number of rows.
		pack();
	}

	private void accept() {
		// Parameters go into a duplicate, so the combo entry keeps the values it showed and a
		// later Cancel changes nothing.
		ARmesDistribution dist = ((ARmesDistribution) comboType.getSelectedItem()).createDuplicate();
		double[] pars = new double[textParameters.length];
		try {
			for (int i = 0; i < pars.length; i++) {
				pars[i] = RmesNumberFormat.parse(textParameters[i].getText().trim());
			}
			dist.checkParameters(pars);
		} catch (ParseException | ParametersException ex) {
			// A bad number, or parameters rejected by checkParameters, shows the message and keeps
			// the dialog open, with ok and the result unchanged.
			Utilities.showWarn(this, Keys.get("Parametros_no_validos") + ": " + ex.getMessage());
			return;
		}
		dist.setParameters(pars);
		selectedDistribution = dist;
		ok = true;
		dispose();
	}

	public void showMe() {
		pack();
		setLocationRelativeTo(getOwner());
		setVisible(true);
	}

	public boolean isOk() {
		return ok;
	}

	public ARmesDistribution getSelectedDistribution() {
		// Null unless the dialog was closed with OK.
		return selectedDistribution;
	}
}
