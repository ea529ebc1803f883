/*
 * Builds a Swing settings page for the general properties kept in a shared ConfigurationGeneral
 * buffer. The constructor first lays out the empty panels, sets the button text, and then adds one
 * labelled row per property, each control created from its buffer entry. Each control gets a
 * SettingsUpdateDescriptionMouseAdapter built with the event bus and an HTML description of that
 * row. updateForm copies the buffer's current values into every control; it runs once the rows
 * exist and again after the Default button resets the buffer.
 */
package cl.cgs.rmes.ide.main.settings.v2;

import cl.cgs.rmes.ide.main.settings.EventBus;
import cl.cgs.rmes.ide.main.settings.SettingsException;
import cl.cgs.rmes.ide.main.settings.SettingsPanelInterface;
import cl.cgs.rmes.ide.main.settings.SettingsUpdateDescriptionMouseAdapter;
import cl.cgs.rmes.properties.ConfigurationConstants;
import cl.cgs.rmes.properties.ConfigurationGeneral;
import cl.cgs.rmes.properties.values.DFSValue;
import cl.cgs.rmes.properties.values.DecimalValue;
import cl.cgs.rmes.properties.values.LanguageValue;
import cl.cgs.rmes.properties.values.RoundingModeValue;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.TimeZoneSelectorDialog;
import cl.cgs.rmes.utilities.TimeZoneUtils;
import cl.cgs.rmes.utilities.components.form.RmesComboBox;
import cl.cgs.rmes.utilities.components.form.RmesHItem;
import cl.cgs.rmes.utilities.components.form.RmesHPanel;
import cl.cgs.rmes.utilities.components.form.RmesRadioButtonGroup;
import cl.cgs.rmes.utilities.components.form.RmesTextField;
import cl.cgs.rmes.utilities.components.form.RmesTextFieldString;
import cl.cgs.rmes.utilities.components.form.Rule;
import cl.cgs.rmes.utilities.components.form.RuleGreaterThanOrEqualsTo;
import cl.cgs.rmes.utilities.components.form.RuleLessThanOrEqualsTo;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.TimeZone;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;

public class SettingsGeneralPanelV2 extends JPanel implements SettingsPanelInterface, ConfigurationConstants {

	/**
	 * Index i holds the label of row i; rowDescs and the row-building code read entries by
	 * position, so reordering this array changes which title each description shows.
	 */
	private final String[] rowTitles = {
			Keys.Idioma,
			Keys.Formato_Numerico,
			Keys.Tasa_Costo_Capital,
			Keys.Horas_Operacion_Anual,
			Keys.Hora_Inicio_Fin_Diaria,
			Keys.get("Ancho_celda_excel"),
			Keys.get("Alto_celda_excel"),
			Keys.get("Unidad_de_Produccion"),
			Keys.get("Link_SPRISK"),
			Keys.get("Decimales"),
			Keys.get("Redondeo"),
			Keys.get("Zona_Horaria"),
	};

	/**
	 * Field initializers run in textual order, so rowTitles is already filled when entries 2 to 11
	 * embed their titles. Entries 0 and 1 carry no blue header; their callers prepend one when the
	 * mouse adapters are built.
	 */
	private final String[] rowDescs = {
			Keys.get("El_idioma_del_sistema") + "<br>" + "<font color='red'>" + Keys.get("Los_cambios_se_veran_reflejados_al_reiniciar_el_sistema") + "</font>",
			Keys.get("El_formato_decimal_del_sistema_Latino_(1.000,00)_o_Americano_(1,000.00)") + "<br>" + "<font color='red'>" + Keys.get("Los_cambios_se_veran_reflejados_al_reiniciar_el_sistema") + "</font>",
			"<h3><font color='blue'>" + rowTitles[2] + "</h3>" + Keys.get("La_Tasa_de_Costo_Capital_asociado_a_inversion") + ", [0,1]",
			"<h3><font color='blue'>" + rowTitles[3] + "</h3>" + Keys.get("Las_horas_de_operacion_anual_de_la_planta"),
			"<h3><font color='blue'>" + rowTitles[4] + "</h3>" + Keys.get("La_hora_de_inicio_de_la_jornada_laboral"),
			"<h3><font color='blue'>" + rowTitles[5] + "</h3>" + Keys.get("Propiedad_util_para_exportacion_de_imagenes_a_ficheros_excel") + ". " + Keys.get("Valor_entre") + " [10, 200] " + Keys.get("pixeles"),
			"<h3><font color='blue'>" + rowTitles[6] + "</h3>" + Keys.get("Propiedad_util_para_exportacion_de_imagenes_a_ficheros_excel") + ". " + Keys.get("Valor_entre") + " [10, 200] " + Keys.get("pixeles"),
			"<h3><font color='blue'>" + rowTitles[7] + "</h3>" + Keys.get("Propiedad_que_se_despliega_en_graficos_y_tablas_de_produccion"),
			"<h3><font color='blue'>" + rowTitles[8] + "</h3>" + Keys.get("Link_configurado_para_modulo_SPRISK"),
			"<h3><font color='blue'>" + rowTitles[9] + "</h3>" + Keys.get("Decimales"),
			"<h3><font color='blue'>" + rowTitles[10] + "</h3>" + Keys.get("Redondeo"),
			"<h3><font color='blue'>" + rowTitles[11] + "</h3>" + Keys.get("Huso_horario_que_se_utilizara_para_realizar_procesos_locales") + "<br>" + "<font color='red'>" + Keys.get("Los_cambios_se_veran_reflejados_al_reiniciar_el_sistema") + "</font>"
	};

	private final EventBus eventBus;
	/**
	 * Every control is built from an entry of this buffer, and updateForm reads it again, so a
	 * reset made here shows up only after updateForm runs.
	 */
	private final ConfigurationGeneral buffer;

	/* Form components bound to the general properties */
	private RmesComboBox groupLang;
	private RmesRadioButtonGroup groupDfs;
	private RmesTextField textSupplyRate;
	private RmesTextField textAnnualOp;
	private RmesTextField textWorkday;
	private RmesTextField textCellWidth;
	private RmesTextField textCellHeight;
	private RmesTextFieldString productionUnit;
	private RmesTextFieldString spriskLink;
	private RmesComboBox groupDecimals;
	private RmesComboBox groupRoundingMode;
	private RmesTextField textTimezone;

	private JButton buttonDefault;
	private JPanel panelButtons;
	private JPanel panelCenter;
	private JPanel panelSectionDesc;

	/**
	 * The order matters: initComponents creates panelCenter and buttonDefault, initI18NResources
	 * then replaces the button's placeholder text, and initValues adds rows to panelCenter.
	 * Swapping these steps would dereference null fields.
	 */
	public SettingsGeneralPanelV2(EventBus eventBus, ConfigurationGeneral buffer) {
		this.eventBus = eventBus;
		this.buffer = buffer;
		initComponents();

		initI18NResources();
		initValues();
	}

	private void initI18NResources() {
		buttonDefault.setText(Keys.Defecto);
	}

	private void initValues() {

		/* General Settings */
		panelCenter.add(new RmesHPanel(new RmesHItem(Keys.get("Configuraciones_generales"))));
		// A fixed 500-pixel separator sits under the section heading.
		panelCenter.add(new RmesHPanel(new RmesHItem(new JSeparator(), 500)));

		// Every row shares this gap and label width so the input controls line up in one column.
		int labelGap = 30;
		int labelWidth = 170;

		groupLang = new RmesComboBox(buffer.get("general.language"), LanguageValue.values());
		// The blue header is added here because rowDescs[0] has none.
		groupLang.addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, "<h3><font color='blue'>" + rowTitles[0] + "</h3>" + rowDescs[0]));
		panelCenter.add(new RmesHPanel(new RmesHItem[]{new RmesHItem(labelGap, rowTitles[0], labelWidth), new RmesHItem(groupLang)}));
		panelCenter.add(Box.createVerticalStrut(10));
		
		groupDfs = new RmesRadioButtonGroup(buffer.get("general.dfs"), DFSValue.values());
		// Each radio option gets its own description naming that option, so this code expects
		// DFSValue to offer at least two values.
		groupDfs.get(0).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, "<h3><font color='blue'>" + rowTitles[1] + ": " + DFSValue.values()[0].getName() + "</h3>" + rowDescs[1]));
		groupDfs.get(1).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, "<h3><font color='blue'>" + rowTitles[1] + ": " + DFSValue.values()[1].getName() + "</h3>" + rowDescs[1]));
		// The listener is attached to the first button only and does not check e.getStateChange(),
		// so it runs whenever that button's selected state changes in either direction.
		groupDfs.get(0).addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				Utilities.showWarn(null, Keys.get("Los_cambios_se_veran_reflejados_al_reiniciar_el_sistema"));
			}
		});
		
		panelCenter.add(new RmesHPanel(new RmesHItem[]{new RmesHItem(labelGap, rowTitles[1], labelWidth), new RmesHItem(groupDfs.get(0))}));
		// The second option gets an empty label of the same width, so it sits directly under the
		// first.
		panelCenter.add(new RmesHPanel(new RmesHItem[]{new RmesHItem(labelGap, "", labelWidth), new RmesHItem(groupDfs.get(1))}));
		panelCenter.add(Box.createVerticalStrut(10));
		
		// Right alignment is shared by every text field below, including the timezone field.
		int align = SwingConstants.RIGHT;

		textSupplyRate = new RmesTextField(buffer.get("general.supplyrate"), 10, align);
		textSupplyRate.addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, rowDescs[2]));
		// With both rules the accepted range is 0 to 1 inclusive, matching the [0,1] in the row's
		// description.
		textSupplyRate.addRule(new RuleGreaterThanOrEqualsTo(0));
		textSupplyRate.addRule(new RuleLessThanOrEqualsTo(1));
		panelCenter.add(new RmesHPanel(new RmesHItem[]{new RmesHItem(labelGap, Keys.Tasa_Costo_Capital, labelWidth), new RmesHItem(textSupplyRate)}));

		textAnnualOp = new RmesTextField(buffer.get("general.aoh"), 10, align);
		textAnnualOp.addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, rowDescs[3]));
		textAnnualOp.addRule(new RuleGreaterThanOrEqualsTo(0));
		panelCenter.add(new RmesHPanel(new RmesHItem[]{new RmesHItem(labelGap, Keys.Horas_Operacion_Anual, labelWidth), new RmesHItem(textAnnualOp)}));

		// No rules are attached, so any text the field accepts passes.
		textWorkday = new RmesTextField(buffer.get("general.workdaytime"), 10, align);
		textWorkday.addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, rowDescs[4]));
		panelCenter.add(new RmesHPanel(new RmesHItem[]{new RmesHItem(labelGap, Keys.Hora_Inicio_Fin_Diaria, labelWidth), new RmesHItem(textWorkday)}));

		textCellWidth = new RmesTextField(buffer.get("general.excel.cell.width"), 10, align);
		textCellWidth.addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, rowDescs[5]));
		// Together these rules accept widths from 0 to 200 inclusive; the height field below uses
		// the same bounds.
		textCellWidth.addRule(new RuleGreaterThanOrEqualsTo(0));
		textCellWidth.addRule(new RuleLessThanOrEqualsTo(200));
		panelCenter.add(new RmesHPanel(new RmesHItem[]{new RmesHItem(labelGap, Keys.get("Ancho_celda_excel"), labelWidth), new RmesHItem(textCellWidth)}));

		textCellHeight = new RmesTextField(buffer.get("general.excel.cell.height"), 10, align);
		textCellHeight.addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, rowDescs[6]));
		textCellHeight.addRule(new RuleGreaterThanOrEqualsTo(0));
		textCellHeight.addRule(new RuleLessThanOrEqualsTo(200));
		panelCenter.add(new RmesHPanel(new RmesHItem[]{new RmesHItem(labelGap, Keys.get("Alto_celda_excel"), labelWidth), new RmesHItem(textCellHeight)}));
		
		productionUnit = new RmesTextFieldString(buffer.get("general.production.unit"), 10, align);
		productionUnit.addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, rowDescs[7]));
		productionUnit.addRule(new RuleGreaterThanOrEqualsTo(0));
		productionUnit.addRule(new RuleLessThanOrEqualsTo(200));
		panelCenter.add(new RmesHPanel(new RmesHItem[]{new RmesHItem(labelGap, Keys.get("Unidad_de_Produccion"), labelWidth), new RmesHItem(productionUnit)}));
		
		// This field is 20 columns wide instead of 10.
		spriskLink = new RmesTextFieldString(buffer.get("general.sprisk.link"), 20, align);
		spriskLink.addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, rowDescs[8]));
		panelCenter.add(new RmesHPanel(new RmesHItem[]{new RmesHItem(labelGap, Keys.get("Link_SPRISK"), labelWidth), new RmesHItem(spriskLink)}));

		groupDecimals = new RmesComboBox(buffer.get("general.decimals"), DecimalValue.values());
		groupDecimals.addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, rowDescs[9]));
		panelCenter.add(new RmesHPanel(new RmesHItem[]{new RmesHItem(labelGap, Keys.get("Decimales"), labelWidth), new RmesHItem(groupDecimals)}));

		groupRoundingMode = new RmesComboBox(buffer.get("general.rounding.mode"), RoundingModeValue.values());
		groupRoundingMode.addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, rowDescs[10]));
		panelCenter.add(new RmesHPanel(new RmesHItem[]{new RmesHItem(labelGap, Keys.get("Redondeo"), labelWidth), new RmesHItem(groupRoundingMode)}));

		// The timezone row is built separately because it adds a selector button and a
		// default-zone label to the usual label and field.
		configureTimeZone(labelGap, labelWidth, align);
		
		// This runs only after every control exists; updateForm dereferences all of them.
		updateForm();
	}

	private void configureTimeZone(int labelGap, int labelWidth, int align) {
		
		textTimezone = new RmesTextField(buffer.get("general.timezone"), 20, align);
		textTimezone.addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, rowDescs[11]));
		// The value is cast to String and accepted only when TimeZoneUtils.isValid approves it.
		textTimezone.addRule(new Rule() {
			@Override
			public boolean accept(Object value) {
				String tz = (String) value;
				return TimeZoneUtils.isValid(tz);
			}
		});
		
		// A read-only HTML pane shows the JVM default zone ID, read once here when the row is
		// built.
		JTextPane defaultZoneText = new JTextPane();
		defaultZoneText.setContentType("text/html");
		defaultZoneText.setEditable(false);
		// A null background and border let the pane blend into the row.
		defaultZoneText.setBackground(null);
		defaultZoneText.setBorder(null);
		defaultZoneText.setText("default: " + TimeZone.getDefault().getID());
		
		JButton buttonTimezoneHelp = new JButton(new SimpleAction(Keys.Seleccionar) {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The dialog has no owner window; getSelectedId is read right after showMe, and a
				// null result leaves the field unchanged.
				TimeZoneSelectorDialog selector = new TimeZoneSelectorDialog(null);
				selector.showMe();
				
				String id = selector.getSelectedId();
				if (id != null) textTimezone.setText(id);
			}
		});
		// Small margins keep the button compact next to the text field.
		buttonTimezoneHelp.setMargin(new Insets(2, 2, 2, 2));
		
		RmesHItem label = new RmesHItem(labelGap, Keys.get("Zona_horaria"), labelWidth);
		RmesHItem input = new RmesHItem(textTimezone);
		RmesHItem help = new RmesHItem(buttonTimezoneHelp);
		RmesHItem local = new RmesHItem(defaultZoneText);
		// One row holds four items in this order: label, field, selector button and default-zone
		// text.
		panelCenter.add(new RmesHPanel(new RmesHItem[]{label, input, help, local}));
	}

	@Override
	public void stopEditing() {
	}

	@Override
	public void verify() throws SettingsException {
	}
	

	/* Updates UI */
	@Override
	public void updateForm() {
		// Each control is set from the buffer's current value under the same key it was created
		// with.
		groupLang.setValue(buffer.get("general.language").getValue());
		groupDfs.setValue(buffer.get("general.dfs").getValue());
		textSupplyRate.setValue(buffer.get("general.supplyrate").getValue());
		textAnnualOp.setValue(buffer.get("general.aoh").getValue());
		textSupplyRate.addRule(new RuleGreaterThanOrEqualsTo(0));
		textWorkday.setValue(buffer.get("general.workdaytime").getValue());
		textCellWidth.setValue(buffer.get("general.excel.cell.width").getValue());
		textCellHeight.setValue(buffer.get("general.excel.cell.height").getValue());
		productionUnit.setValue(buffer.get("general.production.unit").getValue());
		spriskLink.setValue(buffer.get("general.sprisk.link").getValue());
		groupDecimals.setValue(buffer.get("general.decimals").getValue());
		groupRoundingMode.setValue(buffer.get("general.rounding.mode").getValue());
		textTimezone.setValue(buffer.get("general.timezone").getValue());
	}

	@Override
	public JComponent toComponent() {
		return this;
	}

	@Override
	public String getTitle() {
		// Keys.General is returned as the title.
		return Keys.General;
	}
	
	private void initComponents() {
		panelSectionDesc = new JPanel();
		panelCenter = new JPanel();
		panelButtons = new JPanel();
		buttonDefault = new JButton();

		// BorderLayout places the description area at the top, the form in the centre and the
		// buttons at the bottom.
		setLayout(new BorderLayout());

		add(panelSectionDesc, BorderLayout.NORTH);

		// A vertical BoxLayout stacks rows in the order initValues adds them, so the add calls set
		// the on-screen order.
		panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.Y_AXIS));
		add(panelCenter, BorderLayout.CENTER);

		panelButtons.setLayout(new FlowLayout(FlowLayout.LEFT));

		// This placeholder is shown only until initI18NResources replaces it with the localized
		// label.
		buttonDefault.setText("<Defecto>");
		buttonDefault.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				buttonDefaultActionPerformed(evt);
			}
		});
		panelButtons.add(buttonDefault);

		add(panelButtons, BorderLayout.PAGE_END);

	}

	private void buttonDefaultActionPerformed(ActionEvent evt) {
		// The user must confirm, because resetting throws away every edit made in this section.
		int option = ModalSuite.showYesNoDialog(null,
				Keys.get("Se_perderan_los_cambios_realizados_en_la_seccion_actual") + "\n"
						+ Keys.get("Desea_continuar?"),
				Keys.Advertencia);
		// Only an explicit Yes resets; No or closing the dialog keeps the current edits.
		if (option == JOptionPane.YES_OPTION) {
			// reloadDefaults resets the buffer, and updateForm then pushes the reset values into
			// the controls.
			buffer.reloadDefaults();
			updateForm();
		}
	}


}
