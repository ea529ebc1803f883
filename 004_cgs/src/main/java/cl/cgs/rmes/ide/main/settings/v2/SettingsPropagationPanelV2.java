/*
 * Builds the Swing settings page for the failure-propagation algorithm and binds its controls to a
 * shared ConfigurationPropagation buffer. The constructor lays out a scrollable vertical column of
 * rows: two checkboxes, then four radio groups whose options come from enum values. It then loads
 * the buffer into those controls through updateForm. Checkbox clicks write straight back to the
 * buffer, and every option carries a SettingsUpdateDescriptionMouseAdapter built from the event
 * bus and an HTML title and description. The default button asks a yes/no question first, then
 * reloads the buffer's defaults and refreshes the controls.
 */
package cl.cgs.rmes.ide.main.settings.v2;

import cl.cgs.rmes.historicCore.LinearHelperVersion;
import cl.cgs.rmes.historicCore.PropagationVersion;
import cl.cgs.rmes.historicCore.RedundantHelperVersion;
import cl.cgs.rmes.historicCore.interfacesRf.FractionProcessorType;
import cl.cgs.rmes.ide.main.settings.EventBus;
import cl.cgs.rmes.ide.main.settings.SettingsException;
import cl.cgs.rmes.ide.main.settings.SettingsPanelInterface;
import cl.cgs.rmes.ide.main.settings.SettingsUpdateDescriptionMouseAdapter;
import cl.cgs.rmes.properties.ConfigurationConstants;
import cl.cgs.rmes.properties.ConfigurationPropagation;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.form.RmesHItem;
import cl.cgs.rmes.utilities.components.form.RmesHPanel;
import cl.cgs.rmes.utilities.components.form.RmesRadioButtonGroup;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;

/**
 * Serves as its own settings page: toComponent hands out this panel, and getTitle supplies its
 * caption.
 */
public class SettingsPropagationPanelV2 extends JPanel implements SettingsPanelInterface, ConfigurationConstants {

    /**
     * Each title is used twice: as the label of the first row of its section, and as the heading
     * that buildFullDesc puts before the description.
     */
    private String titleReserva = Keys.get("Algoritmo_de_reserva");
    private String titleOdc = Keys.get("Comparador_por_fecha_original");
    private String titleVersion = Keys.get("Version_de_la_propagacion");
    private String titleFrac = Keys.get("Propagacion_en_fraccionamientos");
    private String titleLinerHelper = Keys.get("Propagacion_en_linea");
    private String titleRedundantHelper = Keys.get("Propagacion_en_Redundancias");
    private String descTolerancia = Keys.get("Para_indicadores_de_operacion,_no_considerar_detenciones_con_duracion_menor_a_la_configurada")+"<br>"+
            Keys.get("No_se_aplica_para_indicadores_de_produccion_Disponibilidad_Utilizacion_o_similares");
    /**
     * Descriptions are HTML fragments joined with <br>, which fits the HTML heading that
     * buildFullDesc puts in front of them.
     */
    private String descReserva = Keys.get("Activar_algoritmo_para_calculo_de_detenciones_en_reserva")+"<br>"+
            Keys.get("Los_elementos_configurados_en_linea_propagaran_sus_fallas_hacia_sus_hermanos");
    private String descOdc = Keys.get("Para_configuracion_en_linea,_activar_comparacion_de_fallas_por_fecha_original");
    private String descVersion10 = "Version 1.0: "+Keys.get2("Primera version del algoritmo. Utiliza jerarquias de propagacion diferentes a las actuales");
    private String descVersion20 = "Version 2.0: "+Keys.get2("Version actual con mejor performance y criterios actualizados");
    private String descFracPonderacion = Keys.get("Tratamientos_de_los_impactos_de_las_detenciones_en_sistemas_fraccionados")+"<br>"+
            Keys.get("Ponderacion")+": "+Keys.get("Se_corrige_el_impacto_de_todas_las_detenciones_para_que_la_sumatoria_sea_100%");
    private String descFracConsumo = Keys.get("Tratamientos_de_los_impactos_de_las_detenciones_en_sistemas_fraccionados")+"<br>"+
            Keys.get("Consumo")+": "+Keys.get("Se_jerarquizan_las_detenciones_y_se_consideran_solo_las_primeras_hasta_sumar_100%");
    private String descFracConsumoMacro = Keys.get("Tratamientos_de_los_impactos_de_las_detenciones_en_sistemas_fraccionados")+"<br>"+
            Keys.get("Consumo_por_Macrotipos")+": "+Keys.get("Se_jerarquizan_las_detenciones_por_Macrotipo_y_se_consideran_solo_las_primeras_hasta_sumar_100%");
    /**
     * The helper descriptions start with the name of the enum constant they describe, then add its
     * filter rule.
     */
    private String descLinearHelperV1 = LinearHelperVersion.V10.getName()+"<br>"+
            Keys.get("Filtro_basado_en_impacto_y_tipo_respectivamente");
    private String descLinearHelperV2 = LinearHelperVersion.V20.getName()+"<br>"+
            Keys.get("Filtro_basado_en_impacto_y_tipo_respectivamente")+"<br>"+
            Keys.get("Se_responsabiliza_al_subsistema_en_presencia_de_tipos_similares_provenientes_desde_subsistemas_hijos");
    private String descLinearHelperV3 = LinearHelperVersion.V30.getName()+"<br>"+
            Keys.get("Filtro_por_secciones_segun_impacto");
    private String descLinearHelperV4 = LinearHelperVersion.V40.getName()+"<br>"+
            Keys.get("Filtro_transversal_de_seleccion_de_fallas_segun_Macrotipo");
    private String descRedundantHelperV1 = RedundantHelperVersion.DEFAULT.getName()+"<br>"+
            Keys.get("Filtro_por_defecto_segun_criterio_de_ordenamiento_de_fallas_para_Redundancias");
    private String descRedundantHelperV4 = RedundantHelperVersion.MACROTYPES.getName()+"<br>"+
            Keys.get("Filtro_transversal_de_seleccion_de_fallas_segun_Macrotipo");
    private EventBus eventBus;
    /**
     * The shared settings object that this panel edits in place; this class never copies it, so
     * checkbox changes land in the same instance the caller passed in.
     */
    private ConfigurationPropagation buffer;

    /**
     * Passed as the first and last arguments of every labelled RmesHItem row, so all sections use
     * the same label and field sizes.
     */
    private int labelWidth = 30;
    private int fieldWidth = 250;

    private JCheckBox checkReserve;
    private JCheckBox checkOdc;
    private RmesRadioButtonGroup groupVersion;
    private RmesRadioButtonGroup groupFraction;
    private RmesRadioButtonGroup groupLinearHelper;
    private RmesRadioButtonGroup groupRedundantHelper;
    private JButton buttonDefault;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JPanel panelContainer;

    private JPanel panelSectionDesc;
    private JScrollPane scroll;

    public SettingsPropagationPanelV2(EventBus eventBus, ConfigurationPropagation buffer) {
        this.eventBus = eventBus;
        this.buffer = buffer;

        // Order matters: initComponents creates buttonDefault, panelCenter and scroll, and both
        // later calls dereference them.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        // Replaces the placeholder text that initComponents gave the button.
        buttonDefault.setText(Keys.Defecto);
    }

    /**
     * Rows are appended to panelCenter top to bottom in call order, with 10-pixel struts between
     * sections. updateForm must come last because it touches every checkbox and group created
     * above.
     */
    private void initValues() {

        panelCenter.add( new RmesHPanel(
                new RmesHItem(Keys.get("Parametros_para_algoritmo_de_propagacion_de_fallas") )
        ));

        panelCenter.add( new RmesHPanel(
                new RmesHItem( new JSeparator(), 500 )
        ));

        initReserveUi();
        initOdcUi();

        panelCenter.add( Box.createVerticalStrut(10) );

        initVersionUi();

        panelCenter.add( Box.createVerticalStrut(10) );

        initFractionTypeUi();

        panelCenter.add( Box.createVerticalStrut(10) );

        initLinearHelperVersionUi();

        panelCenter.add( Box.createVerticalStrut(10) );

        initRedundantHelperVersionUi();

        updateForm();
        // Sets the arrow and wheel scroll step of the vertical bar to 20 pixels.
        scroll.getVerticalScrollBar().setUnitIncrement(20);
    }

    private void initReserveUi(){
        checkReserve = new JCheckBox();
        // Gives the initial state; updateForm sets the same value again at the end of initValues.
        checkReserve.setSelected(buffer.isReserveActive());
        checkReserve.addMouseListener( new SettingsUpdateDescriptionMouseAdapter( eventBus, buildFullDesc( titleReserva, descReserva) ) );
        // Write-through: each user click stores the new state in the buffer at once. A
        // programmatic setSelected does not fire ActionEvents, so updateForm does not echo its
        // changes back here.
        checkReserve.addActionListener( new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                buffer.setReserveActive(checkReserve.isSelected());
            }
        });
        panelCenter.add( new RmesHPanel(
                new RmesHItem( labelWidth, titleReserva , fieldWidth),
                new RmesHItem( checkReserve ))
        );
    }

    private void initOdcUi(){
        checkOdc = new JCheckBox();
        checkOdc.setSelected(buffer.isOdcActive());
        checkOdc.addMouseListener( new SettingsUpdateDescriptionMouseAdapter( eventBus, buildFullDesc( titleOdc, descOdc) ) );
        checkOdc.addActionListener( new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                buffer.setOdcActive(checkOdc.isSelected());
            }
        });
        panelCenter.add( new RmesHPanel(
                new RmesHItem( labelWidth, titleOdc , fieldWidth),
                new RmesHItem( checkOdc ))
        );
    }

    private void initVersionUi(){
        // The starting selection comes from the raw string stored under this property key;
        // updateForm later sets the group again from the typed getter.
        groupVersion = new RmesRadioButtonGroup( buffer.getProperty("propagation.version"), PropagationVersion.values() );
        // Descriptions are attached by position, so the group must hold at least two buttons. Any
        // further buttons would get neither a description nor a row.
        groupVersion.get(0).addMouseListener( new SettingsUpdateDescriptionMouseAdapter( eventBus, buildFullDesc( titleVersion, descVersion10) ) );
        groupVersion.get(1).addMouseListener( new SettingsUpdateDescriptionMouseAdapter( eventBus, buildFullDesc( titleVersion, descVersion20) ) );

        panelCenter.add( new RmesHPanel( new RmesHItem( labelWidth, titleVersion, fieldWidth), new RmesHItem( groupVersion.get(0) ) ) );
        // An empty label keeps the second option in the field column, directly under the first.
        panelCenter.add( new RmesHPanel( new RmesHItem( labelWidth, "", fieldWidth), new RmesHItem( groupVersion.get(1) ) ) );
    }

    private void initFractionTypeUi(){
        groupFraction = new RmesRadioButtonGroup( buffer.getProperty("propagation.fraction.processor.type"), FractionProcessorType.values() );
        groupFraction.get(0).addMouseListener( new SettingsUpdateDescriptionMouseAdapter( eventBus, buildFullDesc( titleFrac, descFracPonderacion) ) );
        groupFraction.get(1).addMouseListener( new SettingsUpdateDescriptionMouseAdapter( eventBus, buildFullDesc( titleFrac, descFracConsumo) ) );
        // Index 2 assumes FractionProcessorType yields at least three buttons in the group.
        groupFraction.get(2).addMouseListener( new SettingsUpdateDescriptionMouseAdapter( eventBus, buildFullDesc( titleFrac, descFracConsumoMacro) ) );

        panelCenter.add( new RmesHPanel( new RmesHItem( labelWidth, titleFrac, fieldWidth), new RmesHItem( groupFraction.get(0) ) ) );
        panelCenter.add( new RmesHPanel( new RmesHItem( labelWidth, "", fieldWidth), new RmesHItem( groupFraction.get(1) ) ) );
        panelCenter.add( new RmesHPanel( new RmesHItem( labelWidth, "", fieldWidth), new RmesHItem( groupFraction.get(2) ) ) );
    }

    private void initLinearHelperVersionUi(){
        groupLinearHelper = new RmesRadioButtonGroup( buffer.getProperty("propagation.linear.helper.version"), LinearHelperVersion.values() );
        groupLinearHelper.get(0).addMouseListener( new SettingsUpdateDescriptionMouseAdapter( eventBus, buildFullDesc( titleLinerHelper, descLinearHelperV1) ) );
        groupLinearHelper.get(1).addMouseListener( new SettingsUpdateDescriptionMouseAdapter( eventBus, buildFullDesc( titleLinerHelper, descLinearHelperV2) ) );
        groupLinearHelper.get(2).addMouseListener( new SettingsUpdateDescriptionMouseAdapter( eventBus, buildFullDesc( titleLinerHelper, descLinearHelperV3) ) );
        // Positions 0 to 3 are paired with the V1 to V4 descriptions, so the group needs at least
        // four buttons.
        groupLinearHelper.get(3).addMouseListener( new SettingsUpdateDescriptionMouseAdapter( eventBus, buildFullDesc( titleLinerHelper, descLinearHelperV4) ) );

        panelCenter.add( new RmesHPanel( new RmesHItem( labelWidth, titleLinerHelper, fieldWidth), new RmesHItem( groupLinearHelper.get(0) ) ) );
        panelCenter.add( new RmesHPanel( new RmesHItem( labelWidth, "", fieldWidth), new RmesHItem( groupLinearHelper.get(1) ) ) );
        panelCenter.add( new RmesHPanel( new RmesHItem( labelWidth, "", fieldWidth), new RmesHItem( groupLinearHelper.get(2) ) ) );
        panelCenter.add( new RmesHPanel( new RmesHItem( labelWidth, "", fieldWidth), new RmesHItem( groupLinearHelper.get(3) ) ) );
    }

    private void initRedundantHelperVersionUi(){
        groupRedundantHelper = new RmesRadioButtonGroup( buffer.getProperty("propagation.redundant.helper.version"), RedundantHelperVersion.values() );
        groupRedundantHelper.get(0).addMouseListener( new SettingsUpdateDescriptionMouseAdapter( eventBus, buildFullDesc( titleRedundantHelper, descRedundantHelperV1) ) );
        // The second button gets the MACROTYPES description, stored in the field named for V4.
        groupRedundantHelper.get(1).addMouseListener( new SettingsUpdateDescriptionMouseAdapter( eventBus, buildFullDesc( titleRedundantHelper, descRedundantHelperV4) ) );
        panelCenter.add( new RmesHPanel( new RmesHItem( labelWidth, titleRedundantHelper, fieldWidth), new RmesHItem( groupRedundantHelper.get(0) ) ) );
        panelCenter.add( new RmesHPanel( new RmesHItem( labelWidth, "", fieldWidth), new RmesHItem( groupRedundantHelper.get(1) ) ) );
    }


    /**
     * Example: title "T" and desc "a<br>b" give "<h3><font color='blue'>T</h3>a<br>b".
     */
    private String buildFullDesc(String title, String desc){
        return "<h3><font color='blue'>"+title+"</h3>"+desc;
    }

    @Override
    public void stopEditing() {}

    @Override
    public void verify() throws SettingsException {}

    /**
     * Reloads controls from the buffer, used at start-up and after restoring defaults. It
     * refreshes the checkboxes, fraction and version groups, and the linear and redundant helper
     * groups.
     */
    @Override
    public void updateForm() {

        // Setting the checkboxes here fires no ActionEvent, so reloading does not write anything
        // back to the buffer.
        checkReserve.setSelected(buffer.isReserveActive());
        checkOdc.setSelected(buffer.isOdcActive());

        // Unlike the group constructors, which read raw property strings, this uses the buffer's
        // typed getters for each group.
        groupFraction.setValue( buffer.getFractionProcessorType() );
        groupVersion.setValue( buffer.getPropagationVersion() );
        groupLinearHelper.setValue( buffer.getLinearHelperVersion() );
        groupRedundantHelper.setValue( buffer.getRedundantHelperVersion() );
    }

    @Override
    public JComponent toComponent() {
        // The panel itself is the component to embed.
        return this;
    }

    @Override
    public String getTitle() {
        // Looked up through Keys on every call, not cached.
        return Keys.get("Propagacion");
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Layout: panelSectionDesc sits at the top, the scroll pane in the centre wraps the
        // vertical panelCenter column, and the button bar is at the bottom.
        panelSectionDesc = new JPanel();
        panelContainer = new JPanel();
        scroll = new JScrollPane();
        panelCenter = new JPanel();
        panelButtons = new JPanel();
        buttonDefault = new JButton();

        setLayout(new BorderLayout());
        // No children are added to panelSectionDesc here.
        add(panelSectionDesc, BorderLayout.NORTH);

        panelContainer.setLayout(new BoxLayout(panelContainer, BoxLayout.LINE_AXIS));

        // Removes the scroll pane's own border, so the column shows without an extra frame.
        scroll.setBorder(null);

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.Y_AXIS));
        scroll.setViewportView(panelCenter);

        panelContainer.add(scroll);

        add(panelContainer, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.LEFT));

        // Placeholder only; initI18NResources overwrites it right after initComponents returns.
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

    /**
     * Restores defaults only after the user confirms, because reloadDefaults discards the edits
     * already written into the shared buffer.
     */
    private void buttonDefaultActionPerformed(ActionEvent evt) {

        // Runs the editing hook before the reset; in this class it does nothing.
        stopEditing();

        // With a null parent the dialog is not tied to this panel's window.
        int option = ModalSuite.showYesNoDialog(
                null,
                Keys.get("Se_perderan_los_cambios_realizados_en_la_seccion_actual")+"\n"+Keys.get("Desea_continuar?"),
                Keys.Advertencia
        );

        // Treats 0 as the confirming answer; any other returned value leaves the buffer and the
        // controls unchanged.
        if( option == 0 ){
            buffer.reloadDefaults();
            // Needed after reloadDefaults, otherwise the controls would keep showing the values
            // from before the reset.
            updateForm();
        }
    }
}
