/*
 * Builds the metric section of a settings screen, editing a ConfigurationMetric buffer in place.
 * The constructor creates the Swing layout, swaps placeholder texts for translated ones, then adds
 * three labelled rows. Two rows hold buttons that open dialogs on the buffer's types and
 * production sub-configurations. The third holds a combo box whose selection is written straight
 * into the buffer's operation base time. updateForm pushes the buffer's base time back into the
 * combo, the default button reloads the buffer before calling it, and the bottom bar also opens a
 * summary dialog on the whole buffer.
 */
package cl.cgs.rmes.ide.main.settings.v1;

import cl.cgs.rmes.historicCore.metricRf.MetricSupportBaseTime;
import cl.cgs.rmes.ide.main.settings.EventBus;
import cl.cgs.rmes.ide.main.settings.SettingsException;
import cl.cgs.rmes.ide.main.settings.SettingsMetricResumeDialog;
import cl.cgs.rmes.ide.main.settings.SettingsPanelInterface;
import cl.cgs.rmes.ide.main.settings.metric.PerformanceKpisConfigureDialog;
import cl.cgs.rmes.ide.main.settings.metric.TypesWizardDialog;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.ConfigurationMetric;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.conf.ConfigurationLoader;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class SettingsMetricPanel extends javax.swing.JPanel implements SettingsPanelInterface {

    private static final int TYPES = 0;
    private static final int PRODUCTION = 1;
    private static final int METRIC_TYPE = 2;

    private String[] rowNames = {
            Keys.get("Tipos"),
            Keys.get("Indicadores_de_Performance"),
            Keys.get("Tipo_de_Metrica")
    };
    private String[] rowDescs = {
            Keys.get("Configuracion_de_tipos_para_indicadores"),
            Keys.get("Configuracion_de_Indicadores_de_Performance"),
            Keys.get("Seleccione_el_tipo_de_metrica")
    };

    private final EventBus eventBus;
    /**
     * Shared with the dialogs and the combo listener, which all receive this same reference and
     * write their edits into it.
     */
    private final ConfigurationMetric buffer;
    /**
     * Kept so updateForm can reselect the base time after the buffer changes.
     */
    private MetricShapePanel metricShapePanel;
    /**
     * Owner passed to every dialog this panel opens; looked up once at the end of construction and
     * reused afterwards.
     */
    private Window window;

    public SettingsMetricPanel(EventBus eventBus, ConfigurationMetric buffer) {
        this.eventBus = eventBus;
        this.buffer = buffer;

        // Order matters: initI18NResources and initValues both use components created here, and
        // initValues adds its rows into panelCenter.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonResume.setText(Keys.get("Resumen"));
        buttonResume.setToolTipText(Keys.get("Resumen_de_formulas_para_Indicadores_de_Performance"));
        buttonDefault.setText(Keys.Defecto);
        labelMsg.setText(Keys.get("Configuracion_de_metricas_para_calculo_de_indicadores"));
    }

    private void initValues() {
        // panelCenter's vertical BoxLayout stacks the rows in the order added: types, performance
        // indicators, base time.
        panelCenter.add(new PropertyPanel(Keys.get("Tipos"), new PropertyButtonPanel(new TypeAction())));
        panelCenter.add(new PropertyPanel(Keys.get("Indicadores_de_Performance"), new PropertyButtonPanel(new ProductionAction())));

        metricShapePanel = new MetricShapePanel();
        // The initial selection comes from the buffer; the combo's listener is already registered,
        // so this selection writes the same value back to the buffer.
        metricShapePanel.setShape(buffer.getConfigurationMetricOperation().getMetricBaseTime());
        panelCenter.add(new PropertyPanel(Keys.get("Tiempo_Base"), metricShapePanel));

        window = UtilitiesGUI.findWindow(this);
    }

    @Override
    public void stopEditing() {
    }

    @Override
    public void verify() throws SettingsException {
    }

    @Override
    public void updateForm() {
        // Called after the buffer is reloaded; selecting the item also fires the combo's action
        // listener, which stores the same value back into the buffer.
        metricShapePanel.setShape(buffer.getConfigurationMetricOperation().getMetricBaseTime());
    }

    @Override
    public javax.swing.JComponent toComponent() {
        // The settings host places the panel itself, not a wrapper.
        return this;
    }

    @Override
    public String getTitle() {
        return Keys.get("Metrica");
    }

    /**
     * One labelled row with a fixed 250-wide key column on the left and a data column holding the
     * given component. The maximum and minimum size of 2000x40 keeps each row 40 pixels tall
     * inside panelCenter's vertical BoxLayout, which would otherwise stretch rows to fill the
     * available height.
     */
    private class PropertyPanel extends JPanel {

        private Dimension PANEL_DIM = new Dimension(2000, 40);
        private Dimension PANEL_KEY_DIM = new Dimension(250, 37);
        private Dimension PANEL_DATA_DIM = new Dimension(1800, 37);
        private Dimension LABEL_DIM = new Dimension(248, 19);

        private JPanel panelKey;
        private JPanel panelData;

        public PropertyPanel(String property, JComponent data) {
            setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
            setMaximumSize(PANEL_DIM);
            setMinimumSize(PANEL_DIM);

            // Preferred, maximum and minimum are all 250x37, so BoxLayout cannot widen or shrink
            // the key column and the labels of all rows line up.
            panelKey = new JPanel(new FlowLayout(FlowLayout.LEFT));
            panelKey.setPreferredSize(PANEL_KEY_DIM);
            panelKey.setMaximumSize(PANEL_KEY_DIM);
            panelKey.setMinimumSize(PANEL_KEY_DIM);
            add(panelKey);

            panelData = new JPanel(new FlowLayout(FlowLayout.LEFT));
            panelData.setMaximumSize(PANEL_DATA_DIM);
            panelData.setMinimumSize(PANEL_DATA_DIM);
            add(panelData);

            // The label is fixed at 248x19, just inside the 250-wide key column.
            JLabel labelTitle = new JLabel(property);
            labelTitle.setPreferredSize(LABEL_DIM);
            labelTitle.setMaximumSize(LABEL_DIM);
            labelTitle.setMinimumSize(LABEL_DIM);
            panelKey.add(labelTitle);

            panelData.add(data);
        }
    }

    /**
     * Wraps one action in a left-aligned button with 2/4 pixel insets; the button's text comes
     * from the action's NAME value.
     */
    private class PropertyButtonPanel extends JPanel {

        public PropertyButtonPanel(Action action) {
            setLayout(new FlowLayout(FlowLayout.LEFT));
            JButton button = new JButton(action);
            button.setMargin(new Insets(2, 4, 2, 4));
            add(button);
        }
    }

    /**
     * Combo offering the three base-time values HOROMETER, CALENDAR and EFFCALENDAR, bound to the
     * buffer's operation configuration.
     */
    private class MetricShapePanel extends JPanel {

        private Dimension COMBO_DIM = new Dimension(200, 22);
        private JComboBox<MetricSupportBaseTime> combo;

        public MetricShapePanel() {
            setLayout(new FlowLayout(FlowLayout.LEFT));
            combo = new JComboBox<>();
            combo.setPreferredSize(COMBO_DIM);
            // Shows each value's getName() instead of its toString(); it casts every list value,
            // so the combo must hold only MetricSupportBaseTime items.
            combo.setRenderer(new DefaultListCellRenderer() {
                @Override
                public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    MetricSupportBaseTime shape = (MetricSupportBaseTime) value;
                    label.setText(shape.getName());
                    return label;
                }
            });
            // The first addItem into the empty combo also selects HOROMETER; the listener is added
            // afterwards, so filling the list never touches the buffer.
            combo.addItem(MetricSupportBaseTime.HOROMETER);
            combo.addItem(MetricSupportBaseTime.CALENDAR);
            combo.addItem(MetricSupportBaseTime.EFFCALENDAR);

            add(combo);

            // Each user choice, and each setShape call, is copied into the buffer immediately;
            // nothing is held back for a later apply.
            combo.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    MetricSupportBaseTime shape = (MetricSupportBaseTime) combo.getSelectedItem();
                    buffer.getConfigurationMetricOperation().setMetricBaseTime(shape);
                }
            });
        }

        public JComboBox<MetricSupportBaseTime> getCombo() {
            return combo;
        }
        
        private void setShape(MetricSupportBaseTime shape) {
            this.combo.setSelectedItem(shape);
        }
    }

    /**
     * Supplies the button caption by answering the NAME key with Keys.Configurar on every lookup,
     * so subclasses only implement actionPerformed; all other keys fall through to the values
     * stored in the action.
     */
    private abstract class InnerAction extends AbstractAction {
        @Override
        public Object getValue(String key) {
            if (key.equals(NAME)) return Keys.Configurar;
            return super.getValue(key);
        }
    }

    private class TypeAction extends InnerAction {
        @Override
        public void actionPerformed(ActionEvent e) {
            // The wizard edits the buffer's types sub-configuration directly, owned by the window
            // found at construction.
            TypesWizardDialog dialog = new TypesWizardDialog(window, buffer.getConfigurationMetricTypes());
            dialog.showMe();
        }
    }

    private class ProductionAction extends InnerAction {
        @Override
        public void actionPerformed(ActionEvent e) {
            // Same pattern for the performance indicators, on the production sub-configuration.
            PerformanceKpisConfigureDialog dialog = new PerformanceKpisConfigureDialog(window, buffer.getConfigurationMetricProduction());
            dialog.showMe();
        }
    }

    private JButton buttonDefault;
    private JButton buttonResume;
    private JLabel labelMsg;
    private JPanel panelButtonsArea;
    private JPanel panelCenter;
    private JPanel panelLeft;
    private JPanel panelRight;
    private JPanel panelSectionDesc;

    /**
     * Placeholder texts set here are replaced by initI18NResources. Layout: message on top,
     * property rows in the centre, default button bottom-left and summary button bottom-right.
     */
    private void initComponents() {

        panelSectionDesc = new javax.swing.JPanel();
        labelMsg = new javax.swing.JLabel();
        panelCenter = new javax.swing.JPanel();
        panelButtonsArea = new javax.swing.JPanel();
        panelLeft = new javax.swing.JPanel();
        buttonDefault = new javax.swing.JButton();
        panelRight = new javax.swing.JPanel();
        buttonResume = new javax.swing.JButton();

        setLayout(new java.awt.BorderLayout());

        labelMsg.setText("<msg>");
        panelSectionDesc.add(labelMsg);

        add(panelSectionDesc, BorderLayout.NORTH);

        // A vertical BoxLayout honours each PropertyPanel's maximum size, so rows keep their
        // 40-pixel height.
        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.Y_AXIS));
        add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtonsArea.setLayout(new java.awt.BorderLayout());

        buttonDefault.setText("<Defecto>");
        buttonDefault.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonDefaultActionPerformed(evt);
            }
        });
        panelLeft.add(buttonDefault);

        panelButtonsArea.add(panelLeft, java.awt.BorderLayout.WEST);

        buttonResume.setText("<Resumen>");
        buttonResume.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonResumeActionPerformed(evt);
            }
        });
        panelRight.add(buttonResume);

        panelButtonsArea.add(panelRight, java.awt.BorderLayout.EAST);

        add(panelButtonsArea, java.awt.BorderLayout.PAGE_END);
    }

    /**
     * Asks for confirmation; on yes, reloadDefaults resets the buffer and then, if a flavor is
     * active, the metric configuration loaded for that flavor is applied on top. updateForm is
     * called here only inside the flavor branch.
     */
    private void buttonDefaultActionPerformed(java.awt.event.ActionEvent evt) {
        int option = Utilities.showYesNoQuestion(this, Keys.get("Se_perderan_los_cambios_realizados_en_la_seccion_actual")
                + "\n"
                + Keys.get("Desea_continuar?"));
        if (option == JOptionPane.YES_OPTION) {
            buffer.reloadDefaults();
            // With a null flavor the buffer keeps the values set by reloadDefaults.
            final Flavor flavor = MainConfig.getInstance().getActualFlavor();
            if (flavor != null) {
                final Configuration flavorDefaults = ConfigurationLoader.load(flavor);
                buffer.update(flavorDefaults.getConfigurationMetric());
                updateForm();
            }
        }
    }

    private void buttonResumeActionPerformed(java.awt.event.ActionEvent evt) {
        // The summary dialog receives the whole buffer, so it reflects edits made in this panel
        // that have not been saved yet.
        SettingsMetricResumeDialog dialog = new SettingsMetricResumeDialog(window, buffer);
        dialog.showMe();
    }

}
