/*
 * Builds a Swing settings page for the failure-propagation options and keeps it in step with a
 * ConfigurationPropagation object. The caller passes that object in, and the panel reads and
 * writes it directly. The constructor lays out a scrolling column of rows: two checkboxes and five
 * radio-button groups, each group seeded from the buffer, with per-button HTML descriptions passed
 * to a mouse adapter along with the EventBus. The checkboxes write their state into the buffer as
 * soon as they are toggled, and updateForm copies every buffer value back into the widgets. The
 * Defaults button reloads the buffer's defaults after a confirmation dialog and then calls
 * updateForm, and the V4-mode group is enabled only while the linear helper version in the buffer
 * is V40.
 */
package cl.cgs.rmes.ide.main.settings.v2;

import cl.cgs.rmes.historicCore.LinearHelperV4Mode;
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
 * The SettingsPanelInterface methods near the end expose the panel itself as its component and a
 * localized title, while stopEditing and verify have empty bodies.
 */
public class SettingsPropagationPanelV2 extends JPanel implements SettingsPanelInterface, ConfigurationConstants {

    /**
     * Titles and descriptions are resolved through Keys once, when the panel is constructed; the
     * description strings use <br> because buildFullDesc turns them into HTML with a heading in
     * front.
     */
    private String titleReserva = Keys.get("Algoritmo_de_reserva");
    private String titleOdc = Keys.get("Comparador_por_fecha_original");
    private String titleVersion = Keys.get("Version_de_la_propagacion");
    private String titleFrac = Keys.get("Propagacion_en_fraccionamientos");
    private String titleLinerHelper = Keys.get("Propagacion_en_linea");
    private String titleLinerHelperV4Mode = Keys.get("Modo_para_propagacion_en_linea_version_v4");
    private String titleRedundantHelper = Keys.get("Propagacion_en_Redundancias");
    private String descTolerancia = Keys.get("Para_indicadores_de_operacion,_no_considerar_detenciones_con_duracion_menor_a_la_configurada") + "<br>" + Keys.get("No_se_aplica_para_indicadores_de_produccion_Disponibilidad_Utilizacion_o_similares");
    private String descReserva = Keys.get("Activar_algoritmo_para_calculo_de_detenciones_en_reserva") + "<br>" + Keys.get("Los_elementos_configurados_en_linea_propagaran_sus_fallas_hacia_sus_hermanos");
    private String descOdc = Keys.get("Para_configuracion_en_linea,_activar_comparacion_de_fallas_por_fecha_original");
    /**
     * The two version texts go through Keys.get2 on literal sentences rather than Keys.get on
     * underscore keys; they are attached by position to buttons 0 and 1 of groupVersion.
     */
    private String descVersion10 = "Version 1.0: " + Keys.get2("Primera version del algoritmo. Utiliza jerarquias de propagacion diferentes a las actuales");
    private String descVersion20 = "Version 2.0: " + Keys.get2("Version actual con mejor performance y criterios actualizados");
    /**
     * The three fraction descriptions share the same first line and differ only in the option name
     * and rule after the <br>.
     */
    private String descFracPonderacion = Keys.get("Tratamientos_de_los_impactos_de_las_detenciones_en_sistemas_fraccionados")
            + "<br>" + Keys.get("Ponderacion")+": " + Keys.get("Se_corrige_el_impacto_de_todas_las_detenciones_para_que_la_sumatoria_sea_100%");
    private String descFracConsumo = Keys.get("Tratamientos_de_los_impactos_de_las_detenciones_en_sistemas_fraccionados")
            + "<br>" + Keys.get("Consumo")+": " + Keys.get("Se_jerarquizan_las_detenciones_y_se_consideran_solo_las_primeras_hasta_sumar_100%");
    private String descFracConsumoMacro = Keys.get("Tratamientos_de_los_impactos_de_las_detenciones_en_sistemas_fraccionados")
            + "<br>" + Keys.get("Consumo_por_Macrotipos")+": " + Keys.get("Se_jerarquizan_las_detenciones_por_Macrotipo_y_se_consideran_solo_las_primeras_hasta_sumar_100%");
    /**
     * Each linear-helper text begins with the name of the enum constant it describes, while the
     * pairing with buttons in initLinearHelperVersionUi is by index only.
     */
    private String descLinearHelperV1 = LinearHelperVersion.V10.getName() +"<br>"+ Keys.get("Filtro_basado_en_impacto_y_tipo_respectivamente");
    private String descLinearHelperV2 = LinearHelperVersion.V20.getName() +"<br>"+ Keys.get("Filtro_basado_en_impacto_y_tipo_respectivamente")+"<br>"+ Keys.get("Se_responsabiliza_al_subsistema_en_presencia_de_tipos_similares_provenientes_desde_subsistemas_hijos");
    private String descLinearHelperV3 = LinearHelperVersion.V30.getName() +"<br>"+ Keys.get("Filtro_por_secciones_segun_impacto");
    private String descLinearHelperV4 = LinearHelperVersion.V40.getName() +"<br>"+ Keys.get("Filtro_transversal_de_seleccion_de_fallas_segun_Macrotipo");
    private String descLinearHelperV4ModeA = LinearHelperV4Mode.DEFAULT.getName() +"<br>"+ Keys.get("Analisis_por_defecto_de_la_version_V4");
    private String descLinearHelperV4ModeB = LinearHelperV4Mode.SAME_TYPE.getName() +"<br>"+ Keys.get("En_presencia_de_eventos_del_mismo_tipo_selecciona_el_de_mayor_impacto");
    private String descRedundantHelperV1 = RedundantHelperVersion.DEFAULT.getName() +"<br>"+ Keys.get("Filtro_por_defecto_segun_criterio_de_ordenamiento_de_fallas_para_Redundancias");
    private String descRedundantHelperV4 = RedundantHelperVersion.MACROTYPES.getName() +"<br>"+ Keys.get("Filtro_transversal_de_seleccion_de_fallas_segun_Macrotipo");
    private String descRedundantHelperV5 = RedundantHelperVersion.CONSUME_DATE_MACROTYPES.getName() +"<br>"+ Keys.get("Jerarquizacion_por_consumo_segun_fecha_original_y_macrotipo");

    /**
     * buffer is the object given to the constructor; the checkboxes and the Defaults button change
     * it directly, and updateForm reads every shown value from it.
     */
    private EventBus eventBus;
    private ConfigurationPropagation buffer;
    /**
     * Shared by every row: these two widths go into the first RmesHItem of each row so all
     * controls line up, except the V4-mode rows, which use (int)(250*1.2) = 300.
     */
    private int labelWidth = 30;
    private int fieldWidth = 250;
    private JCheckBox checkReserve;
    private JCheckBox checkOdc;
    private RmesRadioButtonGroup groupVersion;
    private RmesRadioButtonGroup groupFraction;
    private RmesRadioButtonGroup groupLinearHelper;
    private RmesRadioButtonGroup groupLinearHelperV4Mode;
    private RmesRadioButtonGroup groupRedundantHelper;
    private JCheckBox checkRedundantOriginFromFlag;
    private JButton buttonDefault;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JPanel panelContainer;
    private JPanel panelSectionDesc;
    private JScrollPane scroll;

    /**
     * The order matters: initComponents creates panelCenter, scroll and buttonDefault, which
     * initI18NResources and initValues then use; swapping the calls would dereference null fields.
     */
    public SettingsPropagationPanelV2(EventBus eventBus, ConfigurationPropagation buffer) {
        this.eventBus = eventBus;
        this.buffer = buffer;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        // Replaces the placeholder "<Defecto>" text set in initComponents with the localized
        // label.
        buttonDefault.setText(Keys.Defecto);
    }

    private void initValues() {
        // panelCenter uses a vertical BoxLayout, so rows stack in the order added; 10-pixel struts
        // separate the sections, while the reserve and ODC checkboxes sit together without one.
        panelCenter.add(new RmesHPanel(new RmesHItem(Keys.get("Parametros_para_algoritmo_de_propagacion_de_fallas"))));
        panelCenter.add(new RmesHPanel(new RmesHItem(new JSeparator(), 500)));
        initReserveUi();
        initOdcUi();
        panelCenter.add(Box.createVerticalStrut(10));
        initVersionUi();
        panelCenter.add(Box.createVerticalStrut(10));
        initFractionTypeUi();
        panelCenter.add(Box.createVerticalStrut(10));
        initLinearHelperVersionUi();
        panelCenter.add(Box.createVerticalStrut(10));
        initRedundantHelperVersionUi();
        // updateForm touches all seven widget fields, so it can only run after every section has
        // been built.
        updateForm();
        // Each wheel or arrow step of the vertical bar then scrolls 20 pixels.
        scroll.getVerticalScrollBar().setUnitIncrement(20);
    }

    private void initReserveUi() {
        checkReserve = new JCheckBox();
        // The starting state comes from the buffer, and the listener below writes every toggle
        // straight back, so checkbox and buffer stay equal between calls to updateForm.
        checkReserve.setSelected(buffer.isReserveActive());
        // The adapter gets the EventBus and the full HTML text for this option, built by
        // buildFullDesc from its title and description.
        checkReserve.addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleReserva, descReserva)));
        checkReserve.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buffer.setReserveActive(checkReserve.isSelected());
            }
        });
        // Only the first row of a section carries the title; later rows in a section pass "" so
        // their controls sit beneath it.
        panelCenter.add(new RmesHPanel(new RmesHItem(labelWidth, titleReserva, fieldWidth), new RmesHItem(checkReserve)));
    }
    private void initOdcUi() {
        checkOdc = new JCheckBox();
        checkOdc.setSelected(buffer.isOdcActive());
        checkOdc.addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleOdc, descOdc)));
        checkOdc.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buffer.setOdcActive(checkOdc.isSelected());
            }
        });
        panelCenter.add(new RmesHPanel(new RmesHItem(labelWidth, titleOdc, fieldWidth), new RmesHItem(checkOdc)));
    }

    private void initVersionUi() {
        // The group gets the buffer's "propagation.version" property and every PropagationVersion
        // constant; the hover texts are attached to buttons 0 and 1 purely by position.
        groupVersion = new RmesRadioButtonGroup(buffer.getProperty("propagation.version"), PropagationVersion.values());
        groupVersion.get(0).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleVersion, descVersion10)));
        groupVersion.get(1).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleVersion, descVersion20)));
        panelCenter.add(new RmesHPanel(new RmesHItem(labelWidth, titleVersion, fieldWidth), new RmesHItem(groupVersion.get(0))));
        panelCenter.add(new RmesHPanel(new RmesHItem(labelWidth, "", fieldWidth), new RmesHItem(groupVersion.get(1))));
    }

    private void initFractionTypeUi() {
        // Three buttons, paired by index with descFracPonderacion, descFracConsumo and
        // descFracConsumoMacro.
        groupFraction = new RmesRadioButtonGroup(buffer.getProperty("propagation.fraction.processor.type"), FractionProcessorType.values());
        groupFraction.get(0).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleFrac, descFracPonderacion)));
        groupFraction.get(1).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleFrac, descFracConsumo)));
        groupFraction.get(2).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleFrac, descFracConsumoMacro)));
        panelCenter.add(new RmesHPanel(new RmesHItem(labelWidth, titleFrac, fieldWidth), new RmesHItem(groupFraction.get(0))));
        panelCenter.add(new RmesHPanel(new RmesHItem(labelWidth, "", fieldWidth), new RmesHItem(groupFraction.get(1))));
        panelCenter.add(new RmesHPanel(new RmesHItem(labelWidth, "", fieldWidth), new RmesHItem(groupFraction.get(2))));
    }

    private void initLinearHelperVersionUi() {
        groupLinearHelper = new RmesRadioButtonGroup(buffer.getProperty("propagation.linear.helper.version"), LinearHelperVersion.values());
        groupLinearHelper.get(0).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleLinerHelper, descLinearHelperV1)));
        groupLinearHelper.get(1).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleLinerHelper, descLinearHelperV2)));
        groupLinearHelper.get(2).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleLinerHelper, descLinearHelperV3)));
        groupLinearHelper.get(3).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleLinerHelper, descLinearHelperV4)));

        // A second group with its own property key; its two rows are placed directly beneath the
        // four linear-helper rows.
        groupLinearHelperV4Mode = new RmesRadioButtonGroup(buffer.getProperty("propagation.linear.helper.v4.mode"), LinearHelperV4Mode.values());
        groupLinearHelperV4Mode.get(0).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleLinerHelperV4Mode, descLinearHelperV4ModeA)));
        groupLinearHelperV4Mode.get(1).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleLinerHelperV4Mode, descLinearHelperV4ModeB)));

        panelCenter.add(new RmesHPanel(new RmesHItem(labelWidth, titleLinerHelper, fieldWidth), new RmesHItem(groupLinearHelper.get(0))));
        panelCenter.add(new RmesHPanel(new RmesHItem(labelWidth, "", fieldWidth), new RmesHItem(groupLinearHelper.get(1))));
        panelCenter.add(new RmesHPanel(new RmesHItem(labelWidth, "", fieldWidth), new RmesHItem(groupLinearHelper.get(2))));
        panelCenter.add(new RmesHPanel(new RmesHItem(labelWidth, "", fieldWidth), new RmesHItem(groupLinearHelper.get(3))));
        // These two rows use a field width of 300 instead of 250, unlike every other row in the
        // panel.
        panelCenter.add(new RmesHPanel(new RmesHItem(labelWidth, "", (int)(fieldWidth*1.2)), new RmesHItem(groupLinearHelperV4Mode.get(0))));
        panelCenter.add(new RmesHPanel(new RmesHItem(labelWidth, "", (int)(fieldWidth*1.2)), new RmesHItem(groupLinearHelperV4Mode.get(1))));

        // The V4 modes only apply to the V4 linear helper, so they are disabled for the other versions
        for (int i = 0; i < 3; i++) {
            groupLinearHelper.get(i).addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    groupLinearHelperV4Mode.get(0).setEnabled(false);
                    groupLinearHelperV4Mode.get(1).setEnabled(false);
                }
            });
        }

        groupLinearHelper.get(3).addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Uses the button's own selection state rather than a fixed true, so the modes
                // follow whatever state button 3 has when its action fires.
                boolean state = groupLinearHelper.get(3).isSelected();
                groupLinearHelperV4Mode.get(0).setEnabled(state);
                groupLinearHelperV4Mode.get(1).setEnabled(state);
            }
        });
        // The listeners react only to later clicks, so the starting enabled state is taken from
        // the buffer; a buffer holding V30, for example, leaves both mode buttons disabled.
        boolean initState = buffer.getLinearHelperVersion() == LinearHelperVersion.V40;
        groupLinearHelperV4Mode.get(0).setEnabled(initState);
        groupLinearHelperV4Mode.get(1).setEnabled(initState);
    }

    private void initRedundantHelperVersionUi() {
        // Three buttons, paired by index with the DEFAULT, MACROTYPES and CONSUME_DATE_MACROTYPES
        // descriptions.
        groupRedundantHelper = new RmesRadioButtonGroup(buffer.getProperty("propagation.redundant.helper.version"), RedundantHelperVersion.values());
        groupRedundantHelper.get(0).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleRedundantHelper, descRedundantHelperV1)));
        groupRedundantHelper.get(1).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleRedundantHelper, descRedundantHelperV4)));
        groupRedundantHelper.get(2).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleRedundantHelper, descRedundantHelperV5)));
        panelCenter.add(new RmesHPanel(new RmesHItem(labelWidth, titleRedundantHelper, fieldWidth), new RmesHItem(groupRedundantHelper.get(0))));
        panelCenter.add(new RmesHPanel(new RmesHItem(labelWidth, "", fieldWidth), new RmesHItem(groupRedundantHelper.get(1))));
        panelCenter.add(new RmesHPanel(new RmesHItem(labelWidth, "", fieldWidth), new RmesHItem(groupRedundantHelper.get(2))));
    }

    /**
     * For example, title "T" and desc "a<br>b" give "<h3><font color='blue'>T</h3>a<br>b".
     */
    private String buildFullDesc(String title, String desc) {
        return "<h3><font color='blue'>" + title + "</h3>" + desc;
    }

    /**
     * This class holds no editing state of its own, so the body is empty;
     * buttonDefaultActionPerformed still calls it before asking for confirmation.
     */
    @Override
    public void stopEditing() {

    }

    /**
     * Accepts every state and never throws SettingsException.
     */
    @Override
    public void verify() throws SettingsException {
    }

    @Override
    public void updateForm() {
        // Copies each buffer value into its widget; this is the only place the radio groups are
        // refreshed after construction, so it must follow anything that replaces buffer values.
        checkReserve.setSelected(buffer.isReserveActive());
        checkOdc.setSelected(buffer.isOdcActive());
        groupFraction.setValue(buffer.getFractionProcessorType());
        groupVersion.setValue(buffer.getPropagationVersion());
        groupLinearHelper.setValue(buffer.getLinearHelperVersion());
        groupLinearHelperV4Mode.setValue(buffer.getLinearHelperV4Mode());
        groupRedundantHelper.setValue(buffer.getRedundantHelperVersion());
        // The enabled state is recomputed here instead of relying on the radio-button action
        // listeners, so it matches the buffer after setValue changes the linear-helper selection.
        boolean v4 = buffer.getLinearHelperVersion() == LinearHelperVersion.V40;
        groupLinearHelperV4Mode.get(0).setEnabled(v4);
        groupLinearHelperV4Mode.get(1).setEnabled(v4);
    }

    @Override
    public JComponent toComponent() {
        // The panel itself is the component handed out.
        return this;
    }

    @Override
    public String getTitle() {
        return Keys.get("Propagacion");
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        // panelSectionDesc in the north stays empty here, the centre holds panelContainer with the
        // scroll pane whose viewport is panelCenter, and panelButtons sits at the page end with
        // the Defaults button aligned left.
        panelSectionDesc = new JPanel();
        panelContainer = new JPanel();
        scroll = new JScrollPane();
        panelCenter = new JPanel();
        panelButtons = new JPanel();
        buttonDefault = new JButton();

        setLayout(new BorderLayout());
        add(panelSectionDesc, BorderLayout.NORTH);

        panelContainer.setLayout(new BoxLayout(panelContainer, BoxLayout.LINE_AXIS));

        scroll.setBorder(null);

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.Y_AXIS));
        scroll.setViewportView(panelCenter);

        panelContainer.add(scroll);

        add(panelContainer, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.LEFT));

        buttonDefault.setText("<Defecto>");
        buttonDefault.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonDefaultActionPerformed(evt);
            }
        });
        panelButtons.add(buttonDefault);

        add(panelButtons, BorderLayout.PAGE_END);
    }

    private void buttonDefaultActionPerformed(ActionEvent evt) {
        stopEditing();
        // The dialog has no parent component; a result of 0 is taken as confirmation, and any
        // other result leaves both buffer and form unchanged.
        int option = ModalSuite.showYesNoDialog(null, Keys.get("Se_perderan_los_cambios_realizados_en_la_seccion_actual") + "\n" + Keys.get("Desea_continuar?"), Keys.Advertencia);
        if (option == 0) {
            // reloadDefaults only changes the buffer, so updateForm must follow or the widgets
            // would keep showing the old values.
            buffer.reloadDefaults();
            updateForm();
        }
    }

}
