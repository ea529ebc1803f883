/*
 * Builds a form for choosing a metric type and a unit type, and keeps a shared KpiClusterOptions
 * buffer in step with it. The constructor's three steps run in a set order: initComponents creates
 * the widgets, initI18NResources replaces the placeholder label text with Keys.get lookups, and
 * initValues fills each combo with its enum constants and installs a renderer that shows
 * getName(). updateForm copies the buffer's values into the combos, and stopEditing writes the
 * selections back, so the buffer changes only when stopEditing is called.
 */
package cl.cgs.kpicluster.uicore.main;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterMetricType;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterOptions;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterUnitType;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.converter.IConverter;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.text.ParseException;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

public class KpiClusterMainOptionsPanelGeneral extends javax.swing.JPanel {

	private Window window;
	private KpiClusterOptions optionsBuffer;

	private JComboBox comboMetricType;
	private JComboBox comboUnitType;
	private Box.Filler filler1;
	private JLabel labelMetricType;
	private JLabel labelUnitType;
	private JPanel panelMetricType;
	private JPanel panelUnitType;

	public KpiClusterMainOptionsPanelGeneral(Window window, KpiClusterOptions optionsBuffer) {
		super();
		this.window = window;
		this.optionsBuffer = optionsBuffer;
		// initComponents must run first, because the two calls after it dereference the label,
		// combo and panel fields it creates and would throw NullPointerException on nulls.
		initComponents();
		initI18NResources();
		initValues();
	}

	private void initI18NResources() {
		labelMetricType.setText(Keys.get("Tipo_de_Metrica"));
		labelUnitType.setText(Keys.get("Tipo_de_Nodo_Hijo"));
	}

	private void initValues() {
		panelMetricType.setAlignmentY(0);
		panelUnitType.setAlignmentY(0);
		
		panelMetricType.setAlignmentY(JPanel.TOP_ALIGNMENT);
		panelUnitType.setAlignmentY(JPanel.TOP_ALIGNMENT);
		
		// Clearing drops the four placeholder strings set in initComponents, so the combo holds
		// only enum constants and the casts in stopEditing hold.
		comboMetricType.removeAllItems();
		for(KpiClusterMetricType type : KpiClusterMetricType.values()) {
			comboMetricType.addItem(type);
		}
		// The renderer shows each constant's getName() text rather than its toString().
		comboMetricType.setRenderer(new ComboRenderer(new KpiClusterMetricTypeFormatter()));

		comboUnitType.removeAllItems();
		for(KpiClusterUnitType type : KpiClusterUnitType.values()) {
			comboUnitType.addItem(type);
		}
		comboUnitType.setRenderer(new ComboRenderer(new KpiClusterUnitTypeFormatter()));
	}

	/**
	 * Call this before the form is shown, so the combos show the buffer's current options rather
	 * than the first enum constant.
	 */
	public void updateForm() {
		comboMetricType.setSelectedItem(optionsBuffer.getMetricType());
		comboUnitType.setSelectedItem(optionsBuffer.getUnitType());
	}

	/**
	 * If a combo has no selection, getSelectedItem returns null and null is stored in the buffer.
	 */
	public void stopEditing() {
		optionsBuffer.setMetricType((KpiClusterMetricType) comboMetricType.getSelectedItem());
		optionsBuffer.setUnitType((KpiClusterUnitType) comboUnitType.getSelectedItem());
	}

	private class ComboRenderer extends DefaultListCellRenderer {
		private IConverter converter;
		private ComboRenderer(IConverter converter) {
			this.converter = converter;
		}
		public Component getListCellRendererComponent(
				JList list,
				Object value,
				int index,
				boolean isSelected,
				boolean cellHasFocus) {
			// The superclass still builds the label, so selection colours and the focus border are
			// kept and only the text is replaced.
			JLabel label = (JLabel) super.getListCellRendererComponent(
					list, value, index, isSelected, cellHasFocus);
			label.setText(converter.format(value));
			return label;
		}
	}

	private class KpiClusterMetricTypeFormatter implements IConverter {
		public String format(Object value) {
			// Any value that is not a KpiClusterMetricType, null included, renders as an empty
			// string.
			if(value != null && value instanceof KpiClusterMetricType) {
				KpiClusterMetricType type = (KpiClusterMetricType) value;
				return type.getName();
			}
			else {
				return "";
			}
		}

		@SuppressWarnings("unchecked")
		public Object parse(String str) throws ParseException {
			try {
				return KpiClusterMetricType.valueOf(str);
			}
			catch(IllegalArgumentException e) {
				throw new ParseException("El elemento no existe: " + str, 0);
			}
		}
	}

	private class KpiClusterUnitTypeFormatter implements IConverter {
		public String format(Object value) {
			if(value != null && value instanceof KpiClusterUnitType) {
				KpiClusterUnitType type = (KpiClusterUnitType) value;
				return type.getName();
			}
			else {
				return "";
			}
		}

		@SuppressWarnings("unchecked")
		public Object parse(String str) throws ParseException {
			try {
				return KpiClusterUnitType.valueOf(str);
			}
			catch(IllegalArgumentException e) {
				throw new ParseException("El elemento no existe: " + str, 0);
			}
		}
	}

	private void initComponents() {
		panelMetricType = new JPanel();
		labelMetricType = new JLabel();
		comboMetricType = new JComboBox();
		panelUnitType = new JPanel();
		labelUnitType = new JLabel();
		comboUnitType = new JComboBox();
		// Zero minimum and preferred size with a maximum height of 32767 lets the filler take all
		// spare vertical space, so both rows stay at the top.
		filler1 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(0, 32767));

		setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));

		// The 40-pixel height cap stops BoxLayout from stretching the row vertically.
		panelMetricType.setMaximumSize(new Dimension(32767, 40));
		panelMetricType.setLayout(new FlowLayout(FlowLayout.LEFT));

		labelMetricType.setText("<Tipo_de_Metrica>");
		// A fixed 150-pixel label width makes both combos start at the same horizontal position.
		labelMetricType.setPreferredSize(new Dimension(150, 16));
		panelMetricType.add(labelMetricType);

		comboMetricType.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		panelMetricType.add(comboMetricType);

		add(panelMetricType);

		panelUnitType.setMaximumSize(new Dimension(32767, 40));
		panelUnitType.setLayout(new FlowLayout(FlowLayout.LEFT));

		labelUnitType.setText("<Tipo_de_Nodo>");
		labelUnitType.setPreferredSize(new Dimension(150, 16));
		panelUnitType.add(labelUnitType);

		comboUnitType.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		panelUnitType.add(comboUnitType);

		add(panelUnitType);
		add(filler1);
	}
}
