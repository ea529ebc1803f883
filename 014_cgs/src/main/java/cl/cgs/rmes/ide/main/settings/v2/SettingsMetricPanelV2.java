/*
 * Builds a Swing settings page that edits operation-metric options held in a ConfigurationMetric
 * buffer supplied by the caller and changed in place. The constructor creates the widgets, sets
 * their localized texts, then fills the centre panel with rows: a button that opens the metric
 * resume dialog, a threshold field limited to 0..1 with a checkbox, and one radio row per
 * MetricCounter constant. Each input gets a SettingsUpdateDescriptionMouseAdapter carrying the
 * event bus and an HTML description. The default button reloads the buffer's defaults, overlays
 * the current flavor's metric settings and refreshes the form.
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

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.border.EmptyBorder;

/**
 * Panel de configuracion de metricas de operacion
 *
 */
public class SettingsMetricPanelV2 extends JPanel
implements SettingsPanelInterface, ConfigurationConstants
{

    /**
     * Label text shown in the threshold row's first column.
     */
    private final String METRIC_THRESHOLD_TITLE =
            Keys.get("Umbral_de_improductividad");
    /**
     * HTML passed with the event bus to the threshold field's mouse adapter.
     */
    private final String METRIC_THRESHOLD_DESC =
            "<h3><font color='blue'>" + Keys.get("Umbral_de_improductividad")
                    + "</h3>" + Keys.get("Si_esta_activo,_el_impacto_de_la_detencion_sera_corregido_respecto_al_valor_del_umbral");
    private final String METRIC_THRESHOLD_EQ_IMP_ACTIVE_DESC =
            "<h3><font color='blue'>" + Keys.get("Umbral_de_improductividad")
                    + "</h3>" + Keys.get("Si_esta_activo,_el_impacto_de_la_detencion_sera_corregido_respecto_al_valor_del_umbral");

    /**
     * Handed to every SettingsUpdateDescriptionMouseAdapter created here, together with that
     * component's description text.
     */
    private final EventBus eventBus;
    /**
     * Shared metric configuration that the threshold field, checkbox and count-type radio group
     * read and write, and that the default button reloads.
     */
    private final ConfigurationMetric buffer;

    /**
     * Owner passed to the help dialog and the resume dialog; assigned at the end of initValues.
     */
    private Window window;

    private RmesTextField textThreshold;
    private RmesCheckBox checkThresholdEqImp;
    private RmesRadioButtonGroup groupCountType;
    private RmesRadioButtonGroup groupMeanTimeCounter;

    /**
     * The call order matters: initI18NResources and initValues dereference buttons and panels that
     * only initComponents creates.
     */
    public SettingsMetricPanelV2(EventBus eventBus,
                                 ConfigurationMetric buffer)
    {
        this.eventBus = eventBus;
        this.buffer = buffer;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources()
    {
        // Replaces the placeholder texts that initComponents puts on the two bottom buttons.
        buttonResume.setText(Keys.get("Resumen"));
        buttonResume.setToolTipText(Keys.get("Resumen_de_formulas_para_Indicadores_de_Performance"));
        buttonDefault.setText(Keys.Defecto);
    }

    /**
     * Adds rows to panelCenter from top to bottom; each labelled row indents its label by itemGap
     * (30) and gives it a column of itemWidth (210) so the inputs line up.
     */
    private void initValues()
    {
        //Hide the scroll border
        scrollCenter.setBorder(new EmptyBorder(0, 0, 0, 0));

        panelCenter.add(new RmesHPanel(new RmesHItem(Keys.get("Configuracion_de_metricas_para_calculo_de_indicadores"))));
        panelCenter.add(new RmesHPanel(new RmesHItem(new JSeparator(), 500)));

        int hpanelHeight = 19;
        int hpanelHeightGap = 8;
        int itemGap = 30;
        int itemWidth = 210;

        // The resume dialog stays reachable through the Metrica row's button, whose TypeAction
        // opens the same dialog.
        buttonResume.setVisible(false);
        panelCenter.add(new RmesHPanel(hpanelHeight, hpanelHeightGap,
                new RmesHItem[] {new RmesHItem(itemGap, "Metrica", itemWidth),
                                 new RmesHItem(new MetricButton(new TypeAction(),
                                        "<h3><font color='blue'>Metrica</h3>" +
                                        Keys.get("Configuracion_de_tipos_para_indicadores")))}));
        panelCenter.add(Box.createVerticalStrut(5));

        //Threshold
        textThreshold = new RmesTextField(buffer.get("metric.ope.threshold"), 10, 4);
        textThreshold.addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, METRIC_THRESHOLD_DESC));
        textThreshold.addRule(new RuleGreaterThanOrEqualsTo(0));
        textThreshold.addRule(new RuleLessThanOrEqualsTo(1));

        // Checkbox bound to the buffer entry that switches equivalent impact for the threshold.
        checkThresholdEqImp = new RmesCheckBox(buffer.get("metric.ope.eq.imp.for.threshold"));
        checkThresholdEqImp.addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, METRIC_THRESHOLD_EQ_IMP_ACTIVE_DESC));
        checkThresholdEqImp.setText(Keys.get("Activar_Impacto_Equivalente"));

        panelCenter.add(new RmesHPanel(hpanelHeight, hpanelHeightGap,
                new RmesHItem[] {new RmesHItem(itemGap, METRIC_THRESHOLD_TITLE, itemWidth),
                new RmesHItem(textThreshold),
                new RmesHItem(checkThresholdEqImp)}));
        panelCenter.add(Box.createVerticalStrut(5));

        //Count Type
        MetricCounter[] baseTimeValues = MetricCounter.values();
        // The radio group gets one button per MetricCounter constant and reads and writes the
        // selection through MetricCounterValue, so choosing a button calls buffer.setCounter.
        groupCountType = new RmesRadioButtonGroup(new MetricCounterValue(), baseTimeValues);

        // One row per radio button; only the first row carries the label and the "?" help button,
        // later rows get an empty label and a null item, e.g. with three constants only row 0
        // reads "Tipo de conteo".
        for(int i=0;i<baseTimeValues.length;i++)
        {
            groupCountType.get(i).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus,
                    Keys.get("Tipo_de_conteo")));
            String title = i==0 ? Keys.get("Tipo_de_conteo") : "";
            RmesHItem button = i==0 ? new RmesHItem(50, new JButton(new CountTypeHelpAction())) : null;
            panelCenter.add(new RmesHPanel(new RmesHItem[] {new RmesHItem(itemGap, title, itemWidth),
                    new RmesHItem(groupCountType.get(i)), button}));
        }
        panelCenter.add(Box.createVerticalStrut(5));

        // Looked up after all rows are built; the dialogs opened later use this value as their
        // owner.
        window = UtilitiesGUI.findWindow(this);
        // Copies the buffer's current threshold and checkbox values into the widgets.
        updateForm();
    }

    public void stopEditing()
    {
    }

    public void verify() throws SettingsException {
    }

    /**
     * Re-reads only the threshold and checkbox entries; the radio group gets its value from the
     * buffer through MetricCounterValue.
     */
    public void updateForm()
    {
        textThreshold.setValue(buffer.get("metric.ope.threshold").getValue());
        checkThresholdEqImp.setValue(buffer.get("metric.ope.eq.imp.for.threshold").getValue());
    }

    public JComponent toComponent()
    {
        return this;
    }

    public String getTitle() {
        return Keys.get("Metrica");
    }

    //Custom Components

    private class MetricCounterValue extends RmesValueAbstract {

        /**
         * A single converter instance, returned on every getConverterUi call.
         */
        private final MetricCounterUiConverter converter = new MetricCounterUiConverter();

        @Override
        public Object getValue() {
            // Read straight from the buffer on each call, so the group reflects whatever counter
            // the buffer holds at that moment.
            return buffer.getCounter();
        }

        @Override
        public void setValue(Object value) {
            // The group must pass a MetricCounter here; any other type fails the cast with a
            // ClassCastException.
            buffer.setCounter((MetricCounter)value);
        }

        @Override
        public IConverter getConverterUi() {
            return converter;
        }
    }

    /**
     * Help button action labelled "?" that shows the count-type documentation as styled HTML.
     */
    private class CountTypeHelpAction extends SimpleAction
    {

        public CountTypeHelpAction()
        {
            super("?");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            try {
                // Both resources are resolved relative to this class's package; the stylesheet is
                // opened as a stream and the page as a URL.
                InputStream css = this.getClass().getResourceAsStream("../components/settings_op_def.css");
                URL html = this.getClass().getResource("../components/settings_op_def_es.html");

                HtmlEditorKit kit = new HtmlEditorKit();
                // The CSS rules are added before the HTML context is set.
                kit.addCssRules(css);
                kit.setHtmlContext(html);
                kit.setPreferredSize(new Dimension(800, 500));

                // Shows the 800x500 HTML view in a plain modal message dialog owned by the panel's
                // window.
                JOptionPane.showMessageDialog(
                        window,
                        kit,
                        Keys.get("Informacion"),
                        JOptionPane.PLAIN_MESSAGE);
            } catch (IOException e1) {
                // On an IOException the stack trace is printed and no dialog is shown.
                e1.printStackTrace();
            }
        }
    }

    /**
     * Button with a tighter margin that also registers its description with the event bus on mouse
     * events.
     */
    private class MetricButton extends JButton
    {
        public MetricButton(Action action, String description)
        {
            super(action);
            this.setMargin(new Insets(2, 4, 2, 4));

            addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, description));
        }
    }

    /**
     * Opens the metric resume dialog on the shared buffer.
     */
    public class TypeAction extends AbstractAction
    {
        public void actionPerformed(ActionEvent e) {
            //Show the metric resume dialog
            SettingsMetricResumeDialog dialog = new SettingsMetricResumeDialog(window, buffer);
            dialog.showMe();
        }

        @Override
        public Object getValue(String key) {
            // Reports Keys.Ver as the action name, so a button built from this action uses it as
            // its label; every other key falls back to AbstractAction.
            if(key.equals(Action.NAME)) return Keys.Ver;
            return super.getValue(key);
        }
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        // Lays out the description panel at the top, the scrollable centre panel in the middle and
        // the button bar at the bottom.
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

        // The vertical BoxLayout stacks the rows that initValues adds, in the order they are
        // added.
        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.Y_AXIS));
        scrollCenter.setViewportView(panelCenter);

        add(scrollCenter, java.awt.BorderLayout.CENTER);

        panelButtonsArea.setLayout(new java.awt.BorderLayout());

        // Placeholder text, replaced with the localized text in initI18NResources.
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

    }//GEN-END:initComponents

    /**
     * Restores defaults for this section only, after the user confirms.
     */
    private void buttonDefaultActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_buttonDefaultActionPerformed
    {
        //GEN-HEADEREND:event_buttonDefaultActionPerformed
        //1. Warn user about loss of data
        final int option = ModalSuite.showYesNoDialog(null,
                Keys.get("Se_perderan_los_cambios_realizados_en_la_seccion_actual")
                        + "\n" + Keys.get("Desea_continuar?"),
                Keys.Advertencia);

        // A result of 0 is taken as the user's confirmation; any other answer leaves the buffer
        // untouched.
        if (option == 0)
        {
            //2. Reload defaults for the actual section
            buffer.reloadDefaults();
            //3. Load flavor values to the current buffer
            final Flavor flavor = MainConfig.getInstance().getActualFlavor();
            if (flavor != null)
            {
                final Configuration flavorDefaults = ConfigurationFactory.load(flavor);
                // Overlays the current flavor's metric settings onto the buffer, then refreshes
                // the visible values.
                buffer.update(flavorDefaults.getConfigurationMetric());
                updateForm();
            }
        }
    }//GEN-LAST:event_buttonDefaultActionPerformed

    /**
     * Opens the same resume dialog as TypeAction, on the shared buffer.
     */
    private void buttonResumeActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_buttonResumeActionPerformed
    {
        //GEN-HEADEREND:event_buttonResumeActionPerformed
        SettingsMetricResumeDialog dialog = new SettingsMetricResumeDialog(window, buffer);
        dialog.showMe();
    }//GEN-LAST:event_buttonResumeActionPerformed


    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton buttonDefault;
    private javax.swing.JButton buttonResume;
    private javax.swing.JPanel panelButtonsArea;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelLeft;
    private javax.swing.JPanel panelRight;
    private javax.swing.JPanel panelSectionDesc;
    private javax.swing.JScrollPane scrollCenter;
    // End of variables declaration//GEN-END:variables

}
