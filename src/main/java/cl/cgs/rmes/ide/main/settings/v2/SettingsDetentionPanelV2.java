/*
 * Builds the settings page for reading stoppages from CSV text files: four labelled rows
 * (invalid-duration check box, overlap tolerance field, full-warnings check box, estimation combo)
 * stacked vertically, plus a defaults button. The panel edits in place the ConfigurationDetention
 * buffer it is given. updateForm copies buffer values into the controls, and stopEditing copies
 * the two check boxes back. The combo reads and writes the buffer directly through an inner value
 * adapter. Mouse events on each control hand that row's HTML description, with the event bus, to a
 * mouse adapter. Constructor order matters: initComponents creates the panels that initValues
 * fills, and initValues creates the controls before updateForm touches them.
 */
package cl.cgs.rmes.ide.main.settings.v2;

import cl.cgs.rmes.ide.main.settings.EventBus;
import cl.cgs.rmes.ide.main.settings.SettingsException;
import cl.cgs.rmes.ide.main.settings.SettingsPanelInterface;
import cl.cgs.rmes.ide.main.settings.SettingsUpdateDescriptionMouseAdapter;
import cl.cgs.rmes.imported.fitter.DistFitterOption;
import cl.cgs.rmes.imported.fitter.DistFitterOptionConverter;
import cl.cgs.rmes.properties.ConfigurationConstants;
import cl.cgs.rmes.properties.ConfigurationDetention;
import cl.cgs.rmes.properties.commons.RmesValueAbstract;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.form.RmesComboBox;
import cl.cgs.rmes.utilities.components.form.RmesHItem;
import cl.cgs.rmes.utilities.components.form.RmesHPanel;
import cl.cgs.rmes.utilities.components.form.RmesTextField;
import cl.cgs.rmes.utilities.components.form.RuleGreaterThanOrEqualsTo;
import cl.cgs.rmes.utilities.converter.IConverter;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;

public class SettingsDetentionPanelV2 extends JPanel implements SettingsPanelInterface, ConfigurationConstants {

    /**
     * Row labels indexed 0 to 3 in display order, and rowDescs and initValues rely on the same
     * indices. This must stay declared above rowDescs: field initializers run top to bottom, and
     * rowDescs reads these entries to build its headings.
     */
    private String[] rowTitles = new String[]{
        Keys.get("Descartar_duraciones_no_validas"),
        Keys.Tolerancia_para_traslape + " [h]",
        Keys.get("Mostrar_dialogo_detallado_de_advertencias"),
        Keys.get("Tipo_de_estimacion"),};

    /**
     * HTML help text for each row, at the same index as rowTitles, each starting with that row's
     * title as a blue heading. Each entry is passed to its row's mouse adapter in initValues.
     */
    private String[] rowDescs = new String[]{
        "<h3><font color='blue'>" + rowTitles[0] + "</h3>"
        + Keys.get("Si_la_duracion_de_una_detencion_es_menor_1_seg_o_es_invalida")
        + "<br>&nbsp;&nbsp;" + Keys.get("Activado_no_sera_leida")
        + "<br>&nbsp;&nbsp;" + Keys.get("Desactivado_sera_advertida_al_usuario"),
        "<h3><font color='blue'>" + rowTitles[1] + "</h3>"
        + Keys.get("Tiempo_minimo_de_separacion_entre_2_detenciones")
        + "<br>" + Keys.get("Las_detenciones_muy_cercanas_entre_si_seran_unidas_segun_la_tolerancia_configurada"),
        "<h3><font color='blue'>" + rowTitles[2] + "</h3>"
        + Keys.get("Luego_de_creado_un_repositorio,_mostrar_un_detalle_completo_de_las_advertencias_detectadas")
        + "<br>" + Keys.get("En_caso_contrario,_mostrar_un_resumen"),
        "<h3><font color='blue'>" + rowTitles[3] + "</h3>"
        + Keys.get("Utilizar_una_Weibull2P_o_una_Weibull3P_para_la_estimacion_de_la_curva_de_confiabilidad")
        + "<br>" + Keys.get("La_estimacion_Weibull3P_es_mas_precisa_pero_computacionalmente_mas_costosa"),};

    private EventBus eventBus;
    /**
     * Settings object edited in place; the inner DistFitterOptionRmesValue also uses it, and the
     * defaults button resets it.
     */
    private ConfigurationDetention buffer;

    private JCheckBox checkDuration;
    private RmesTextField textOverlap;
    private JCheckBox checkFullWarningsActive;
    private RmesComboBox comboFit;

    /**
     * Creates new form SettingsDetentionPanelV2
     */
    public SettingsDetentionPanelV2(EventBus eventBus, ConfigurationDetention buffer) {
        this.eventBus = eventBus;
        this.buffer = buffer;
        // initComponents must run first because it creates buttonDefault and panelCenter, which
        // the next two calls use. initValues ends with updateForm, so the controls show the
        // buffer's values on first display.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        // Replaces the label text set inside initComponents, which has already run by this point.
        buttonDefault.setText(Keys.Defecto);
    }

    private void initValues() {
        // Rows are appended to panelCenter, whose vertical box layout stacks them in the order
        // added: heading, separator, then the four setting rows.
        panelCenter.add(new RmesHPanel(
                new RmesHItem(Keys.get("Parametros_para_lectura_de_detenciones_desde_archivos_de_texto_(.csv)"))));

        panelCenter.add(new RmesHPanel(new RmesHItem(new JSeparator(), 500)));

        // Used unchanged for all four rows so that they are laid out alike.
        int rowPadding = 30;
        int rowWidth = 280;

        checkDuration = new JCheckBox();
        checkDuration.addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, rowDescs[0]));
        panelCenter.add(new RmesHPanel(
                new RmesHItem(rowPadding, rowTitles[0], rowWidth), new RmesHItem(checkDuration)));

        // Built from the buffer's csv.overlap.tolerance value object; updateForm later refreshes
        // the field from the same key.
        textOverlap = new RmesTextField(buffer.get("csv.overlap.tolerance"), 10, 4);
        textOverlap.addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, rowDescs[1]));
        // Attaches a lower bound of 0 to the tolerance field.
        textOverlap.addRule(new RuleGreaterThanOrEqualsTo(0));
        panelCenter.add(new RmesHPanel(
                new RmesHItem(rowPadding, rowTitles[1], rowWidth), new RmesHItem(textOverlap)));

        checkFullWarningsActive = new JCheckBox();
        checkFullWarningsActive.addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, rowDescs[2]));
        panelCenter.add(new RmesHPanel(
                new RmesHItem(rowPadding, rowTitles[2], rowWidth), new RmesHItem(checkFullWarningsActive)));

        // The choices are every DistFitterOption constant. The adapter reads and writes the
        // selection straight on the buffer, so stopEditing needs no step for this combo.
        comboFit = new RmesComboBox(new DistFitterOptionRmesValue(), DistFitterOption.values());
        comboFit.addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, rowDescs[3]));
        panelCenter.add(new RmesHPanel(
                new RmesHItem(rowPadding, rowTitles[3], rowWidth), new RmesHItem(comboFit)));

        updateForm();
    }

    @Override
    public void stopEditing() {
        // The combo already writes through its adapter, and the tolerance field is built on the
        // buffer's own value object, so only the check boxes are copied here.
        buffer.setSkipInvalidDuration(checkDuration.isSelected());
        buffer.setCheckFullWarnings(checkFullWarningsActive.isSelected());
    }

    @Override
    public void verify() throws SettingsException {
    }

    @Override
    public void updateForm() {
        checkDuration.setSelected(buffer.isSkipInvalidDuration());
        textOverlap.setValue(buffer.get("csv.overlap.tolerance").getValue());
        checkFullWarningsActive.setSelected(buffer.isCheckFullWarnings());
    }

    @Override
    public JComponent toComponent() {
        return this;
    }

    @Override
    public String getTitle() {
        return Keys.get("Lectura_de_detenciones");
    }

    /**
     * Value adapter for comboFit. As a non-static inner class it reaches the enclosing panel's
     * buffer. setValue casts its argument, so only DistFitterOption values may be passed.
     */
    private class DistFitterOptionRmesValue extends RmesValueAbstract {

        private final DistFitterOptionConverter converter = new DistFitterOptionConverter();

        @Override
        public Object getValue() {
            return buffer.getDistFitterOption();
        }

        @Override
        public void setValue(Object value) {
            buffer.setDistFitterOption((DistFitterOption) value);
        }

        @Override
        public IConverter getConverterUi() {
            return converter;
        }

    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelSectionDesc = new javax.swing.JPanel();
        panelCenter = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        buttonDefault = new javax.swing.JButton();

        setLayout(new java.awt.BorderLayout());
        add(panelSectionDesc, java.awt.BorderLayout.NORTH);

        // The Y_AXIS box layout stacks the rows added in initValues from top to bottom.
        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.Y_AXIS));
        add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        buttonDefault.setText("<Defecto>");
        buttonDefault.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonDefaultActionPerformed(evt);
            }
        });
        panelButtons.add(buttonDefault);

        add(panelButtons, java.awt.BorderLayout.PAGE_END);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonDefaultActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonDefaultActionPerformed
        // Copies the check boxes into the buffer before asking. Their current state is therefore
        // kept in the buffer even if the user answers anything but yes.
        stopEditing();
        int option = ModalSuite.showYesNoDialog(null,
                Keys.get("Se_perderan_los_cambios_realizados_en_la_seccion_actual")
                + "\n" + Keys.get("Desea_continuar?"),
                Keys.Advertencia);
        // Only an explicit yes resets anything: reloadDefaults overwrites the buffer, then
        // updateForm shows the restored values.
        if (option == JOptionPane.YES_OPTION) {
            buffer.reloadDefaults();
            updateForm();
        }
    }//GEN-LAST:event_buttonDefaultActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonDefault;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelSectionDesc;
    // End of variables declaration//GEN-END:variables

}
