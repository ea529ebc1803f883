/*
 * Modal Swing dialog that edits one subsystem's fixed-asset cost parameters held in LCCParameters.
 * setSubsystem loads the equipment value, installation value and percentage from that subsystem's
 * total and percentage cost objects, and picks a radio from its assets type. The two grouped
 * radios switch which input field is enabled. save writes every field back to both cost objects,
 * sets the type to TOTAL or PORCENTAJE from the chosen radio, then stops the table cell editor and
 * disposes the dialog. close only stops the editor and disposes. setEditor and setSubsystem must
 * both be called before either button is pressed.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.assets.editor;

import cl.cgs.lcc.data.parameters.config.LCCParameters;
import cl.cgs.lcc.data.parameters.formulas.costos.assets.selection.LCCCostFixedAssetsTypes;
import cl.cgs.lcc.data.parameters.formulas.costos.assets.types.LCCCostPercentajeFixedAssets;
import cl.cgs.lcc.data.parameters.formulas.costos.assets.types.LCCCostTotalFixedAssets;
import cl.cgs.lcc.data.parameters.formulas.costos.general.LCCCostSetter;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.table.TableCellEditor;

public class LCCFixedAssetsCostSetter extends JDialog implements LCCCostSetter {
	/**
	 * Cell editor whose stopCellEditing is called by save and close; it must be set through
	 * setEditor before either runs.
	 */
	private TableCellEditor editor;
	/**
	 * Subsystem loaded by setSubsystem; save writes back to the parameters of this same subsystem.
	 */
	private Subsystem selected;
	private final LCCParameters lccParameters;

	private JButton closeButton;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JRadioButton porcentajeInstalacionesRadio;
	private JFormattedTextField porcentajeInstalacionesValue;
	private JButton saveButton;
	private JLabel valorActualLabel;

	private JFormattedTextField valorActualValue;
	private JRadioButton valorInstalacionesRadio;
	private JFormattedTextField valorInstalacionesValue;

	/**
	 * initComponents must run before i18n, which groups, relabels and disables the components
	 * built here.
	 */
	public LCCFixedAssetsCostSetter(Frame parent, boolean modal,LCCParameters parameters) {
		super(parent, modal);
		lccParameters = parameters;
		initComponents();
		i18n();
	}

	private void initComponents() {
		jPanel1 = new JPanel();
		valorActualLabel = new JLabel();
		// Seeding each field with a Double gives it a numeric formatter, and save casts the field
		// values back to Double.
		valorActualValue = new JFormattedTextField(new Double(0));
		valorInstalacionesRadio = new JRadioButton();
		valorInstalacionesValue = new JFormattedTextField(new Double(0));
		porcentajeInstalacionesRadio = new JRadioButton();
		porcentajeInstalacionesValue = new JFormattedTextField(new Double(0));
		jPanel2 = new JPanel();
		saveButton = new JButton();
		closeButton = new JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.PAGE_AXIS));

		// These placeholder texts are replaced: labels and buttons by i18n, and the field contents
		// by setSubsystem.
		valorActualLabel.setText("jLabel1");
		jPanel1.add(valorActualLabel);

		valorActualValue.setText("jFormattedTextField1");
		valorActualValue.setMaximumSize(new Dimension(109, 20));
		jPanel1.add(valorActualValue);

		valorInstalacionesRadio.setText("jRadioButton1");
		valorInstalacionesRadio.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				valorInstalacionesRadioActionPerformed(evt);
			}
		});
		jPanel1.add(valorInstalacionesRadio);

		valorInstalacionesValue.setText("jFormattedTextField2");
		valorInstalacionesValue.setMaximumSize(new Dimension(109, 20));
		jPanel1.add(valorInstalacionesValue);

		porcentajeInstalacionesRadio.setText("jRadioButton2");
		porcentajeInstalacionesRadio.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				porcentajeInstalacionesRadioActionPerformed(evt);
			}
		});
		jPanel1.add(porcentajeInstalacionesRadio);

		porcentajeInstalacionesValue.setText("jFormattedTextField3");
		porcentajeInstalacionesValue.setMaximumSize(new Dimension(109, 20));
		jPanel1.add(porcentajeInstalacionesValue);

		getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

		jPanel2.setLayout(new FlowLayout(FlowLayout.RIGHT));

		saveButton.setText("jButton1");
		saveButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				saveButtonActionPerformed(evt);
			}
		});
		jPanel2.add(saveButton);

		closeButton.setText("jButton2");
		closeButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				closeButtonActionPerformed(evt);
			}
		});
		jPanel2.add(closeButton);

		getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

		pack();
	}

	private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {
		save();
	}

	private void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {
		close();
	}

	private void porcentajeInstalacionesRadioActionPerformed(java.awt.event.ActionEvent evt) {
		enablePorcentaje(porcentajeInstalacionesRadio.isSelected());
	}

	private void valorInstalacionesRadioActionPerformed(java.awt.event.ActionEvent evt) {
		// Both radios pass the percentage radio's state. Because the two share a ButtonGroup,
		// choosing the value radio makes that state false, which enables the value field and
		// disables the percentage field.
		enablePorcentaje(porcentajeInstalacionesRadio.isSelected());
	}

	@Override
	public void showMe() {
		// Sizes the dialog to its preferred size and centers it on screen; when modal, setVisible
		// blocks until save or close disposes it.
		setSize(getPreferredSize());
		setLocationRelativeTo(null);
		setVisible(true);
	}

	@Override
	public void setSubsystem(Subsystem ss) {
		selected = ss;
		LCCCostTotalFixedAssets cost = lccParameters.getSystemParameters(ss)
				.getCostFixedAsset();
		LCCCostPercentajeFixedAssets percentaje = lccParameters.getSystemParameters(ss)
				.getCostPercentajeFixedAssets();
      LCCCostFixedAssetsTypes type = lccParameters.getSystemParameters(ss).getAssetsTypes();
		// PROPAGADA and PORCENTAJE select the percentage radio; other types select the value
		// radio.
		if (!type.isPropagada() && type != LCCCostFixedAssetsTypes.PORCENTAJE){
			valorInstalacionesRadio.setSelected(true);
		}
		else{
			porcentajeInstalacionesRadio.setSelected(true);
		}
		// All three fields are filled whatever the type, so switching radios shows the value
		// already stored for the other option.
		porcentajeInstalacionesValue.setValue(percentaje.getPercentaje());
		valorActualValue.setValue(cost.getValorActualEquipos());
		valorInstalacionesValue.setValue(cost.getValorInstalaciones());
	}

	@Override
	public Object getSetterValue() {
		return null;
	}

	@Override
	public void setEditor(TableCellEditor editor) {
		this.editor = editor;
	}

	private void i18n() {
		// Grouping makes the radios mutually exclusive, so at most one is selected at a time.
		ButtonGroup group = new ButtonGroup();
		group.add(valorInstalacionesRadio);
		group.add(porcentajeInstalacionesRadio);
		saveButton.setText(Keys.Guardar);
		closeButton.setText(Keys.Cerrar);
		valorActualLabel.setText(Keys.get("Valor_actual_equipos"));
		porcentajeInstalacionesRadio.setText(Keys.get("Valor_Instalaciones") + Keys.get("[%_Valor_equipos]"));
		valorInstalacionesRadio.setText(Keys.get("Valor_Instalaciones"));
		// Starts with the installation value field enabled and the percentage field disabled.
		enablePorcentaje(false);
	}

	private void close() {
		editor.stopCellEditing();
		dispose();
	}

	private void save() {
		// The equipment value is written to both cost objects, so the percentage and total costs
		// share the same base.
		LCCCostTotalFixedAssets cost = lccParameters.getSystemParameters(selected).getCostFixedAsset();
		LCCCostPercentajeFixedAssets percentaje = lccParameters.getSystemParameters(selected)
				.getCostPercentajeFixedAssets();
		// Both cost objects are updated whatever radio is chosen; the radio only decides the
		// assets type set below.
		percentaje.setPercentaje((Double) porcentajeInstalacionesValue.getValue());
		percentaje.setValorActualEquipos((Double) valorActualValue.getValue());

		cost.setValorActualEquipos((Double) valorActualValue.getValue());
		cost.setValorInstalaciones((Double) valorInstalacionesValue.getValue());

		// Only two types come out of this dialog. A subsystem loaded as PROPAGADA shows the
		// percentage radio, so saving it without changes stores PORCENTAJE.
		final boolean valor = valorInstalacionesRadio.isSelected();
		if (valor){
			lccParameters.getSystemParameters(selected).setAssetsTypes(LCCCostFixedAssetsTypes.TOTAL);
		}else {
			lccParameters.getSystemParameters(selected).setAssetsTypes(LCCCostFixedAssetsTypes.PORCENTAJE);
		}
		// Ends the table's cell edit, then releases the dialog.
		editor.stopCellEditing();
		dispose();
	}

	/**
	 * Enables one of the two inputs: the percentage field when true, the installation value field
	 * otherwise. The equipment value field stays enabled in both cases.
	 */
	private void enablePorcentaje(final boolean selected) {
		porcentajeInstalacionesValue.setEnabled(selected);
		valorInstalacionesValue.setEnabled(!selected);
	}

}
