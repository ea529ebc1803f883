/*
 * Swing settings panel that shows and edits the metric part of a configuration held in a
 * ConfigurationMetric buffer. The constructor builds the fixed layout, puts localized text on the
 * two bottom buttons, then adds the rows to a vertical box and copies the buffer's values into the
 * controls through updateForm. Radio buttons and the base-time group write their choice straight
 * back into the buffer, and the two configure buttons open dialogs that work on parts of the same
 * buffer. Hovering a control sends its HTML description through the EventBus. The default button,
 * after a yes answer, reloads the buffer's defaults, overlays the active flavor's metric
 * configuration and refreshes the form.
 */
package cl.cgs.rmes.ide.main.settings.v2;

import cl.cgs.rmes.historicCore.metricRf.MetricSupportBaseTime;
import cl.cgs.rmes.historicCore.metricRf.MetricSupportBaseTimeUiConverter;
import cl.cgs.rmes.ide.main.settings.EventBus;
import cl.cgs.rmes.ide.main.settings.SettingsException;
import cl.cgs.rmes.ide.main.settings.SettingsMetricResumeDialog;
import cl.cgs.rmes.ide.main.settings.SettingsPanelInterface;
import cl.cgs.rmes.ide.main.settings.SettingsUpdateDescriptionMouseAdapter;
import cl.cgs.rmes.ide.main.settings.metric.OperationKpisDefaultDescriptionHelper;
import cl.cgs.rmes.ide.main.settings.metric.TypesWizardDialog;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.ConfigurationConstants;
import cl.cgs.rmes.properties.ConfigurationMetric;
import cl.cgs.rmes.properties.commons.RmesValueAbstract;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.components.form.RmesCheckBox;
import cl.cgs.rmes.utilities.components.form.RmesHItem;
import cl.cgs.rmes.utilities.components.form.RmesHPanel;
import cl.cgs.rmes.utilities.components.form.RmesRadioButtonGroup;
import cl.cgs.rmes.utilities.components.form.RmesTextField;
import cl.cgs.rmes.utilities.components.form.RuleGreaterThanOrEqualsTo;
import cl.cgs.rmes.utilities.components.form.RuleLessThanOrEqualsTo;
import cl.cgs.rmes.utilities.conf.ConfigurationLoader;
import cl.cgs.rmes.utilities.converter.IConverter;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.border.EmptyBorder;

public class SettingsMetricPanelV2 extends javax.swing.JPanel implements SettingsPanelInterface, ConfigurationConstants {

	/**
	 * Positions in titles and descs; the array entries must stay in this order, so IDX_THRESHOLD
	 * (2) picks the threshold title and the description built from it.
	 */
	private static final int IDX_TYPES = 0;
	private static final int IDX_PERFORMANCE_KPIS = 1;
	private static final int IDX_THRESHOLD = 2;
	private static final int IDX_THRESHOLD_EQIMP = 3;
	private static final int IDX_MTYPE = 4;
	private static final int IDX_MBT = 5;
	private final String titles[] = { Keys.get("Tipos"), Keys.get("Indicadores_de_Performance"),
			Keys.get("Umbral_de_improductividad"), Keys.get("Activar_Impacto_Equivalente"), Keys.get("Metrica"), Keys.get("Tiempo_Base"), };
	/**
	 * Each entry is the HTML shown for the control at the same index. Some entries repeat their
	 * title as a blue header; the threshold text comes from OperationKpisDefaultDescriptionHelper,
	 * which is given the threshold title.
	 */
	private final String descs[] = { "<h3><font color='blue'>" + titles[IDX_TYPES] + "</h3>" + Keys.get("Configuracion_de_tipos_para_indicadores"),
							Keys.get("Cuando_el_indicador_se_indefine") + ": <br>&nbsp;&nbsp;- " + Keys.get("Activado") + ": " + Keys.get("Asumir_que_el_valor_es_100%")
								+ "<br>&nbsp;&nbsp;- " + Keys.get("Desactivado") + ": " + Keys.get("Asumir_que_el_valor_es_0%"),
							OperationKpisDefaultDescriptionHelper.getThreshold(titles[IDX_THRESHOLD]),
							"<h3><font color='blue'>" + titles[IDX_THRESHOLD_EQIMP] + "</h3>" + Keys.get("Si_esta_activo,_el_impacto_de_la_detencion_sera_corregido_respecto_al_valor_del_umbral"),
							"<h3><font color='blue'>" + titles[IDX_MTYPE] + "</h3>" + Keys.get("Configurar_parametros_de_la_metrica"),
							Keys.get("Para_tiempos_entre_eventos_MTB_calcular_segun_horometro,_tiempo_de_calendario_o_tiempo_de_calendario_efectivo"), };
	private final String[] shapesNames = { 
            Keys.get("Horometro"),
            Keys.get("Calendario"),
            Keys.get("Calendario_Efectivo")};
	/**
	 * Gets the HTML descriptions that hover listeners send when the mouse is over a control.
	 */
	private final EventBus eventBus;
	/**
	 * The configuration being edited; controls, dialogs and the default reload all read or change
	 * this one object.
	 */
	private final ConfigurationMetric buffer;
	/**
	 * Parent for the dialogs opened from this panel; set near the end of initValues.
	 */
	private Window window;
    private RmesTextField textThreshold;
    private RmesCheckBox checkThresholdEqImp;
    private PerformanceRadioButton performanceRadioButtonOne;
    private PerformanceRadioButton performanceRadioButtonZero;
	private RmesRadioButtonGroup groupMetricShapes;
    private javax.swing.JButton buttonDefault;
    private javax.swing.JButton buttonResume;
    private javax.swing.JPanel panelButtonsArea;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelLeft;
    private javax.swing.JPanel panelRight;
    private javax.swing.JPanel panelSectionDesc;
    private javax.swing.JScrollPane scrollCenter;
	
	/**
	 * The order of the calls matters: initComponents creates the buttons and panelCenter that
	 * initI18NResources and initValues then use, and initValues ends by filling the controls from
	 * the buffer.
	 */
	public SettingsMetricPanelV2(EventBus eventBus, ConfigurationMetric buffer) {
		this.eventBus = eventBus;
		this.buffer = buffer;
		initComponents();
		initI18NResources();
		initValues();
	}

	private void initI18NResources() {
		buttonResume.setText(Keys.get("Resumen"));
		buttonResume.setToolTipText(Keys.get("Resumen_de_formulas_para_Indicadores_de_Performance"));
		buttonDefault.setText(Keys.Defecto);
	}

	
	/**
	 * Opens the types wizard on the buffer's metric types, so changes made there go into the same
	 * buffer.
	 */
	private class TypeAction extends InnerAction {

		@Override
		public void actionPerformed(ActionEvent e) {
			TypesWizardDialog dialog = new TypesWizardDialog(window, buffer.getConfigurationMetricTypes());
			dialog.showMe();
		}
		
	}
	
	private class MetricTypeConfigurationAction extends InnerAction {

		public MetricTypeConfigurationAction() {
		}
		
		@Override
		public void actionPerformed(ActionEvent e) {
			// The set stored under "metric.types.optionals.all" is passed to the default dialog as
			// the extra types, together with the buffer's operation configuration.
			Set<String> pool = buffer.getConfigurationMetricTypes().getTypes("metric.types.optionals.all").getValues();
			Set<String> addTypes = pool;
			SettingsMetricDefaultDialog dialog = new SettingsMetricDefaultDialog(window, buffer.getConfigurationMetricOperation(), addTypes);
			dialog.showMe();
		}
		
	}
	

	/**
	 * Both configure buttons get their label here: asking for Action.NAME always returns
	 * Keys.Configurar, whatever was stored with putValue, and every other key is read from
	 * AbstractAction's own storage.
	 */
	private abstract class InnerAction extends AbstractAction {
		
		@Override
		public Object getValue(String key) {
			if(key.equals(Action.NAME)) {
				return Keys.Configurar;
			} else {
				return super.getValue(key);
			}
		}
	}
	
	/**
	 * Radio button tied to one fixed boolean. When it is selected, that boolean is written to the
	 * production configuration; for example the "100%" button created with true sets
	 * oneIfUndefined to true.
	 */
	private class PerformanceRadioButton extends JRadioButton {
		
		private boolean value;
		
		PerformanceRadioButton(String text, boolean oneIfUndefined) {
			value = oneIfUndefined;
			setText(text);
            String desc = "<h3><font color='blue'>" + Keys.get("Indicadores_de_Performance") + "</font></h3>"
            				+ Keys.get("En_caso_de_division_por_cero_corregir_a") + " " + text;
			addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, desc));
			addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					buffer.getConfigurationMetricProduction().setOneIfUndefined(value);
				}
			});
		}
	}
	
    /**
     * Adds the rows from top to bottom: heading, separator, types, threshold, performance KPIs,
     * metric, then base time. Vertical struts separate the groups.
     */
    private void initValues() {
        
        scrollCenter.setBorder(new EmptyBorder(0, 0, 0, 0));
        
        // Añadiendo UI
        panelCenter.add(new RmesHPanel(
                new RmesHItem(Keys.get("Configuracion_de_metricas_para_calculo_de_indicadores"))));
        
        panelCenter.add(new RmesHPanel(
                new RmesHItem(new JSeparator(), 500)));
        
        // Sizes passed to every row: row height, gap, space before the title and title width, so
        // the titles line up in one column.
        int hpanelHeight = 19;
        int hpanelHeightGap = 8;
        int titleGap = 30;
        int titleWidth = 210;
        
        // tipos
        panelCenter.add(new RmesHPanel(hpanelHeight, hpanelHeightGap, 
                new RmesHItem(titleGap, titles[0], titleWidth),
                new RmesHItem(new MetricButton(new TypeAction(), descs[0]))));
        
        panelCenter.add(Box.createVerticalStrut(5));
        
        // threshold
        textThreshold = new RmesTextField(buffer.getConfigurationMetricOperation().get("metric.ope.threshold"), 10, 4);
        textThreshold.addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, descs[IDX_THRESHOLD]));
        // Together with the next rule this limits the threshold to the range 0 to 1 inclusive, so
        // 0.85 passes and 1.2 fails both checks.
        textThreshold.addRule(new RuleGreaterThanOrEqualsTo(0));
        textThreshold.addRule(new RuleLessThanOrEqualsTo(1));
        checkThresholdEqImp = new RmesCheckBox(buffer.getConfigurationMetricOperation().get("metric.ope.eq.imp.for.threshold"));
        checkThresholdEqImp.addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, descs[IDX_THRESHOLD_EQIMP]));
        checkThresholdEqImp.setText(Keys.get("Activar_Impacto_Equivalente"));
        
        panelCenter.add(new RmesHPanel(hpanelHeight, hpanelHeightGap,
                new RmesHItem(titleGap, titles[IDX_THRESHOLD], titleWidth),
                new RmesHItem(textThreshold),
                new RmesHItem(checkThresholdEqImp)));
        
        panelCenter.add(Box.createVerticalStrut(5));
        
        // performance kpis
        performanceRadioButtonOne = new PerformanceRadioButton("100%", true);
        performanceRadioButtonZero = new PerformanceRadioButton("0%", false);
        
        // The ButtonGroup lets only one of the two buttons be selected; updateForm still sets
        // both, to match the buffer.
        ButtonGroup group = new ButtonGroup();
        group.add(performanceRadioButtonOne);
        group.add(performanceRadioButtonZero);
        
        panelCenter.add(new RmesHPanel(hpanelHeight, hpanelHeightGap,
                new RmesHItem(titleGap, titles[IDX_PERFORMANCE_KPIS], titleWidth),
                new RmesHItem(new JLabel(Keys.get("En_caso_de_division_por_cero_corregir_a") + ": ")),
                new RmesHItem(performanceRadioButtonOne),
                new RmesHItem(performanceRadioButtonZero)));
        
        panelCenter.add(Box.createVerticalStrut(10));
        
        // metrica
        panelCenter.add(new RmesHPanel(hpanelHeight, hpanelHeightGap, 
                new RmesHItem(titleGap, titles[IDX_MTYPE], titleWidth),
                new RmesHItem(new MetricButton(new MetricTypeConfigurationAction(), descs[IDX_MTYPE]))));
        
        panelCenter.add(Box.createVerticalStrut(10));
        
        // MBT
        MetricSupportBaseTime metricShapeValues[] = MetricSupportBaseTime.values();
        // One radio button per MetricSupportBaseTime value; MetricBaseTimeRmesValue reads and
        // writes the buffer's base time for the group.
        groupMetricShapes = new RmesRadioButtonGroup(new MetricBaseTimeRmesValue(), metricShapeValues);
        
        // Button i is matched to metricShapeValues[i], so the group must hold its buttons in the
        // order of values().
        for(int i=0;i<groupMetricShapes.getCount();i++) {
            String desc = "<h3><font color='blue'>" + titles[IDX_MBT]
            		+ ": "
            		+ metricShapeValues[i].getName()
            		+ 
                		"</h3>" + descs[IDX_MBT];
            groupMetricShapes.get(i).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, desc));
        }
        
        String title = titles[IDX_MBT];
        // One slot more than there are buttons: slot 0 holds the title and slot i+1 holds button
        // i, so three values give an array of four.
        RmesHItem elements[] = new RmesHItem[groupMetricShapes.getCount()+1];
        elements[0] = new RmesHItem(titleGap, title, titleWidth);
        for(int i=0;i<groupMetricShapes.getCount();i++) {
            elements[i+1] = new RmesHItem(groupMetricShapes.get(i));
        }
        
        panelCenter.add(new RmesHPanel(hpanelHeight, hpanelHeightGap, elements));
        
        // Done after the components are built, since it searches from this panel.
        window = UtilitiesGUI.findWindow(this);
        updateForm();
    }

    /**
     * Nothing is being edited here, so there is nothing to stop.
     */
    @Override
	public void stopEditing() {
   }

    /**
     * Performs no checks and never throws.
     */
    @Override
    public void verify() throws SettingsException {
    }
    
	/**
	 * Copies the buffer into every control; it runs at the end of construction and again after a
	 * defaults reload, so the form shows what the buffer holds.
	 */
	@Override
	public void updateForm() {
		textThreshold.setValue(buffer.getConfigurationMetricOperation().get("metric.ope.threshold").getValue());
		checkThresholdEqImp.setValue(buffer.getConfigurationMetricOperation().get("metric.ope.eq.imp.for.threshold").getValue());
		boolean oneIfUndefined = buffer.getConfigurationMetricProduction().isOneIfUndefined();
		performanceRadioButtonOne.setSelected(oneIfUndefined);
		performanceRadioButtonZero.setSelected(!oneIfUndefined);
		groupMetricShapes.setValue(buffer.getConfigurationMetricOperation().getMetricBaseTime());
	}

	@Override
	public JComponent toComponent() {
		return this;
	}

	@Override
	public String getTitle() {
		return Keys.get("Metrica");
	}
	
    /**
     * Button for an InnerAction, so its label is Configurar. It uses narrow margins and sends its
     * description while hovered.
     */
    private class MetricButton extends JButton {
        public MetricButton(Action action, String description) {
            super(action);
            setMargin(new java.awt.Insets(2, 4, 2, 4));
            addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, description));
        }
    }
    
    /**
     * Adapter the base-time radio group works through: reads and writes go straight to the
     * buffer's operation configuration, with no copy kept here.
     */
    private class MetricBaseTimeRmesValue extends RmesValueAbstract {
        
    	/**
    	 * Handed to the group through getConverterUi.
    	 */
    	private final MetricSupportBaseTimeUiConverter converter = new MetricSupportBaseTimeUiConverter();
    	
        @Override
        public Object getValue() {
            return buffer.getConfigurationMetricOperation().getMetricBaseTime();
        }
        @Override
        public void setValue(Object value) {
            buffer.getConfigurationMetricOperation().setMetricBaseTime((MetricSupportBaseTime) value);
        }
		@Override
		public IConverter getConverterUi() {
			return converter;
		}
    }
    
    /**
     * Fixed layout: a description panel at the top, panelCenter inside a scroll pane in the
     * center, and a bottom bar with the default button on the left and the summary button on the
     * right. The bracketed texts are replaced in initI18NResources.
     */
    private void initComponents() {

        panelSectionDesc = new javax.swing.JPanel();
        scrollCenter = new javax.swing.JScrollPane();
        panelCenter = new javax.swing.JPanel();
        panelButtonsArea = new javax.swing.JPanel();
        panelLeft = new javax.swing.JPanel();
        buttonDefault = new javax.swing.JButton();
        panelRight = new javax.swing.JPanel();
        buttonResume = new javax.swing.JButton();

        setLayout(new java.awt.BorderLayout());
        add(panelSectionDesc, java.awt.BorderLayout.NORTH);

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.Y_AXIS));
        scrollCenter.setViewportView(panelCenter);

        add(scrollCenter, java.awt.BorderLayout.CENTER);

        panelButtonsArea.setLayout(new java.awt.BorderLayout());

        buttonDefault.setText("<Defecto>");
        buttonDefault.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonDefaultActionPerformed(evt);
            }
        });
        panelLeft.add(buttonDefault);

        panelButtonsArea.add(panelLeft, java.awt.BorderLayout.WEST);

        buttonResume.setText("<Resumen>");
        buttonResume.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonResumeActionPerformed(evt);
            }
        });
        panelRight.add(buttonResume);

        panelButtonsArea.add(panelRight, java.awt.BorderLayout.EAST);

        add(panelButtonsArea, java.awt.BorderLayout.PAGE_END);
    }

    private void buttonResumeActionPerformed(java.awt.event.ActionEvent evt) {
        // The summary dialog gets the whole buffer, not one section of it.
        SettingsMetricResumeDialog dialog = new SettingsMetricResumeDialog(window, buffer);
        dialog.showMe();
    }

    /**
     * Asks for confirmation first, since the reload overwrites changes made in this section;
     * option 0 is the yes answer.
     */
    private void buttonDefaultActionPerformed(java.awt.event.ActionEvent evt) {
        
        // take confirmation
        int option = ModalSuite.showYesNoDialog(null, 
                Keys.get("Se_perderan_los_cambios_realizados_en_la_seccion_actual") + "\n" +
                Keys.get("Desea_continuar?"),
                Keys.Advertencia);
        
        // 'yes' option
        if(option == 0) {
            // reload defaults
            buffer.reloadDefaults();
            
            // update defaults for default flavor
            Flavor flavor = MainConfig.getInstance().getActualFlavor();
            // With an active flavor, that flavor's loaded metric configuration is merged over the
            // reloaded defaults before the form is refreshed.
            if(flavor != null) {
                Configuration flavorDefaults = ConfigurationLoader.load(flavor);
                buffer.update(flavorDefaults.getConfigurationMetric());
                updateForm();
            }
        }
    }
	
}
