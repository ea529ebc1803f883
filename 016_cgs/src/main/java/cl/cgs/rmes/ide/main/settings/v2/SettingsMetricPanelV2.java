/*
 * Swing settings panel that edits the metric part of a configuration through a shared
 * ConfigurationMetric buffer. The constructor builds the bare border layout, replaces placeholder
 * button texts with localized ones, then adds the form rows (threshold field, equivalent-impact
 * checkbox, counter radio group, per-type count checkbox) and copies buffer values into them with
 * updateForm. The radio group reads and writes the counter through MetricCounterValue, while the
 * other controls are created from entries fetched from the buffer by key. Hovering a control sends
 * an HTML description to the event bus, and the default button reloads the buffer from the
 * defaults and the active flavor before refreshing the form.
 */
package cl.cgs.rmes.ide.main.settings.v2;

import cl.cgs.rmes.historicCore.metricRf.MetricCounter;
import cl.cgs.rmes.historicCore.metricRf.MetricCounterUiConverter;
import cl.cgs.rmes.ide.main.settings.EventBus;
import cl.cgs.rmes.ide.main.settings.SettingsException;
import cl.cgs.rmes.ide.main.settings.SettingsMetricResumeDialog;
import cl.cgs.rmes.ide.main.settings.SettingsPanelInterface;
import cl.cgs.rmes.ide.main.settings.SettingsUpdateDescriptionMouseAdapter;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.ConfigurationConstants;
import cl.cgs.rmes.properties.ConfigurationMetric;
import cl.cgs.rmes.properties.commons.RmesValueAbstract;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.components.form.HtmlEditorKit;
import cl.cgs.rmes.utilities.components.form.RmesCheckBox;
import cl.cgs.rmes.utilities.components.form.RmesHItem;
import cl.cgs.rmes.utilities.components.form.RmesHPanel;
import cl.cgs.rmes.utilities.components.form.RmesRadioButtonGroup;
import cl.cgs.rmes.utilities.components.form.RmesTextField;
import cl.cgs.rmes.utilities.components.form.RuleGreaterThanOrEqualsTo;
import cl.cgs.rmes.utilities.components.form.RuleLessThanOrEqualsTo;
import cl.cgs.rmes.utilities.conf.ConfigurationFactory;
import cl.cgs.rmes.utilities.converter.IConverter;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.border.EmptyBorder;

/**
 * Acts as one page of the settings dialog: SettingsPanelInterface supplies the title, component
 * and editing hooks, and ConfigurationConstants is mixed in for its constants.
 */
public class SettingsMetricPanelV2 extends JPanel implements SettingsPanelInterface, ConfigurationConstants {

    private final String METRIC_THRESHOLD_TITLE
            = Keys.get("Umbral_de_improductividad");
    /**
     * HTML shown in the description area while the mouse is over the threshold text field.
     */
    private final String METRIC_THRESHOLD_DESC
            = "<h3><font color='blue'>"
            + Keys.get("Umbral_de_improductividad") + "</h3>" + Keys.get(
                    "Si_esta_activo,_el_impacto_de_la_detencion_sera_corregido_respecto_al_valor_del_umbral");
    /**
     * HTML shown while hovering the equivalent-impact checkbox; its text is currently built from
     * the same keys as the threshold description.
     */
    private final String METRIC_THRESHOLD_EQ_IMP_ACTIVE_DESC
            = "<h3><font color='blue'>"
            + Keys.get("Umbral_de_improductividad") + "</h3>" 
            + Keys.get(
                    "Si_esta_activo,_el_impacto_de_la_detencion_sera_corregido_respecto_al_valor_del_umbral");
    /**
     * Receives description HTML from every SettingsUpdateDescriptionMouseAdapter created in this
     * panel.
     */
    private final EventBus eventBus;
    /**
     * Shared with the caller and with SettingsMetricResumeDialog; the form reads from it,
     * MetricCounterValue writes the counter into it, and the default button reloads it.
     */
    private final ConfigurationMetric buffer;
    /**
     * Parent for the help and summary dialogs, looked up once at the end of initValues.
     */
    private Window window;

    /**
     * Constructor de la clase SettingsMetricPanelV2.
     */
    public SettingsMetricPanelV2(EventBus eventBus, ConfigurationMetric buffer) {
        this.eventBus = eventBus;
        this.buffer = buffer;
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Overwrites the "<Resumen>" and "<Defecto>" placeholder texts set in initComponents.
     */
    private void initI18NResources() {
        buttonResume.setText(Keys.get("Resumen"));
        buttonResume.setToolTipText(Keys.get("Resumen_de_formulas_para_Indicadores_de_Performance"));
        buttonDefault.setText(Keys.Defecto);
    }

    private RmesTextField textThreshold;
    private RmesCheckBox checkThresholdEqImp;
    private RmesCheckBox checkVariableMacroeventCountByType;
    private RmesRadioButtonGroup groupCountType;

    /**
     * Appends rows to panelCenter top to bottom, so the order of the add calls is the visual order
     * of the form.
     */
    private void initValues() {
        scrollCenter.setBorder(new EmptyBorder(0, 0, 0, 0));
        panelCenter.add(new RmesHPanel(new RmesHItem(Keys.get(
                "Configuracion_de_metricas_para_calculo_de_indicadores"))));
        panelCenter.add(new RmesHPanel(new RmesHItem(new JSeparator(), 500)));

        // Row geometry shared by the rows: 19 px high with an 8 px gap, labels indented 30 px and
        // 210 px wide.
        int hpanelHeight = 19;
        int hpanelHeightGap = 8;

        int labelGap = 30;
        int labelWidth = 210;
        // The bottom summary button is hidden; the same dialog stays reachable through the
        // MetricButton row just below.
        buttonResume.setVisible(false);
        panelCenter.add(new RmesHPanel(hpanelHeight, hpanelHeightGap,
                new RmesHItem(labelGap, "Metrica", labelWidth),
                new RmesHItem(new MetricButton(
                                new TypeAction(),
                                "<h3><font color='blue'>Metrica</h3>"
                                + Keys.get(
                                        "Configuracion_de_tipos_para_indicadores")))));

        panelCenter.add(Box.createVerticalStrut(5));

        // Threshold bounded by two rules to the closed range 0 to 1, so 0.5 passes while 1.2 or
        // -0.1 fails.
        textThreshold = new RmesTextField(buffer.get("metric.ope.threshold"), 10, 4);
        textThreshold.addMouseListener(
                new SettingsUpdateDescriptionMouseAdapter(eventBus, METRIC_THRESHOLD_DESC));
        textThreshold.addRule(new RuleGreaterThanOrEqualsTo(0));
        textThreshold.addRule(new RuleLessThanOrEqualsTo(1));

        checkThresholdEqImp = new RmesCheckBox(buffer.get(
                "metric.ope.eq.imp.for.threshold"));
        checkThresholdEqImp.addMouseListener(
                new SettingsUpdateDescriptionMouseAdapter(eventBus, METRIC_THRESHOLD_EQ_IMP_ACTIVE_DESC));
        checkThresholdEqImp.setText(Keys.get("Activar_Impacto_Equivalente"));

        panelCenter.add(new RmesHPanel(hpanelHeight, hpanelHeightGap,
                new RmesHItem(labelGap, METRIC_THRESHOLD_TITLE,
                        labelWidth), new RmesHItem(textThreshold),
                new RmesHItem(checkThresholdEqImp)));

        panelCenter.add(Box.createVerticalStrut(5));

        // One radio button per MetricCounter constant, in declaration order; the calls to get(0)
        // through get(3) below assume at least four constants.
        MetricCounter[] baseTimeValues = MetricCounter.values();
        groupCountType
                = new RmesRadioButtonGroup(new MetricCounterValue(),
                        baseTimeValues);

        checkVariableMacroeventCountByType = new RmesCheckBox(buffer.get("metric.macroevent.variable.count.by.type"));
        checkVariableMacroeventCountByType.setText(Keys.get(
                "Conteo_por_tipo_de_falla"));
        // Initial enabled state must be set here because the group listener only reacts to later
        // changes.
        checkVariableMacroeventCountByType.setEnabled(buffer.getCounter() == MetricCounter.MACROEVENT_VARIABLE);

        String descTitle = "<h3><font color='blue'>" + Keys.get(
                "Tipo_de_conteo") + "</font></h3>";
        // Each radio button's hover text is the shared title followed by the localized name of its
        // counter.
        groupCountType.get(0).addMouseListener(
                new SettingsUpdateDescriptionMouseAdapter(eventBus,
                        descTitle + Keys.get(
                                baseTimeValues[0].getName())));

        groupCountType.get(1).addMouseListener(
                new SettingsUpdateDescriptionMouseAdapter(eventBus,
                        descTitle + Keys.get(
                                baseTimeValues[1].getName())));

        groupCountType.get(2).addMouseListener(
                new SettingsUpdateDescriptionMouseAdapter(eventBus,
                        descTitle + Keys.get(
                                baseTimeValues[2].getName())));

        groupCountType.get(3).addMouseListener(
                new SettingsUpdateDescriptionMouseAdapter(eventBus,
                        descTitle + Keys.get(
                                baseTimeValues[3].getName())));

        // The per-type count option only applies to the variable macroevent counter
        groupCountType.setValueChangedListerner(new RmesRadioButtonGroup.ValueChangedListener() {
            @Override
            public void valueChanged(Object o, Object n) {
                // n is the newly selected value; the group stores MetricCounter constants, so the
                // cast holds.
                MetricCounter counter = (MetricCounter) n;
                checkVariableMacroeventCountByType.setEnabled(counter == MetricCounter.MACROEVENT_VARIABLE);
            }
        });

        // The first counter row also carries the "?" help button; the following rows reuse an
        // empty label so the radio buttons line up under it.
        panelCenter.add(new RmesHPanel(new RmesHItem(labelGap, Keys.get(
                "Tipo_de_conteo"), labelWidth),
                new RmesHItem(groupCountType.get(0)),
                new RmesHItem(50, new JButton(new CountTypeHelpAction()))));

        // The per-type checkbox sits beside the second radio button, indented 40 px.
        panelCenter.add(new RmesHPanel(new RmesHItem(labelGap, "", labelWidth),
                new RmesHItem(groupCountType.get(1)), new RmesHItem(40, checkVariableMacroeventCountByType)
        ));

        
        panelCenter.add(new RmesHPanel(new RmesHItem(labelGap, "", labelWidth),
                new RmesHItem(groupCountType.get(2))
        ));
        
        panelCenter.add(new RmesHPanel(new RmesHItem(labelGap, "", labelWidth),
                new RmesHItem(groupCountType.get(3))
        ));

        panelCenter.add(Box.createVerticalStrut(5));

        // Searches the component ancestry at construction time; the result is kept for dialogs
        // opened later.
        this.window = UtilitiesGUI.findWindow(this);

        // Fills the fields from the buffer now that every control exists.
        updateForm();
    }

    @Override
    public void stopEditing() {
    }

    @Override
    public void verify() throws SettingsException {
    }

    /**
     * Copies three buffer values into their controls; the counter selection is not set here and
     * comes from MetricCounterValue.getValue.
     */
    @Override
    public void updateForm() {
        textThreshold.setValue(buffer.get("metric.ope.threshold").getValue());
        checkThresholdEqImp.setValue(buffer.get(
                "metric.ope.eq.imp.for.threshold").getValue());
        checkVariableMacroeventCountByType.setValue(buffer.get("metric.macroevent.variable.count.by.type").getValue());
    }

    @Override
    public JComponent toComponent() {
        return this;
    }

    @Override
    public String getTitle() {
        // Title under which this page is listed in the settings dialog.
        return Keys.get("Metrica");
    }

    /**
     * Binds the radio group to the buffer's counter, with MetricCounterUiConverter translating
     * between counter values and their UI form.
     */
    private class MetricCounterValue extends RmesValueAbstract {

        private final MetricCounterUiConverter converter
                = new MetricCounterUiConverter();

        @Override
        public Object getValue() {
            return buffer.getCounter();
        }

        @Override
        public void setValue(Object value) {
            // Value arrives from the radio group as a MetricCounter constant; other types would
            // fail the cast.
            buffer.setCounter((MetricCounter) value);
        }

        @Override
        public IConverter getConverterUi() {
            return converter;
        }
    }

    /**
     * Opens a modal help page rendered from an HTML file styled by a CSS file, both resolved
     * relative to this class's package through "../components/".
     */
    private class CountTypeHelpAction extends SimpleAction {

        public CountTypeHelpAction() {
            super("?");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            try {

                InputStream css = this.getClass().getResourceAsStream(
                        "../components/settings_op_def.css");
                URL html = this.getClass().getResource(
                        "../components/settings_op_def_es.html");

                HtmlEditorKit kit = new HtmlEditorKit();
                // CSS rules are added before the HTML context is set so the page is styled as it
                // loads.
                kit.addCssRules(css);
                kit.setHtmlContext(html);
                kit.setPreferredSize(new Dimension(800, 500));

                JOptionPane.showMessageDialog(window, kit, Keys.get(
                        "Informacion"), JOptionPane.PLAIN_MESSAGE);
            } catch (IOException ex) {
                // Only IOException is caught; the stack trace is printed and no dialog is shown.
                ex.printStackTrace();
            }

        }
    }

    /**
     * Button whose hover also posts its description to the event bus; the narrow margin keeps it
     * small within the row.
     */
    private class MetricButton extends JButton {

        public MetricButton(Action action, String description) {
            super(action);
            setMargin(new Insets(2, 4, 2, 4));
            addMouseListener(
                    new SettingsUpdateDescriptionMouseAdapter(eventBus, description));
        }
    }

    /**
     * Opens SettingsMetricResumeDialog on the shared buffer, the same action as
     * buttonResumeActionPerformed.
     */
    public class TypeAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            SettingsMetricResumeDialog dialog = new SettingsMetricResumeDialog(window, buffer);
            dialog.showMe();
        }

        /**
         * Supplies the button text by overriding getValue for Action.NAME instead of storing it
         * with putValue; other keys fall back to the stored values.
         */
        @Override
        public Object getValue(String key) {
            if (key.equals(Action.NAME)) {
                return Keys.Ver;
            }
            return super.getValue(key);
        }
    }

    /**
     * Builds the skeleton: an empty description panel north, the scrollable vertical BoxLayout
     * panelCenter in the centre, and a button bar at the bottom with default on the left and
     * summary on the right.
     */
    @SuppressWarnings("unchecked")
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

        // Y_AXIS box layout stacks the rows added in initValues one under another.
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

    /**
     * Asks for confirmation first because reloading discards every change made on this page.
     */
    private void buttonDefaultActionPerformed(ActionEvent evt) {
         int option = ModalSuite.showYesNoDialog(
                null,
                Keys.get(
                "Se_perderan_los_cambios_realizados_en_la_seccion_actual")
                + "\n" + Keys.get(
                "Desea_continuar?"),
                Keys.Advertencia);

        // A result of 0 proceeds; any other answer leaves the buffer untouched.
        if (option == 0) {
            // Generic defaults are loaded first, and the flavor's metric configuration is then
            // applied over them.
            buffer.reloadDefaults();
            
            Flavor flavor = MainConfig.getInstance().getActualFlavor();
            
            if (flavor != null) {
                // Loads the full configuration for the active flavor and keeps only its metric
                // section.
                Configuration flavorDefaults = ConfigurationFactory.load(flavor);
                buffer.update(flavorDefaults.getConfigurationMetric());
                // The form is refreshed inside the flavor branch, after the buffer has been
                // updated.
                updateForm();
            }

            
        }

    }

    /**
     * Opens the same summary dialog as TypeAction on the shared buffer, but the button that calls
     * it is hidden in initValues.
     */
    private void buttonResumeActionPerformed(ActionEvent evt) {
        SettingsMetricResumeDialog dialog = new SettingsMetricResumeDialog(window, buffer);
        dialog.showMe();
    }
    /**
     * Components created in initComponents and used by the methods above.
     */
    private javax.swing.JButton buttonDefault;
    private javax.swing.JButton buttonResume;
    private javax.swing.JPanel panelButtonsArea;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelLeft;
    private javax.swing.JPanel panelRight;
    private javax.swing.JPanel panelSectionDesc;
    private javax.swing.JScrollPane scrollCenter;
}
