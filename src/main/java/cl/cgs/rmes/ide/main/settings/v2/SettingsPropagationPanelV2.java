/*
 * Builds the Swing form for viewing and editing the propagation settings held in a
 * ConfigurationPropagation buffer. The constructor first lays out a frame with a description area,
 * a scrollable centre column and a button row. It then stacks rows for two checkboxes and five
 * sets of radio choices, one set with a dependent V4 sub-mode. Each control carries a mouse
 * adapter holding the event bus and an HTML title-plus-description. updateForm copies the buffer
 * back into every control, and the default button resets the buffer after a yes/no confirmation.
 */
package cl.cgs.rmes.ide.main.settings.v2;

import cl.cgs.rmes.historicCore.LinearHelperV4Mode;
import cl.cgs.rmes.historicCore.LinearHelperVersion;
import cl.cgs.rmes.historicCore.PropagationVersion;
import cl.cgs.rmes.historicCore.RedundantHelperVersion;
import cl.cgs.rmes.historicCore.StockpileVersion;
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

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComponent;

/**
 * Panel de Propagacion actualizada.
 *
 */
public class SettingsPropagationPanelV2 extends javax.swing.JPanel implements SettingsPanelInterface, ConfigurationConstants {

    /**
     * Constructor.
     *
     * @param eventBus bus para envio de eventos
     * @param buffer instancia de configuracion
     */
    public SettingsPropagationPanelV2(EventBus eventBus, ConfigurationPropagation buffer) {
        // Both references must be set before the init calls below, since those methods read buffer
        // and hand eventBus to every mouse adapter. The title, description and width fields
        // declared further down are already set here, because Java runs instance field
        // initializers before the constructor body.
        this.eventBus = eventBus;
        this.buffer = buffer;
        // This must run first because it creates panelCenter, scroll and buttonDefault; the next
        // two calls would throw NullPointerException without them.
        initComponents();
        // Replaces the "<Defecto>" placeholder set in initComponents with the localized text.
        initI18NResources();
        initValues();
    }

    /**
     * Inicializacion de elementos de idioma.
     */
    @SuppressWarnings("Duplicates")
    private void initI18NResources() {
        buttonDefault.setText(Keys.Defecto);
    }

    /**
     * Inicializacion de valores de items del formulario.
     */
    private void initValues() {

        //construccion de items
        RmesHPanel panel;

        //titulo de la seccion
        panel = new RmesHPanel(new RmesHItem(Keys.get("Parametros_para_algoritmo_de_propagacion_de_fallas")));
        // panelCenter stacks rows on a Y_AXIS BoxLayout in the order they are added, so the order
        // of the calls in this method is the on-screen order.
        panelCenter.add(panel);
        // The separator row is given a width of 500, wider than the 30 + 250 used by the setting
        // rows.
        panelCenter.add(new RmesHPanel(new RmesHItem(new javax.swing.JSeparator(), 500)));

        //construccion de items del panel
        initReserveUi();
        // The ODC row follows the reserve row directly, with no strut between them.
        initOdcUi();

        //separador vertical
        panelCenter.add(Box.createVerticalStrut(10));

        // Each 10-pixel strut before a group sets it apart from the rows above.
        initVersionUi();

        //separador vertical
        panelCenter.add(Box.createVerticalStrut(10));

        initFractionTypeUi();

        //separador vertical
        panelCenter.add(Box.createVerticalStrut(10));

        initLinearHelperVersionUi();

        //separador vertical
        panelCenter.add(Box.createVerticalStrut(10));

        initRedundantHelperVersionUi();

        // Stockpile rows follow the redundant helper rows with no strut between them.
        initStockpileVersionUi();

        // This call must stay after every init method, because it touches all checkboxes and
        // groups and those fields are null until built. It also sets the V4 mode buttons to match
        // the stored linear helper version.
        updateForm();
        // Each arrow or wheel step scrolls 20 pixels.
        scroll.getVerticalScrollBar().setUnitIncrement(20);
    }

    // --------------- construccion de elementos ----------------------------------------------------------------------

    /**
     * Interfaz de reserva.
     */
    private void initReserveUi() {

        //constuir e inicializar valores
        checkReserve = new JCheckBox();
        // The initial state comes from the buffer.
        checkReserve.setSelected(buffer.isReserveActive());
        // The adapter gets the reserve title and description joined by buildFullDesc.
        checkReserve.addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleReserva, descReserva)));
        checkReserve.addActionListener(new ActionListener() {
            @Override
            @SuppressWarnings("Duplicates")
            public void actionPerformed(ActionEvent e) {
                // Each toggle writes straight into the shared buffer; this panel has no separate
                // apply step.
                buffer.setReserveActive(checkReserve.isSelected());
            }
        });

        //agregar al formulario
        panelCenter.add(new RmesHPanel(
                new RmesHItem(labelWidth, titleReserva, fieldWidth),
                new RmesHItem(checkReserve)));
    }

    /**
     * Interfaz de comparador de ODC.
     */
    private void initOdcUi() {

        //construir e inicializar valores
        checkOdc = new JCheckBox();
        // Same pattern as the reserve checkbox, bound to the ODC flag of the buffer.
        checkOdc.setSelected(buffer.isOdcActive());
        checkOdc.addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleOdc, descOdc)));
        checkOdc.addActionListener(new ActionListener() {
            @Override
            @SuppressWarnings("Duplicates")
            public void actionPerformed(ActionEvent e) {
                // The change lands in the buffer on every click.
                buffer.setOdcActive(checkOdc.isSelected());
            }
        });

        //agregar al formulario
        panelCenter.add(new RmesHPanel(
                new RmesHItem(labelWidth, titleOdc, fieldWidth),
                new RmesHItem(checkOdc)));
    }

    /**
     * versionamiento de la propagacion
     */
    private void initVersionUi() {

        //inicializacion de grupo
        groupVersion = new RmesRadioButtonGroup(buffer.getProperty("propagation.version"), PropagationVersion.values());

        //configurar eventos en cada boton
        groupVersion.get(0).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleVersion, descVersion10)));
        // Index 0 carries the 1.0 description and index 1 the 2.0 one. These indices must match
        // the order in which the group exposes the buttons built from PropagationVersion.values().
        groupVersion.get(1).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleVersion, descVersion20)));

        //agregar al formulario
        panelCenter.add(new RmesHPanel(
                new RmesHItem(labelWidth, titleVersion, fieldWidth),
                new RmesHItem(groupVersion.get(0))));

        // The empty label keeps the second button aligned under the first, with the title shown
        // only once.
        panelCenter.add(new RmesHPanel(
                new RmesHItem(labelWidth, "", fieldWidth),
                new RmesHItem(groupVersion.get(1))));
    }

    /**
     * tipo de fraccion en configuracion de fracoionamientos
     */
    private void initFractionTypeUi() {

        //inicializacion de grupo
        groupFraction = new RmesRadioButtonGroup(buffer.getProperty("propagation.fraction.processor.type"), FractionProcessorType.values());

        //configurar eventos en cada boton
        groupFraction.get(0).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleFrac, descFracPonderacion)));
        // Indices 0, 1 and 2 carry the weighting, consumption and macrotype-consumption
        // descriptions, in that order.
        groupFraction.get(1).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleFrac, descFracConsumo)));
        groupFraction.get(2).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleFrac, descFracConsumoMacro)));

        //agregar al formulario
        panelCenter.add(new RmesHPanel(
                new RmesHItem(labelWidth, titleFrac, fieldWidth),
                new RmesHItem(groupFraction.get(0))));

        // Empty label rows line up the remaining fraction buttons under the titled one.
        panelCenter.add(new RmesHPanel(
                new RmesHItem(labelWidth, "", fieldWidth),
                new RmesHItem(groupFraction.get(1))));

        panelCenter.add(new RmesHPanel(
                new RmesHItem(labelWidth, "", fieldWidth),
                new RmesHItem(groupFraction.get(2))));
    }

    /**
     * tipo de version para las helpers lineales.
     */
    private void initLinearHelperVersionUi() {

        //inicializacion de grupo para versiones lineales
        groupLinearHelper = new RmesRadioButtonGroup(buffer.getProperty("propagation.linear.helper.version"), LinearHelperVersion.values());
        // Indices 0 to 3 carry the V1 to V4 descriptions. The listeners below also rely on index 3
        // being the V4 button.
        groupLinearHelper.get(0).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleLinerHelper, descLinearHelperV1)));
        groupLinearHelper.get(1).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleLinerHelper, descLinearHelperV2)));
        groupLinearHelper.get(2).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleLinerHelper, descLinearHelperV3)));
        groupLinearHelper.get(3).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleLinerHelper, descLinearHelperV4)));

        //inicializacion de grupo para versiones lineales v4
        groupLinearHelperV4Mode = new RmesRadioButtonGroup(buffer.getProperty("propagation.linear.helper.v4.mode"), LinearHelperV4Mode.values());
        // The V4 mode group is a separate radio group; index 0 carries the DEFAULT description and
        // index 1 the SAME_TYPE one.
        groupLinearHelperV4Mode.get(0).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleLinerHelperV4Mode, descLinearHelperV4ModeA)));
        groupLinearHelperV4Mode.get(1).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleLinerHelperV4Mode, descLinearHelperV4ModeB)));

        //agregar al formulario
        panelCenter.add(new RmesHPanel(
                new RmesHItem(labelWidth, titleLinerHelper, fieldWidth),
                new RmesHItem(groupLinearHelper.get(0))));

        // The remaining linear helper buttons sit under the titled row, each with an empty label.
        panelCenter.add(new RmesHPanel(
                new RmesHItem(labelWidth, "", fieldWidth),
                new RmesHItem(groupLinearHelper.get(1))));

        panelCenter.add(new RmesHPanel(
                new RmesHItem(labelWidth, "", fieldWidth),
                new RmesHItem(groupLinearHelper.get(2))));

        panelCenter.add(new RmesHPanel(
                new RmesHItem(labelWidth, "", fieldWidth),
                new RmesHItem(groupLinearHelper.get(3))));

        // The two mode rows use a width of (int)(250 * 1.2) = 300 instead of 250, which sets them
        // apart from the version buttons above.
        panelCenter.add(new RmesHPanel(
                new RmesHItem(labelWidth, "", (int)(fieldWidth * 1.2)),
                new RmesHItem(groupLinearHelperV4Mode.get(0))));

        panelCenter.add(new RmesHPanel(
                new RmesHItem(labelWidth, "", (int)(fieldWidth * 1.2)),
                new RmesHItem(groupLinearHelperV4Mode.get(1))));

        //habilitar/deshabilitar sub-grupo de modos V4 para linearhelper
        //para linearhelpers de la 1-3 deshabilitar
        for(int i = 0; i < 3; i++) {
            // Clicking any of the first three versions disables both mode buttons, whatever their
            // current selection.
            groupLinearHelper.get(i).addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    groupLinearHelperV4Mode.get(0).setEnabled(false);
                    groupLinearHelperV4Mode.get(1).setEnabled(false);
                }
            });
        }
        //para linearhelper 4 habilitar
        groupLinearHelper.get(3).addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The enabling follows the actual selection state of the V4 button rather than
                // assuming it is selected.
                boolean state = groupLinearHelper.get(3).isSelected();
                groupLinearHelperV4Mode.get(0).setEnabled(state);
                groupLinearHelperV4Mode.get(1).setEnabled(state);
            }
        });

        //estado inicial del sub-grupo de versiones
        boolean initState = buffer.getLinearHelperVersion() == LinearHelperVersion.V40;
        // The listeners only react to clicks, so the starting state is set here from the buffer.
        // For example, a stored V20 leaves both mode buttons disabled until V4 is clicked.
        groupLinearHelperV4Mode.get(0).setEnabled(initState);
        groupLinearHelperV4Mode.get(1).setEnabled(initState);
    }

    /**
     * tipo de version para la helper redundante.
     */
    private void initRedundantHelperVersionUi() {

        //inicializacion de grupo
        groupRedundantHelper = new RmesRadioButtonGroup(buffer.getProperty("propagation.redundant.helper.version"), RedundantHelperVersion.values());
        // Indices 0, 1 and 2 carry the DEFAULT, MACROTYPES and CONSUME_DATE_MACROTYPES
        // descriptions.
        groupRedundantHelper.get(0).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleRedundantHelper, descRedundantHelperV1)));
        groupRedundantHelper.get(1).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleRedundantHelper, descRedundantHelperV4)));
        groupRedundantHelper.get(2).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleRedundantHelper, descRedundantHelperV5)));

        //agregar al formulario
        panelCenter.add(new RmesHPanel(
                new RmesHItem(labelWidth, titleRedundantHelper, fieldWidth),
                new RmesHItem(groupRedundantHelper.get(0))));

        // The second and third redundant helper buttons sit under the first, with empty labels.
        panelCenter.add(new RmesHPanel(
                new RmesHItem(labelWidth, "", fieldWidth),
                new RmesHItem(groupRedundantHelper.get(1))));

        panelCenter.add(new RmesHPanel(
                new RmesHItem(labelWidth, "", fieldWidth),
                new RmesHItem(groupRedundantHelper.get(2))));
    }

    /**
     * tipo de version para la helper de stockpile.
     */
    private void initStockpileVersionUi(){

        //inicializacion de grupo
        groupStockpile = new RmesRadioButtonGroup(buffer.getProperty("propagation.stockpile.version"), StockpileVersion.values());
        // Index 0 carries the V1 description and index 1 the V2 one.
        groupStockpile.get(0).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleStockpile, descStockpileV1)));
        groupStockpile.get(1).addMouseListener(new SettingsUpdateDescriptionMouseAdapter(eventBus, buildFullDesc(titleStockpile, descStockpileV2)));

        //agregar al formulario
        panelCenter.add(new RmesHPanel(
                new RmesHItem(labelWidth, titleStockpile, fieldWidth),
                new RmesHItem(groupStockpile.get(0))));

        // The second stockpile button sits under the first, with an empty label.
        panelCenter.add(new RmesHPanel(
                new RmesHItem(labelWidth, "", fieldWidth),
                new RmesHItem(groupStockpile.get(1))));
    }

    /**
     * Construccion de descripcion para secciones del panel.
     *
     * @param title titulo de la funcionalidad
     * @param desc descripcion de la funcionalidad
     * @return html formateado de la descripcion completa para el panel
     */
    private String buildFullDesc(String title, String desc) {
        // For title "T" and desc "D" this returns "<h3><font color='blue'>T</h3>D", a heading
        // followed by the description text.
        return "<h3><font color='blue'>" + title + "</h3>" + desc;
    }

    //--------------- implementacion de SettingsPanelInterface --------------------------------------------------------

    /**
     * Sin edicion pendiente en este panel.
     */
    @Override
    public void stopEditing() {

    }

    /**
     * Sin validaciones para este panel.
     */
    @Override
    public void verify() throws SettingsException {

    }

    /**
     * Actualizacion de formulario para cuando cambia el objeto desactualizado
     * desde otro panel.
     */
    @Override
    public void updateForm() {
        // Every check and radio group is refreshed here from the buffer, and the V4 modes are
        // enabled only while the linear helper version is V40.
        checkReserve.setSelected(buffer.isReserveActive());
        checkOdc.setSelected(buffer.isOdcActive());
        // At construction the groups were seeded from raw property strings; here they are set from
        // the typed getters of the buffer.
        groupFraction.setValue(buffer.getFractionProcessorType());
        groupVersion.setValue(buffer.getPropagationVersion());
        groupLinearHelper.setValue(buffer.getLinearHelperVersion());
        groupLinearHelperV4Mode.setValue(buffer.getLinearHelperV4Mode());
        groupRedundantHelper.setValue(buffer.getRedundantHelperVersion());
        groupStockpile.setValue(buffer.getStockpileVersion());
        // This is recomputed from the buffer instead of relying on the version button listeners.
        // After reloadDefaults or a change from another panel, the mode buttons then match the
        // stored version.
        boolean v4 = buffer.getLinearHelperVersion() == LinearHelperVersion.V40;
        groupLinearHelperV4Mode.get(0).setEnabled(v4);
        groupLinearHelperV4Mode.get(1).setEnabled(v4);
    }

    /**
     * Convierte el objeto a un component que pueda mostrarse en la tabla de
     * configuracion.
     *
     * @return component
     */
    @Override
    public JComponent toComponent() {
        // The panel is its own displayable component.
        return this;
    }

    /**
     * Titulo de la seccion.
     *
     * @return titulo
     */
    @Override
    public String getTitle() {
        // The localized section title shown by the settings container.
        return Keys.get("Propagacion");
    }

    /**
     * Its label is set twice: a placeholder in initComponents, then the localized text in
     * initI18NResources.
     */
    private javax.swing.JButton buttonDefault;

    private javax.swing.JPanel panelButtons;
    /**
     * This column holds every form row and is the viewport view of scroll.
     */
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelContainer;
    /**
     * No children are added to it here; it only fills the NORTH slot of the layout.
     */
    private javax.swing.JPanel panelSectionDesc;
    private javax.swing.JScrollPane scroll;

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        panelSectionDesc = new javax.swing.JPanel();
        panelContainer = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        panelCenter = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        buttonDefault = new javax.swing.JButton();

        // BorderLayout places the description area at NORTH, the scrolling content at CENTER and
        // the button row at PAGE_END.
        setLayout(new java.awt.BorderLayout());
        add(panelSectionDesc, java.awt.BorderLayout.NORTH);

        // A LINE_AXIS box whose only child is the scroll pane.
        panelContainer.setLayout(new javax.swing.BoxLayout(panelContainer, javax.swing.BoxLayout.LINE_AXIS));

        // Removing the border keeps the scroll pane from drawing a frame around the rows.
        scroll.setBorder(null);

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.Y_AXIS));
        // The rows added to panelCenter become scrollable through this viewport.
        scroll.setViewportView(panelCenter);

        panelContainer.add(scroll);

        add(panelContainer, java.awt.BorderLayout.CENTER);

        // Left-aligned flow keeps the default button at the left edge.
        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // This is a placeholder; initI18NResources overwrites it right after construction.
        buttonDefault.setText("<Defecto>");
        buttonDefault.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Delegates to the confirmation and reset logic below.
                buttonDefaultActionPerformed(evt);
            }
        });
        panelButtons.add(buttonDefault);

        add(panelButtons, java.awt.BorderLayout.PAGE_END);
    }

    private void buttonDefaultActionPerformed(java.awt.event.ActionEvent evt) {
        // Called first so that any pending edit is committed before the reset; in this panel it
        // does nothing.
        stopEditing();
        // A null parent is passed to the dialog. The message is two localized lines warning that
        // changes in this section will be lost and asking whether to continue.
        int option = ModalSuite.showYesNoDialog(
                null,
                Keys.get("Se_perderan_los_cambios_realizados_en_la_seccion_actual") +
                        "\n" + Keys.get("Desea_continuar?"),
                Keys.Advertencia
        );
        // Only the yes answer resets. No, or closing the dialog, leaves both the buffer and the
        // form untouched.
        if (option == javax.swing.JOptionPane.YES_OPTION) {
            // This rewrites the values in the buffer only. The controls do not watch the buffer,
            // so updateForm must follow to show the new values.
            buffer.reloadDefaults();
            updateForm();
        }
    }

    //--------------- definiciones fijas ------------------------------------------------------------------------------

    //titulos
    private String titleReserva = Keys.get("Algoritmo_de_reserva");
    /**
     * Titles are resolved once, when the panel is created. They are used as row labels and as
     * headings in the descriptions.
     */
    private String titleOdc = Keys.get("Comparador_por_fecha_original");
    private String titleVersion = Keys.get("Version_de_la_propagacion");
    private String titleFrac = Keys.get("Propagacion_en_fraccionamientos");
    private String titleLinerHelper = Keys.get("Propagacion_en_linea");
    private String titleLinerHelperV4Mode = Keys.get("Modo_para_propagacion_en_linea_version_v4");
    private String titleRedundantHelper = Keys.get("Propagacion_en_Redundancias");
    private String titleStockpile = Keys.get("Propagacion_en_Stockpiles");

    //descripciones
    private String descTolerancia = Keys.get("Para_indicadores_de_operacion,_no_considerar_detenciones_con_duracion_menor_a_la_configurada") +
                                    "<br>" +
                                    Keys.get("No_se_aplica_para_indicadores_de_produccion_Disponibilidad_Utilizacion_o_similares");
    /**
     * The parts are joined with <br> so they render as separate lines inside the HTML built by
     * buildFullDesc.
     */
    private String descReserva = Keys.get("Activar_algoritmo_para_calculo_de_detenciones_en_reserva") +
                                 "<br>" +
                                 Keys.get("Los_elementos_configurados_en_linea_propagaran_sus_fallas_hacia_sus_hermanos");
    private String descOdc = Keys.get("Para_configuracion_en_linea,_activar_comparacion_de_fallas_por_fecha_original");
    /**
     * The version descriptions put a fixed "Version x.y: " prefix before a sentence passed to
     * Keys.get2, instead of the underscore keys passed to Keys.get elsewhere.
     */
    private String descVersion10 = "Version 1.0: " + Keys.get2("Primera version del algoritmo. Utiliza jerarquias de propagacion diferentes a las actuales");
    private String descVersion20 = "Version 2.0: " + Keys.get2("Version actual con mejor performance y criterios actualizados");
    /**
     * The three fraction descriptions share the same first line and differ only in the named
     * method and its rule.
     */
    private String descFracPonderacion = Keys.get("Tratamientos_de_los_impactos_de_las_detenciones_en_sistemas_fraccionados") +
                                         "<br>" +
                                         Keys.get("Ponderacion") + ": " + Keys.get("Se_corrige_el_impacto_de_todas_las_detenciones_para_que_la_sumatoria_sea_100%");
    private String descFracConsumo = Keys.get("Tratamientos_de_los_impactos_de_las_detenciones_en_sistemas_fraccionados") +
                                     "<br>" +
                                     Keys.get("Consumo") + ": "  + Keys.get("Se_jerarquizan_las_detenciones_y_se_consideran_solo_las_primeras_hasta_sumar_100%");
    private String descFracConsumoMacro = Keys.get("Tratamientos_de_los_impactos_de_las_detenciones_en_sistemas_fraccionados") +
                                          "<br>" +
                                          Keys.get("Consumo_por_Macrotipos") + ": "  + Keys.get("Se_jerarquizan_las_detenciones_por_Macrotipo_y_se_consideran_solo_las_primeras_hasta_sumar_100%");
    /**
     * Linear helper descriptions start with the getName() value of their enum constant, used
     * without going through Keys.
     */
    private String descLinearHelperV1 = LinearHelperVersion.V10.getName() + "<br>" + Keys.get("Filtro_basado_en_impacto_y_tipo_respectivamente");
    private String descLinearHelperV2 = LinearHelperVersion.V20.getName() +
                                        "<br>" +
                                        Keys.get("Filtro_basado_en_impacto_y_tipo_respectivamente") +
                                        "<br>" +
                                        Keys.get("Se_responsabiliza_al_subsistema_en_presencia_de_tipos_similares_provenientes_desde_subsistemas_hijos");
    private String descLinearHelperV3 = LinearHelperVersion.V30.getName() + "<br>" + Keys.get("Filtro_por_secciones_segun_impacto");
    private String descLinearHelperV4 = LinearHelperVersion.V40.getName() + "<br>" + Keys.get("Filtro_transversal_de_seleccion_de_fallas_segun_Macrotipo");
    /**
     * The mode descriptions likewise start with the getName() value of DEFAULT and SAME_TYPE.
     */
    private String descLinearHelperV4ModeA = LinearHelperV4Mode.DEFAULT.getName() + "<br>" + Keys.get("Analisis_por_defecto_de_la_version_V4");
    private String descLinearHelperV4ModeB = LinearHelperV4Mode.SAME_TYPE.getName() + "<br>" + Keys.get("En_presencia_de_eventos_del_mismo_tipo_selecciona_el_de_mayor_impacto");
    /**
     * Each redundant helper description pairs a getName() value with a localized rule.
     */
    private String descRedundantHelperV1 = RedundantHelperVersion.DEFAULT.getName() + "<br>" + Keys.get("Filtro_por_defecto_segun_criterio_de_ordenamiento_de_fallas_para_Redundancias");
    private String descRedundantHelperV4 = RedundantHelperVersion.MACROTYPES.getName() + "<br>" + Keys.get("Filtro_transversal_de_seleccion_de_fallas_segun_Macrotipo");
    private String descRedundantHelperV5 = RedundantHelperVersion.CONSUME_DATE_MACROTYPES.getName() + "<br>" + Keys.get("Jerarquizacion_por_consumo_segun_fecha_original_y_macrotipo");
    /**
     * Unlike the other enum-based descriptions, the stockpile names are passed through Keys.get
     * before use.
     */
    private String descStockpileV1 = Keys.get(StockpileVersion.V1.getName()) + "<br>" + Keys.get("Aguas_abajo_siempre_tiene_prioridad");
    private String descStockpileV2 = Keys.get(StockpileVersion.V2.getName()) + "<br>" + Keys.get("Ante_conflicto_aguas_arriba_y_aguas_abajo,_utilizar_jerarquia_de_linea_configurada");

    //componentes swing
    private javax.swing.JCheckBox checkReserve;
    /**
     * Both checkboxes are created in their init methods and stay null until initValues runs.
     */
    private javax.swing.JCheckBox checkOdc;
    /**
     * Each group is built in its init method from a stored property value and an enum's values().
     * updateForm dereferences all of them.
     */
    private RmesRadioButtonGroup groupVersion;
    private RmesRadioButtonGroup groupFraction;
    private RmesRadioButtonGroup groupLinearHelper;
    /**
     * This group's enabled state is controlled by the linear helper listeners, by
     * initLinearHelperVersionUi and by updateForm.
     */
    private RmesRadioButtonGroup groupLinearHelperV4Mode;
    private RmesRadioButtonGroup groupRedundantHelper;
    private RmesRadioButtonGroup groupStockpile;

    //elementos de la configuracion
    private EventBus eventBus;
    /**
     * The checkbox listeners, reloadDefaults and updateForm all use this same buffer instance, so
     * edits here change it directly.
     */
    private ConfigurationPropagation buffer;

    //dimensiones de las filas del formulario
    private int labelWidth = 30;
    /**
     * Rows use a 30-pixel label column and a 250-pixel field column. The V4 mode rows scale the
     * field column to 300.
     */
    private int fieldWidth = 250;
}
