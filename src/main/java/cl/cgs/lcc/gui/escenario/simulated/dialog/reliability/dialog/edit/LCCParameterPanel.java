/*
 * One labelled number field for a single distribution parameter. The field shows numbers in the
 * default locale without digit grouping, and the panel keeps the last committed value, which the
 * edit dialog reads through getValue.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.reliability.dialog.edit;

import java.awt.FlowLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LCCParameterPanel extends JPanel implements PropertyChangeListener {

	private final JFormattedTextField valueLabel;
	/**
	 * Starts as the constructor's value and changes only when the field commits, so text still
	 * being typed is not included.
	 */
	private double value;

	public LCCParameterPanel(String name, double value) {
		this.initComponents();
		this.value = value;
		this.textLabel.setText(name);
		DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.getDefault());
		// Without grouping, 1234.5 shows as 1234.5 rather than 1,234.5 in an English locale, and
		// the same format parses what the user types back.
		decimalFormat.setGroupingUsed(false);
		this.valueLabel = new JFormattedTextField(decimalFormat);
		this.valueLabel.setValue(value);
		this.valueLabel.setColumns(4);
		// The "value" property changes when the field commits, which by default happens on Enter
		// or when focus leaves with a valid entry.
		this.valueLabel.addPropertyChangeListener("value", this);
		// This sets the text with the same format, so it uses the default locale's decimal
		// separator.
		this.valueLabel.setText(decimalFormat.format(value));
		this.add(valueLabel);
	}

	private void initComponents() {

		textLabel = new JLabel();

		setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

		textLabel.setText("jLabel1");
		add(textLabel);
	}

	public double getValue() {
		return this.value;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// The field's number format yields a Number, so the cast and doubleValue give the parsed
		// value; for example, text 2.5 stores 2.5.
		this.value = ((Number) valueLabel.getValue()).doubleValue();
	}
	private JLabel textLabel;
}
