/*
 * Modal Swing editor for one LCCDataContainer, laid out as nine tabs that hold input text fields,
 * radio groups and read-only result labels. The constructor builds the widgets, swaps their
 * placeholder captions for localized text, attaches validators and recalculation listeners, and
 * fills the form from the container. Most edits end in calculateAll. It writes every widget back
 * into the container with saveData, hands the container to an LCCCalculator and reloads the form
 * with loadData, so between events the state lives in the container rather than in the widgets.
 * Three check boxes swap cost fields between figures read from the process chain under rootNode
 * and the user's own figures. The button bar imports, exports, simulates, opens a cash flow view
 * and closes behind a save prompt.
 */
package cl.cgs.pos.ide.model.lcc;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.pos.core.main.POSChainHelper;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.listeners.textfield.ListenerTextFieldDoubleOnlyFocusLostEnter;
import cl.cgs.rmes.utilities.listeners.textfield.ListenerTextFieldMultiplePercentageSum100;
import cl.cgs.rmes.utilities.listeners.textfield.ListenerTextFieldPercentageFocusLostEnter;
import cl.cgs.rmes.utilities.listeners.textfield.ListenerTextFieldPositiveIntegerOnlyFocusLostEnter;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBFile;
import cl.garvonix.odb.core.ODBPersistent;
import cl.garvonix.odb.core.ODBPlatform;
import cl.garvonix.odb.xml.ODBXMLPlatform;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.text.ParseException;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.border.TitledBorder;

import java.awt.Dialog;
import java.awt.Window;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Modal dialog for editing the LCC configuration data.
 * Configuration dialog for the LCC model. Loads the stored values into the
 * form fields, sets the radio button states, and runs the enable/disable logic
 * for the input controls.
 * Swing dialog that edits one LCCDataContainer. Text fields hold user input and labels hold
 * derived figures, and saveData copies both into lccData. The systemic toggles swap field contents
 * between values from rootNode and the user's own figures.
 */
public class LCCConfigurationDialog extends JDialog {

    
    /**
     * Option codes passed to CalculateRadioActionListener. The code picks which enable/disable
     * refresh runs before the recalculation. The values only have to differ from each other,
     * because the switch uses them as case labels. This one is for the two calculation-method
     * radios, which toggle the production-years field and the extraction-rate block.
     */
    private static final int OPTION_TASAS_MINERAS_CALCULO       = 0;
    /**
     * Code for the three extraction-rate radios. Its case only breaks, so a click on these radios
     * just triggers calculateAll and changes no enabled state.
     */
    private static final int OPTION_TASAS_MINERAS_EXTRACCION    = 1;
    /**
     * Code for the three working-capital radios on the investment tab. Like the extraction code,
     * it falls through to a plain recalculation.
     */
    private static final int OPTION_PERIODO_INVERSION           = 2;
    /**
     * Code for the depreciation radios. It also re-runs setRadioFinanciamientoGUI, so the
     * years-of-depreciation field is enabled only while "with depreciation" is chosen.
     */
    private static final int OPTION_FINANCIAMIENTO              = 3;
   
    
    /**
     * One logger shared by every instance of the dialog, obtained from the plugin services under
     * this class's name so its messages group with the rest of the plugin.
     * One logger shared by every dialog instance; parse errors are only logged here, never shown
     * to the user.
     */
    private static PluginLogger logger = PluginServices.getLogger(LCCConfigurationDialog.class); 
    
    
    /**
     * Each group makes its radios mutually exclusive for user clicks. setRadioButtons fills the
     * groups from the radio fields created in initComponents. Without a group, clicking one radio
     * would not clear the others in its set, and the get...Number helpers could read a stale
     * choice.
     */
    private ButtonGroup radioGroupTasasMin_MetodoCalculoTasas = new ButtonGroup();
    private ButtonGroup radioGroupTasasMin_TasasExtraccion = new ButtonGroup();
    private ButtonGroup radioGroupPeriodInv_CapitalTrabajo = new ButtonGroup();
    private ButtonGroup radioGroupFinanc_Depreciacion = new ButtonGroup();
    /**
     * The VAN group pairs the discount-rate radio with the WACC radio. initValues hides the WACC
     * radio, so the user sees only one choice, but loadData can still select the hidden one.
     */
    private ButtonGroup radioGroupFinanc_VAN = new ButtonGroup();
    

    /**
     * A single calculator lives for the whole life of the dialog. initValues and calculateAll both
     * call setData on it with the same container, between writing the form out and reading it
     * back.
     */
    private LCCCalculator calculator = new LCCCalculator();
    /**
     * This is the container the caller passed in, not a copy. Every saveData writes straight into
     * the caller's object. Values stored by focus-lost recalculations therefore stay there even if
     * the user answers No to the save prompt on close.
     */
    private LCCDataContainer lccData;
    /**
     * Root of the process chain. It is read only through POSChainHelper in the three systemic-cost
     * helpers and is never shown in the form.
     */
    private POSTreeNode rootNode;

    /**
     * Cost figures split into two sources: "Systemic" values and the values the user typed in. All
     * start at zero, so a total read before initValues fills them counts these terms as zero
     * rather than failing.
     * Values last taken from the process chain. The matching *User fields keep the user's own
     * figures so that unchecking a systemic box can put them back.
     */
    private double opexFixedSystemic = 0; 
    /**
     * The user's fixed-cost figure. It is parsed from the field each time the fixed OPEX box is
     * checked and written back when the box is unchecked. It starts at 0, so unchecking a box that
     * loaded as checked, without checking it first in this dialog, puts 0 in the field.
     */
    private double opexFixedUser     = 0; 
    /**
     * Variable OPEX total read from the chain. useOpexVariabSystemic multiplies it by each of the
     * three share fractions. For example, 200 with shares 33, 33 and 34 percent gives 66, 66 and
     * 68 in the mineral, waste and processing fields.
     */
    private double opexVarSystemic   = 0;
    private double extraccMineralSystemic = 0; 
    private double extraccEsterilSystemic = 0;
    private double procesamientoSystemic = 0;
    /**
     * Backups of the three variable-cost fields. They are taken only when the variable OPEX box
     * goes from unchecked to checked, and written back when it is unchecked. Like opexFixedUser
     * they start at 0, so the same rule applies to a box that loads already checked.
     */
    private double extraccMineralSystemicUser = 0;
    private double extraccEsterilSystemicUser = 0;
    private double procesamientoSystemicUser = 0;
    private double capexFixedUser = 0;
    
    /**
     * Simulation tab contents. initValues builds it from lccData. Import points it at the imported
     * container through setLccData instead of building a new panel.
     */
    private LCCSimpleSimulationPanel panelSimulation;
 
    
    // Diálogo de configuración
    public LCCConfigurationDialog(Window parent, LCCDataContainer originalData, POSTreeNode rootNode) {
        // APPLICATION_MODAL blocks input to every other window of the application while the dialog
        // is open. Because of it, the setVisible(true) call in showMe does not return until the
        // dialog is disposed.
        super(parent, "LCC", Dialog.ModalityType.APPLICATION_MODAL);
        lccData = originalData;
        this.rootNode = rootNode;
        // Order matters here. initComponents assigns every widget field, and both later steps
        // dereference those fields, so running either one first would throw NullPointerException.
        initComponents();
        initI18NResources();
        // Runs last, so the loaded values and enable states replace the default texts and
        // selections that initComponents put into the widgets.
        initValues();
    }

	/**
	 * Replaces the placeholder captions from initComponents, such as the angle-bracketed tab
	 * names, with resource-bundle text. Tab titles are set by index, so they depend on the addTab
	 * order in initComponents: 0 general, 1 resources, 2 mineral rates, 3 costs, 4 investment, 5
	 * environmental, 6 financing, 7 RAM, 8 simulation. Inserting or moving a tab there shifts
	 * every later title.
	 */
	private void initI18NResources()
	{
		
		// Common words come from Keys constants and the rest from Utilities.getString keys. The
		// cash flow button is not handled here, so it keeps the literal caption set in
		// initComponents.
		buttonClose.setText( Keys.Cerrar );
		buttonSimulateVan.setText( Utilities.getString( "Simular_VAN" ) );
		buttonImport.setText( Keys.Importar );
		buttonExport.setText( Keys.Exportar );
		
		// Index 0 is the general-information tab, the first one passed to addTab.
		this.tabs.setTitleAt( 0, Utilities.getString( "Inf._General" ) );
		
		label_varInfGral_NombreDelProyecto.setText( Utilities.getString( "Nombre_del_proyecto" ) );
		label_varInfGral_Commodity.setText( Utilities.getString( "Commodity" ) );
		label_varInfGral_MetodoMinero.setText( Utilities.getString( "Metodo_minero" ) );
		label_varInfGral_Anhos.setText( Utilities.getString( "Periodo_de_pre_produccion" ) );
		label_Anhos_02.setText( Utilities.getString( "Anhos" ) );
		
		this.tabs.setTitleAt( 1, Utilities.getString( "Recursos" ) );
		
		label_varRecursos_VolTotalMineralizable.setText( Utilities.getString( "Vol._Total_Mineralizable" ) );
		label_varRecursos_PesoEspecifico.setText( Utilities.getString( "Peso_especifico" ) );
		label_varRecursos_RecuperacionMinera.setText( Utilities.getString( "Recuperacion_minera" ) );
		label_varRecursos_PorcentajeDIlucion.setText( Utilities.getString( "%_de_Dilucion" ) );
		label_varRecursos_RazonEsteriles.setText( Utilities.getString( "Razon_de_esteriles" ) );
		label_varRecursos_MineralTotalAlCorte.setText( Utilities.getString( "Mineral_total_al_corte" ) );
		label_varRecursos_MineralTotalRecuperado.setText( Utilities.getString( "Mineral_total_recuperado" ) );
		label_varRecursos_MaterialEsteril.setText( Utilities.getString( "Material_esteril" ) );
		label_varRecursos_TotalMinado.setText( Utilities.getString( "Total_minado_(mineral+esteril)" ) );
		label_varRecursos_LeyDelMineral.setText( Utilities.getString( "Ley_del_mineral" ) );
		label_varRecursos_RecuperacionPlanta.setText( Utilities.getString( "Recuperacion_planta" ) );
		label_varRecursos_MineralTotal.setText( Utilities.getString( "Mineral_total" ) );
		label_varRecursos_MineralTotalMinado.setText( Utilities.getString( "Mineral_total_minado" ) );
		// The copper panel's recovered-mineral label uses the same key as the general
		// recovered-mineral row. The two rows are told apart only by the copper panel's titled
		// border.
		label_varRecursos_MineralTotalRecuperadoCobre.setText( Utilities.getString( "Mineral_total_recuperado" ) );
		
		this.tabs.setTitleAt( 2, Utilities.getString( "Tasas_Minerales" ) );
		
		( ( TitledBorder )panel_MetodoDeCalculoDeTasas.getBorder() ).setTitle( Utilities.getString( "Metodo_de_calculo_de_tasas" ) );
		( ( TitledBorder )panel_TasasDeExtraccion.getBorder() ).setTitle( Utilities.getString( "Tasas_de_extraccion" ) );
		( ( TitledBorder )panel_TiempoOperacion.getBorder() ).setTitle( Utilities.getString( "Tiempo_de_operacion" ) );
		( ( TitledBorder )panel_TasasProdIniciales.getBorder() ).setTitle( Utilities.getString( "Tasas_de_produccion_iniciales" ) );
		
		// Radio captions are localized here as well. Otherwise they would keep the Spanish
		// literals set in initComponents.
		this.radioTasasMin_EstimacVidaUtilTasas.setText( Utilities.getString( "Estimacion_de_la_vida_util_a_partir_de_tasas" ) );
		this.radioTasasMin_HorizonteTiempoProdFijo.setText( Utilities.getString( "Horizonte_de_tiempo_de_produccion" ) );
		this.label_varTasasMinerales_AnhosProd.setText( Utilities.getString( "Nro_de_anos_de_produccion" ) );
		label_anhos_03.setText( Utilities.getString( "Anhos" ) );
		
		this.radioTasasMinerales_TasaExtEstimadaNoEsteriles.setText( Utilities.getString( "Tasa_de_extraccion_estimada_(no_considera_esteriles)" ) );
		this.radioTasasMinerales_TasaExtEstimadaSiEsteriles.setText( Utilities.getString( "Tasa_de_extraccion_estimada_(si_considera_esteriles)" ) );
		this.radioTasasMinerales_TasaExtTaylor.setText( Utilities.getString( "Tasa_de_extraccion_de_Taylor_(no_considera_esteriles)" ) );
		
		label_varTasasMinerales_DiasProduccion.setText( Utilities.getString( "Dias_de_produccion" ) );
		label_varTasasMinerales_MineralPorDia.setText( Utilities.getString( "Mineral_por_dia" ) );
		label_varTasasMinerales_MineralPorAno.setText( Utilities.getString( "Mineral_por_ano" ) );
		label_varTasasMinerales_MaterialTotalPorAno.setText( Utilities.getString( "Material_total_por_ano_(mineral_y_esteril)" ) );
		label_varTasasMinerales_VidaUtilMina.setText( Utilities.getString( "Vida_util_mina" ) );
		label_varTasasMinerales_DiasProduccion_Days_Key.setText( Utilities.getString( "Dias" ) );
		label_Anhos_04.setText( Utilities.getString( "Anhos" ) );
		
		label_varTasasMinerales_TiempoProdAno.setText( Utilities.getString( "Tiempo_Productivo_del_ano" ) );
		label_varTasasMinerales_ProdPosible.setText( Utilities.getString( "Prod._posible_de_Mineral" ) );
		label_anhos_01.setText( Utilities.getString( "Anhos" ) );
		
		// Costs tab, index 3. Its CAPEX and OPEX panel borders are literal titles and are not
		// translated here.
		this.tabs.setTitleAt( 3, Utilities.getString( "Costos" ) );
		
		this.label_varCostos_Mina.setText( Utilities.getString( "Mina" ) );
		this.label_varCostos_AreaSeca.setText( Utilities.getString( "Area_seca_(chancado_y_molienda)" ) );
		this.label_varCostos_AreaHumeda.setText( Utilities.getString( "Area_humeda_(Flotacion,_Lixiviacion,etc.)" ) );
		this.label_varCostos_IngOverhead.setText( Utilities.getString( "Ingenieria_y_overhead" ) );
		this.label_varCostos_CapexTotal.setText( Utilities.getString( "CAPEX_TOTAL" ) );
		this.label_varCostos_ExtraccionMineral.setText( Utilities.getString( "Extraccion_mineral" ) );
		this.label_varCostos_ExtraccionEsteril.setText( Utilities.getString( "Extraccion_esteril" ) );
		this.label_varCostos_Procesamiento.setText( Utilities.getString( "Procesamiento" ) );
		this.label_varCostos_CostosFijos.setText( Utilities.getString( "Costos_fijos" ) );
		
		// Investment-period tab, index 4. It holds the header row, the percentage and amount rows,
		// and the working-capital radios.
		this.tabs.setTitleAt( 4, Utilities.getString( "Periodos_de_inversion" ) );
		
		this.label_varPeriodInversion_Anhos.setText( Utilities.getString( "Anhos" ) );
		this.label_varPeriodInversion_InvCAPEX.setText( Utilities.getString( "Inversion_de_CAPEX" ) );
		this.label_varPeriodInversion_MontoCapex.setText( Utilities.getString( "Monto" ) );
		this.label_varPeriodInversion_Overhead.setText( Utilities.getString( "Gastos_de_ing._y_Overhead" ) );
		this.label_varPeriodInversion_MontoOverhead.setText( Utilities.getString( "Monto" ) );
		this.label_varPeriodInversion_CapitalTrabajoPorcentaje.setText( Utilities.getString( "Capital_de_trabajo" ) );
		this.label_varPeriodInversion_Total.setText( Utilities.getString( "Total" ) );
		
		this.label_varPeriodInversion_CapitalTrabajoPorcentaje_Monto.setText( Utilities.getString( "Monto_(M$)" ) );
		this.radioPeriodInversion_PorcentajeCAPEX.setText( Utilities.getString( "Como_un_porcentaje_del_CAPEX" ) );
		this.radioPeriodInversion_PorcentajeOPEX_1_AnoProd.setText( Utilities.getString( "Como_un_porcentaje_del_OPEX_del_ano_1_de_produccion" ) );
		this.radioPeriodInversion_PorcentajeVentas_1_AnoProd.setText( Utilities.getString( "Como_un_porcentaje_de_las_ventas_del_ano_1_de_produccion" ) );
		
		// Environmental and closure costs tab, index 5.
		this.tabs.setTitleAt( 5, Utilities.getString( "Costos_ambientales_y_de_cierre" ) );
		
		this.label_varCostosAmb_MontoCierreProyecto.setText( Utilities.getString( "Monto_de_cierre_de_proyecto" ) );
		this.label_varCostosAmb_DepositoPrevioProd.setText( Utilities.getString( "Deposito_previo_a_la_produccion" ) );
		this.label_varCostosAmb_CostoAmbAnual.setText( Utilities.getString( "Costo_ambiental_anual" ) );
		this.label_varCostosAmb_CostoAnualSaneamiento.setText( Utilities.getString( "Costo_anual_de_saneamiento_despues_de_mineria" ) );
		this.label_varCostosAmb_AnosSaneamientoAmbiental.setText( Utilities.getString( "Anos_saneamiento_ambiental" ) );
		this.label_varCostosAmb_MontoEnajenacion.setText( Utilities.getString( "Monto_de_enajenacion_de_los_activos_al_cierre" ) );
		this.label_anhos_04.setText( Utilities.getString( "Anhos" ) );
		
		// Financing tab, index 6. It holds three titled panels: depreciation, evaluation
		// considerations and the VAN calculation.
		this.tabs.setTitleAt( 6, Utilities.getString( "Financiamiento" ) );
		
		( ( TitledBorder )panel_Depreciacion.getBorder() ).setTitle( Utilities.getString( "Metodo_de_calculo_de_tasas" ) );
		( ( TitledBorder )panel_Consideraciones.getBorder() ).setTitle( Utilities.getString( "Consideraciones_de_evaluacion" ) );
		( ( TitledBorder )panel_CalculoVan.getBorder() ).setTitle( Utilities.getString( "Calculo_del_VAN" ) );
		
		this.radioFinanc_SinDepreciacion.setText( Utilities.getString( "Sin_depreciacion" ) );
		this.radioFinanc_ConDepreciacion.setText( Utilities.getString( "Con_depreciacion" ) );
		// The key contains a Java Unicode escape, which the compiler turns into one character. The
		// bundle entry must use that character, not the six-character escape text.
		this.label_varFinanc_AnosDepreciacion.setText( Utilities.getString( "N\u00ba_de_anos_para_depreciacion" ) );
		this.label_anhos_05.setText( Utilities.getString( "Anhos" ) );
		
		this.label_varFinanc_PrecioVentaProducto.setText( Utilities.getString( "Precio_de_venta_del_producto" ) );
		this.label_varFinanc_NivelConcentrado.setText( Utilities.getString( "Nivel_de_concentrado" ) );
		this.label_varFinanc_TasaImpositiva.setText( Utilities.getString( "Tasa_impositiva" ) );
		this.label_varFinanc_Royalty.setText( Utilities.getString( "Royalty" ) );
		this.label_varFinanc_TasaDcto.setText( Utilities.getString( "Tasa_de_descuento" ) );
		
		this.radioFinanc_TasaDcto.setText( Utilities.getString( "Tasa_de_descuento_(%)" ) );
		this.radioFinanc_WACC.setText( Utilities.getString( "WACC_(%)" ) );
		
		// RAM indicators tab, index 7. Two of its labels come from Keys constants instead of
		// bundle keys.
		this.tabs.setTitleAt( 7, Utilities.getString( "Indicadores_RAM" ) );
		
		this.label_varRAM_Disponibilidad.setText( Keys.Disponibilidad );
		this.label_varRAM_Utilizacion.setText( Keys.Utilizacion );
		this.label_varRAM_ProdMaxDiaria.setText( Utilities.getString( "Produccion_maxima_diaria" ) );
		
		// Simulation tab, index 8. It stays empty until initValues adds panelSimulation.
		this.tabs.setTitleAt( 8, Utilities.getString( "Simulacion" ) );
		
	}

	/**
	 * Steps run in this order: radio groups, validators, recalculation listeners, then data.
	 * Attaching listeners before loadData is harmless. loadData only calls setText and
	 * setSelected, which fire neither action nor focus events, so loading never starts a
	 * calculateAll.
	 */
	private void initValues()
	{
		
		setRadioButtons();
		setVerifiersListeners();
		setCalculateListeners();
		
		// Hands the container to the calculator before the first display. This is the same call
		// calculateAll makes between saving and reloading, so the initial view goes through the
		// calculator like every later refresh.
		calculator.setData( lccData );
		loadData( lccData );
		// The enable/disable refreshes read which radios are selected, so they must run after
		// loadData has applied the stored choices. Run earlier, they would reflect the defaults
		// from initComponents.
		setRadioTasasMinMethodChoiceGUI();
		setRadioFinanciamientoGUI();
		// The three share fields are editable only while the systemic variable OPEX box is
		// checked. useOpexVariabSystemic depends on this: it reads the enabled state of the
		// mineral share field to tell whether the box has just been checked.
		boolean opexVar = varCostos_checkUseSystOpexVar.isSelected();
		varCostos_ExtraccionMineralVariablePorcentaje.setEnabled( opexVar );
		varCostos_ExtraccionEsterilVariablePorcentaje.setEnabled( opexVar );
		varCostos_ProcesamientoVariablePorcentaje.setEnabled( opexVar );
		
		// Hides the WACC choice from the user. It stays in its button group, and
		// setRadioCalculoVan can still select it for any stored option other than 1.
		radioFinanc_WACC.setVisible( false );
		
		// The simulation panel gets the same container object as the dialog and is nested inside
		// the simulation tab created in initComponents.
		panelSimulation = new LCCSimpleSimulationPanel( lccData );
		tabSimulation.add( panelSimulation );
		
		// Runs last, so every text field in the content pane, including any inside the simulation
		// panel added just above, is already in place when undo/redo support is attached.
		UtilitiesGUI.setUndoRedoToAllTextfields( this.getContentPane() );
		
	}

	/**
	 * Binds each radio set to its group. The selections made in initComponents then act as group
	 * defaults until loadData applies stored options: life estimation, no-waste extraction rate,
	 * percent of CAPEX, no depreciation and discount rate.
	 */
	private void setRadioButtons()
	{
		
		// Calculation method: estimating mine life from rates, or a fixed production horizon.
		radioGroupTasasMin_MetodoCalculoTasas.add( radioTasasMin_EstimacVidaUtilTasas );
		radioGroupTasasMin_MetodoCalculoTasas.add( radioTasasMin_HorizonteTiempoProdFijo );
		
		// Three extraction-rate variants. getRadioTasasDeExtraccionOptionNumber stores them as 1,
		// 2 and 3.
		radioGroupTasasMin_TasasExtraccion.add( radioTasasMinerales_TasaExtEstimadaNoEsteriles );
		radioGroupTasasMin_TasasExtraccion.add( radioTasasMinerales_TasaExtEstimadaSiEsteriles );
		radioGroupTasasMin_TasasExtraccion.add( radioTasasMinerales_TasaExtTaylor );
		
		// Working capital basis: CAPEX, year-1 OPEX or year-1 sales, stored as 1, 2 and 3.
		radioGroupPeriodInv_CapitalTrabajo.add( radioPeriodInversion_PorcentajeCAPEX );
		radioGroupPeriodInv_CapitalTrabajo.add( radioPeriodInversion_PorcentajeOPEX_1_AnoProd );
		radioGroupPeriodInv_CapitalTrabajo.add( radioPeriodInversion_PorcentajeVentas_1_AnoProd );
		
		// Without and with depreciation, stored as 1 and 2.
		radioGroupFinanc_Depreciacion.add( radioFinanc_SinDepreciacion );
		radioGroupFinanc_Depreciacion.add( radioFinanc_ConDepreciacion );
		
		radioGroupFinanc_VAN.add( radioFinanc_TasaDcto );
		radioGroupFinanc_VAN.add( radioFinanc_WACC );
		
	}

    /**
     * Attaches typing validators to every editable text field. One instance of each kind serves
     * all the fields of that kind. Result values are JLabels, so they get none. The integer
     * validators go on the fields that saveData reads with parseInteger, such as the waste ratio
     * and the day and year counts.
     */
    private void setVerifiersListeners() {
        // The variant built with 1 is used only for the pre-production years field. The plain
        // variant covers the other whole-number fields.
        ListenerTextFieldPositiveIntegerOnlyFocusLostEnter intOnlyNonZero = new ListenerTextFieldPositiveIntegerOnlyFocusLostEnter(1);
        ListenerTextFieldPositiveIntegerOnlyFocusLostEnter intOnly = new ListenerTextFieldPositiveIntegerOnlyFocusLostEnter();
        ListenerTextFieldDoubleOnlyFocusLostEnter dblOnly = new ListenerTextFieldDoubleOnlyFocusLostEnter();
        ListenerTextFieldPercentageFocusLostEnter perOnly = new ListenerTextFieldPercentageFocusLostEnter();

        //información general
        varInfGral_Anhos.addKeyListener(intOnlyNonZero);

        //recursos y reservas
        varRecursos_VolTotalMineralizable.addKeyListener(dblOnly);
        varRecursos_PesoEspecifico.addKeyListener(dblOnly);
        // The waste ratio takes integers only, matching formatInt in loadData and parseInteger in
        // saveData. The "1 :" label placed before it in initComponents makes the field the second
        // term of the ratio.
        varRecursos_RazonEsteriles.addKeyListener(intOnly);
        // Percentage validators for recovery, dilution, grade and plant recovery. The "%" label
        // beside each field shows the unit the user types.
        varRecursos_RecuperacionMinera.addKeyListener(perOnly);
        varRecursos_PorcentajeDilucion.addKeyListener(perOnly);
        varRecursos_LeyDelMineral.addKeyListener(perOnly);
        varRecursos_RecuperacionPlanta.addKeyListener(perOnly);

        //tasas de extracción de minerales

        varTasasMinerales_AnhosProd.addKeyListener(intOnly);
        varTasasMinerales_TasaExtEstimada_NoEsteriles.addKeyListener(dblOnly);
        varTasasMinerales_TasaExtEstimada_SiEsteriles.addKeyListener(dblOnly);
        varTasasMinerales_TasaExtTaylor.addKeyListener(dblOnly);
        varTasasMinerales_DiasProduccion.addKeyListener(intOnly);
        // Productive time per year for columns 1 to 5. These five fields are read back as an array
        // by getTiempoProductivoAñoArray.
        varTasasMinerales_TiempoProdAno_1.addKeyListener(perOnly);
        varTasasMinerales_TiempoProdAno_2.addKeyListener(perOnly);
        varTasasMinerales_TiempoProdAno_3.addKeyListener(perOnly);
        varTasasMinerales_TiempoProdAno_4.addKeyListener(perOnly);
        varTasasMinerales_TiempoProdAno_5.addKeyListener(perOnly);

        //costos

        varCostos_Mina.addKeyListener(dblOnly);
        varCostos_AreaSeca.addKeyListener(dblOnly);
        varCostos_AreaHumeda.addKeyListener(dblOnly);
        varCostos_IngOverhead.addKeyListener(dblOnly);
        varCostos_ExtraccionMineral.addKeyListener(dblOnly);
        varCostos_ExtraccionEsteril.addKeyListener(dblOnly);
        varCostos_Procesamiento.addKeyListener(dblOnly);
        varCostos_CostosFijos.addKeyListener(dblOnly);

        // The three OPEX share fields are registered with one listener object through
        // addJtextField rather than addKeyListener, so they are validated together as one set.
        // Their initial texts 33, 33 and 34 add up to 100.
        ListenerTextFieldMultiplePercentageSum100 perSum100 = new ListenerTextFieldMultiplePercentageSum100();
        perSum100.addJtextField(varCostos_ExtraccionMineralVariablePorcentaje);
        perSum100.addJtextField(varCostos_ExtraccionEsterilVariablePorcentaje);
        perSum100.addJtextField(varCostos_ProcesamientoVariablePorcentaje);

        //inversión y desembolsos por concepto de cierre de faena

        varPeriodInversion_InvCAPEX_1.addKeyListener(perOnly);
        varPeriodInversion_InvCAPEX_2.addKeyListener(perOnly);
        varPeriodInversion_InvCAPEX_3.addKeyListener(perOnly);
        varPeriodInversion_InvCAPEX_4.addKeyListener(perOnly);
        varPeriodInversion_InvCAPEX_5.addKeyListener(perOnly);
        varPeriodInversion_Overhead_1.addKeyListener(perOnly);
        varPeriodInversion_Overhead_2.addKeyListener(perOnly);
        varPeriodInversion_Overhead_3.addKeyListener(perOnly);
        varPeriodInversion_Overhead_4.addKeyListener(perOnly);
        varPeriodInversion_Overhead_5.addKeyListener(perOnly);
        varPeriodInversion_CapitalTrabajoPorcentaje.addKeyListener(perOnly);

        //costos por sendeos ambientales

        varCostosAmb_AnosSaneamientoAmbiental.addKeyListener(intOnly);
        varCostosAmb_MontoCierreProyecto.addKeyListener(dblOnly);
        varCostosAmb_DepositoPrevioProd.addKeyListener(dblOnly);
        varCostosAmb_CostoAmbAnual.addKeyListener(dblOnly);
        varCostosAmb_CostoAnualSaneamiento.addKeyListener(dblOnly);
        varCostosAmb_MontoEnajenacion.addKeyListener(dblOnly);

        //financiamiento

        varFinanc_AnosDepreciacion.addKeyListener(intOnly);
        varFinanc_PrecioVentaProducto.addKeyListener(dblOnly);
        varFinanc_NivelConcentrado.addKeyListener(perOnly);
        varFinanc_TasaImpositiva.addKeyListener(perOnly);
        varFinanc_Royalty.addKeyListener(perOnly);
        varFinanc_TasaDcto.addKeyListener(perOnly);

        //Relación de Avance Mensual

        varRAM_ProdMaxDiaria.addKeyListener(dblOnly);
        varRAM_Disponibilidad.addKeyListener(perOnly);
        varRAM_Utilizacion.addKeyListener(perOnly);

    }

    /**
     * Wires what triggers a recalculation. Most text fields recalculate on focus loss and radio
     * sets on action. A few general fields only save on mouse release. The OPEX share fields and
     * the three check boxes are not wired here; initComponents gives them their own action
     * listeners.
     */
    private void setCalculateListeners() {

        // One instance of each listener is shared by all the fields below. They hold no per-field
        // state, apart from the option code each radio listener keeps.
        SaveMouseReleasedListener saveMouseReleased = new SaveMouseReleasedListener();
        CalculateMouseReleasedListener calculateMouseReleased = new CalculateMouseReleasedListener();
        CalculateFocusLostListener focusLost = new CalculateFocusLostListener();

        //información básica
        varInfGral_NombreDelProyecto.addMouseListener(saveMouseReleased);
        varInfGral_Commodity.addMouseListener(saveMouseReleased);
        // The mining-method combo runs a full calculateAll when the mouse is released over it,
        // rather than listening for a selection change.
        varInfGral_MetodoMinero.addMouseListener(calculateMouseReleased);
        // Pre-production years saves on mouse release but never recalculates through this field.
        // Its new value reaches the calculator on the next calculateAll started elsewhere.
        varInfGral_Anhos.addMouseListener(saveMouseReleased);
        
        //recursos y reservas
        varRecursos_VolTotalMineralizable.addFocusListener(focusLost);
        varRecursos_PesoEspecifico.addFocusListener(focusLost);
        varRecursos_RazonEsteriles.addFocusListener(focusLost);
        varRecursos_RecuperacionMinera.addFocusListener(focusLost);
        varRecursos_PorcentajeDilucion.addFocusListener(focusLost);
        varRecursos_LeyDelMineral.addFocusListener(focusLost);
        varRecursos_RecuperacionPlanta.addFocusListener(focusLost);

        //tasas de extracción de minerales
        CalculateRadioActionListener calculoAction = new CalculateRadioActionListener(OPTION_TASAS_MINERAS_CALCULO);
        radioTasasMin_EstimacVidaUtilTasas.addActionListener(calculoAction);
        radioTasasMin_HorizonteTiempoProdFijo.addActionListener(calculoAction);
        varTasasMinerales_AnhosProd.addFocusListener(focusLost);
        // The extraction radios and their rate fields recalculate. The radio case only breaks,
        // without changing any enabled state.
        CalculateRadioActionListener extraccionAction = new CalculateRadioActionListener(OPTION_TASAS_MINERAS_EXTRACCION);
        radioTasasMinerales_TasaExtEstimadaNoEsteriles.addActionListener(extraccionAction);
        radioTasasMinerales_TasaExtEstimadaSiEsteriles.addActionListener(extraccionAction);
        radioTasasMinerales_TasaExtTaylor.addActionListener(extraccionAction);
        varTasasMinerales_TasaExtEstimada_NoEsteriles.addFocusListener(focusLost);
        varTasasMinerales_TasaExtEstimada_SiEsteriles.addFocusListener(focusLost);
        varTasasMinerales_TasaExtTaylor.addFocusListener(focusLost);
        varTasasMinerales_DiasProduccion.addFocusListener(focusLost);
        varTasasMinerales_TiempoProdAno_1.addFocusListener(focusLost);
        varTasasMinerales_TiempoProdAno_2.addFocusListener(focusLost);
        varTasasMinerales_TiempoProdAno_3.addFocusListener(focusLost);
        varTasasMinerales_TiempoProdAno_4.addFocusListener(focusLost);
        varTasasMinerales_TiempoProdAno_5.addFocusListener(focusLost);

        //costos

        varCostos_Mina.addFocusListener(focusLost);
        varCostos_AreaSeca.addFocusListener(focusLost);
        varCostos_AreaHumeda.addFocusListener(focusLost);
        varCostos_IngOverhead.addFocusListener(focusLost);
        varCostos_ExtraccionMineral.addFocusListener(focusLost);
        varCostos_ExtraccionEsteril.addFocusListener(focusLost);
        varCostos_Procesamiento.addFocusListener(focusLost);
        varCostos_CostosFijos.addFocusListener(focusLost);

        //inversión y desembolsos por concepto de cierre de faena

        varPeriodInversion_InvCAPEX_1.addFocusListener(focusLost);
        varPeriodInversion_InvCAPEX_2.addFocusListener(focusLost);
        varPeriodInversion_InvCAPEX_3.addFocusListener(focusLost);
        varPeriodInversion_InvCAPEX_4.addFocusListener(focusLost);
        varPeriodInversion_InvCAPEX_5.addFocusListener(focusLost);
        varPeriodInversion_Overhead_1.addFocusListener(focusLost);
        varPeriodInversion_Overhead_2.addFocusListener(focusLost);
        varPeriodInversion_Overhead_3.addFocusListener(focusLost);
        varPeriodInversion_Overhead_4.addFocusListener(focusLost);
        varPeriodInversion_Overhead_5.addFocusListener(focusLost);
        varPeriodInversion_CapitalTrabajoPorcentaje.addFocusListener(focusLost);

        // Working capital radios recalculate so the working capital amount label follows the
        // chosen basis.
        CalculateRadioActionListener periodoAction = new CalculateRadioActionListener(OPTION_PERIODO_INVERSION);
        radioPeriodInversion_PorcentajeCAPEX.addActionListener(periodoAction);
        radioPeriodInversion_PorcentajeOPEX_1_AnoProd.addActionListener(periodoAction);
        radioPeriodInversion_PorcentajeVentas_1_AnoProd.addActionListener(periodoAction);

        //costos por sendeos ambientales

        varCostosAmb_AnosSaneamientoAmbiental.addFocusListener(focusLost);
        varCostosAmb_MontoCierreProyecto.addFocusListener(focusLost);
        varCostosAmb_DepositoPrevioProd.addFocusListener(focusLost);
        varCostosAmb_CostoAmbAnual.addFocusListener(focusLost);
        varCostosAmb_CostoAnualSaneamiento.addFocusListener(focusLost);
        varCostosAmb_MontoEnajenacion.addFocusListener(focusLost);

        //financiamiento
        CalculateRadioActionListener financiamientoAction = new CalculateRadioActionListener(OPTION_FINANCIAMIENTO);
        radioFinanc_SinDepreciacion.addActionListener(financiamientoAction);
        radioFinanc_ConDepreciacion.addActionListener(financiamientoAction);

        varFinanc_AnosDepreciacion.addFocusListener(focusLost);
        varFinanc_PrecioVentaProducto.addFocusListener(focusLost);
        varFinanc_NivelConcentrado.addFocusListener(focusLost);
        varFinanc_TasaImpositiva.addFocusListener(focusLost);
        varFinanc_Royalty.addFocusListener(focusLost);
        varFinanc_TasaDcto.addFocusListener(focusLost);

        //Relación de Avance Mensual

        varRAM_ProdMaxDiaria.addFocusListener(focusLost);
        varRAM_Disponibilidad.addFocusListener(focusLost);
        varRAM_Utilizacion.addFocusListener(focusLost);

    }

    /**
     * Copies the form into lccData without running the calculator. saveData stops at the first
     * field that fails to parse, so on such a release the fields after it are not stored. The
     * error is only logged.
     */
    private class SaveMouseReleasedListener extends MouseAdapter {
        @Override
        public void mouseReleased(MouseEvent e) {
            try {
                saveData();
            } catch (ParseException ex) {
                logger.error(e, ex);
            }
        }
    }

    /**
     * Runs the full save, calculate and reload cycle when the mouse is released. It is attached
     * only to the mining-method combo.
     */
    private class CalculateMouseReleasedListener extends MouseAdapter {
        @Override
        public void mouseReleased(MouseEvent e) {
            calculateAll();
        }
    }

    /**
     * Action listener for the radio sets. The option code is fixed at construction, and one
     * instance is shared by all radios of a set.
     */
    private class CalculateRadioActionListener implements java.awt.event.ActionListener {

        int option;

        CalculateRadioActionListener(int option) {
            this.option = option;
        }

        public void actionPerformed(java.awt.event.ActionEvent e) {
            // The refresh must happen before calculateAll, so the enabled state matches the new
            // choice when saveData reads the radios and loadData redraws.
            switch (option) {
                case OPTION_TASAS_MINERAS_CALCULO:
                    setRadioTasasMinMethodChoiceGUI();
                    break;
                // The extraction and investment cases share one break. They need no enable/disable
                // refresh, only the recalculation below.
                case OPTION_TASAS_MINERAS_EXTRACCION:
                case OPTION_PERIODO_INVERSION:
                    break;
                case OPTION_FINANCIAMIENTO:
                    setRadioFinanciamientoGUI();
                    break;
                // Reached only by a listener built with a code outside the four constants. None of
                // the constructions in setCalculateListeners does that.
                default:
                    throw new RuntimeException("Opcion desconocida");
            }
            // Recalculates for every option, so the selected radio's number reaches lccData
            // through saveData.
            calculateAll();
        }
    }

    /**
     * Each focus loss runs the whole cycle. loadData then rewrites every field from the container,
     * so text the user left in any field comes back formatted with two decimals.
     */
    private class CalculateFocusLostListener extends FocusAdapter {
        @Override
        public void focusLost(FocusEvent e) {
            calculateAll();
        }
    }

    /**
     * Pushes every value of data into the widgets: the user inputs from the getUser getters, the
     * derived figures into labels, and the radio and check-box states. A null container changes
     * nothing. It is called at startup, by calculateAll after the calculator runs, and by import
     * with the imported container.
     */
    private void loadData(LCCDataContainer data) {

	if (data != null) {

	    // Pestaña "Configuración"
	    varInfGral_NombreDelProyecto
		    .setText(data.getUserNombreProyecto());
	    varInfGral_Commodity.setText(data.getUserCommodity());
	    // On a non-editable combo, setSelectedItem with a value not in the list leaves the current
	    // selection unchanged. So only the two strings in the model set in initComponents can be
	    // shown.
	    varInfGral_MetodoMinero.setSelectedItem(data.getUserMetodoMinero());
	    varInfGral_Anhos.setText(formatInt(data
		    .getUserPeriodoPreProduccion()));

	    // Resource inputs, formatted with two decimals.
	    varRecursos_VolTotalMineralizable.setText(formatDbl(data
		    .getUserVolumenTotalMineralizable()));
	    varRecursos_PesoEspecifico
		    .setText(formatDbl(data.getUserPesoEspecifico()));
	    varRecursos_RecuperacionMinera.setText(formatDbl(data
		    .getUserRecuperacionMinera()));
	    varRecursos_PorcentajeDilucion.setText(formatDbl(data
		    .getUserPorcentajeDilucion()));
	    // The waste ratio is an integer, formatted without decimals to match its validator and
	    // parseInteger.
	    varRecursos_RazonEsteriles.setText(formatInt(data
		    .getUserRazonEsteriles()));
	    varRecursos_LeyDelMineral.setText(formatDbl(data
		    .getUserLeyDelMineral()));
	    varRecursos_RecuperacionPlanta.setText(formatDbl(data
		    .getUserRecuperacionPlanta()));
	    // Derived tonnage figures go into JLabels. saveData later parses these labels back, so
	    // whatever is shown here is written into the container on the next save.
	    varRecursos_MineralTotalAlCorte.setText(formatDbl(data
		    .getMineralTotalAlCorte()));
	    varRecursos_MineralTotalRecuperado.setText(formatDbl(data
		    .getMineralTotalRecuperado()));
	    varRecursos_MaterialEsteril.setText(formatDbl(data
		    .getMaterialEsteril()));
	    varRecursos_TotalMinado.setText(formatDbl(data.getTotalMinado()));
	    varRecursos_MineralTotal.setText(formatDbl(data.getMineralTotal()));
	    varRecursos_MineralTotalMinado.setText(formatDbl(data
		    .getMineralTotalMinado()));
	    varRecursos_MineralTotalRecuperadoCobre.setText(formatDbl(data
		    .getMineralTotalRecuperadoCobre()));

	    // Pestaña "Tasas Minerales"
	    setRadioMetodoCalculoTasas(data.getUserRadioMetodoCalculoTasas());
	    varTasasMinerales_AnhosProd.setText(formatDbl(data
		    .getUserAnosDeProduccion()));

	    // Option 1, 2 or 3 selects one extraction radio. Any other value leaves the current
	    // selection.
	    setRadioTasasDeExtraccion(data.getUserRadioTasasDeExtraccion());
	    varTasasMinerales_TasaExtEstimada_NoEsteriles.setText(formatDbl(data
		    .getUserTasaExtraccionEstimadaNoEsteriles()));
	    varTasasMinerales_TasaExtEstimada_SiEsteriles.setText(formatDbl(data
		    .getUserTasaExtraccionEstimadaSiEsteriles()));
	    varTasasMinerales_TasaExtTaylor.setText(formatDbl(data
		    .getUserTasaExtraccionTaylor()));

	    varTasasMinerales_DiasProduccion.setText(formatInt(data
		    .getUserDiasProduccion()));
	    // The five productive-time percentages. The setter ignores arrays whose length is not
	    // five.
	    setTiempoProdAno(data.getUserTasasProdIniciales());

	    // Derived production rates per day and per year.
	    varTasasMinerales_MineralPorDia.setText(formatDbl(data
		    .getMineralPorDia()));
	    varTasasMinerales_MineralPorAno.setText(formatDbl(data
		    .getMineralPorAno()));
	    varTasasMinerales_MaterialTotalPorAno.setText(formatDbl(data
		    .getMaterialTotalPorAno()));
	    // Mine life is shown as an integer and read back with parseInteger.
	    varTasasMinerales_VidaUtilMina.setText(formatInt(data
		    .getVidaUtilMina()));

	    // The five production-capacity labels, with the same five-element guard.
	    setProdPosibleMineral(data.getProdPosibleMineral());

	    // Pestaña "Costos"
	    varCostos_Mina.setText(formatDbl(data.getUserMinaCapex()));
	    varCostos_AreaSeca.setText(formatDbl(data.getUserAreaSecaCapex()));
	    varCostos_AreaHumeda.setText(formatDbl(data.getUserAreaHumedaCapex()));
	    varCostos_IngOverhead.setText(formatDbl(data
		    .getUserIngenieriaOverheadCapex()));

	    varCostos_ExtraccionMineral.setText(formatDbl(data
		    .getUserExtraccionMineral()));
	    varCostos_ExtraccionEsteril.setText(formatDbl(data
		    .getUserExtraccionEsteril()));
	    varCostos_Procesamiento
		    .setText(formatDbl(data.getUserProcesamiento()));
	    varCostos_CostosFijos.setText(formatDbl(data.getUserCostosFijos()));
	    // The CAPEX total is a label, shown but not edited.
	    varCostos_CapexTotal.setText(formatDbl(data.getCapexTotal()));

	    // Share percentages, stored as typed numbers such as 33. useOpexVariabSystemic divides
	    // them by 100.
	    varCostos_ExtraccionEsterilVariablePorcentaje.setText(formatDbl(data
		    .getUserExtraccionEsterilPorcentaje()));
	    varCostos_ExtraccionMineralVariablePorcentaje.setText(formatDbl(data
		    .getUserExtraccionMineralPorcentaje()));
	    varCostos_ProcesamientoVariablePorcentaje.setText(formatDbl(data
		    .getUserProcesamientoPorcentaje()));

	    // setSelected on a check box fires no action event. The systemic swap helpers therefore do
	    // not run here, and the cost fields keep the values data holds.
	    varCostos_checkUseSystCapexFixed.setSelected(data.getCheckCapexFixed());
	    varCostos_checkUseSystOpexFixed.setSelected(data.getCheckOpexFixed());
	    varCostos_checkUseSystOpexVar.setSelected(data.getCheckOpexVar());

	    // Pestaña "Periodo de Inversión"
	    setInversionCapex(data.getUserInversionTasaCapex());
	    setGastosIngOverhead(data.getUserGastosIngOverheadTasas());
	    varPeriodInversion_CapitalTrabajoPorcentaje.setText(formatDbl(data
		    .getUserCapitalTrabajoTasa()));
	    setRadioCapitalTrabajo(data.getUserRadioCapitalTrabajo());

	    // Totals of the percentage rows, computed elsewhere and shown as labels.
	    varPeriodInversion_InvCAPEX_total.setText(formatDbl(data
		    .getInversionTasaCapexTotal()));
	    varPeriodInversion_Overhead_total.setText(formatDbl(data
		    .getGastosIngOverheadTasasTotal()));

	    // Yearly CAPEX and overhead amounts with their totals, all read-only labels.
	    setMontoCapex(data.getInversionMontoCapex());
	    varPeriodInversion_MontoCapex_total.setText(formatDbl(data
		    .getInversionMontoCapexTotal()));

	    setMontoIngOverhead(data.getGastosIngOverheadMonto());
	    varPeriodInversion_MontoOverhead_total.setText(formatDbl(data
		    .getGastosIngOverheadMontoTotal()));

	    // Working capital amount, shown but not edited.
	    varPeriodInversion_CapitalTrabajoMonto.setText(formatDbl(data
		    .getCapitalTrabajoMonto()));

	    // Pestaña "Costos Ambientales"
	    varCostosAmb_MontoCierreProyecto.setText(formatDbl(data
		    .getUserMontoCierreProyecto()));
	    varCostosAmb_DepositoPrevioProd.setText(formatDbl(data
		    .getUserDepositoPrevioProduccion()));
	    varCostosAmb_CostoAmbAnual.setText(formatDbl(data
		    .getUserCostoAmbientalAnual()));
	    varCostosAmb_CostoAnualSaneamiento.setText(formatDbl(data
		    .getUserCostoAnualSaneamiento()));
	    varCostosAmb_AnosSaneamientoAmbiental.setText(formatDbl(data
		    .getUserAnosSaneamientoAmbiental()));
	    varCostosAmb_MontoEnajenacion.setText(formatDbl(data
		    .getUserMontoEnajenacionActivos()));

	    // Pestaña "Financiamiento"
	    setRadioDepreciacion(data.getUserRadioDepreciacion());
	    varFinanc_AnosDepreciacion.setText(formatDbl(data
		    .getUserAnosDepreciacion()));
	    varFinanc_PrecioVentaProducto.setText(formatDbl(data
		    .getUserPrecioVentaProducto()));
	    varFinanc_NivelConcentrado.setText(formatDbl(data
		    .getUserNivelConcentrado()));
	    varFinanc_TasaImpositiva.setText(formatDbl(data
		    .getUserTasaImpositiva()));
	    varFinanc_Royalty.setText(formatDbl(data.getUserRoyalty()));
	    varFinanc_TasaDcto.setText(formatDbl(data.getUserTasaDcto()));
	    setRadioCalculoVan(data.getUserRadioCalculoVan());

            // Pestaña "Parámetros"
	    varRAM_Disponibilidad.setText(formatDbl(data.getUserDisponibilidad()));
	    varRAM_Utilizacion.setText(formatDbl(data.getUserUtilizacion()));
	    varRAM_ProdMaxDiaria.setText(formatDbl(data.getUserProdMaxDiaria()));
	}
    }

    /**
     * Integer counterpart of formatDbl. saveData reverses it with RmesNumberFormat.parseInteger.
     */
    private String formatInt(int intValue) {
	return RmesNumberFormat.formatInteger(intValue);
    }

    /**
     * Always two fraction digits. A value with more digits is shown rounded, and the next saveData
     * reads back that rounded text, so extra precision typed into a field does not survive a
     * recalculation.
     */
    private String formatDbl(double dblValue) {
	return RmesNumberFormat.format(2, dblValue);
    }

    /**
     * Overrides the size pack() chose in initComponents, centres the dialog on the screen because
     * the relative component is null, and shows it. Being modal, setVisible blocks until the
     * dialog is disposed.
     */
    public void showMe() {
	setSize(800, 600);
	setLocationRelativeTo(null);
	setVisible(true);
    }

    // Setter.

    private void setTiempoProdAno(double[] tiempoProdAno) {
	if (tiempoProdAno.length == 5) {
	    varTasasMinerales_TiempoProdAno_1
		    .setText(RmesNumberFormat.format(2, tiempoProdAno[0]));
	    varTasasMinerales_TiempoProdAno_2
		    .setText(RmesNumberFormat.format(2, tiempoProdAno[1]));
	    varTasasMinerales_TiempoProdAno_3
		    .setText(RmesNumberFormat.format(2, tiempoProdAno[2]));
	    varTasasMinerales_TiempoProdAno_4
		    .setText(RmesNumberFormat.format(2, tiempoProdAno[3]));
	    varTasasMinerales_TiempoProdAno_5
		    .setText(RmesNumberFormat.format(2, tiempoProdAno[4]));
	}
    }

    /**
     * Same five-slot pattern for the production-capacity labels. Anything but exactly five
     * elements is ignored.
     */
    private void setProdPosibleMineral(double[] prodPosibleMineral) {
	if (prodPosibleMineral.length == 5) {
	    varTasasMinerales_ProdPosible_1
		    .setText(RmesNumberFormat.format(2, prodPosibleMineral[0]));
	    varTasasMinerales_ProdPosible_2
		    .setText(RmesNumberFormat.format(2, prodPosibleMineral[1]));
	    varTasasMinerales_ProdPosible_3
		    .setText(RmesNumberFormat.format(2, prodPosibleMineral[2]));
	    varTasasMinerales_ProdPosible_4
		    .setText(RmesNumberFormat.format(2, prodPosibleMineral[3]));
	    varTasasMinerales_ProdPosible_5
		    .setText(RmesNumberFormat.format(2, prodPosibleMineral[4]));
	}
    }

    /**
     * Five overhead amount labels. The guard works as in the other row setters.
     */
    private void setMontoIngOverhead(double[] montoIngOverhead) {
	if (montoIngOverhead.length == 5) {
	    varPeriodInversion_MontoOverhead_1
		    .setText(RmesNumberFormat.format(2, montoIngOverhead[0]));
	    varPeriodInversion_MontoOverhead_2
		    .setText(RmesNumberFormat.format(2, montoIngOverhead[1]));
	    varPeriodInversion_MontoOverhead_3
		    .setText(RmesNumberFormat.format(2, montoIngOverhead[2]));
	    varPeriodInversion_MontoOverhead_4
		    .setText(RmesNumberFormat.format(2, montoIngOverhead[3]));
	    varPeriodInversion_MontoOverhead_5
		    .setText(RmesNumberFormat.format(2, montoIngOverhead[4]));
	}
    }

    /**
     * Five CAPEX amount labels, in the same column order as the year header.
     */
    private void setMontoCapex(double[] montoCapex) {
	if (montoCapex.length == 5) {
	    varPeriodInversion_MontoCapex_1
		    .setText(RmesNumberFormat.format(2, montoCapex[0]));
	    varPeriodInversion_MontoCapex_2
		    .setText(RmesNumberFormat.format(2, montoCapex[1]));
	    varPeriodInversion_MontoCapex_3
		    .setText(RmesNumberFormat.format(2, montoCapex[2]));
	    varPeriodInversion_MontoCapex_4
		    .setText(RmesNumberFormat.format(2, montoCapex[3]));
	    varPeriodInversion_MontoCapex_5
		    .setText(RmesNumberFormat.format(2, montoCapex[4]));
	}
    }

    /**
     * Five overhead percentage fields. getGastosIngOverheadArray reads them back in the same
     * order.
     */
    private void setGastosIngOverhead(double[] gastosIngOverhead) {
	if (gastosIngOverhead.length == 5) {
	    varPeriodInversion_Overhead_1.setText(RmesNumberFormat.format(2,
		    gastosIngOverhead[0]));
	    varPeriodInversion_Overhead_2.setText(RmesNumberFormat.format(2,
		    gastosIngOverhead[1]));
	    varPeriodInversion_Overhead_3.setText(RmesNumberFormat.format(2,
		    gastosIngOverhead[2]));
	    varPeriodInversion_Overhead_4.setText(RmesNumberFormat.format(2,
		    gastosIngOverhead[3]));
	    varPeriodInversion_Overhead_5.setText(RmesNumberFormat.format(2,
		    gastosIngOverhead[4]));
	}
    }

    /**
     * Five CAPEX percentage fields, read back by getInversionCapexArray.
     */
    private void setInversionCapex(double[] inversionCapex) {
	if (inversionCapex.length == 5) {
	    varPeriodInversion_InvCAPEX_1.setText(RmesNumberFormat.format(2,
		    inversionCapex[0]));
	    varPeriodInversion_InvCAPEX_2.setText(RmesNumberFormat.format(2,
		    inversionCapex[1]));
	    varPeriodInversion_InvCAPEX_3.setText(RmesNumberFormat.format(2,
		    inversionCapex[2]));
	    varPeriodInversion_InvCAPEX_4.setText(RmesNumberFormat.format(2, 
		    inversionCapex[3]));
	    varPeriodInversion_InvCAPEX_5.setText(RmesNumberFormat.format(2,
		    inversionCapex[4]));
	}
    }

    // Radios.

    private void setRadioTasasDeExtraccion(int option) {
	// 1 = Est. No esteriles / 2= Est. Si esteriles / 3 = metodo Taylor.
	if (option == 1) {
	    // Sets all three radios explicitly for options 1, 2 and 3. Any other number keeps the
	    // current selection.
	    radioTasasMinerales_TasaExtEstimadaNoEsteriles.setSelected(true);
	    radioTasasMinerales_TasaExtEstimadaSiEsteriles.setSelected(false);
	    radioTasasMinerales_TasaExtTaylor.setSelected(false);
	} else if (option == 2) {
	    radioTasasMinerales_TasaExtEstimadaNoEsteriles.setSelected(false);
	    radioTasasMinerales_TasaExtEstimadaSiEsteriles.setSelected(true);
	    radioTasasMinerales_TasaExtTaylor.setSelected(false);
	} else if (option == 3) {
	    radioTasasMinerales_TasaExtEstimadaNoEsteriles.setSelected(false);
	    radioTasasMinerales_TasaExtEstimadaSiEsteriles.setSelected(false);
	    radioTasasMinerales_TasaExtTaylor.setSelected(true);
	}

    }

    /**
     * Option 1 selects life estimation. Every other value, including 0, selects the fixed horizon.
     * getRadioMetodoCalculoTasasOptionNumber writes only 1 or 2, so values round-trip.
     */
    private void setRadioMetodoCalculoTasas(int option) {
	boolean estimacion = option == 1;
	radioTasasMin_EstimacVidaUtilTasas.setSelected(estimacion);
	radioTasasMin_HorizonteTiempoProdFijo.setSelected(!estimacion);
    }

    /**
     * Option 1 means without depreciation, and any other value means with. This mirrors
     * getRadioDepreciacionNumber, which writes 1 or 2.
     */
    private void setRadioDepreciacion(int option) {
	boolean sinDepreciacion = option == 1;
	radioFinanc_SinDepreciacion.setSelected(sinDepreciacion);
	radioFinanc_ConDepreciacion.setSelected(!sinDepreciacion);
    }

    /**
     * 1 is CAPEX, 2 is year-1 OPEX and 3 is year-1 sales. Other values keep the current selection,
     * as with the extraction radios.
     */
    private void setRadioCapitalTrabajo(int option) {	
	if (option == 1) {
	    radioPeriodInversion_PorcentajeCAPEX.setSelected(true);
	    radioPeriodInversion_PorcentajeOPEX_1_AnoProd.setSelected(false);
	    radioPeriodInversion_PorcentajeVentas_1_AnoProd.setSelected(false);
	} else if (option == 2) {
	    radioPeriodInversion_PorcentajeCAPEX.setSelected(false);
	    radioPeriodInversion_PorcentajeOPEX_1_AnoProd.setSelected(true);
	    radioPeriodInversion_PorcentajeVentas_1_AnoProd.setSelected(false);
	} else if (option == 3) {
	    radioPeriodInversion_PorcentajeCAPEX.setSelected(false);
	    radioPeriodInversion_PorcentajeOPEX_1_AnoProd.setSelected(false);
	    radioPeriodInversion_PorcentajeVentas_1_AnoProd.setSelected(true);
	}
    }

    /**
     * Option 1 selects the discount rate. Any other value selects the hidden WACC radio.
     */
    private void setRadioCalculoVan(int option) {
	boolean tasaDcto = option == 1;
	radioFinanc_TasaDcto.setSelected(tasaDcto);
	radioFinanc_WACC.setSelected(!tasaDcto);
    }

    // Arithmetic GUI methods

    private void calculateAll() {
	// Core refresh cycle: write the widgets into lccData, pass lccData to the calculator, redraw
	// from lccData. If saveData throws partway, the setters before the failing field have already
	// changed lccData. The calculator and loadData are then skipped, and the form keeps the text
	// that failed.
	try {
	    saveData();
	    // Runs only after a full save, so the calculator always sees the current state of every
	    // widget.
	    calculator.setData(lccData);
	    // The reload overwrites every field, including the one just edited, with the container's
	    // values formatted by formatDbl or formatInt.
	    loadData(lccData);
	} catch (ParseException ex) {
	    // The failure is only logged. No message reaches the user, who may notice only that the
	    // result labels did not change.
	    logger.error("Error de parseo!! D:", ex);
	}
    }

    // GUI logic

    private void setRadioTasasMinMethodChoiceGUI() {
	// Estimation from rates disables the years field and enables the extraction block, and the
	// fixed horizon does the reverse. If neither radio is selected, nothing changes.
	if (radioTasasMin_EstimacVidaUtilTasas.isSelected()) {
	    varTasasMinerales_AnhosProd.setEnabled(false);
	    setEnableTasasDeExtraccion(true);
	} else if (radioTasasMin_HorizonteTiempoProdFijo.isSelected()) {
	    varTasasMinerales_AnhosProd.setEnabled(true);
	    setEnableTasasDeExtraccion(false);
	}
    }

    /**
     * Turns the three extraction radios and their three rate fields on or off together, so a rate
     * cannot be typed for a method that is greyed out.
     */
    private void setEnableTasasDeExtraccion(boolean enable) {
	radioTasasMinerales_TasaExtEstimadaNoEsteriles.setEnabled(enable);
	radioTasasMinerales_TasaExtEstimadaSiEsteriles.setEnabled(enable);
	radioTasasMinerales_TasaExtTaylor.setEnabled(enable);
	varTasasMinerales_TasaExtEstimada_NoEsteriles.setEnabled(enable);
	varTasasMinerales_TasaExtEstimada_SiEsteriles.setEnabled(enable);
	varTasasMinerales_TasaExtTaylor.setEnabled(enable);
    }

    private void setRadioFinanciamientoGUI() {
	// Keeps the years-of-depreciation field editable only under "with depreciation". If neither
	// radio is selected, the field's state is left as it is.
	if (radioFinanc_SinDepreciacion.isSelected()) {
	    varFinanc_AnosDepreciacion.setEnabled(false);
	} else if (radioFinanc_ConDepreciacion.isSelected()) {
	    varFinanc_AnosDepreciacion.setEnabled(true);
	}
    }

    // Builds the tabs, their input rows and the button bar of the dialog.
    private void initComponents()//GEN-BEGIN:initComponents
    {
        // Creates every widget first, then configures and nests them tab by tab. Each field
        // declared at the end of the class must be assigned here, because the init, load and save
        // methods dereference them all.
        panelCenter = new javax.swing.JPanel();
        tabs = new javax.swing.JTabbedPane();
        tabInfGral = new javax.swing.JPanel();
        panel_varInfGral_NombreDelProyecto = new javax.swing.JPanel();
        label_varInfGral_NombreDelProyecto = new javax.swing.JLabel();
        varInfGral_NombreDelProyecto = new javax.swing.JTextField();
        panel_varInfGral_Commodity = new javax.swing.JPanel();
        label_varInfGral_Commodity = new javax.swing.JLabel();
        varInfGral_Commodity = new javax.swing.JTextField();
        panel_varInfGral_MetodoMinero = new javax.swing.JPanel();
        label_varInfGral_MetodoMinero = new javax.swing.JLabel();
        // The diamond on a field declared with the raw JComboBox type. saveData casts
        // getSelectedItem back to String.
        varInfGral_MetodoMinero = new javax.swing.JComboBox<>();
        panel_varInfGral_Anos = new javax.swing.JPanel();
        label_varInfGral_Anhos = new javax.swing.JLabel();
        varInfGral_Anhos = new javax.swing.JTextField();
        label_Anhos_02 = new javax.swing.JLabel();
        tabRecursos = new javax.swing.JPanel();
        panelRecursos_Varios = new javax.swing.JPanel();
        panel_varRecursos_VolTotalMineralizable = new javax.swing.JPanel();
        label_varRecursos_VolTotalMineralizable = new javax.swing.JLabel();
        varRecursos_VolTotalMineralizable = new javax.swing.JTextField();
        label_m3_01 = new javax.swing.JLabel();
        panel_varRecursos_PesoEspecifico = new javax.swing.JPanel();
        label_varRecursos_PesoEspecifico = new javax.swing.JLabel();
        varRecursos_PesoEspecifico = new javax.swing.JTextField();
        label_t_m3_01 = new javax.swing.JLabel();
        panel_varRecursos_RecuperacionMinera = new javax.swing.JPanel();
        label_varRecursos_RecuperacionMinera = new javax.swing.JLabel();
        varRecursos_RecuperacionMinera = new javax.swing.JTextField();
        label_per04 = new javax.swing.JLabel();
        panel_varRecursos_PorcentajeDIlucion = new javax.swing.JPanel();
        label_varRecursos_PorcentajeDIlucion = new javax.swing.JLabel();
        varRecursos_PorcentajeDilucion = new javax.swing.JTextField();
        label_per_03 = new javax.swing.JLabel();
        panel_varRecursos_RazonEsteriles = new javax.swing.JPanel();
        label_varRecursos_RazonEsteriles = new javax.swing.JLabel();
        // Plain text label that prefixes the waste ratio field with "1 :".
        jLabel16 = new javax.swing.JLabel();
        varRecursos_RazonEsteriles = new javax.swing.JTextField();
        panel_varRecursos_MineralTotalAlCorte = new javax.swing.JPanel();
        label_varRecursos_MineralTotalAlCorte = new javax.swing.JLabel();
        varRecursos_MineralTotalAlCorte = new javax.swing.JLabel();
        label_mt_01 = new javax.swing.JLabel();
        panel_varRecursos_MineralTotalRecuperado = new javax.swing.JPanel();
        label_varRecursos_MineralTotalRecuperado = new javax.swing.JLabel();
        varRecursos_MineralTotalRecuperado = new javax.swing.JLabel();
        label_mt_02 = new javax.swing.JLabel();
        panel_varRecursos_MaterialEsteril = new javax.swing.JPanel();
        label_varRecursos_MaterialEsteril = new javax.swing.JLabel();
        varRecursos_MaterialEsteril = new javax.swing.JLabel();
        label_mt_03 = new javax.swing.JLabel();
        panel_varRecursos_TotalMinado = new javax.swing.JPanel();
        label_varRecursos_TotalMinado = new javax.swing.JLabel();
        varRecursos_TotalMinado = new javax.swing.JLabel();
        label_mt_04 = new javax.swing.JLabel();
        panelRecursos_Cobre = new javax.swing.JPanel();
        panel_varRecursos_LeyDelMineral = new javax.swing.JPanel();
        label_varRecursos_LeyDelMineral = new javax.swing.JLabel();
        varRecursos_LeyDelMineral = new javax.swing.JTextField();
        label_per_13 = new javax.swing.JLabel();
        panel_varRecursos_RecuperacionPlanta = new javax.swing.JPanel();
        label_varRecursos_RecuperacionPlanta = new javax.swing.JLabel();
        varRecursos_RecuperacionPlanta = new javax.swing.JTextField();
        label_per_14 = new javax.swing.JLabel();
        panel_varRecursos_MineralTotal = new javax.swing.JPanel();
        label_varRecursos_MineralTotal = new javax.swing.JLabel();
        varRecursos_MineralTotal = new javax.swing.JLabel();
        label_t_01 = new javax.swing.JLabel();
        panel_varRecursos_MineralTotalMinado = new javax.swing.JPanel();
        label_varRecursos_MineralTotalMinado = new javax.swing.JLabel();
        varRecursos_MineralTotalMinado = new javax.swing.JLabel();
        label_t_02 = new javax.swing.JLabel();
        panel_varRecursos_MineralTotalRecuperadoCobre = new javax.swing.JPanel();
        label_varRecursos_MineralTotalRecuperadoCobre = new javax.swing.JLabel();
        varRecursos_MineralTotalRecuperadoCobre = new javax.swing.JLabel();
        label_t_03 = new javax.swing.JLabel();
        tabTasasMineras = new javax.swing.JPanel();
        panel_MetodoDeCalculoDeTasas = new javax.swing.JPanel();
        panel_radioTasasMin_EstimacVidaUtilTasas = new javax.swing.JPanel();
        radioTasasMin_EstimacVidaUtilTasas = new javax.swing.JRadioButton();
        panel_radioTasasMin_HorizonteTiempoProdFijo = new javax.swing.JPanel();
        radioTasasMin_HorizonteTiempoProdFijo = new javax.swing.JRadioButton();
        panel_varTasasMinerales_AnhosProd = new javax.swing.JPanel();
        label_varTasasMinerales_AnhosProd = new javax.swing.JLabel();
        varTasasMinerales_AnhosProd = new javax.swing.JTextField();
        label_anhos_03 = new javax.swing.JLabel();
        panel_TasasDeExtraccion = new javax.swing.JPanel();
        panel_varTasasMinerales_TasaExtEstimada_NoEsteriles = new javax.swing.JPanel();
        radioTasasMinerales_TasaExtEstimadaNoEsteriles = new javax.swing.JRadioButton();
        varTasasMinerales_TasaExtEstimada_NoEsteriles = new javax.swing.JTextField();
        label_t_h_01 = new javax.swing.JLabel();
        panel_varTasasMinerales_TasaExtEstimada_SiEsteriles = new javax.swing.JPanel();
        radioTasasMinerales_TasaExtEstimadaSiEsteriles = new javax.swing.JRadioButton();
        varTasasMinerales_TasaExtEstimada_SiEsteriles = new javax.swing.JTextField();
        label_t_h_02 = new javax.swing.JLabel();
        panel_varTasasMinerales_TasaExtTaylor = new javax.swing.JPanel();
        radioTasasMinerales_TasaExtTaylor = new javax.swing.JRadioButton();
        varTasasMinerales_TasaExtTaylor = new javax.swing.JTextField();
        label_t_h_03 = new javax.swing.JLabel();
        panel_TiempoOperacion = new javax.swing.JPanel();
        panel_varTasasMinerales_DiasProduccion = new javax.swing.JPanel();
        label_varTasasMinerales_DiasProduccion = new javax.swing.JLabel();
        varTasasMinerales_DiasProduccion = new javax.swing.JTextField();
        label_varTasasMinerales_DiasProduccion_Days_Key = new javax.swing.JLabel();
        panel_varTasasMinerales_MineralPorDia = new javax.swing.JPanel();
        label_varTasasMinerales_MineralPorDia = new javax.swing.JLabel();
        varTasasMinerales_MineralPorDia = new javax.swing.JLabel();
        label_t_dia_01 = new javax.swing.JLabel();
        panel_varTasasMinerales_MineralPorAno = new javax.swing.JPanel();
        label_varTasasMinerales_MineralPorAno = new javax.swing.JLabel();
        varTasasMinerales_MineralPorAno = new javax.swing.JLabel();
        label_mt_anho_01 = new javax.swing.JLabel();
        panel_varTasasMinerales_MaterialTotalPorAno = new javax.swing.JPanel();
        label_varTasasMinerales_MaterialTotalPorAno = new javax.swing.JLabel();
        varTasasMinerales_MaterialTotalPorAno = new javax.swing.JLabel();
        label_mt_anho_02 = new javax.swing.JLabel();
        panel_varTasasMinerales_VidaUtilMina = new javax.swing.JPanel();
        label_varTasasMinerales_VidaUtilMina = new javax.swing.JLabel();
        varTasasMinerales_VidaUtilMina = new javax.swing.JLabel();
        label_anhos_01 = new javax.swing.JLabel();
        panel_TasasProdIniciales = new javax.swing.JPanel();
        panel_varTasasMinerales_ProdPosible_Key = new javax.swing.JPanel();
        label_Anhos_04 = new javax.swing.JLabel();
        label_spacer_8 = new javax.swing.JLabel();
        varTasasMinerales_ProdPosible_1_Key = new javax.swing.JLabel();
        varTasasMinerales_ProdPosible_2_Key = new javax.swing.JLabel();
        varTasasMinerales_ProdPosible_3_Key = new javax.swing.JLabel();
        varTasasMinerales_ProdPosible_4_Key = new javax.swing.JLabel();
        varTasasMinerales_ProdPosible_5_Key = new javax.swing.JLabel();
        panel_varTasasMinerales_TiempoProdAno = new javax.swing.JPanel();
        label_varTasasMinerales_TiempoProdAno = new javax.swing.JLabel();
        label_spacer_07 = new javax.swing.JLabel();
        varTasasMinerales_TiempoProdAno_1 = new javax.swing.JTextField();
        varTasasMinerales_TiempoProdAno_2 = new javax.swing.JTextField();
        varTasasMinerales_TiempoProdAno_3 = new javax.swing.JTextField();
        varTasasMinerales_TiempoProdAno_4 = new javax.swing.JTextField();
        varTasasMinerales_TiempoProdAno_5 = new javax.swing.JTextField();
        label_per_15 = new javax.swing.JLabel();
        panel_varTasasMinerales_ProdPosible_Value = new javax.swing.JPanel();
        label_varTasasMinerales_ProdPosible = new javax.swing.JLabel();
        label_spacer_06 = new javax.swing.JLabel();
        varTasasMinerales_ProdPosible_1 = new javax.swing.JLabel();
        varTasasMinerales_ProdPosible_2 = new javax.swing.JLabel();
        varTasasMinerales_ProdPosible_3 = new javax.swing.JLabel();
        varTasasMinerales_ProdPosible_4 = new javax.swing.JLabel();
        varTasasMinerales_ProdPosible_5 = new javax.swing.JLabel();
        label_mt_anho = new javax.swing.JLabel();
        tabCostos = new javax.swing.JPanel();
        panel_Capex = new javax.swing.JPanel();
        panel_varCostos_Mina = new javax.swing.JPanel();
        label_varCostos_Mina = new javax.swing.JLabel();
        varCostos_Mina = new javax.swing.JTextField();
        label_millions_04 = new javax.swing.JLabel();
        panel_varCostos_AreaSeca = new javax.swing.JPanel();
        label_varCostos_AreaSeca = new javax.swing.JLabel();
        varCostos_AreaSeca = new javax.swing.JTextField();
        label_millions_05 = new javax.swing.JLabel();
        panel_varCostos_AreaHumeda = new javax.swing.JPanel();
        label_varCostos_AreaHumeda = new javax.swing.JLabel();
        varCostos_AreaHumeda = new javax.swing.JTextField();
        label_millions_06 = new javax.swing.JLabel();
        panel_varCostos_IngOverhead = new javax.swing.JPanel();
        label_varCostos_IngOverhead = new javax.swing.JLabel();
        varCostos_IngOverhead = new javax.swing.JTextField();
        label_millions_07 = new javax.swing.JLabel();
        panel_varCostos_CapexTotal = new javax.swing.JPanel();
        label_varCostos_CapexTotal = new javax.swing.JLabel();
        varCostos_CapexTotal = new javax.swing.JLabel();
        label_millions_08 = new javax.swing.JLabel();
        varCostos_checkUseSystCapexFixed = new javax.swing.JCheckBox();
        panel_Opex = new javax.swing.JPanel();
        panel_varCostos_ExtraccionMineral1 = new javax.swing.JPanel();
        invisibleLabel = new javax.swing.JLabel();
        varCostos_checkUseSystOpexVar = new javax.swing.JCheckBox();
        panel_varCostos_ExtraccionMineral = new javax.swing.JPanel();
        label_varCostos_ExtraccionMineral = new javax.swing.JLabel();
        varCostos_ExtraccionMineral = new javax.swing.JTextField();
        label_monet_t_02 = new javax.swing.JLabel();
        varCostos_ExtraccionMineralVariablePorcentaje = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        panel_varCostos_ExtraccionEsteril = new javax.swing.JPanel();
        label_varCostos_ExtraccionEsteril = new javax.swing.JLabel();
        varCostos_ExtraccionEsteril = new javax.swing.JTextField();
        label_monet_t_03 = new javax.swing.JLabel();
        varCostos_ExtraccionEsterilVariablePorcentaje = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        panel_varCostos_Procesamiento = new javax.swing.JPanel();
        label_varCostos_Procesamiento = new javax.swing.JLabel();
        varCostos_Procesamiento = new javax.swing.JTextField();
        label_monet_t_04 = new javax.swing.JLabel();
        varCostos_ProcesamientoVariablePorcentaje = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        panel_varCostos_CostosFijos = new javax.swing.JPanel();
        label_varCostos_CostosFijos = new javax.swing.JLabel();
        varCostos_CostosFijos = new javax.swing.JTextField();
        label_millions_anho = new javax.swing.JLabel();
        varCostos_checkUseSystOpexFixed = new javax.swing.JCheckBox();
        tabPeriodosInversion = new javax.swing.JPanel();
        panel_varPeriodInversion_Anhos = new javax.swing.JPanel();
        label_varPeriodInversion_Anhos = new javax.swing.JLabel();
        label_spacer_05 = new javax.swing.JLabel();
        label_one_02 = new javax.swing.JLabel();
        label_two_02 = new javax.swing.JLabel();
        label_three_02 = new javax.swing.JLabel();
        label_four_02 = new javax.swing.JLabel();
        label_five_02 = new javax.swing.JLabel();
        label_varPeriodInversion_Total = new javax.swing.JLabel();
        panel_varPeriodInversion_InvCAPEX = new javax.swing.JPanel();
        label_varPeriodInversion_InvCAPEX = new javax.swing.JLabel();
        label_per_01 = new javax.swing.JLabel();
        varPeriodInversion_InvCAPEX_1 = new javax.swing.JTextField();
        varPeriodInversion_InvCAPEX_2 = new javax.swing.JTextField();
        varPeriodInversion_InvCAPEX_3 = new javax.swing.JTextField();
        varPeriodInversion_InvCAPEX_4 = new javax.swing.JTextField();
        varPeriodInversion_InvCAPEX_5 = new javax.swing.JTextField();
        varPeriodInversion_InvCAPEX_total = new javax.swing.JLabel();
        panel_label_varPeriodInversion_MontoCapex = new javax.swing.JPanel();
        label_varPeriodInversion_MontoCapex = new javax.swing.JLabel();
        label_millions_02 = new javax.swing.JLabel();
        varPeriodInversion_MontoCapex_1 = new javax.swing.JLabel();
        varPeriodInversion_MontoCapex_2 = new javax.swing.JLabel();
        varPeriodInversion_MontoCapex_3 = new javax.swing.JLabel();
        varPeriodInversion_MontoCapex_4 = new javax.swing.JLabel();
        varPeriodInversion_MontoCapex_5 = new javax.swing.JLabel();
        varPeriodInversion_MontoCapex_total = new javax.swing.JLabel();
        panel_varPeriodInversion_Overhead = new javax.swing.JPanel();
        label_varPeriodInversion_Overhead = new javax.swing.JLabel();
        label_per_02 = new javax.swing.JLabel();
        varPeriodInversion_Overhead_1 = new javax.swing.JTextField();
        varPeriodInversion_Overhead_2 = new javax.swing.JTextField();
        varPeriodInversion_Overhead_3 = new javax.swing.JTextField();
        varPeriodInversion_Overhead_4 = new javax.swing.JTextField();
        varPeriodInversion_Overhead_5 = new javax.swing.JTextField();
        varPeriodInversion_Overhead_total = new javax.swing.JLabel();
        panel_varPeriodInversion_MontoOverhead = new javax.swing.JPanel();
        label_varPeriodInversion_MontoOverhead = new javax.swing.JLabel();
        label_millions_03 = new javax.swing.JLabel();
        varPeriodInversion_MontoOverhead_1 = new javax.swing.JLabel();
        varPeriodInversion_MontoOverhead_2 = new javax.swing.JLabel();
        varPeriodInversion_MontoOverhead_3 = new javax.swing.JLabel();
        varPeriodInversion_MontoOverhead_4 = new javax.swing.JLabel();
        varPeriodInversion_MontoOverhead_5 = new javax.swing.JLabel();
        varPeriodInversion_MontoOverhead_total = new javax.swing.JLabel();
        panel_varPeriodInversion_CapitalTrabajoPorcentaje = new javax.swing.JPanel();
        label_varPeriodInversion_CapitalTrabajoPorcentaje = new javax.swing.JLabel();
        label_per_05 = new javax.swing.JLabel();
        varPeriodInversion_CapitalTrabajoPorcentaje = new javax.swing.JTextField();
        label_varPeriodInversion_CapitalTrabajoPorcentaje_Monto = new javax.swing.JLabel();
        varPeriodInversion_CapitalTrabajoMonto = new javax.swing.JLabel();
        panel_radioPeriodInversion_PorcentajeCAPEX = new javax.swing.JPanel();
        label_spacer_01 = new javax.swing.JLabel();
        radioPeriodInversion_PorcentajeCAPEX = new javax.swing.JRadioButton();
        panel_radioPeriodInversion_PorcentajeOPEX_1_AnoProd = new javax.swing.JPanel();
        label_spacer_02 = new javax.swing.JLabel();
        radioPeriodInversion_PorcentajeOPEX_1_AnoProd = new javax.swing.JRadioButton();
        panel_radioPeriodInversion_PorcentajeVentas_1_AnoProd = new javax.swing.JPanel();
        label_spacer_03 = new javax.swing.JLabel();
        radioPeriodInversion_PorcentajeVentas_1_AnoProd = new javax.swing.JRadioButton();
        tabCostosAmbYDeCierre = new javax.swing.JPanel();
        panel_varCostosAmb_MontoCierreProyecto = new javax.swing.JPanel();
        label_varCostosAmb_MontoCierreProyecto = new javax.swing.JLabel();
        varCostosAmb_MontoCierreProyecto = new javax.swing.JTextField();
        label_millions_10 = new javax.swing.JLabel();
        panel_varCostosAmb_DepositoPrevioProd = new javax.swing.JPanel();
        label_varCostosAmb_DepositoPrevioProd = new javax.swing.JLabel();
        varCostosAmb_DepositoPrevioProd = new javax.swing.JTextField();
        label_millions_11 = new javax.swing.JLabel();
        panel_varCostosAmb_CostoAmbAnual = new javax.swing.JPanel();
        label_varCostosAmb_CostoAmbAnual = new javax.swing.JLabel();
        varCostosAmb_CostoAmbAnual = new javax.swing.JTextField();
        label_millions_12 = new javax.swing.JLabel();
        panel_varCostosAmb_CostoAnualSaneamiento = new javax.swing.JPanel();
        label_varCostosAmb_CostoAnualSaneamiento = new javax.swing.JLabel();
        varCostosAmb_CostoAnualSaneamiento = new javax.swing.JTextField();
        label_millions_13 = new javax.swing.JLabel();
        panel_varCostosAmb_AnosSaneamientoAmbiental = new javax.swing.JPanel();
        label_varCostosAmb_AnosSaneamientoAmbiental = new javax.swing.JLabel();
        varCostosAmb_AnosSaneamientoAmbiental = new javax.swing.JTextField();
        label_anhos_04 = new javax.swing.JLabel();
        panel_varCostosAmb_MontoEnajenacion = new javax.swing.JPanel();
        label_varCostosAmb_MontoEnajenacion = new javax.swing.JLabel();
        varCostosAmb_MontoEnajenacion = new javax.swing.JTextField();
        label_millions_14 = new javax.swing.JLabel();
        tabFinanciamiento = new javax.swing.JPanel();
        panel_Depreciacion = new javax.swing.JPanel();
        panel_radioFinanc_SinDepreciacion = new javax.swing.JPanel();
        radioFinanc_SinDepreciacion = new javax.swing.JRadioButton();
        panel_radioFinanc_ConDepreciacion = new javax.swing.JPanel();
        radioFinanc_ConDepreciacion = new javax.swing.JRadioButton();
        panel_varFinanc_AnosDepreciacion = new javax.swing.JPanel();
        label_varFinanc_AnosDepreciacion = new javax.swing.JLabel();
        varFinanc_AnosDepreciacion = new javax.swing.JTextField();
        label_anhos_05 = new javax.swing.JLabel();
        panel_Consideraciones = new javax.swing.JPanel();
        panel_varFinanc_PrecioVentaProducto = new javax.swing.JPanel();
        label_varFinanc_PrecioVentaProducto = new javax.swing.JLabel();
        varFinanc_PrecioVentaProducto = new javax.swing.JTextField();
        label_money_t = new javax.swing.JLabel();
        panel_varFinanc_NivelConcentrado = new javax.swing.JPanel();
        label_varFinanc_NivelConcentrado = new javax.swing.JLabel();
        varFinanc_NivelConcentrado = new javax.swing.JTextField();
        label_per_08 = new javax.swing.JLabel();
        panel_varFinanc_TasaImpositiva = new javax.swing.JPanel();
        label_varFinanc_TasaImpositiva = new javax.swing.JLabel();
        varFinanc_TasaImpositiva = new javax.swing.JTextField();
        label_per_09 = new javax.swing.JLabel();
        panel_varFinanc_Royalty = new javax.swing.JPanel();
        label_varFinanc_Royalty = new javax.swing.JLabel();
        varFinanc_Royalty = new javax.swing.JTextField();
        label_per_10 = new javax.swing.JLabel();
        panel_varFinanc_TasaDcto = new javax.swing.JPanel();
        label_varFinanc_TasaDcto = new javax.swing.JLabel();
        varFinanc_TasaDcto = new javax.swing.JTextField();
        label_per_12 = new javax.swing.JLabel();
        panel_CalculoVan = new javax.swing.JPanel();
        panel_radioFinanc_TasaDcto = new javax.swing.JPanel();
        radioFinanc_TasaDcto = new javax.swing.JRadioButton();
        panel_radioFinanc_WACC = new javax.swing.JPanel();
        radioFinanc_WACC = new javax.swing.JRadioButton();
        tabRAM = new javax.swing.JPanel();
        panel_varRAM_Disponibilidad = new javax.swing.JPanel();
        label_varRAM_Disponibilidad = new javax.swing.JLabel();
        varRAM_Disponibilidad = new javax.swing.JTextField();
        label_per_07 = new javax.swing.JLabel();
        panel_varRAM_Utilizacion = new javax.swing.JPanel();
        label_varRAM_Utilizacion = new javax.swing.JLabel();
        varRAM_Utilizacion = new javax.swing.JTextField();
        label_per_06 = new javax.swing.JLabel();
        panel_varRAM_ProdMaxDiaria = new javax.swing.JPanel();
        label_varRAM_ProdMaxDiaria = new javax.swing.JLabel();
        varRAM_ProdMaxDiaria = new javax.swing.JTextField();
        label_t_dia = new javax.swing.JLabel();
        tabSimulation = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        buttonExport = new javax.swing.JButton();
        buttonImport = new javax.swing.JButton();
        buttonSimulateVan = new javax.swing.JButton();
        buttonCashFlow = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        // Closing from the title bar disposes the dialog directly and skips the confirmation and
        // save that the close button performs.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(Utilities.getString("Evaluacion_LCC"));
        // Minimum size for the dialog. showMe later sets the actual size explicitly.
        setMinimumSize(new java.awt.Dimension(600, 700));
        // The centre panel holds only the tabbed pane and lays it out along the line axis.
        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));

        // Each tab stacks one row panel per input with a vertical BoxLayout.
        tabInfGral.setLayout(new javax.swing.BoxLayout(tabInfGral, javax.swing.BoxLayout.Y_AXIS));

        // Row panels are capped at 35 pixels high but may grow to 32767 wide. BoxLayout therefore
        // stretches each row across the tab without letting it grow taller.
        panel_varInfGral_NombreDelProyecto.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varInfGral_NombreDelProyecto.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varInfGral_NombreDelProyecto.setPreferredSize(new java.awt.Dimension(500, 35));
        // Left-aligned flow layout inside each row places the caption, field and unit label side
        // by side at their preferred sizes.
        panel_varInfGral_NombreDelProyecto.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varInfGral_NombreDelProyecto.setText("Nombre del proyecto");
        // The caption is fixed at 200 pixels wide, so the fields of this tab start in one column.
        label_varInfGral_NombreDelProyecto.setPreferredSize(new java.awt.Dimension(200, 20));
        panel_varInfGral_NombreDelProyecto.add(label_varInfGral_NombreDelProyecto);

        varInfGral_NombreDelProyecto.setColumns(30);
        panel_varInfGral_NombreDelProyecto.add(varInfGral_NombreDelProyecto);

        tabInfGral.add(panel_varInfGral_NombreDelProyecto);

        panel_varInfGral_Commodity.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varInfGral_Commodity.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varInfGral_Commodity.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varInfGral_Commodity.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varInfGral_Commodity.setText("Commodity");
        label_varInfGral_Commodity.setPreferredSize(new java.awt.Dimension(200, 20));
        panel_varInfGral_Commodity.add(label_varInfGral_Commodity);

        varInfGral_Commodity.setColumns(30);
        panel_varInfGral_Commodity.add(varInfGral_Commodity);

        tabInfGral.add(panel_varInfGral_Commodity);

        panel_varInfGral_MetodoMinero.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varInfGral_MetodoMinero.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varInfGral_MetodoMinero.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varInfGral_MetodoMinero.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varInfGral_MetodoMinero.setText("Método minero");
        label_varInfGral_MetodoMinero.setPreferredSize(new java.awt.Dimension(200, 20));
        panel_varInfGral_MetodoMinero.add(label_varInfGral_MetodoMinero);

        // The only two choices the combo offers. A stored mining method not in this list is not
        // shown by loadData.
        varInfGral_MetodoMinero.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Rajo Abierto", "Rajo Cerrado" }));
        panel_varInfGral_MetodoMinero.add(varInfGral_MetodoMinero);

        tabInfGral.add(panel_varInfGral_MetodoMinero);

        panel_varInfGral_Anos.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varInfGral_Anos.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varInfGral_Anos.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varInfGral_Anos.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varInfGral_Anhos.setText("Periodo de pre-producción");
        label_varInfGral_Anhos.setPreferredSize(new java.awt.Dimension(200, 20));
        panel_varInfGral_Anos.add(label_varInfGral_Anhos);

        varInfGral_Anhos.setColumns(6);
        panel_varInfGral_Anos.add(varInfGral_Anhos);

        label_Anhos_02.setText("Años");
        panel_varInfGral_Anos.add(label_Anhos_02);

        tabInfGral.add(panel_varInfGral_Anos);

        // Angle-bracketed tab captions are placeholders. initI18NResources replaces them by index.
        tabs.addTab("<Inf._General>", tabInfGral);

        tabRecursos.setLayout(new javax.swing.BoxLayout(tabRecursos, javax.swing.BoxLayout.Y_AXIS));

        // The resources tab has a general block and a copper block, each a vertical stack of rows.
        panelRecursos_Varios.setLayout(new javax.swing.BoxLayout(panelRecursos_Varios, javax.swing.BoxLayout.Y_AXIS));

        panel_varRecursos_VolTotalMineralizable.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varRecursos_VolTotalMineralizable.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varRecursos_VolTotalMineralizable.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varRecursos_VolTotalMineralizable.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varRecursos_VolTotalMineralizable.setText("Vol. Total mineralizable");
        label_varRecursos_VolTotalMineralizable.setMaximumSize(new java.awt.Dimension(300, 20));
        label_varRecursos_VolTotalMineralizable.setMinimumSize(new java.awt.Dimension(300, 20));
        // Captions on this tab are 300 pixels wide, fixed as minimum, maximum and preferred, to
        // keep the field column aligned.
        label_varRecursos_VolTotalMineralizable.setPreferredSize(new java.awt.Dimension(300, 20));
        panel_varRecursos_VolTotalMineralizable.add(label_varRecursos_VolTotalMineralizable);

        varRecursos_VolTotalMineralizable.setColumns(15);
        // Initial text before loadData runs. It keeps parsing valid if saveData ran before any
        // load.
        varRecursos_VolTotalMineralizable.setText("0");
        panel_varRecursos_VolTotalMineralizable.add(varRecursos_VolTotalMineralizable);

        // HTML text lets the label show a superscript in the unit.
        label_m3_01.setText("<html>(Mm<sup>3</sup>)</html>");
        panel_varRecursos_VolTotalMineralizable.add(label_m3_01);

        panelRecursos_Varios.add(panel_varRecursos_VolTotalMineralizable);

        panel_varRecursos_PesoEspecifico.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varRecursos_PesoEspecifico.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varRecursos_PesoEspecifico.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varRecursos_PesoEspecifico.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varRecursos_PesoEspecifico.setText("Peso específico");
        label_varRecursos_PesoEspecifico.setMaximumSize(new java.awt.Dimension(300, 20));
        label_varRecursos_PesoEspecifico.setMinimumSize(new java.awt.Dimension(300, 20));
        label_varRecursos_PesoEspecifico.setPreferredSize(new java.awt.Dimension(300, 20));
        panel_varRecursos_PesoEspecifico.add(label_varRecursos_PesoEspecifico);

        varRecursos_PesoEspecifico.setColumns(15);
        varRecursos_PesoEspecifico.setText("0");
        panel_varRecursos_PesoEspecifico.add(varRecursos_PesoEspecifico);

        label_t_m3_01.setText("<html>(t /m<sup>3</sup>)</html>");
        panel_varRecursos_PesoEspecifico.add(label_t_m3_01);

        panelRecursos_Varios.add(panel_varRecursos_PesoEspecifico);

        panel_varRecursos_RecuperacionMinera.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varRecursos_RecuperacionMinera.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varRecursos_RecuperacionMinera.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varRecursos_RecuperacionMinera.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varRecursos_RecuperacionMinera.setText("Recuperación minera");
        label_varRecursos_RecuperacionMinera.setMaximumSize(new java.awt.Dimension(300, 20));
        label_varRecursos_RecuperacionMinera.setMinimumSize(new java.awt.Dimension(300, 20));
        label_varRecursos_RecuperacionMinera.setPreferredSize(new java.awt.Dimension(300, 20));
        panel_varRecursos_RecuperacionMinera.add(label_varRecursos_RecuperacionMinera);

        varRecursos_RecuperacionMinera.setColumns(15);
        varRecursos_RecuperacionMinera.setText("0");
        panel_varRecursos_RecuperacionMinera.add(varRecursos_RecuperacionMinera);

        label_per04.setText("%");
        panel_varRecursos_RecuperacionMinera.add(label_per04);

        panelRecursos_Varios.add(panel_varRecursos_RecuperacionMinera);

        panel_varRecursos_PorcentajeDIlucion.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varRecursos_PorcentajeDIlucion.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varRecursos_PorcentajeDIlucion.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varRecursos_PorcentajeDIlucion.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varRecursos_PorcentajeDIlucion.setText("% de Dilución");
        label_varRecursos_PorcentajeDIlucion.setMaximumSize(new java.awt.Dimension(300, 20));
        label_varRecursos_PorcentajeDIlucion.setMinimumSize(new java.awt.Dimension(300, 20));
        label_varRecursos_PorcentajeDIlucion.setPreferredSize(new java.awt.Dimension(300, 20));
        panel_varRecursos_PorcentajeDIlucion.add(label_varRecursos_PorcentajeDIlucion);

        varRecursos_PorcentajeDilucion.setColumns(15);
        varRecursos_PorcentajeDilucion.setText("0");
        panel_varRecursos_PorcentajeDIlucion.add(varRecursos_PorcentajeDilucion);

        label_per_03.setText("%");
        panel_varRecursos_PorcentajeDIlucion.add(label_per_03);

        panelRecursos_Varios.add(panel_varRecursos_PorcentajeDIlucion);

        panel_varRecursos_RazonEsteriles.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varRecursos_RazonEsteriles.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varRecursos_RazonEsteriles.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varRecursos_RazonEsteriles.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varRecursos_RazonEsteriles.setText("Razón de estériles");
        label_varRecursos_RazonEsteriles.setMaximumSize(new java.awt.Dimension(300, 20));
        label_varRecursos_RazonEsteriles.setMinimumSize(new java.awt.Dimension(300, 20));
        label_varRecursos_RazonEsteriles.setPreferredSize(new java.awt.Dimension(300, 20));
        panel_varRecursos_RazonEsteriles.add(label_varRecursos_RazonEsteriles);

        jLabel16.setText("1 :");
        panel_varRecursos_RazonEsteriles.add(jLabel16);

        varRecursos_RazonEsteriles.setColumns(3);
        // The ratio field defaults to 1 and is three columns wide.
        varRecursos_RazonEsteriles.setText("1");
        panel_varRecursos_RazonEsteriles.add(varRecursos_RazonEsteriles);

        panelRecursos_Varios.add(panel_varRecursos_RazonEsteriles);

        panel_varRecursos_MineralTotalAlCorte.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varRecursos_MineralTotalAlCorte.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varRecursos_MineralTotalAlCorte.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varRecursos_MineralTotalAlCorte.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varRecursos_MineralTotalAlCorte.setText("Mineral total al corte");
        label_varRecursos_MineralTotalAlCorte.setMaximumSize(new java.awt.Dimension(300, 20));
        label_varRecursos_MineralTotalAlCorte.setMinimumSize(new java.awt.Dimension(300, 20));
        label_varRecursos_MineralTotalAlCorte.setPreferredSize(new java.awt.Dimension(300, 20));
        panel_varRecursos_MineralTotalAlCorte.add(label_varRecursos_MineralTotalAlCorte);

        // Derived values are JLabels fixed at 100 by 15 pixels. The user cannot edit them, but
        // saveData still parses their text.
        varRecursos_MineralTotalAlCorte.setText("0");
        varRecursos_MineralTotalAlCorte.setMaximumSize(new java.awt.Dimension(100, 15));
        varRecursos_MineralTotalAlCorte.setMinimumSize(new java.awt.Dimension(100, 15));
        varRecursos_MineralTotalAlCorte.setPreferredSize(new java.awt.Dimension(100, 15));
        panel_varRecursos_MineralTotalAlCorte.add(varRecursos_MineralTotalAlCorte);

        label_mt_01.setText("(Mt)");
        panel_varRecursos_MineralTotalAlCorte.add(label_mt_01);

        panelRecursos_Varios.add(panel_varRecursos_MineralTotalAlCorte);

        panel_varRecursos_MineralTotalRecuperado.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varRecursos_MineralTotalRecuperado.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varRecursos_MineralTotalRecuperado.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varRecursos_MineralTotalRecuperado.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varRecursos_MineralTotalRecuperado.setText("Mineral total recuperado");
        label_varRecursos_MineralTotalRecuperado.setMaximumSize(new java.awt.Dimension(300, 20));
        label_varRecursos_MineralTotalRecuperado.setMinimumSize(new java.awt.Dimension(300, 20));
        label_varRecursos_MineralTotalRecuperado.setPreferredSize(new java.awt.Dimension(300, 20));
        panel_varRecursos_MineralTotalRecuperado.add(label_varRecursos_MineralTotalRecuperado);

        varRecursos_MineralTotalRecuperado.setText("0");
        varRecursos_MineralTotalRecuperado.setMaximumSize(new java.awt.Dimension(100, 15));
        varRecursos_MineralTotalRecuperado.setMinimumSize(new java.awt.Dimension(100, 15));
        varRecursos_MineralTotalRecuperado.setPreferredSize(new java.awt.Dimension(100, 15));
        panel_varRecursos_MineralTotalRecuperado.add(varRecursos_MineralTotalRecuperado);

        label_mt_02.setText("(Mt)");
        panel_varRecursos_MineralTotalRecuperado.add(label_mt_02);

        panelRecursos_Varios.add(panel_varRecursos_MineralTotalRecuperado);

        panel_varRecursos_MaterialEsteril.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varRecursos_MaterialEsteril.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varRecursos_MaterialEsteril.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varRecursos_MaterialEsteril.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varRecursos_MaterialEsteril.setText("Material estéril");
        label_varRecursos_MaterialEsteril.setMaximumSize(new java.awt.Dimension(300, 20));
        label_varRecursos_MaterialEsteril.setMinimumSize(new java.awt.Dimension(300, 20));
        label_varRecursos_MaterialEsteril.setPreferredSize(new java.awt.Dimension(300, 20));
        panel_varRecursos_MaterialEsteril.add(label_varRecursos_MaterialEsteril);

        varRecursos_MaterialEsteril.setText("0");
        varRecursos_MaterialEsteril.setMaximumSize(new java.awt.Dimension(100, 15));
        varRecursos_MaterialEsteril.setMinimumSize(new java.awt.Dimension(100, 15));
        varRecursos_MaterialEsteril.setPreferredSize(new java.awt.Dimension(100, 15));
        panel_varRecursos_MaterialEsteril.add(varRecursos_MaterialEsteril);

        label_mt_03.setText("(Mt)");
        panel_varRecursos_MaterialEsteril.add(label_mt_03);

        panelRecursos_Varios.add(panel_varRecursos_MaterialEsteril);

        panel_varRecursos_TotalMinado.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varRecursos_TotalMinado.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varRecursos_TotalMinado.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varRecursos_TotalMinado.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varRecursos_TotalMinado.setText("Total minado (mineral + esteril)");
        label_varRecursos_TotalMinado.setMaximumSize(new java.awt.Dimension(300, 20));
        label_varRecursos_TotalMinado.setMinimumSize(new java.awt.Dimension(300, 20));
        label_varRecursos_TotalMinado.setPreferredSize(new java.awt.Dimension(300, 20));
        panel_varRecursos_TotalMinado.add(label_varRecursos_TotalMinado);

        varRecursos_TotalMinado.setText("0");
        varRecursos_TotalMinado.setMaximumSize(new java.awt.Dimension(100, 15));
        varRecursos_TotalMinado.setMinimumSize(new java.awt.Dimension(100, 15));
        varRecursos_TotalMinado.setPreferredSize(new java.awt.Dimension(100, 15));
        panel_varRecursos_TotalMinado.add(varRecursos_TotalMinado);

        label_mt_04.setText("(Mt)");
        panel_varRecursos_TotalMinado.add(label_mt_04);

        panelRecursos_Varios.add(panel_varRecursos_TotalMinado);

        tabRecursos.add(panelRecursos_Varios);

        // This border is localized here, not in initI18NResources, because its text comes from
        // Utilities.getString at creation.
        panelRecursos_Cobre.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Cobre")));
        panelRecursos_Cobre.setLayout(new javax.swing.BoxLayout(panelRecursos_Cobre, javax.swing.BoxLayout.Y_AXIS));

        panel_varRecursos_LeyDelMineral.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varRecursos_LeyDelMineral.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varRecursos_LeyDelMineral.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varRecursos_LeyDelMineral.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varRecursos_LeyDelMineral.setText("Ley del mineral");
        label_varRecursos_LeyDelMineral.setMaximumSize(new java.awt.Dimension(300, 20));
        label_varRecursos_LeyDelMineral.setMinimumSize(new java.awt.Dimension(300, 20));
        label_varRecursos_LeyDelMineral.setPreferredSize(new java.awt.Dimension(300, 20));
        panel_varRecursos_LeyDelMineral.add(label_varRecursos_LeyDelMineral);

        varRecursos_LeyDelMineral.setColumns(15);
        varRecursos_LeyDelMineral.setText("0");
        panel_varRecursos_LeyDelMineral.add(varRecursos_LeyDelMineral);

        label_per_13.setText("%");
        panel_varRecursos_LeyDelMineral.add(label_per_13);

        panelRecursos_Cobre.add(panel_varRecursos_LeyDelMineral);

        panel_varRecursos_RecuperacionPlanta.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varRecursos_RecuperacionPlanta.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varRecursos_RecuperacionPlanta.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varRecursos_RecuperacionPlanta.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varRecursos_RecuperacionPlanta.setText("Recuperación planta");
        label_varRecursos_RecuperacionPlanta.setMaximumSize(new java.awt.Dimension(300, 20));
        label_varRecursos_RecuperacionPlanta.setMinimumSize(new java.awt.Dimension(300, 20));
        label_varRecursos_RecuperacionPlanta.setPreferredSize(new java.awt.Dimension(300, 20));
        panel_varRecursos_RecuperacionPlanta.add(label_varRecursos_RecuperacionPlanta);

        varRecursos_RecuperacionPlanta.setColumns(15);
        varRecursos_RecuperacionPlanta.setText("0");
        panel_varRecursos_RecuperacionPlanta.add(varRecursos_RecuperacionPlanta);

        label_per_14.setText("%");
        panel_varRecursos_RecuperacionPlanta.add(label_per_14);

        panelRecursos_Cobre.add(panel_varRecursos_RecuperacionPlanta);

        panel_varRecursos_MineralTotal.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varRecursos_MineralTotal.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varRecursos_MineralTotal.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varRecursos_MineralTotal.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varRecursos_MineralTotal.setText("Mineral total");
        label_varRecursos_MineralTotal.setMaximumSize(new java.awt.Dimension(300, 20));
        label_varRecursos_MineralTotal.setMinimumSize(new java.awt.Dimension(300, 20));
        label_varRecursos_MineralTotal.setPreferredSize(new java.awt.Dimension(300, 20));
        panel_varRecursos_MineralTotal.add(label_varRecursos_MineralTotal);

        varRecursos_MineralTotal.setText("0");
        varRecursos_MineralTotal.setMaximumSize(new java.awt.Dimension(100, 15));
        varRecursos_MineralTotal.setMinimumSize(new java.awt.Dimension(100, 15));
        varRecursos_MineralTotal.setPreferredSize(new java.awt.Dimension(100, 15));
        panel_varRecursos_MineralTotal.add(varRecursos_MineralTotal);

        label_t_01.setText("(t)");
        panel_varRecursos_MineralTotal.add(label_t_01);

        panelRecursos_Cobre.add(panel_varRecursos_MineralTotal);

        panel_varRecursos_MineralTotalMinado.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varRecursos_MineralTotalMinado.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varRecursos_MineralTotalMinado.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varRecursos_MineralTotalMinado.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varRecursos_MineralTotalMinado.setText("Mineral total minado");
        label_varRecursos_MineralTotalMinado.setMaximumSize(new java.awt.Dimension(300, 20));
        label_varRecursos_MineralTotalMinado.setMinimumSize(new java.awt.Dimension(300, 20));
        label_varRecursos_MineralTotalMinado.setPreferredSize(new java.awt.Dimension(300, 20));
        panel_varRecursos_MineralTotalMinado.add(label_varRecursos_MineralTotalMinado);

        varRecursos_MineralTotalMinado.setText("0");
        varRecursos_MineralTotalMinado.setMaximumSize(new java.awt.Dimension(100, 15));
        varRecursos_MineralTotalMinado.setMinimumSize(new java.awt.Dimension(100, 15));
        varRecursos_MineralTotalMinado.setPreferredSize(new java.awt.Dimension(100, 15));
        panel_varRecursos_MineralTotalMinado.add(varRecursos_MineralTotalMinado);

        label_t_02.setText("(t)");
        panel_varRecursos_MineralTotalMinado.add(label_t_02);

        panelRecursos_Cobre.add(panel_varRecursos_MineralTotalMinado);

        panel_varRecursos_MineralTotalRecuperadoCobre.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varRecursos_MineralTotalRecuperadoCobre.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varRecursos_MineralTotalRecuperadoCobre.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varRecursos_MineralTotalRecuperadoCobre.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varRecursos_MineralTotalRecuperadoCobre.setText("Mineral total recuperado");
        label_varRecursos_MineralTotalRecuperadoCobre.setMaximumSize(new java.awt.Dimension(300, 20));
        label_varRecursos_MineralTotalRecuperadoCobre.setMinimumSize(new java.awt.Dimension(300, 20));
        label_varRecursos_MineralTotalRecuperadoCobre.setPreferredSize(new java.awt.Dimension(300, 20));
        panel_varRecursos_MineralTotalRecuperadoCobre.add(label_varRecursos_MineralTotalRecuperadoCobre);

        varRecursos_MineralTotalRecuperadoCobre.setText("0");
        varRecursos_MineralTotalRecuperadoCobre.setMaximumSize(new java.awt.Dimension(100, 15));
        varRecursos_MineralTotalRecuperadoCobre.setMinimumSize(new java.awt.Dimension(100, 15));
        varRecursos_MineralTotalRecuperadoCobre.setPreferredSize(new java.awt.Dimension(100, 15));
        panel_varRecursos_MineralTotalRecuperadoCobre.add(varRecursos_MineralTotalRecuperadoCobre);

        label_t_03.setText("(t)");
        panel_varRecursos_MineralTotalRecuperadoCobre.add(label_t_03);

        panelRecursos_Cobre.add(panel_varRecursos_MineralTotalRecuperadoCobre);

        tabRecursos.add(panelRecursos_Cobre);

        tabs.addTab("<Recursos>", tabRecursos);

        tabTasasMineras.setLayout(new javax.swing.BoxLayout(tabTasasMineras, javax.swing.BoxLayout.Y_AXIS));

        // Placeholder title that initI18NResources replaces through the TitledBorder cast.
        panel_MetodoDeCalculoDeTasas.setBorder(javax.swing.BorderFactory.createTitledBorder("<Metodo_de_calculo_de_tasas>"));
        panel_MetodoDeCalculoDeTasas.setLayout(new javax.swing.BoxLayout(panel_MetodoDeCalculoDeTasas, javax.swing.BoxLayout.Y_AXIS));

        panel_radioTasasMin_EstimacVidaUtilTasas.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_radioTasasMin_EstimacVidaUtilTasas.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_radioTasasMin_EstimacVidaUtilTasas.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_radioTasasMin_EstimacVidaUtilTasas.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // Life estimation is the default method. That is why the production-years field below
        // starts disabled.
        radioTasasMin_EstimacVidaUtilTasas.setSelected(true);
        radioTasasMin_EstimacVidaUtilTasas.setText("Estimación de la vida útil a partir de tasas");
        panel_radioTasasMin_EstimacVidaUtilTasas.add(radioTasasMin_EstimacVidaUtilTasas);

        panel_MetodoDeCalculoDeTasas.add(panel_radioTasasMin_EstimacVidaUtilTasas);

        panel_radioTasasMin_HorizonteTiempoProdFijo.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_radioTasasMin_HorizonteTiempoProdFijo.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_radioTasasMin_HorizonteTiempoProdFijo.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_radioTasasMin_HorizonteTiempoProdFijo.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        radioTasasMin_HorizonteTiempoProdFijo.setText("Horizonte de tiempo de producción fijo");
        panel_radioTasasMin_HorizonteTiempoProdFijo.add(radioTasasMin_HorizonteTiempoProdFijo);

        panel_MetodoDeCalculoDeTasas.add(panel_radioTasasMin_HorizonteTiempoProdFijo);

        panel_varTasasMinerales_AnhosProd.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varTasasMinerales_AnhosProd.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varTasasMinerales_AnhosProd.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varTasasMinerales_AnhosProd.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varTasasMinerales_AnhosProd.setText("N° de años de producción");
        label_varTasasMinerales_AnhosProd.setPreferredSize(new java.awt.Dimension(200, 20));
        panel_varTasasMinerales_AnhosProd.add(label_varTasasMinerales_AnhosProd);

        varTasasMinerales_AnhosProd.setColumns(6);
        varTasasMinerales_AnhosProd.setText("0");
        // Disabled to match the default method. setRadioTasasMinMethodChoiceGUI changes it
        // whenever the choice changes.
        varTasasMinerales_AnhosProd.setEnabled(false);
        panel_varTasasMinerales_AnhosProd.add(varTasasMinerales_AnhosProd);

        label_anhos_03.setText("Años");
        panel_varTasasMinerales_AnhosProd.add(label_anhos_03);

        panel_MetodoDeCalculoDeTasas.add(panel_varTasasMinerales_AnhosProd);

        tabTasasMineras.add(panel_MetodoDeCalculoDeTasas);

        panel_TasasDeExtraccion.setBorder(javax.swing.BorderFactory.createTitledBorder("<Tasas_de_extraccion>"));
        panel_TasasDeExtraccion.setLayout(new javax.swing.BoxLayout(panel_TasasDeExtraccion, javax.swing.BoxLayout.Y_AXIS));

        panel_varTasasMinerales_TasaExtEstimada_NoEsteriles.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varTasasMinerales_TasaExtEstimada_NoEsteriles.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varTasasMinerales_TasaExtEstimada_NoEsteriles.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varTasasMinerales_TasaExtEstimada_NoEsteriles.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // The no-waste extraction rate is the default choice of its group.
        radioTasasMinerales_TasaExtEstimadaNoEsteriles.setSelected(true);
        radioTasasMinerales_TasaExtEstimadaNoEsteriles.setText("Tasa de extracción estimada (no considera estériles)");
        // Extraction radios are fixed at 450 pixels, so their rate fields line up under each
        // other.
        radioTasasMinerales_TasaExtEstimadaNoEsteriles.setMaximumSize(new java.awt.Dimension(450, 24));
        radioTasasMinerales_TasaExtEstimadaNoEsteriles.setMinimumSize(new java.awt.Dimension(450, 24));
        radioTasasMinerales_TasaExtEstimadaNoEsteriles.setPreferredSize(new java.awt.Dimension(450, 24));
        panel_varTasasMinerales_TasaExtEstimada_NoEsteriles.add(radioTasasMinerales_TasaExtEstimadaNoEsteriles);

        varTasasMinerales_TasaExtEstimada_NoEsteriles.setColumns(10);
        varTasasMinerales_TasaExtEstimada_NoEsteriles.setText("0");
        panel_varTasasMinerales_TasaExtEstimada_NoEsteriles.add(varTasasMinerales_TasaExtEstimada_NoEsteriles);

        label_t_h_01.setText("<html>(t /h)</html>");
        panel_varTasasMinerales_TasaExtEstimada_NoEsteriles.add(label_t_h_01);

        panel_TasasDeExtraccion.add(panel_varTasasMinerales_TasaExtEstimada_NoEsteriles);

        panel_varTasasMinerales_TasaExtEstimada_SiEsteriles.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varTasasMinerales_TasaExtEstimada_SiEsteriles.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varTasasMinerales_TasaExtEstimada_SiEsteriles.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varTasasMinerales_TasaExtEstimada_SiEsteriles.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        radioTasasMinerales_TasaExtEstimadaSiEsteriles.setText("Tasa de extracción estimada (sí considera estériles)");
        radioTasasMinerales_TasaExtEstimadaSiEsteriles.setMaximumSize(new java.awt.Dimension(450, 24));
        radioTasasMinerales_TasaExtEstimadaSiEsteriles.setMinimumSize(new java.awt.Dimension(450, 24));
        radioTasasMinerales_TasaExtEstimadaSiEsteriles.setPreferredSize(new java.awt.Dimension(450, 24));
        panel_varTasasMinerales_TasaExtEstimada_SiEsteriles.add(radioTasasMinerales_TasaExtEstimadaSiEsteriles);

        varTasasMinerales_TasaExtEstimada_SiEsteriles.setColumns(10);
        varTasasMinerales_TasaExtEstimada_SiEsteriles.setText("0");
        panel_varTasasMinerales_TasaExtEstimada_SiEsteriles.add(varTasasMinerales_TasaExtEstimada_SiEsteriles);

        label_t_h_02.setText("<html>(t /h)</html>");
        panel_varTasasMinerales_TasaExtEstimada_SiEsteriles.add(label_t_h_02);

        panel_TasasDeExtraccion.add(panel_varTasasMinerales_TasaExtEstimada_SiEsteriles);

        panel_varTasasMinerales_TasaExtTaylor.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varTasasMinerales_TasaExtTaylor.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varTasasMinerales_TasaExtTaylor.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varTasasMinerales_TasaExtTaylor.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        radioTasasMinerales_TasaExtTaylor.setText("Tasa de extracción de Taylor (no considera estériles)");
        radioTasasMinerales_TasaExtTaylor.setMaximumSize(new java.awt.Dimension(450, 24));
        radioTasasMinerales_TasaExtTaylor.setMinimumSize(new java.awt.Dimension(450, 24));
        radioTasasMinerales_TasaExtTaylor.setPreferredSize(new java.awt.Dimension(450, 24));
        panel_varTasasMinerales_TasaExtTaylor.add(radioTasasMinerales_TasaExtTaylor);

        varTasasMinerales_TasaExtTaylor.setColumns(10);
        varTasasMinerales_TasaExtTaylor.setText("0");
        panel_varTasasMinerales_TasaExtTaylor.add(varTasasMinerales_TasaExtTaylor);

        label_t_h_03.setText("<html>(t /h)</html>");
        panel_varTasasMinerales_TasaExtTaylor.add(label_t_h_03);

        panel_TasasDeExtraccion.add(panel_varTasasMinerales_TasaExtTaylor);

        tabTasasMineras.add(panel_TasasDeExtraccion);

        panel_TiempoOperacion.setBorder(javax.swing.BorderFactory.createTitledBorder("<Tiempo_de_operacion>"));
        panel_TiempoOperacion.setLayout(new javax.swing.BoxLayout(panel_TiempoOperacion, javax.swing.BoxLayout.Y_AXIS));

        panel_varTasasMinerales_DiasProduccion.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varTasasMinerales_DiasProduccion.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varTasasMinerales_DiasProduccion.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varTasasMinerales_DiasProduccion.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varTasasMinerales_DiasProduccion.setText("Días de producción");
        // Captions in the operating-time block are 400 pixels wide, wider than on other tabs, to
        // fit the longer texts.
        label_varTasasMinerales_DiasProduccion.setMaximumSize(new java.awt.Dimension(400, 20));
        label_varTasasMinerales_DiasProduccion.setMinimumSize(new java.awt.Dimension(400, 20));
        label_varTasasMinerales_DiasProduccion.setPreferredSize(new java.awt.Dimension(400, 20));
        panel_varTasasMinerales_DiasProduccion.add(label_varTasasMinerales_DiasProduccion);

        varTasasMinerales_DiasProduccion.setColumns(8);
        varTasasMinerales_DiasProduccion.setText("0");
        panel_varTasasMinerales_DiasProduccion.add(varTasasMinerales_DiasProduccion);

        label_varTasasMinerales_DiasProduccion_Days_Key.setText("Días");
        panel_varTasasMinerales_DiasProduccion.add(label_varTasasMinerales_DiasProduccion_Days_Key);

        panel_TiempoOperacion.add(panel_varTasasMinerales_DiasProduccion);

        panel_varTasasMinerales_MineralPorDia.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varTasasMinerales_MineralPorDia.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varTasasMinerales_MineralPorDia.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varTasasMinerales_MineralPorDia.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varTasasMinerales_MineralPorDia.setText("Mineral por día");
        label_varTasasMinerales_MineralPorDia.setMaximumSize(new java.awt.Dimension(400, 20));
        label_varTasasMinerales_MineralPorDia.setMinimumSize(new java.awt.Dimension(400, 20));
        label_varTasasMinerales_MineralPorDia.setPreferredSize(new java.awt.Dimension(400, 20));
        panel_varTasasMinerales_MineralPorDia.add(label_varTasasMinerales_MineralPorDia);

        // Mineral per day is a derived label. It starts at "0" so saveData can parse it before the
        // first load.
        varTasasMinerales_MineralPorDia.setText("0");
        varTasasMinerales_MineralPorDia.setMaximumSize(new java.awt.Dimension(100, 15));
        varTasasMinerales_MineralPorDia.setMinimumSize(new java.awt.Dimension(100, 15));
        varTasasMinerales_MineralPorDia.setPreferredSize(new java.awt.Dimension(100, 15));
        panel_varTasasMinerales_MineralPorDia.add(varTasasMinerales_MineralPorDia);

        label_t_dia_01.setText("(t / día)");
        panel_varTasasMinerales_MineralPorDia.add(label_t_dia_01);

        panel_TiempoOperacion.add(panel_varTasasMinerales_MineralPorDia);

        panel_varTasasMinerales_MineralPorAno.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varTasasMinerales_MineralPorAno.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varTasasMinerales_MineralPorAno.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varTasasMinerales_MineralPorAno.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varTasasMinerales_MineralPorAno.setText("Mineral por año");
        label_varTasasMinerales_MineralPorAno.setMaximumSize(new java.awt.Dimension(400, 20));
        label_varTasasMinerales_MineralPorAno.setMinimumSize(new java.awt.Dimension(400, 20));
        label_varTasasMinerales_MineralPorAno.setPreferredSize(new java.awt.Dimension(400, 20));
        panel_varTasasMinerales_MineralPorAno.add(label_varTasasMinerales_MineralPorAno);

        varTasasMinerales_MineralPorAno.setText("0");
        varTasasMinerales_MineralPorAno.setMaximumSize(new java.awt.Dimension(100, 15));
        varTasasMinerales_MineralPorAno.setMinimumSize(new java.awt.Dimension(100, 15));
        varTasasMinerales_MineralPorAno.setPreferredSize(new java.awt.Dimension(100, 15));
        panel_varTasasMinerales_MineralPorAno.add(varTasasMinerales_MineralPorAno);

        label_mt_anho_01.setText("(Mt / año)");
        panel_varTasasMinerales_MineralPorAno.add(label_mt_anho_01);

        panel_TiempoOperacion.add(panel_varTasasMinerales_MineralPorAno);

        panel_varTasasMinerales_MaterialTotalPorAno.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varTasasMinerales_MaterialTotalPorAno.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varTasasMinerales_MaterialTotalPorAno.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varTasasMinerales_MaterialTotalPorAno.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varTasasMinerales_MaterialTotalPorAno.setText("Material total por año (mineral y estéril)");
        label_varTasasMinerales_MaterialTotalPorAno.setMaximumSize(new java.awt.Dimension(400, 20));
        label_varTasasMinerales_MaterialTotalPorAno.setMinimumSize(new java.awt.Dimension(400, 20));
        label_varTasasMinerales_MaterialTotalPorAno.setPreferredSize(new java.awt.Dimension(400, 20));
        panel_varTasasMinerales_MaterialTotalPorAno.add(label_varTasasMinerales_MaterialTotalPorAno);

        varTasasMinerales_MaterialTotalPorAno.setText("0");
        varTasasMinerales_MaterialTotalPorAno.setMaximumSize(new java.awt.Dimension(100, 15));
        varTasasMinerales_MaterialTotalPorAno.setMinimumSize(new java.awt.Dimension(100, 15));
        varTasasMinerales_MaterialTotalPorAno.setPreferredSize(new java.awt.Dimension(100, 15));
        panel_varTasasMinerales_MaterialTotalPorAno.add(varTasasMinerales_MaterialTotalPorAno);

        label_mt_anho_02.setText("(Mt / año)");
        panel_varTasasMinerales_MaterialTotalPorAno.add(label_mt_anho_02);

        panel_TiempoOperacion.add(panel_varTasasMinerales_MaterialTotalPorAno);

        panel_varTasasMinerales_VidaUtilMina.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varTasasMinerales_VidaUtilMina.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varTasasMinerales_VidaUtilMina.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varTasasMinerales_VidaUtilMina.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varTasasMinerales_VidaUtilMina.setText("Vida útil mina");
        label_varTasasMinerales_VidaUtilMina.setMaximumSize(new java.awt.Dimension(400, 20));
        label_varTasasMinerales_VidaUtilMina.setMinimumSize(new java.awt.Dimension(400, 20));
        label_varTasasMinerales_VidaUtilMina.setPreferredSize(new java.awt.Dimension(400, 20));
        panel_varTasasMinerales_VidaUtilMina.add(label_varTasasMinerales_VidaUtilMina);

        varTasasMinerales_VidaUtilMina.setText("0");
        varTasasMinerales_VidaUtilMina.setMaximumSize(new java.awt.Dimension(100, 15));
        varTasasMinerales_VidaUtilMina.setMinimumSize(new java.awt.Dimension(100, 15));
        varTasasMinerales_VidaUtilMina.setPreferredSize(new java.awt.Dimension(100, 15));
        panel_varTasasMinerales_VidaUtilMina.add(varTasasMinerales_VidaUtilMina);

        label_anhos_01.setText("Años");
        panel_varTasasMinerales_VidaUtilMina.add(label_anhos_01);

        panel_TiempoOperacion.add(panel_varTasasMinerales_VidaUtilMina);

        tabTasasMineras.add(panel_TiempoOperacion);

        // The initial-rates block is a five-column table of three rows: year headers,
        // productive-time inputs and production-capacity results. Each row uses a 200 pixel
        // caption, a 25 pixel spacer and 70 pixel cells, so the columns line up.
        panel_TasasProdIniciales.setBorder(javax.swing.BorderFactory.createTitledBorder("<Tasas_de_produccion_iniciales>"));
        panel_TasasProdIniciales.setLayout(new javax.swing.BoxLayout(panel_TasasProdIniciales, javax.swing.BoxLayout.Y_AXIS));

        panel_varTasasMinerales_ProdPosible_Key.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varTasasMinerales_ProdPosible_Key.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varTasasMinerales_ProdPosible_Key.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varTasasMinerales_ProdPosible_Key.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // Bold, right-aligned caption for the header row. initI18NResources sets its text.
        label_Anhos_04.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12)); // NOI18N
        label_Anhos_04.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        label_Anhos_04.setText("<Anhos>");
        label_Anhos_04.setPreferredSize(new java.awt.Dimension(200, 20));
        panel_varTasasMinerales_ProdPosible_Key.add(label_Anhos_04);

        label_spacer_8.setMaximumSize(new java.awt.Dimension(25, 15));
        label_spacer_8.setMinimumSize(new java.awt.Dimension(25, 15));
        label_spacer_8.setPreferredSize(new java.awt.Dimension(25, 15));
        panel_varTasasMinerales_ProdPosible_Key.add(label_spacer_8);

        // Year headers 1 to 5, bold and centred over the 70 pixel cells below.
        varTasasMinerales_ProdPosible_1_Key.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12)); // NOI18N
        varTasasMinerales_ProdPosible_1_Key.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        varTasasMinerales_ProdPosible_1_Key.setText("1");
        varTasasMinerales_ProdPosible_1_Key.setMaximumSize(new java.awt.Dimension(70, 15));
        varTasasMinerales_ProdPosible_1_Key.setMinimumSize(new java.awt.Dimension(70, 15));
        varTasasMinerales_ProdPosible_1_Key.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varTasasMinerales_ProdPosible_Key.add(varTasasMinerales_ProdPosible_1_Key);

        varTasasMinerales_ProdPosible_2_Key.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12)); // NOI18N
        varTasasMinerales_ProdPosible_2_Key.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        varTasasMinerales_ProdPosible_2_Key.setText("2");
        varTasasMinerales_ProdPosible_2_Key.setMaximumSize(new java.awt.Dimension(70, 15));
        varTasasMinerales_ProdPosible_2_Key.setMinimumSize(new java.awt.Dimension(70, 15));
        varTasasMinerales_ProdPosible_2_Key.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varTasasMinerales_ProdPosible_Key.add(varTasasMinerales_ProdPosible_2_Key);

        varTasasMinerales_ProdPosible_3_Key.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12)); // NOI18N
        varTasasMinerales_ProdPosible_3_Key.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        varTasasMinerales_ProdPosible_3_Key.setText("3");
        varTasasMinerales_ProdPosible_3_Key.setMaximumSize(new java.awt.Dimension(70, 15));
        varTasasMinerales_ProdPosible_3_Key.setMinimumSize(new java.awt.Dimension(70, 15));
        varTasasMinerales_ProdPosible_3_Key.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varTasasMinerales_ProdPosible_Key.add(varTasasMinerales_ProdPosible_3_Key);

        varTasasMinerales_ProdPosible_4_Key.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12)); // NOI18N
        varTasasMinerales_ProdPosible_4_Key.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        varTasasMinerales_ProdPosible_4_Key.setText("4");
        varTasasMinerales_ProdPosible_4_Key.setMaximumSize(new java.awt.Dimension(70, 15));
        varTasasMinerales_ProdPosible_4_Key.setMinimumSize(new java.awt.Dimension(70, 15));
        varTasasMinerales_ProdPosible_4_Key.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varTasasMinerales_ProdPosible_Key.add(varTasasMinerales_ProdPosible_4_Key);

        varTasasMinerales_ProdPosible_5_Key.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12)); // NOI18N
        varTasasMinerales_ProdPosible_5_Key.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        varTasasMinerales_ProdPosible_5_Key.setText("5");
        varTasasMinerales_ProdPosible_5_Key.setMaximumSize(new java.awt.Dimension(70, 15));
        varTasasMinerales_ProdPosible_5_Key.setMinimumSize(new java.awt.Dimension(70, 15));
        varTasasMinerales_ProdPosible_5_Key.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varTasasMinerales_ProdPosible_Key.add(varTasasMinerales_ProdPosible_5_Key);

        panel_TasasProdIniciales.add(panel_varTasasMinerales_ProdPosible_Key);

        panel_varTasasMinerales_TiempoProdAno.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varTasasMinerales_TiempoProdAno.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varTasasMinerales_TiempoProdAno.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varTasasMinerales_TiempoProdAno.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varTasasMinerales_TiempoProdAno.setText("Tiempo Productivo del año");
        label_varTasasMinerales_TiempoProdAno.setPreferredSize(new java.awt.Dimension(200, 20));
        panel_varTasasMinerales_TiempoProdAno.add(label_varTasasMinerales_TiempoProdAno);

        label_spacer_07.setMaximumSize(new java.awt.Dimension(25, 15));
        label_spacer_07.setMinimumSize(new java.awt.Dimension(25, 15));
        label_spacer_07.setPreferredSize(new java.awt.Dimension(25, 15));
        panel_varTasasMinerales_TiempoProdAno.add(label_spacer_07);

        // Productive-time inputs are sized like the header cells rather than by column count, so
        // each sits under its year.
        varTasasMinerales_TiempoProdAno_1.setText("0");
        varTasasMinerales_TiempoProdAno_1.setMaximumSize(new java.awt.Dimension(70, 20));
        varTasasMinerales_TiempoProdAno_1.setMinimumSize(new java.awt.Dimension(70, 20));
        varTasasMinerales_TiempoProdAno_1.setPreferredSize(new java.awt.Dimension(70, 20));
        panel_varTasasMinerales_TiempoProdAno.add(varTasasMinerales_TiempoProdAno_1);

        varTasasMinerales_TiempoProdAno_2.setText("0");
        varTasasMinerales_TiempoProdAno_2.setMaximumSize(new java.awt.Dimension(70, 20));
        varTasasMinerales_TiempoProdAno_2.setMinimumSize(new java.awt.Dimension(70, 20));
        varTasasMinerales_TiempoProdAno_2.setPreferredSize(new java.awt.Dimension(70, 20));
        panel_varTasasMinerales_TiempoProdAno.add(varTasasMinerales_TiempoProdAno_2);

        varTasasMinerales_TiempoProdAno_3.setText("0");
        varTasasMinerales_TiempoProdAno_3.setMaximumSize(new java.awt.Dimension(70, 20));
        varTasasMinerales_TiempoProdAno_3.setMinimumSize(new java.awt.Dimension(70, 20));
        varTasasMinerales_TiempoProdAno_3.setPreferredSize(new java.awt.Dimension(70, 20));
        panel_varTasasMinerales_TiempoProdAno.add(varTasasMinerales_TiempoProdAno_3);

        varTasasMinerales_TiempoProdAno_4.setText("0");
        varTasasMinerales_TiempoProdAno_4.setMaximumSize(new java.awt.Dimension(70, 20));
        varTasasMinerales_TiempoProdAno_4.setMinimumSize(new java.awt.Dimension(70, 20));
        varTasasMinerales_TiempoProdAno_4.setPreferredSize(new java.awt.Dimension(70, 20));
        panel_varTasasMinerales_TiempoProdAno.add(varTasasMinerales_TiempoProdAno_4);

        varTasasMinerales_TiempoProdAno_5.setText("0");
        varTasasMinerales_TiempoProdAno_5.setMaximumSize(new java.awt.Dimension(70, 20));
        varTasasMinerales_TiempoProdAno_5.setMinimumSize(new java.awt.Dimension(70, 20));
        varTasasMinerales_TiempoProdAno_5.setPreferredSize(new java.awt.Dimension(70, 20));
        panel_varTasasMinerales_TiempoProdAno.add(varTasasMinerales_TiempoProdAno_5);

        // The unit label is fixed at 25 pixels, so it ends the row after the fifth cell.
        label_per_15.setText("%");
        label_per_15.setMaximumSize(new java.awt.Dimension(25, 15));
        label_per_15.setMinimumSize(new java.awt.Dimension(25, 15));
        label_per_15.setPreferredSize(new java.awt.Dimension(25, 15));
        panel_varTasasMinerales_TiempoProdAno.add(label_per_15);

        panel_TasasProdIniciales.add(panel_varTasasMinerales_TiempoProdAno);

        panel_varTasasMinerales_ProdPosible_Value.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varTasasMinerales_ProdPosible_Value.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varTasasMinerales_ProdPosible_Value.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varTasasMinerales_ProdPosible_Value.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varTasasMinerales_ProdPosible.setText("Prod. posible de Mineral");
        label_varTasasMinerales_ProdPosible.setPreferredSize(new java.awt.Dimension(200, 20));
        panel_varTasasMinerales_ProdPosible_Value.add(label_varTasasMinerales_ProdPosible);

        label_spacer_06.setMaximumSize(new java.awt.Dimension(25, 15));
        label_spacer_06.setMinimumSize(new java.awt.Dimension(25, 15));
        label_spacer_06.setPreferredSize(new java.awt.Dimension(25, 15));
        panel_varTasasMinerales_ProdPosible_Value.add(label_spacer_06);

        // Production-capacity cells are labels. loadData fills them from the container's
        // five-element array.
        varTasasMinerales_ProdPosible_1.setText("0");
        varTasasMinerales_ProdPosible_1.setMaximumSize(new java.awt.Dimension(70, 15));
        varTasasMinerales_ProdPosible_1.setMinimumSize(new java.awt.Dimension(70, 15));
        varTasasMinerales_ProdPosible_1.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varTasasMinerales_ProdPosible_Value.add(varTasasMinerales_ProdPosible_1);

        varTasasMinerales_ProdPosible_2.setText("0");
        varTasasMinerales_ProdPosible_2.setMaximumSize(new java.awt.Dimension(70, 15));
        varTasasMinerales_ProdPosible_2.setMinimumSize(new java.awt.Dimension(70, 15));
        varTasasMinerales_ProdPosible_2.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varTasasMinerales_ProdPosible_Value.add(varTasasMinerales_ProdPosible_2);

        varTasasMinerales_ProdPosible_3.setText("0");
        varTasasMinerales_ProdPosible_3.setMaximumSize(new java.awt.Dimension(70, 15));
        varTasasMinerales_ProdPosible_3.setMinimumSize(new java.awt.Dimension(70, 15));
        varTasasMinerales_ProdPosible_3.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varTasasMinerales_ProdPosible_Value.add(varTasasMinerales_ProdPosible_3);

        varTasasMinerales_ProdPosible_4.setText("0");
        varTasasMinerales_ProdPosible_4.setMaximumSize(new java.awt.Dimension(70, 15));
        varTasasMinerales_ProdPosible_4.setMinimumSize(new java.awt.Dimension(70, 15));
        varTasasMinerales_ProdPosible_4.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varTasasMinerales_ProdPosible_Value.add(varTasasMinerales_ProdPosible_4);

        varTasasMinerales_ProdPosible_5.setText("0");
        varTasasMinerales_ProdPosible_5.setMaximumSize(new java.awt.Dimension(70, 15));
        varTasasMinerales_ProdPosible_5.setMinimumSize(new java.awt.Dimension(70, 15));
        varTasasMinerales_ProdPosible_5.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varTasasMinerales_ProdPosible_Value.add(varTasasMinerales_ProdPosible_5);

        label_mt_anho.setText("(Mt / año)");
        panel_varTasasMinerales_ProdPosible_Value.add(label_mt_anho);

        panel_TasasProdIniciales.add(panel_varTasasMinerales_ProdPosible_Value);

        tabTasasMineras.add(panel_TasasProdIniciales);

        tabs.addTab("<Tasas_Minerales>", tabTasasMineras);

        tabCostos.setLayout(new javax.swing.BoxLayout(tabCostos, javax.swing.BoxLayout.Y_AXIS));

        // The CAPEX panel gets a literal titled border. initI18NResources does not change it.
        panel_Capex.setBorder(javax.swing.BorderFactory.createTitledBorder("CAPEX"));
        panel_Capex.setLayout(new javax.swing.BoxLayout(panel_Capex, javax.swing.BoxLayout.Y_AXIS));

        panel_varCostos_Mina.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varCostos_Mina.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varCostos_Mina.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varCostos_Mina.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varCostos_Mina.setText("Mina");
        label_varCostos_Mina.setMaximumSize(new java.awt.Dimension(350, 20));
        label_varCostos_Mina.setMinimumSize(new java.awt.Dimension(350, 20));
        label_varCostos_Mina.setPreferredSize(new java.awt.Dimension(350, 20));
        panel_varCostos_Mina.add(label_varCostos_Mina);

        varCostos_Mina.setColumns(15);
        varCostos_Mina.setText("0");
        panel_varCostos_Mina.add(varCostos_Mina);

        label_millions_04.setText("(M$)");
        panel_varCostos_Mina.add(label_millions_04);

        panel_Capex.add(panel_varCostos_Mina);

        panel_varCostos_AreaSeca.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varCostos_AreaSeca.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varCostos_AreaSeca.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varCostos_AreaSeca.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varCostos_AreaSeca.setText("Área seca (chancado y molienda)");
        label_varCostos_AreaSeca.setMaximumSize(new java.awt.Dimension(350, 20));
        label_varCostos_AreaSeca.setMinimumSize(new java.awt.Dimension(350, 20));
        label_varCostos_AreaSeca.setPreferredSize(new java.awt.Dimension(350, 20));
        panel_varCostos_AreaSeca.add(label_varCostos_AreaSeca);

        varCostos_AreaSeca.setColumns(15);
        varCostos_AreaSeca.setText("0");
        panel_varCostos_AreaSeca.add(varCostos_AreaSeca);

        label_millions_05.setText("(M$)");
        panel_varCostos_AreaSeca.add(label_millions_05);

        panel_Capex.add(panel_varCostos_AreaSeca);

        panel_varCostos_AreaHumeda.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varCostos_AreaHumeda.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varCostos_AreaHumeda.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varCostos_AreaHumeda.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varCostos_AreaHumeda.setText("Área húmeda (Flotación, Lixiviación, etc.)");
        label_varCostos_AreaHumeda.setMaximumSize(new java.awt.Dimension(350, 20));
        label_varCostos_AreaHumeda.setMinimumSize(new java.awt.Dimension(350, 20));
        label_varCostos_AreaHumeda.setPreferredSize(new java.awt.Dimension(350, 20));
        panel_varCostos_AreaHumeda.add(label_varCostos_AreaHumeda);

        varCostos_AreaHumeda.setColumns(15);
        varCostos_AreaHumeda.setText("0");
        panel_varCostos_AreaHumeda.add(varCostos_AreaHumeda);

        label_millions_06.setText("(M$)");
        panel_varCostos_AreaHumeda.add(label_millions_06);

        panel_Capex.add(panel_varCostos_AreaHumeda);

        panel_varCostos_IngOverhead.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varCostos_IngOverhead.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varCostos_IngOverhead.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varCostos_IngOverhead.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varCostos_IngOverhead.setText("Ingeniería y overhead");
        label_varCostos_IngOverhead.setMaximumSize(new java.awt.Dimension(350, 20));
        label_varCostos_IngOverhead.setMinimumSize(new java.awt.Dimension(350, 20));
        label_varCostos_IngOverhead.setPreferredSize(new java.awt.Dimension(350, 20));
        panel_varCostos_IngOverhead.add(label_varCostos_IngOverhead);

        varCostos_IngOverhead.setColumns(15);
        varCostos_IngOverhead.setText("0");
        panel_varCostos_IngOverhead.add(varCostos_IngOverhead);

        label_millions_07.setText("(M$)");
        panel_varCostos_IngOverhead.add(label_millions_07);

        panel_Capex.add(panel_varCostos_IngOverhead);

        panel_varCostos_CapexTotal.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varCostos_CapexTotal.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varCostos_CapexTotal.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varCostos_CapexTotal.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // The CAPEX total caption is bold to set the sum row apart from its parts.
        label_varCostos_CapexTotal.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12)); // NOI18N
        label_varCostos_CapexTotal.setText("CAPEX TOTAL");
        label_varCostos_CapexTotal.setMaximumSize(new java.awt.Dimension(350, 20));
        label_varCostos_CapexTotal.setMinimumSize(new java.awt.Dimension(350, 20));
        label_varCostos_CapexTotal.setPreferredSize(new java.awt.Dimension(350, 20));
        panel_varCostos_CapexTotal.add(label_varCostos_CapexTotal);

        varCostos_CapexTotal.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        varCostos_CapexTotal.setMaximumSize(new java.awt.Dimension(100, 15));
        varCostos_CapexTotal.setMinimumSize(new java.awt.Dimension(100, 15));
        // FlowLayout sizes components at their preferred size, so this label takes the 173 pixel
        // preferred width inside the row.
        varCostos_CapexTotal.setPreferredSize(new java.awt.Dimension(173, 15));
        panel_varCostos_CapexTotal.add(varCostos_CapexTotal);

        label_millions_08.setText("(Mt)");
        panel_varCostos_CapexTotal.add(label_millions_08);

        varCostos_checkUseSystCapexFixed.setText("CAPEX fijo del sistema");
        // Checking or unchecking runs useCapexFixedSystemic and then calculateAll.
        varCostos_checkUseSystCapexFixed.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                varCostos_checkUseSystCapexFixedActionPerformed(evt);
            }
        });
        panel_varCostos_CapexTotal.add(varCostos_checkUseSystCapexFixed);

        panel_Capex.add(panel_varCostos_CapexTotal);

        tabCostos.add(panel_Capex);

        panel_Opex.setBorder(javax.swing.BorderFactory.createTitledBorder("OPEX"));
        panel_Opex.setLayout(new javax.swing.BoxLayout(panel_Opex, javax.swing.BoxLayout.Y_AXIS));

        panel_varCostos_ExtraccionMineral1.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varCostos_ExtraccionMineral1.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varCostos_ExtraccionMineral1.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varCostos_ExtraccionMineral1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // This empty label is 574 pixels wide and 0 high. It pushes the variable OPEX check box to
        // the right, over the column of share fields.
        invisibleLabel.setPreferredSize(new java.awt.Dimension(574, 0));
        panel_varCostos_ExtraccionMineral1.add(invisibleLabel);

        varCostos_checkUseSystOpexVar.setText("OPEX variable del sistema");
        // The variable OPEX box swaps the three per-tonne cost fields between chain-derived and
        // user figures, then recalculates.
        varCostos_checkUseSystOpexVar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                varCostos_checkUseSystOpexVarActionPerformed(evt);
            }
        });
        panel_varCostos_ExtraccionMineral1.add(varCostos_checkUseSystOpexVar);

        panel_Opex.add(panel_varCostos_ExtraccionMineral1);

        panel_varCostos_ExtraccionMineral.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varCostos_ExtraccionMineral.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varCostos_ExtraccionMineral.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varCostos_ExtraccionMineral.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varCostos_ExtraccionMineral.setText("Extracción mineral");
        label_varCostos_ExtraccionMineral.setMaximumSize(new java.awt.Dimension(350, 20));
        label_varCostos_ExtraccionMineral.setMinimumSize(new java.awt.Dimension(350, 20));
        label_varCostos_ExtraccionMineral.setPreferredSize(new java.awt.Dimension(350, 20));
        panel_varCostos_ExtraccionMineral.add(label_varCostos_ExtraccionMineral);

        varCostos_ExtraccionMineral.setColumns(15);
        varCostos_ExtraccionMineral.setText("0");
        panel_varCostos_ExtraccionMineral.add(varCostos_ExtraccionMineral);

        label_monet_t_02.setText("<html>(<sup>$</sup>&frasl;<sub>t</sub>)</html>");
        label_monet_t_02.setPreferredSize(new java.awt.Dimension(43, 24));
        panel_varCostos_ExtraccionMineral.add(label_monet_t_02);

        // Share fields start at 33, 33 and 34 and disabled. initValues enables them only when the
        // loaded variable OPEX box is checked.
        varCostos_ExtraccionMineralVariablePorcentaje.setColumns(4);
        varCostos_ExtraccionMineralVariablePorcentaje.setText("33");
        varCostos_ExtraccionMineralVariablePorcentaje.setEnabled(false);
        // A JTextField fires its action on Enter. This re-splits the systemic variable OPEX with
        // the new shares.
        varCostos_ExtraccionMineralVariablePorcentaje.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                varCostos_ExtraccionMineralVariablePorcentajeActionPerformed(evt);
            }
        });
        panel_varCostos_ExtraccionMineral.add(varCostos_ExtraccionMineralVariablePorcentaje);

        jLabel3.setText("%");
        panel_varCostos_ExtraccionMineral.add(jLabel3);

        panel_Opex.add(panel_varCostos_ExtraccionMineral);

        panel_varCostos_ExtraccionEsteril.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varCostos_ExtraccionEsteril.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varCostos_ExtraccionEsteril.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varCostos_ExtraccionEsteril.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varCostos_ExtraccionEsteril.setText("Extracción estéril");
        label_varCostos_ExtraccionEsteril.setMaximumSize(new java.awt.Dimension(350, 20));
        label_varCostos_ExtraccionEsteril.setMinimumSize(new java.awt.Dimension(350, 20));
        label_varCostos_ExtraccionEsteril.setPreferredSize(new java.awt.Dimension(350, 20));
        panel_varCostos_ExtraccionEsteril.add(label_varCostos_ExtraccionEsteril);

        varCostos_ExtraccionEsteril.setColumns(15);
        varCostos_ExtraccionEsteril.setText("0");
        panel_varCostos_ExtraccionEsteril.add(varCostos_ExtraccionEsteril);

        label_monet_t_03.setText("<html>(<sup>$</sup>&frasl;<sub>t</sub>)</html>");
        label_monet_t_03.setPreferredSize(new java.awt.Dimension(43, 24));
        panel_varCostos_ExtraccionEsteril.add(label_monet_t_03);

        varCostos_ExtraccionEsterilVariablePorcentaje.setColumns(4);
        varCostos_ExtraccionEsterilVariablePorcentaje.setText("33");
        varCostos_ExtraccionEsterilVariablePorcentaje.setEnabled(false);
        varCostos_ExtraccionEsterilVariablePorcentaje.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                varCostos_ExtraccionEsterilVariablePorcentajeActionPerformed(evt);
            }
        });
        panel_varCostos_ExtraccionEsteril.add(varCostos_ExtraccionEsterilVariablePorcentaje);

        jLabel1.setText("%");
        panel_varCostos_ExtraccionEsteril.add(jLabel1);

        panel_Opex.add(panel_varCostos_ExtraccionEsteril);

        panel_varCostos_Procesamiento.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varCostos_Procesamiento.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varCostos_Procesamiento.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varCostos_Procesamiento.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varCostos_Procesamiento.setText("Procesamiento");
        label_varCostos_Procesamiento.setMaximumSize(new java.awt.Dimension(350, 20));
        label_varCostos_Procesamiento.setMinimumSize(new java.awt.Dimension(350, 20));
        label_varCostos_Procesamiento.setPreferredSize(new java.awt.Dimension(350, 20));
        panel_varCostos_Procesamiento.add(label_varCostos_Procesamiento);

        varCostos_Procesamiento.setColumns(15);
        varCostos_Procesamiento.setText("0");
        panel_varCostos_Procesamiento.add(varCostos_Procesamiento);

        label_monet_t_04.setText("<html>(<sup>$</sup>&frasl;<sub>t</sub>)</html>");
        label_monet_t_04.setPreferredSize(new java.awt.Dimension(43, 24));
        panel_varCostos_Procesamiento.add(label_monet_t_04);

        varCostos_ProcesamientoVariablePorcentaje.setColumns(4);
        varCostos_ProcesamientoVariablePorcentaje.setText("34");
        varCostos_ProcesamientoVariablePorcentaje.setEnabled(false);
        varCostos_ProcesamientoVariablePorcentaje.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                varCostos_ProcesamientoVariablePorcentajeActionPerformed(evt);
            }
        });
        panel_varCostos_Procesamiento.add(varCostos_ProcesamientoVariablePorcentaje);

        jLabel2.setText("%");
        panel_varCostos_Procesamiento.add(jLabel2);

        panel_Opex.add(panel_varCostos_Procesamiento);

        panel_varCostos_CostosFijos.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varCostos_CostosFijos.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varCostos_CostosFijos.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varCostos_CostosFijos.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varCostos_CostosFijos.setText("Costos fijos");
        label_varCostos_CostosFijos.setMaximumSize(new java.awt.Dimension(350, 20));
        label_varCostos_CostosFijos.setMinimumSize(new java.awt.Dimension(350, 20));
        label_varCostos_CostosFijos.setPreferredSize(new java.awt.Dimension(350, 20));
        panel_varCostos_CostosFijos.add(label_varCostos_CostosFijos);

        varCostos_CostosFijos.setColumns(15);
        varCostos_CostosFijos.setText("0");
        panel_varCostos_CostosFijos.add(varCostos_CostosFijos);

        // HTML fraction layout for the unit of the fixed-costs row.
        label_millions_anho.setText("<html>(<sup>M$</sup>&frasl;<sub>año</sub>)</html>");
        panel_varCostos_CostosFijos.add(label_millions_anho);

        varCostos_checkUseSystOpexFixed.setText("OPEX fijo del sistema");
        // The fixed OPEX box swaps the fixed-costs field between the chain figure and the user's
        // figure, then recalculates.
        varCostos_checkUseSystOpexFixed.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                varCostos_checkUseSystOpexFixedActionPerformed(evt);
            }
        });
        panel_varCostos_CostosFijos.add(varCostos_checkUseSystOpexFixed);

        panel_Opex.add(panel_varCostos_CostosFijos);

        tabCostos.add(panel_Opex);

        tabs.addTab("<Costos>", tabCostos);

        tabPeriodosInversion.setLayout(new javax.swing.BoxLayout(tabPeriodosInversion, javax.swing.BoxLayout.Y_AXIS));

        // Header row of the investment table: bold year numbers 1 to 5 and a right-aligned
        // "Total", in 70 pixel cells after a 200 pixel caption and a 25 pixel spacer.
        panel_varPeriodInversion_Anhos.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varPeriodInversion_Anhos.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varPeriodInversion_Anhos.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varPeriodInversion_Anhos.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varPeriodInversion_Anhos.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12)); // NOI18N
        label_varPeriodInversion_Anhos.setText("Años");
        label_varPeriodInversion_Anhos.setPreferredSize(new java.awt.Dimension(200, 20));
        panel_varPeriodInversion_Anhos.add(label_varPeriodInversion_Anhos);

        label_spacer_05.setMaximumSize(new java.awt.Dimension(25, 15));
        label_spacer_05.setMinimumSize(new java.awt.Dimension(25, 15));
        label_spacer_05.setPreferredSize(new java.awt.Dimension(25, 15));
        panel_varPeriodInversion_Anhos.add(label_spacer_05);

        label_one_02.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12)); // NOI18N
        label_one_02.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label_one_02.setText("1");
        label_one_02.setMaximumSize(new java.awt.Dimension(70, 15));
        label_one_02.setMinimumSize(new java.awt.Dimension(70, 15));
        label_one_02.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varPeriodInversion_Anhos.add(label_one_02);

        label_two_02.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12)); // NOI18N
        label_two_02.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label_two_02.setText("2");
        label_two_02.setMaximumSize(new java.awt.Dimension(70, 15));
        label_two_02.setMinimumSize(new java.awt.Dimension(70, 15));
        label_two_02.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varPeriodInversion_Anhos.add(label_two_02);

        label_three_02.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12)); // NOI18N
        label_three_02.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label_three_02.setText("3");
        label_three_02.setMaximumSize(new java.awt.Dimension(70, 15));
        label_three_02.setMinimumSize(new java.awt.Dimension(70, 15));
        label_three_02.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varPeriodInversion_Anhos.add(label_three_02);

        label_four_02.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12)); // NOI18N
        label_four_02.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label_four_02.setText("4");
        label_four_02.setMaximumSize(new java.awt.Dimension(70, 15));
        label_four_02.setMinimumSize(new java.awt.Dimension(70, 15));
        label_four_02.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varPeriodInversion_Anhos.add(label_four_02);

        label_five_02.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12)); // NOI18N
        label_five_02.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label_five_02.setText("5");
        label_five_02.setMaximumSize(new java.awt.Dimension(70, 15));
        label_five_02.setMinimumSize(new java.awt.Dimension(70, 15));
        label_five_02.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varPeriodInversion_Anhos.add(label_five_02);

        label_varPeriodInversion_Total.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12)); // NOI18N
        label_varPeriodInversion_Total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        label_varPeriodInversion_Total.setText("Total");
        label_varPeriodInversion_Total.setMaximumSize(new java.awt.Dimension(70, 15));
        label_varPeriodInversion_Total.setMinimumSize(new java.awt.Dimension(70, 15));
        label_varPeriodInversion_Total.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varPeriodInversion_Anhos.add(label_varPeriodInversion_Total);

        tabPeriodosInversion.add(panel_varPeriodInversion_Anhos);

        panel_varPeriodInversion_InvCAPEX.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varPeriodInversion_InvCAPEX.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varPeriodInversion_InvCAPEX.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varPeriodInversion_InvCAPEX.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varPeriodInversion_InvCAPEX.setText("Inversión de CAPEX");
        label_varPeriodInversion_InvCAPEX.setPreferredSize(new java.awt.Dimension(200, 20));
        panel_varPeriodInversion_InvCAPEX.add(label_varPeriodInversion_InvCAPEX);

        label_per_01.setText("%");
        // Unit labels in the percentage rows are 33 pixels and the "(M$)" labels 35 pixels wide,
        // so the value cells keep to the header columns.
        label_per_01.setMaximumSize(new java.awt.Dimension(33, 15));
        label_per_01.setMinimumSize(new java.awt.Dimension(33, 15));
        label_per_01.setPreferredSize(new java.awt.Dimension(33, 15));
        panel_varPeriodInversion_InvCAPEX.add(label_per_01);

        varPeriodInversion_InvCAPEX_1.setText("0");
        varPeriodInversion_InvCAPEX_1.setMaximumSize(new java.awt.Dimension(70, 20));
        varPeriodInversion_InvCAPEX_1.setMinimumSize(new java.awt.Dimension(70, 20));
        varPeriodInversion_InvCAPEX_1.setPreferredSize(new java.awt.Dimension(70, 20));
        panel_varPeriodInversion_InvCAPEX.add(varPeriodInversion_InvCAPEX_1);

        varPeriodInversion_InvCAPEX_2.setText("0");
        varPeriodInversion_InvCAPEX_2.setMaximumSize(new java.awt.Dimension(70, 20));
        varPeriodInversion_InvCAPEX_2.setMinimumSize(new java.awt.Dimension(70, 20));
        varPeriodInversion_InvCAPEX_2.setPreferredSize(new java.awt.Dimension(70, 20));
        panel_varPeriodInversion_InvCAPEX.add(varPeriodInversion_InvCAPEX_2);

        varPeriodInversion_InvCAPEX_3.setText("0");
        varPeriodInversion_InvCAPEX_3.setMaximumSize(new java.awt.Dimension(70, 20));
        varPeriodInversion_InvCAPEX_3.setMinimumSize(new java.awt.Dimension(70, 20));
        varPeriodInversion_InvCAPEX_3.setPreferredSize(new java.awt.Dimension(70, 20));
        panel_varPeriodInversion_InvCAPEX.add(varPeriodInversion_InvCAPEX_3);

        varPeriodInversion_InvCAPEX_4.setText("0");
        varPeriodInversion_InvCAPEX_4.setMaximumSize(new java.awt.Dimension(70, 20));
        varPeriodInversion_InvCAPEX_4.setMinimumSize(new java.awt.Dimension(70, 20));
        varPeriodInversion_InvCAPEX_4.setPreferredSize(new java.awt.Dimension(70, 20));
        panel_varPeriodInversion_InvCAPEX.add(varPeriodInversion_InvCAPEX_4);

        varPeriodInversion_InvCAPEX_5.setText("0");
        varPeriodInversion_InvCAPEX_5.setMaximumSize(new java.awt.Dimension(70, 20));
        varPeriodInversion_InvCAPEX_5.setMinimumSize(new java.awt.Dimension(70, 20));
        varPeriodInversion_InvCAPEX_5.setPreferredSize(new java.awt.Dimension(70, 20));
        panel_varPeriodInversion_InvCAPEX.add(varPeriodInversion_InvCAPEX_5);

        varPeriodInversion_InvCAPEX_total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Placeholder text until loadData writes the computed total.
        varPeriodInversion_InvCAPEX_total.setText("<>");
        varPeriodInversion_InvCAPEX_total.setMaximumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_InvCAPEX_total.setMinimumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_InvCAPEX_total.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varPeriodInversion_InvCAPEX.add(varPeriodInversion_InvCAPEX_total);

        tabPeriodosInversion.add(panel_varPeriodInversion_InvCAPEX);

        panel_label_varPeriodInversion_MontoCapex.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_label_varPeriodInversion_MontoCapex.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_label_varPeriodInversion_MontoCapex.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_label_varPeriodInversion_MontoCapex.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varPeriodInversion_MontoCapex.setText("Monto");
        label_varPeriodInversion_MontoCapex.setPreferredSize(new java.awt.Dimension(200, 20));
        panel_label_varPeriodInversion_MontoCapex.add(label_varPeriodInversion_MontoCapex);

        label_millions_02.setText("(M$)");
        label_millions_02.setMaximumSize(new java.awt.Dimension(35, 15));
        label_millions_02.setMinimumSize(new java.awt.Dimension(35, 15));
        label_millions_02.setPreferredSize(new java.awt.Dimension(35, 15));
        panel_label_varPeriodInversion_MontoCapex.add(label_millions_02);

        // Amount cells use a smaller plain font than the header, and are labels, so only the
        // percentage rows can be edited.
        varPeriodInversion_MontoCapex_1.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 11)); // NOI18N
        varPeriodInversion_MontoCapex_1.setText("0");
        varPeriodInversion_MontoCapex_1.setMaximumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoCapex_1.setMinimumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoCapex_1.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_label_varPeriodInversion_MontoCapex.add(varPeriodInversion_MontoCapex_1);

        varPeriodInversion_MontoCapex_2.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 11)); // NOI18N
        varPeriodInversion_MontoCapex_2.setText("0");
        varPeriodInversion_MontoCapex_2.setMaximumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoCapex_2.setMinimumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoCapex_2.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_label_varPeriodInversion_MontoCapex.add(varPeriodInversion_MontoCapex_2);

        varPeriodInversion_MontoCapex_3.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 11)); // NOI18N
        varPeriodInversion_MontoCapex_3.setText("0");
        varPeriodInversion_MontoCapex_3.setMaximumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoCapex_3.setMinimumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoCapex_3.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_label_varPeriodInversion_MontoCapex.add(varPeriodInversion_MontoCapex_3);

        varPeriodInversion_MontoCapex_4.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 11)); // NOI18N
        varPeriodInversion_MontoCapex_4.setText("0");
        varPeriodInversion_MontoCapex_4.setMaximumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoCapex_4.setMinimumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoCapex_4.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_label_varPeriodInversion_MontoCapex.add(varPeriodInversion_MontoCapex_4);

        varPeriodInversion_MontoCapex_5.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 11)); // NOI18N
        varPeriodInversion_MontoCapex_5.setText("0");
        varPeriodInversion_MontoCapex_5.setMaximumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoCapex_5.setMinimumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoCapex_5.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_label_varPeriodInversion_MontoCapex.add(varPeriodInversion_MontoCapex_5);

        varPeriodInversion_MontoCapex_total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        varPeriodInversion_MontoCapex_total.setText("<>");
        varPeriodInversion_MontoCapex_total.setMaximumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoCapex_total.setMinimumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoCapex_total.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_label_varPeriodInversion_MontoCapex.add(varPeriodInversion_MontoCapex_total);

        tabPeriodosInversion.add(panel_label_varPeriodInversion_MontoCapex);

        panel_varPeriodInversion_Overhead.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varPeriodInversion_Overhead.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varPeriodInversion_Overhead.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varPeriodInversion_Overhead.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varPeriodInversion_Overhead.setText("Gastos de Ing. y Overhead");
        label_varPeriodInversion_Overhead.setPreferredSize(new java.awt.Dimension(200, 20));
        panel_varPeriodInversion_Overhead.add(label_varPeriodInversion_Overhead);

        label_per_02.setText("%");
        label_per_02.setMaximumSize(new java.awt.Dimension(33, 15));
        label_per_02.setMinimumSize(new java.awt.Dimension(33, 15));
        label_per_02.setPreferredSize(new java.awt.Dimension(33, 15));
        panel_varPeriodInversion_Overhead.add(label_per_02);

        varPeriodInversion_Overhead_1.setText("0");
        varPeriodInversion_Overhead_1.setMaximumSize(new java.awt.Dimension(70, 20));
        varPeriodInversion_Overhead_1.setMinimumSize(new java.awt.Dimension(70, 20));
        varPeriodInversion_Overhead_1.setPreferredSize(new java.awt.Dimension(70, 20));
        panel_varPeriodInversion_Overhead.add(varPeriodInversion_Overhead_1);

        varPeriodInversion_Overhead_2.setText("0");
        varPeriodInversion_Overhead_2.setMaximumSize(new java.awt.Dimension(70, 20));
        varPeriodInversion_Overhead_2.setMinimumSize(new java.awt.Dimension(70, 20));
        varPeriodInversion_Overhead_2.setPreferredSize(new java.awt.Dimension(70, 20));
        panel_varPeriodInversion_Overhead.add(varPeriodInversion_Overhead_2);

        varPeriodInversion_Overhead_3.setText("0");
        varPeriodInversion_Overhead_3.setMaximumSize(new java.awt.Dimension(70, 20));
        varPeriodInversion_Overhead_3.setMinimumSize(new java.awt.Dimension(70, 20));
        varPeriodInversion_Overhead_3.setPreferredSize(new java.awt.Dimension(70, 20));
        panel_varPeriodInversion_Overhead.add(varPeriodInversion_Overhead_3);

        varPeriodInversion_Overhead_4.setText("0");
        varPeriodInversion_Overhead_4.setMaximumSize(new java.awt.Dimension(70, 20));
        varPeriodInversion_Overhead_4.setMinimumSize(new java.awt.Dimension(70, 20));
        varPeriodInversion_Overhead_4.setPreferredSize(new java.awt.Dimension(70, 20));
        panel_varPeriodInversion_Overhead.add(varPeriodInversion_Overhead_4);

        varPeriodInversion_Overhead_5.setText("0");
        varPeriodInversion_Overhead_5.setMaximumSize(new java.awt.Dimension(70, 20));
        varPeriodInversion_Overhead_5.setMinimumSize(new java.awt.Dimension(70, 20));
        varPeriodInversion_Overhead_5.setPreferredSize(new java.awt.Dimension(70, 20));
        panel_varPeriodInversion_Overhead.add(varPeriodInversion_Overhead_5);

        varPeriodInversion_Overhead_total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        varPeriodInversion_Overhead_total.setText("<>");
        varPeriodInversion_Overhead_total.setMaximumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_Overhead_total.setMinimumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_Overhead_total.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varPeriodInversion_Overhead.add(varPeriodInversion_Overhead_total);

        tabPeriodosInversion.add(panel_varPeriodInversion_Overhead);

        panel_varPeriodInversion_MontoOverhead.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varPeriodInversion_MontoOverhead.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varPeriodInversion_MontoOverhead.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varPeriodInversion_MontoOverhead.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varPeriodInversion_MontoOverhead.setText("Monto");
        label_varPeriodInversion_MontoOverhead.setPreferredSize(new java.awt.Dimension(200, 20));
        panel_varPeriodInversion_MontoOverhead.add(label_varPeriodInversion_MontoOverhead);

        label_millions_03.setText("(M$)");
        label_millions_03.setMaximumSize(new java.awt.Dimension(35, 15));
        label_millions_03.setMinimumSize(new java.awt.Dimension(35, 15));
        label_millions_03.setPreferredSize(new java.awt.Dimension(35, 15));
        panel_varPeriodInversion_MontoOverhead.add(label_millions_03);

        varPeriodInversion_MontoOverhead_1.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 11)); // NOI18N
        varPeriodInversion_MontoOverhead_1.setText("0");
        varPeriodInversion_MontoOverhead_1.setMaximumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoOverhead_1.setMinimumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoOverhead_1.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varPeriodInversion_MontoOverhead.add(varPeriodInversion_MontoOverhead_1);

        varPeriodInversion_MontoOverhead_2.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 11)); // NOI18N
        varPeriodInversion_MontoOverhead_2.setText("0");
        varPeriodInversion_MontoOverhead_2.setMaximumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoOverhead_2.setMinimumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoOverhead_2.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varPeriodInversion_MontoOverhead.add(varPeriodInversion_MontoOverhead_2);

        varPeriodInversion_MontoOverhead_3.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 11)); // NOI18N
        varPeriodInversion_MontoOverhead_3.setText("0");
        varPeriodInversion_MontoOverhead_3.setMaximumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoOverhead_3.setMinimumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoOverhead_3.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varPeriodInversion_MontoOverhead.add(varPeriodInversion_MontoOverhead_3);

        varPeriodInversion_MontoOverhead_4.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 11)); // NOI18N
        varPeriodInversion_MontoOverhead_4.setText("0");
        varPeriodInversion_MontoOverhead_4.setMaximumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoOverhead_4.setMinimumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoOverhead_4.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varPeriodInversion_MontoOverhead.add(varPeriodInversion_MontoOverhead_4);

        varPeriodInversion_MontoOverhead_5.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 11)); // NOI18N
        varPeriodInversion_MontoOverhead_5.setText("0");
        varPeriodInversion_MontoOverhead_5.setMaximumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoOverhead_5.setMinimumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoOverhead_5.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varPeriodInversion_MontoOverhead.add(varPeriodInversion_MontoOverhead_5);

        varPeriodInversion_MontoOverhead_total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        varPeriodInversion_MontoOverhead_total.setText("<>");
        varPeriodInversion_MontoOverhead_total.setMaximumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoOverhead_total.setMinimumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoOverhead_total.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varPeriodInversion_MontoOverhead.add(varPeriodInversion_MontoOverhead_total);

        tabPeriodosInversion.add(panel_varPeriodInversion_MontoOverhead);

        panel_varPeriodInversion_CapitalTrabajoPorcentaje.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varPeriodInversion_CapitalTrabajoPorcentaje.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varPeriodInversion_CapitalTrabajoPorcentaje.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varPeriodInversion_CapitalTrabajoPorcentaje.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varPeriodInversion_CapitalTrabajoPorcentaje.setText("Capital de trabajo");
        label_varPeriodInversion_CapitalTrabajoPorcentaje.setPreferredSize(new java.awt.Dimension(200, 20));
        panel_varPeriodInversion_CapitalTrabajoPorcentaje.add(label_varPeriodInversion_CapitalTrabajoPorcentaje);

        label_per_05.setText("%");
        label_per_05.setMaximumSize(new java.awt.Dimension(33, 15));
        label_per_05.setMinimumSize(new java.awt.Dimension(33, 15));
        label_per_05.setPreferredSize(new java.awt.Dimension(33, 15));
        panel_varPeriodInversion_CapitalTrabajoPorcentaje.add(label_per_05);

        // Working capital percentage. Its amount appears in the label beside it after each
        // recalculation.
        varPeriodInversion_CapitalTrabajoPorcentaje.setColumns(4);
        varPeriodInversion_CapitalTrabajoPorcentaje.setText("0");
        panel_varPeriodInversion_CapitalTrabajoPorcentaje.add(varPeriodInversion_CapitalTrabajoPorcentaje);

        label_varPeriodInversion_CapitalTrabajoPorcentaje_Monto.setText("Monto (M$)");
        panel_varPeriodInversion_CapitalTrabajoPorcentaje.add(label_varPeriodInversion_CapitalTrabajoPorcentaje_Monto);

        varPeriodInversion_CapitalTrabajoMonto.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 11)); // NOI18N
        varPeriodInversion_CapitalTrabajoMonto.setText("0");
        varPeriodInversion_CapitalTrabajoMonto.setMaximumSize(new java.awt.Dimension(100, 15));
        varPeriodInversion_CapitalTrabajoMonto.setMinimumSize(new java.awt.Dimension(100, 15));
        varPeriodInversion_CapitalTrabajoMonto.setPreferredSize(new java.awt.Dimension(100, 15));
        panel_varPeriodInversion_CapitalTrabajoPorcentaje.add(varPeriodInversion_CapitalTrabajoMonto);

        tabPeriodosInversion.add(panel_varPeriodInversion_CapitalTrabajoPorcentaje);

        panel_radioPeriodInversion_PorcentajeCAPEX.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_radioPeriodInversion_PorcentajeCAPEX.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_radioPeriodInversion_PorcentajeCAPEX.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_radioPeriodInversion_PorcentajeCAPEX.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // The 200 pixel spacer labels indent the three basis radios under the field column.
        label_spacer_01.setPreferredSize(new java.awt.Dimension(200, 20));
        panel_radioPeriodInversion_PorcentajeCAPEX.add(label_spacer_01);

        // Percent of CAPEX is the default working capital basis.
        radioPeriodInversion_PorcentajeCAPEX.setSelected(true);
        radioPeriodInversion_PorcentajeCAPEX.setText("Como un porcentaje del CAPEX");
        panel_radioPeriodInversion_PorcentajeCAPEX.add(radioPeriodInversion_PorcentajeCAPEX);

        tabPeriodosInversion.add(panel_radioPeriodInversion_PorcentajeCAPEX);

        panel_radioPeriodInversion_PorcentajeOPEX_1_AnoProd.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_radioPeriodInversion_PorcentajeOPEX_1_AnoProd.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_radioPeriodInversion_PorcentajeOPEX_1_AnoProd.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_radioPeriodInversion_PorcentajeOPEX_1_AnoProd.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_spacer_02.setPreferredSize(new java.awt.Dimension(200, 20));
        panel_radioPeriodInversion_PorcentajeOPEX_1_AnoProd.add(label_spacer_02);

        radioPeriodInversion_PorcentajeOPEX_1_AnoProd.setText("Como un porcentaje del OPEX del año 1 de producción");
        panel_radioPeriodInversion_PorcentajeOPEX_1_AnoProd.add(radioPeriodInversion_PorcentajeOPEX_1_AnoProd);

        tabPeriodosInversion.add(panel_radioPeriodInversion_PorcentajeOPEX_1_AnoProd);

        panel_radioPeriodInversion_PorcentajeVentas_1_AnoProd.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_radioPeriodInversion_PorcentajeVentas_1_AnoProd.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_radioPeriodInversion_PorcentajeVentas_1_AnoProd.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_radioPeriodInversion_PorcentajeVentas_1_AnoProd.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_spacer_03.setPreferredSize(new java.awt.Dimension(200, 20));
        panel_radioPeriodInversion_PorcentajeVentas_1_AnoProd.add(label_spacer_03);

        radioPeriodInversion_PorcentajeVentas_1_AnoProd.setText("Como un porcentaje de las ventas del año 1 de producción");
        panel_radioPeriodInversion_PorcentajeVentas_1_AnoProd.add(radioPeriodInversion_PorcentajeVentas_1_AnoProd);

        tabPeriodosInversion.add(panel_radioPeriodInversion_PorcentajeVentas_1_AnoProd);

        tabs.addTab("<Periodos_de_inversion>", tabPeriodosInversion);

        tabCostosAmbYDeCierre.setLayout(new javax.swing.BoxLayout(tabCostosAmbYDeCierre, javax.swing.BoxLayout.Y_AXIS));

        panel_varCostosAmb_MontoCierreProyecto.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varCostosAmb_MontoCierreProyecto.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varCostosAmb_MontoCierreProyecto.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varCostosAmb_MontoCierreProyecto.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varCostosAmb_MontoCierreProyecto.setText("Monto de cierre de proyecto");
        label_varCostosAmb_MontoCierreProyecto.setMaximumSize(new java.awt.Dimension(350, 20));
        label_varCostosAmb_MontoCierreProyecto.setMinimumSize(new java.awt.Dimension(350, 20));
        label_varCostosAmb_MontoCierreProyecto.setPreferredSize(new java.awt.Dimension(350, 20));
        panel_varCostosAmb_MontoCierreProyecto.add(label_varCostosAmb_MontoCierreProyecto);

        varCostosAmb_MontoCierreProyecto.setColumns(15);
        varCostosAmb_MontoCierreProyecto.setText("0");
        panel_varCostosAmb_MontoCierreProyecto.add(varCostosAmb_MontoCierreProyecto);

        label_millions_10.setText("(M$)");
        panel_varCostosAmb_MontoCierreProyecto.add(label_millions_10);

        tabCostosAmbYDeCierre.add(panel_varCostosAmb_MontoCierreProyecto);

        panel_varCostosAmb_DepositoPrevioProd.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varCostosAmb_DepositoPrevioProd.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varCostosAmb_DepositoPrevioProd.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varCostosAmb_DepositoPrevioProd.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varCostosAmb_DepositoPrevioProd.setText("Deposito previo a la producción");
        label_varCostosAmb_DepositoPrevioProd.setMaximumSize(new java.awt.Dimension(350, 20));
        label_varCostosAmb_DepositoPrevioProd.setMinimumSize(new java.awt.Dimension(350, 20));
        label_varCostosAmb_DepositoPrevioProd.setPreferredSize(new java.awt.Dimension(350, 20));
        panel_varCostosAmb_DepositoPrevioProd.add(label_varCostosAmb_DepositoPrevioProd);

        varCostosAmb_DepositoPrevioProd.setColumns(15);
        varCostosAmb_DepositoPrevioProd.setText("0");
        panel_varCostosAmb_DepositoPrevioProd.add(varCostosAmb_DepositoPrevioProd);

        label_millions_11.setText("(M$)");
        panel_varCostosAmb_DepositoPrevioProd.add(label_millions_11);

        tabCostosAmbYDeCierre.add(panel_varCostosAmb_DepositoPrevioProd);

        panel_varCostosAmb_CostoAmbAnual.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varCostosAmb_CostoAmbAnual.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varCostosAmb_CostoAmbAnual.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varCostosAmb_CostoAmbAnual.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varCostosAmb_CostoAmbAnual.setText("Costo ambiental anual");
        label_varCostosAmb_CostoAmbAnual.setMaximumSize(new java.awt.Dimension(350, 20));
        label_varCostosAmb_CostoAmbAnual.setMinimumSize(new java.awt.Dimension(350, 20));
        label_varCostosAmb_CostoAmbAnual.setPreferredSize(new java.awt.Dimension(350, 20));
        panel_varCostosAmb_CostoAmbAnual.add(label_varCostosAmb_CostoAmbAnual);

        varCostosAmb_CostoAmbAnual.setColumns(15);
        varCostosAmb_CostoAmbAnual.setText("0");
        panel_varCostosAmb_CostoAmbAnual.add(varCostosAmb_CostoAmbAnual);

        label_millions_12.setText("(M$)");
        panel_varCostosAmb_CostoAmbAnual.add(label_millions_12);

        tabCostosAmbYDeCierre.add(panel_varCostosAmb_CostoAmbAnual);

        panel_varCostosAmb_CostoAnualSaneamiento.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varCostosAmb_CostoAnualSaneamiento.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varCostosAmb_CostoAnualSaneamiento.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varCostosAmb_CostoAnualSaneamiento.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varCostosAmb_CostoAnualSaneamiento.setText("Costo anual de saneamiento después de minería");
        label_varCostosAmb_CostoAnualSaneamiento.setMaximumSize(new java.awt.Dimension(350, 20));
        label_varCostosAmb_CostoAnualSaneamiento.setMinimumSize(new java.awt.Dimension(350, 20));
        label_varCostosAmb_CostoAnualSaneamiento.setPreferredSize(new java.awt.Dimension(350, 20));
        panel_varCostosAmb_CostoAnualSaneamiento.add(label_varCostosAmb_CostoAnualSaneamiento);

        varCostosAmb_CostoAnualSaneamiento.setColumns(15);
        varCostosAmb_CostoAnualSaneamiento.setText("0");
        panel_varCostosAmb_CostoAnualSaneamiento.add(varCostosAmb_CostoAnualSaneamiento);

        label_millions_13.setText("(M$)");
        panel_varCostosAmb_CostoAnualSaneamiento.add(label_millions_13);

        tabCostosAmbYDeCierre.add(panel_varCostosAmb_CostoAnualSaneamiento);

        panel_varCostosAmb_AnosSaneamientoAmbiental.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varCostosAmb_AnosSaneamientoAmbiental.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varCostosAmb_AnosSaneamientoAmbiental.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varCostosAmb_AnosSaneamientoAmbiental.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varCostosAmb_AnosSaneamientoAmbiental.setText("Años saneamiento ambiental");
        label_varCostosAmb_AnosSaneamientoAmbiental.setMaximumSize(new java.awt.Dimension(350, 20));
        label_varCostosAmb_AnosSaneamientoAmbiental.setMinimumSize(new java.awt.Dimension(350, 20));
        label_varCostosAmb_AnosSaneamientoAmbiental.setPreferredSize(new java.awt.Dimension(350, 20));
        panel_varCostosAmb_AnosSaneamientoAmbiental.add(label_varCostosAmb_AnosSaneamientoAmbiental);

        varCostosAmb_AnosSaneamientoAmbiental.setColumns(6);
        varCostosAmb_AnosSaneamientoAmbiental.setText("0");
        panel_varCostosAmb_AnosSaneamientoAmbiental.add(varCostosAmb_AnosSaneamientoAmbiental);

        label_anhos_04.setText("Años");
        panel_varCostosAmb_AnosSaneamientoAmbiental.add(label_anhos_04);

        tabCostosAmbYDeCierre.add(panel_varCostosAmb_AnosSaneamientoAmbiental);

        panel_varCostosAmb_MontoEnajenacion.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varCostosAmb_MontoEnajenacion.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varCostosAmb_MontoEnajenacion.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varCostosAmb_MontoEnajenacion.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varCostosAmb_MontoEnajenacion.setText("Monto de enajenación de los activos al cierre");
        label_varCostosAmb_MontoEnajenacion.setMaximumSize(new java.awt.Dimension(350, 20));
        label_varCostosAmb_MontoEnajenacion.setMinimumSize(new java.awt.Dimension(350, 20));
        label_varCostosAmb_MontoEnajenacion.setPreferredSize(new java.awt.Dimension(350, 20));
        panel_varCostosAmb_MontoEnajenacion.add(label_varCostosAmb_MontoEnajenacion);

        varCostosAmb_MontoEnajenacion.setColumns(15);
        varCostosAmb_MontoEnajenacion.setText("0");
        panel_varCostosAmb_MontoEnajenacion.add(varCostosAmb_MontoEnajenacion);

        label_millions_14.setText("(M$)");
        panel_varCostosAmb_MontoEnajenacion.add(label_millions_14);

        tabCostosAmbYDeCierre.add(panel_varCostosAmb_MontoEnajenacion);

        tabs.addTab("<Costos_ambientales_y_de_cierre>", tabCostosAmbYDeCierre);

        tabFinanciamiento.setLayout(new javax.swing.BoxLayout(tabFinanciamiento, javax.swing.BoxLayout.Y_AXIS));

        // Placeholder border title, replaced in initI18NResources.
        panel_Depreciacion.setBorder(javax.swing.BorderFactory.createTitledBorder("<Depreciacion>"));
        panel_Depreciacion.setLayout(new javax.swing.BoxLayout(panel_Depreciacion, javax.swing.BoxLayout.Y_AXIS));

        panel_radioFinanc_SinDepreciacion.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_radioFinanc_SinDepreciacion.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_radioFinanc_SinDepreciacion.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_radioFinanc_SinDepreciacion.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // No depreciation is the default. That is why the years field below starts disabled.
        radioFinanc_SinDepreciacion.setSelected(true);
        radioFinanc_SinDepreciacion.setText("Sin depreciación");
        panel_radioFinanc_SinDepreciacion.add(radioFinanc_SinDepreciacion);

        panel_Depreciacion.add(panel_radioFinanc_SinDepreciacion);

        panel_radioFinanc_ConDepreciacion.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_radioFinanc_ConDepreciacion.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_radioFinanc_ConDepreciacion.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_radioFinanc_ConDepreciacion.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        radioFinanc_ConDepreciacion.setText("Con depreciación");
        panel_radioFinanc_ConDepreciacion.add(radioFinanc_ConDepreciacion);

        panel_Depreciacion.add(panel_radioFinanc_ConDepreciacion);

        panel_varFinanc_AnosDepreciacion.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varFinanc_AnosDepreciacion.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varFinanc_AnosDepreciacion.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varFinanc_AnosDepreciacion.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varFinanc_AnosDepreciacion.setText("N° de años para depreciación");
        label_varFinanc_AnosDepreciacion.setMaximumSize(new java.awt.Dimension(250, 20));
        label_varFinanc_AnosDepreciacion.setMinimumSize(new java.awt.Dimension(250, 20));
        label_varFinanc_AnosDepreciacion.setPreferredSize(new java.awt.Dimension(250, 20));
        panel_varFinanc_AnosDepreciacion.add(label_varFinanc_AnosDepreciacion);

        varFinanc_AnosDepreciacion.setColumns(6);
        varFinanc_AnosDepreciacion.setText("0");
        // Disabled to match the default. setRadioFinanciamientoGUI enables it when depreciation is
        // chosen.
        varFinanc_AnosDepreciacion.setEnabled(false);
        panel_varFinanc_AnosDepreciacion.add(varFinanc_AnosDepreciacion);

        label_anhos_05.setText("Años");
        panel_varFinanc_AnosDepreciacion.add(label_anhos_05);

        panel_Depreciacion.add(panel_varFinanc_AnosDepreciacion);

        tabFinanciamiento.add(panel_Depreciacion);

        panel_Consideraciones.setBorder(javax.swing.BorderFactory.createTitledBorder("<Consideraciones_de_evaluacion>"));
        panel_Consideraciones.setLayout(new javax.swing.BoxLayout(panel_Consideraciones, javax.swing.BoxLayout.Y_AXIS));

        panel_varFinanc_PrecioVentaProducto.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varFinanc_PrecioVentaProducto.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varFinanc_PrecioVentaProducto.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varFinanc_PrecioVentaProducto.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varFinanc_PrecioVentaProducto.setText("Precio de venta del producto");
        label_varFinanc_PrecioVentaProducto.setMaximumSize(new java.awt.Dimension(300, 20));
        label_varFinanc_PrecioVentaProducto.setMinimumSize(new java.awt.Dimension(300, 20));
        label_varFinanc_PrecioVentaProducto.setPreferredSize(new java.awt.Dimension(300, 20));
        panel_varFinanc_PrecioVentaProducto.add(label_varFinanc_PrecioVentaProducto);

        varFinanc_PrecioVentaProducto.setColumns(15);
        varFinanc_PrecioVentaProducto.setText("0");
        panel_varFinanc_PrecioVentaProducto.add(varFinanc_PrecioVentaProducto);

        label_money_t.setText("<html>(<sup>$</sup>&frasl;<sub>t</sub>)</html>");
        panel_varFinanc_PrecioVentaProducto.add(label_money_t);

        panel_Consideraciones.add(panel_varFinanc_PrecioVentaProducto);

        panel_varFinanc_NivelConcentrado.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varFinanc_NivelConcentrado.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varFinanc_NivelConcentrado.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varFinanc_NivelConcentrado.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varFinanc_NivelConcentrado.setText("Nivel de concentrado");
        label_varFinanc_NivelConcentrado.setMaximumSize(new java.awt.Dimension(300, 20));
        label_varFinanc_NivelConcentrado.setMinimumSize(new java.awt.Dimension(300, 20));
        label_varFinanc_NivelConcentrado.setPreferredSize(new java.awt.Dimension(300, 20));
        panel_varFinanc_NivelConcentrado.add(label_varFinanc_NivelConcentrado);

        varFinanc_NivelConcentrado.setColumns(15);
        varFinanc_NivelConcentrado.setText("0");
        panel_varFinanc_NivelConcentrado.add(varFinanc_NivelConcentrado);

        label_per_08.setText("%");
        panel_varFinanc_NivelConcentrado.add(label_per_08);

        panel_Consideraciones.add(panel_varFinanc_NivelConcentrado);

        panel_varFinanc_TasaImpositiva.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varFinanc_TasaImpositiva.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varFinanc_TasaImpositiva.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varFinanc_TasaImpositiva.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varFinanc_TasaImpositiva.setText("Tasa impositiva");
        label_varFinanc_TasaImpositiva.setMaximumSize(new java.awt.Dimension(300, 20));
        label_varFinanc_TasaImpositiva.setMinimumSize(new java.awt.Dimension(300, 20));
        label_varFinanc_TasaImpositiva.setPreferredSize(new java.awt.Dimension(300, 20));
        panel_varFinanc_TasaImpositiva.add(label_varFinanc_TasaImpositiva);

        varFinanc_TasaImpositiva.setColumns(15);
        varFinanc_TasaImpositiva.setText("0");
        panel_varFinanc_TasaImpositiva.add(varFinanc_TasaImpositiva);

        label_per_09.setText("%");
        panel_varFinanc_TasaImpositiva.add(label_per_09);

        panel_Consideraciones.add(panel_varFinanc_TasaImpositiva);

        panel_varFinanc_Royalty.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varFinanc_Royalty.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varFinanc_Royalty.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varFinanc_Royalty.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varFinanc_Royalty.setText("Royalty");
        label_varFinanc_Royalty.setMaximumSize(new java.awt.Dimension(300, 20));
        label_varFinanc_Royalty.setMinimumSize(new java.awt.Dimension(300, 20));
        label_varFinanc_Royalty.setPreferredSize(new java.awt.Dimension(300, 20));
        panel_varFinanc_Royalty.add(label_varFinanc_Royalty);

        varFinanc_Royalty.setColumns(15);
        varFinanc_Royalty.setText("0");
        panel_varFinanc_Royalty.add(varFinanc_Royalty);

        label_per_10.setText("%");
        panel_varFinanc_Royalty.add(label_per_10);

        panel_Consideraciones.add(panel_varFinanc_Royalty);

        panel_varFinanc_TasaDcto.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varFinanc_TasaDcto.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varFinanc_TasaDcto.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varFinanc_TasaDcto.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varFinanc_TasaDcto.setText("Tasa de descuento");
        label_varFinanc_TasaDcto.setMaximumSize(new java.awt.Dimension(300, 20));
        label_varFinanc_TasaDcto.setMinimumSize(new java.awt.Dimension(300, 20));
        label_varFinanc_TasaDcto.setPreferredSize(new java.awt.Dimension(300, 20));
        panel_varFinanc_TasaDcto.add(label_varFinanc_TasaDcto);

        varFinanc_TasaDcto.setColumns(15);
        varFinanc_TasaDcto.setText("0");
        panel_varFinanc_TasaDcto.add(varFinanc_TasaDcto);

        label_per_12.setText("%");
        panel_varFinanc_TasaDcto.add(label_per_12);

        panel_Consideraciones.add(panel_varFinanc_TasaDcto);

        tabFinanciamiento.add(panel_Consideraciones);

        panel_CalculoVan.setBorder(javax.swing.BorderFactory.createTitledBorder("<Calculo_del_VAN>"));
        panel_CalculoVan.setLayout(new javax.swing.BoxLayout(panel_CalculoVan, javax.swing.BoxLayout.Y_AXIS));

        panel_radioFinanc_TasaDcto.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_radioFinanc_TasaDcto.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_radioFinanc_TasaDcto.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_radioFinanc_TasaDcto.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // The discount-rate radio is the default VAN method and the only one the user sees after
        // initValues hides WACC.
        radioFinanc_TasaDcto.setSelected(true);
        radioFinanc_TasaDcto.setText("Tasa de descuento (%)");
        panel_radioFinanc_TasaDcto.add(radioFinanc_TasaDcto);

        panel_CalculoVan.add(panel_radioFinanc_TasaDcto);

        panel_radioFinanc_WACC.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_radioFinanc_WACC.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_radioFinanc_WACC.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_radioFinanc_WACC.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        radioFinanc_WACC.setText("WACC (%)");
        panel_radioFinanc_WACC.add(radioFinanc_WACC);

        panel_CalculoVan.add(panel_radioFinanc_WACC);

        tabFinanciamiento.add(panel_CalculoVan);

        tabs.addTab("<Financiamiento>", tabFinanciamiento);

        tabRAM.setLayout(new javax.swing.BoxLayout(tabRAM, javax.swing.BoxLayout.Y_AXIS));

        panel_varRAM_Disponibilidad.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varRAM_Disponibilidad.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varRAM_Disponibilidad.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varRAM_Disponibilidad.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varRAM_Disponibilidad.setText("Disponibilidad");
        label_varRAM_Disponibilidad.setPreferredSize(new java.awt.Dimension(200, 20));
        panel_varRAM_Disponibilidad.add(label_varRAM_Disponibilidad);

        varRAM_Disponibilidad.setColumns(15);
        varRAM_Disponibilidad.setText("0");
        panel_varRAM_Disponibilidad.add(varRAM_Disponibilidad);

        label_per_07.setText("%");
        panel_varRAM_Disponibilidad.add(label_per_07);

        tabRAM.add(panel_varRAM_Disponibilidad);

        panel_varRAM_Utilizacion.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varRAM_Utilizacion.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varRAM_Utilizacion.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varRAM_Utilizacion.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varRAM_Utilizacion.setText("Utilización");
        label_varRAM_Utilizacion.setPreferredSize(new java.awt.Dimension(200, 20));
        panel_varRAM_Utilizacion.add(label_varRAM_Utilizacion);

        varRAM_Utilizacion.setColumns(15);
        // Utilization starts at 100 percent, unlike the other inputs, which start at 0.
        varRAM_Utilizacion.setText("100");
        panel_varRAM_Utilizacion.add(varRAM_Utilizacion);

        label_per_06.setText("%");
        panel_varRAM_Utilizacion.add(label_per_06);

        tabRAM.add(panel_varRAM_Utilizacion);

        panel_varRAM_ProdMaxDiaria.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varRAM_ProdMaxDiaria.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varRAM_ProdMaxDiaria.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varRAM_ProdMaxDiaria.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varRAM_ProdMaxDiaria.setText("Producción máxima diaria");
        label_varRAM_ProdMaxDiaria.setPreferredSize(new java.awt.Dimension(200, 20));
        panel_varRAM_ProdMaxDiaria.add(label_varRAM_ProdMaxDiaria);

        varRAM_ProdMaxDiaria.setColumns(15);
        // Large starting value for maximum daily production. loadData replaces it with the stored
        // figure.
        varRAM_ProdMaxDiaria.setText("100000000");
        panel_varRAM_ProdMaxDiaria.add(varRAM_ProdMaxDiaria);

        label_t_dia.setText("(t /día)");
        panel_varRAM_ProdMaxDiaria.add(label_t_dia);

        tabRAM.add(panel_varRAM_ProdMaxDiaria);

        tabs.addTab("<Indicadores_RAM>", tabRAM);

        // Empty vertical container. initValues adds the simulation panel to it.
        tabSimulation.setLayout(new javax.swing.BoxLayout(tabSimulation, javax.swing.BoxLayout.Y_AXIS));

        tabs.addTab("<Simulacion>", tabSimulation);

        panelCenter.add(tabs);

        // A JDialog content pane uses BorderLayout by default, so the tabs take the centre and the
        // button bar goes below.
        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        // The button bar is right-aligned, and buttons appear in the order they are added: export,
        // import, simulate, cash flow, close.
        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonExport.setText("<Exportar>");
        buttonExport.setMaximumSize(new java.awt.Dimension(110, 23));
        buttonExport.setMinimumSize(new java.awt.Dimension(110, 23));
        buttonExport.setPreferredSize(new java.awt.Dimension(100, 23));
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtons.add(buttonExport);

        buttonImport.setText("<Importar>");
        buttonImport.setMaximumSize(new java.awt.Dimension(110, 23));
        buttonImport.setMinimumSize(new java.awt.Dimension(110, 23));
        buttonImport.setPreferredSize(new java.awt.Dimension(100, 23));
        buttonImport.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonImportActionPerformed(evt);
            }
        });
        panelButtons.add(buttonImport);

        buttonSimulateVan.setText("<Simular VAN>");
        buttonSimulateVan.setMaximumSize(new java.awt.Dimension(110, 23));
        buttonSimulateVan.setMinimumSize(new java.awt.Dimension(110, 23));
        buttonSimulateVan.setPreferredSize(new java.awt.Dimension(100, 23));
        buttonSimulateVan.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonSimulateVanActionPerformed(evt);
            }
        });
        panelButtons.add(buttonSimulateVan);

        // This caption is a literal that initI18NResources does not replace.
        buttonCashFlow.setText("Flujo de caja");
        buttonCashFlow.setMaximumSize(new java.awt.Dimension(110, 23));
        buttonCashFlow.setMinimumSize(new java.awt.Dimension(110, 23));
        buttonCashFlow.setPreferredSize(new java.awt.Dimension(100, 23));
        buttonCashFlow.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCashFlowActionPerformed(evt);
            }
        });
        panelButtons.add(buttonCashFlow);

        buttonClose.setText("Cerrar");
        buttonClose.setMaximumSize(new java.awt.Dimension(110, 23));
        buttonClose.setMinimumSize(new java.awt.Dimension(110, 23));
        buttonClose.setPreferredSize(new java.awt.Dimension(100, 23));
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.PAGE_END);

        // pack sizes the dialog to its preferred layout. showMe then overrides the size.
        pack();
    }//GEN-END:initComponents

    /**
     * Asks before saving. showConfirmDialog with only a message offers Yes, No and Cancel, and
     * OK_OPTION has the same value as YES_OPTION (0), so only Yes saves. Every path, including No,
     * Cancel and a parse failure, reaches dispose. Values that focus-lost recalculations already
     * wrote into lccData stay there.
     */
    private void buttonCloseActionPerformed(ActionEvent evt) {
        try {
            int answer = JOptionPane.showConfirmDialog(this, Utilities
                    .getString("Se_guardaran_los_datos_¿esta_seguro?")); //$NON-NLS-1$
            if (answer == JOptionPane.OK_OPTION) {
                saveData();
                Utilities.showInfo(this, Utilities
                        .getString("Datos_guardados")); //$NON-NLS-1$
            }
        } catch (ParseException ex) {
            // A parse failure is logged and shown to the user. The dialog still closes afterwards.
            logger.error("Error de parseo", ex);
            Utilities.showException(this, ex);
        }
        // The dialog is disposed on every path, whatever the answer.
        dispose();
    }

    /**
     * Saves the form first so the cash flow dialog reads current values. If the user does not
     * confirm, nothing is saved and no dialog opens. This dialog stays open either way.
     */
    private void buttonCashFlowActionPerformed(ActionEvent evt) {
        try {
            int answer = JOptionPane
                    .showConfirmDialog(
                            this,
                            Utilities
                                    .getString("Se_guardaran_los_datos_para_realizar_el_flujo_de_caja_¿esta_seguro?")); //$NON-NLS-1$
            if (answer == JOptionPane.OK_OPTION) {
                saveData();
                // The child dialog is owned by this one and receives the same container object,
                // not a copy.
                new LCCCashFlowDialog(this, lccData).showMe();
            }
        } catch (ParseException ex) {
            logger.error("Error de parseo", ex);
            Utilities.showException(this, ex);
        }
    }

	/**
	 * Builds the simulation input from lccData as it stands after the last save. This handler does
	 * not call saveData, so unsaved text in the form is not included.
	 */
	private void buttonSimulateVanActionPerformed(ActionEvent evt) {
		LCCSimpleSimulationInputRf input = new LCCSimpleSimulationInputRf(lccData);
		new LCCSimpleSimulationDialog(this, input).showMe();
	}

    /**
     * Swaps the fixed-costs field first, then recalculates, so saveData stores the swapped text
     * into the container.
     */
    private void varCostos_checkUseSystOpexFixedActionPerformed(ActionEvent evt) {
        useOpexFixedSystemic();
        calculateAll();
    }

    /**
     * Swaps the three variable cost fields, then recalculates with the new texts.
     */
    private void varCostos_checkUseSystOpexVarActionPerformed(ActionEvent evt) {
        useOpexVariabSystemic();
        calculateAll();
    }

    /**
     * Enter in a share field re-applies the split while the box stays checked. Because the field
     * is enabled, useOpexVariabSystemic sees the box as already checked and keeps the earlier user
     * backups.
     */
    private void varCostos_ExtraccionMineralVariablePorcentajeActionPerformed(ActionEvent evt) {
        useOpexVariabSystemic();
        calculateAll();
    }

    /**
     * Same re-split on Enter for the waste share.
     */
    private void varCostos_ExtraccionEsterilVariablePorcentajeActionPerformed(ActionEvent evt) {
        useOpexVariabSystemic();
        calculateAll();
    }

    /**
     * Same re-split on Enter for the processing share.
     */
    private void varCostos_ProcesamientoVariablePorcentajeActionPerformed(ActionEvent evt) {
        useOpexVariabSystemic();
        calculateAll();
    }

    /**
     * Updates the container's fixed CAPEX and flag, then recalculates. No text field changes here.
     */
    private void varCostos_checkUseSystCapexFixedActionPerformed(ActionEvent evt) {
        useCapexFixedSystemic();
        calculateAll();
    }

    /**
     * Import opens the chooser in the last folder recorded by Configuration. Only an approved
     * selection goes on to read the file.
     */
    private void buttonImportActionPerformed(ActionEvent evt) {
        JFileChooser fc = new JFileChooser(Configuration.getInstance()
				.getLastFolder());
        int result = fc.showOpenDialog(this);
        if (result == JFileChooser.APPROVE_OPTION) {
            try {
                File selectedFile = fc.getSelectedFile();
				// The XML platform is given the main system's class loader along with the file to
				// read.
				ClassLoader loader = POSMainSystem.getInstance().getClassLoader();
				ODBPlatform plat = new ODBXMLPlatform(selectedFile,loader);
                ODBFile fileOdb = new ODBFile(plat);
                ODBPersistent restore = fileOdb.restore();
                // The cast assumes the file holds an LCCDataContainer. Only ODBException is caught
                // below, so a ClassCastException passes on to the caller.
                LCCDataContainer data = (LCCDataContainer)restore;

                // Takes the simulation containers of the imported data
                lccData.usageCont = data.usageCont;
                lccData.priceCont = data.priceCont;
                lccData.lawCont = data.lawCont;

                // The simulation panel is pointed at the imported container itself, while the
                // dialog keeps its own lccData.
                panelSimulation.setLccData(data);
                // The form is filled from the imported container. calculateAll then saves the form
                // into lccData, which is how imported scalar values reach the dialog's container.
                // The three simulation containers were copied across directly above.
                loadData(data);
                calculateAll();
            } catch (ODBException ex) {
               Utilities.showException(this, ex);
            }
        }
    }

    /**
     * Export writes lccData exactly as last saved. It does not call saveData, so text edited since
     * the last recalculation is not included.
     */
    private void buttonExportActionPerformed(ActionEvent evt) {
        JFileChooser fc = new JFileChooser(Configuration.getInstance()
                .getLastFolder());
        int result = fc.showSaveDialog(this);
        if (result == JFileChooser.APPROVE_OPTION) {
            File selectedFile = fc.getSelectedFile();
            ODBPlatform plat = new ODBXMLPlatform(selectedFile);
            ODBFile fileOdb = new ODBFile(plat);
            try {
                fileOdb.persist(lccData, 0L);
                // Records the chosen file's folder, so the next import or export chooser opens
                // there.
                Configuration.getInstance().setLastFolder(
						selectedFile.getParentFile().getAbsolutePath());
				System.out.println("FICHERO GUARDADO");
            } catch (Exception ex) {
               Utilities.showException(this, ex);
            }
        }
    }

    /**
     * When checked, it remembers the user's fixed cost, shows the chain figure and sets the flag.
     * When unchecked, it puts the remembered figure back. For example, with 12.5 typed and 40.0
     * from the chain, checking shows 40.0 and unchecking shows 12.5 again.
     */
    private void useOpexFixedSystemic() {
        if (varCostos_checkUseSystOpexFixed.isSelected()) {
            try {
                opexFixedUser = RmesNumberFormat.parse(
                        2,
                        varCostos_CostosFijos.getText());
            } catch (ParseException ex) {
                 // If the field does not parse, opexFixedUser keeps its previous value. Only a
                 // debug message records the failure.
                 logger.debug("Error",ex); //$NON-NLS-1$
            }

            // The chain figure is kept in opexFixedSystemic and also shown in the field, so
            // saveData stores it as the user fixed cost.
            opexFixedSystemic = POSChainHelper.getOpexFixed(rootNode);
            varCostos_CostosFijos.setText(RmesNumberFormat.format(
                    2, opexFixedSystemic));
            lccData.setCheckOpexFixed(true);
        } else {
            varCostos_CostosFijos.setText(RmesNumberFormat.format(
                    2, opexFixedUser));
            // The flag is stored in the container directly, in addition to the saveData pass that
            // follows.
            lccData.setCheckOpexFixed(false);
        }
    }

    /**
     * Touches no text field, only the container's fixed CAPEX value and flag. When checked, it
     * keeps a chain CAPEX of zero or more. A negative one, say -3.0, gives an error dialog with
     * that number and unchecks the box.
     */
    private void useCapexFixedSystemic() {
        if (varCostos_checkUseSystCapexFixed.isSelected()) {
            double capexFixed = POSChainHelper.getCapex(rootNode);
            if (capexFixed >= 0.0) {
                lccData.setCapexFixed(capexFixed);
                lccData.setCheckCapexFixed(true);
            } else {
                Utilities.showError(this, "Capex sistémico no válido: " + capexFixed);
                // The box is unchecked in code. That does not fire this action again, so the
                // uncheck branch below does not run now.
                varCostos_checkUseSystCapexFixed.setSelected(false);
                lccData.setCheckCapexFixed(false);
            }
        } else {
            // -1.0 is stored when the box is unchecked. It is a negative value of the kind the
            // checked branch refuses from the chain.
            lccData.setCapexFixed(-1.0);
            lccData.setCheckCapexFixed(false);
        }
    }

    /**
     * When checked, it shows each per-tonne cost as the chain's variable OPEX times that cost's
     * share. When unchecked, it restores the user's figures. The flag in lccData follows the box
     * in both cases.
     */
    private void useOpexVariabSystemic() {
        boolean selected = varCostos_checkUseSystOpexVar.isSelected();
        // The enabled state of the mineral share field reflects the box as of the previous call,
        // so it tells whether the box was just checked. Otherwise a re-split while checked would
        // back up the systemic numbers currently in the fields and lose the user's figures.
        boolean wasSelected = varCostos_ExtraccionMineralVariablePorcentaje.isEnabled();
        // The share fields follow the box, so they can be edited only while systemic variable OPEX
        // is in use.
        varCostos_ExtraccionMineralVariablePorcentaje.setEnabled(selected);
        varCostos_ExtraccionEsterilVariablePorcentaje.setEnabled(selected);
        varCostos_ProcesamientoVariablePorcentaje.setEnabled(selected);
        if (selected) {
            // Shares are parsed as fractions: 33 in the field becomes 0.33. A field that does not
            // parse is reset to "0" and counts as 0.
            double extraccMineralPorcentaje = parseValue(
                    varCostos_ExtraccionMineralVariablePorcentaje ,true);
            double extraccEsterilPorcentaje = parseValue(
                    varCostos_ExtraccionEsterilVariablePorcentaje ,true);
            double procesamientoPorcentaje = parseValue(
                    varCostos_ProcesamientoVariablePorcentaje ,true);

            // The current cost fields are saved as user values before they are overwritten, so
            // unchecking can bring them back. They are saved only when the box has just been
            // checked.
            if (!wasSelected) {
                extraccMineralSystemicUser = parseValue(varCostos_ExtraccionMineral, false);
                extraccEsterilSystemicUser = parseValue(varCostos_ExtraccionEsteril, false);
                procesamientoSystemicUser = parseValue(varCostos_Procesamiento, false);
            }

            // Each cost is the chain total times its share. With 150 and shares of 20, 30 and 50
            // percent, the fields show 30, 45 and 75.
            opexVarSystemic = POSChainHelper.getOpexVariable(rootNode);
            varCostos_ExtraccionMineral.setText(RmesNumberFormat.format(
                    2, opexVarSystemic * extraccMineralPorcentaje));
            varCostos_ExtraccionEsteril.setText(RmesNumberFormat.format(
                    2, opexVarSystemic * extraccEsterilPorcentaje));
            varCostos_Procesamiento.setText(RmesNumberFormat.format(
                    2, opexVarSystemic * procesamientoPorcentaje));
        } else {
            // Restores the backups. They are 0 if the box was never checked in this dialog.
            varCostos_ExtraccionMineral.setText(RmesNumberFormat.format(
                    2, extraccMineralSystemicUser));
            varCostos_ExtraccionEsteril.setText(RmesNumberFormat.format(
                    2, extraccEsterilSystemicUser));
            varCostos_Procesamiento.setText(RmesNumberFormat.format(
                    2, procesamientoSystemicUser));
        }
        // Runs in both branches, so the container's flag always follows the box after a swap.
        lccData.setCheckOpexVar(selected);
    }

    /**
     * Parses a field with two-decimal format and divides by 100 when isPercentual is true, so "25"
     * gives 0.25. Unparsable text sets the field to "0" and returns 0.0 instead of throwing.
     */
    private double parseValue(javax.swing.JTextField field, boolean isPercentual) {
        double value = 0.0;
        try {
            value = RmesNumberFormat.parse(
                    2, field.getText());
            if (isPercentual) {
                value /= 100.0;
            }
        } catch (ParseException ex) {
            field.setText("0");
        }
        return value;
    }

    /**
     * Writes every widget into lccData in tab order, including the read-only labels, so values
     * shown by loadData round-trip. It throws at the first field that fails to parse. Setters
     * already called stay applied, and the rest keep their old values. The five-value rows go
     * through helpers that log errors instead of throwing.
     */
    private void saveData() throws ParseException {
        lccData.setUserNombreProyecto(varInfGral_NombreDelProyecto.getText());
        lccData.setUserCommodity(varInfGral_Commodity.getText());
        // The combo holds strings, so the cast is the raw selection stored as the mining method.
        lccData
                .setUserMetodoMinero((String) varInfGral_MetodoMinero
                        .getSelectedItem());
        // Whole-number fields use parseInteger, matching the formatInt used on the same fields in
        // loadData.
        lccData.setUserPeriodoPreProduccion(RmesNumberFormat
                .parseInteger(varInfGral_Anhos.getText()));

        lccData.setUserVolumenTotalMineralizable(RmesNumberFormat
                .parse(varRecursos_VolTotalMineralizable.getText()));
        lccData.setUserPesoEspecifico(RmesNumberFormat
                .parse(varRecursos_PesoEspecifico.getText()));
        lccData.setUserRecuperacionMinera(RmesNumberFormat
                .parse(varRecursos_RecuperacionMinera.getText()));
        lccData.setUserPorcentajeDilucion(RmesNumberFormat
                .parse(varRecursos_PorcentajeDilucion.getText()));
        lccData.setUserRazonEsteriles(RmesNumberFormat
                .parseInteger(varRecursos_RazonEsteriles.getText()));

        // Derived resource figures are read back from their labels and stored in the container
        // unchanged.
        lccData.setMineralTotalAlCorte(RmesNumberFormat
                .parse(varRecursos_MineralTotalAlCorte.getText()));
        lccData.setMineralTotalRecuperado(RmesNumberFormat
                .parse(varRecursos_MineralTotalRecuperado.getText()));
        lccData.setMaterialEsteril(RmesNumberFormat
                .parse(varRecursos_MaterialEsteril.getText()));
        lccData.setTotalMinado(RmesNumberFormat.parse(varRecursos_TotalMinado
                .getText()));
        lccData.setUserLeyDelMineral(RmesNumberFormat
                .parse(varRecursos_LeyDelMineral.getText()));
        lccData.setUserRecuperacionPlanta(RmesNumberFormat
                .parse(varRecursos_RecuperacionPlanta.getText()));
        lccData.setMineralTotal(RmesNumberFormat
                .parse(varRecursos_MineralTotal.getText()));
        lccData.setMineralTotalMinado(RmesNumberFormat
                .parse(varRecursos_MineralTotalMinado.getText()));
        lccData.setMineralTotalRecuperadoCobre(RmesNumberFormat
                .parse(varRecursos_MineralTotalRecuperadoCobre.getText()));

        // Radio choices are stored as option numbers that the setRadio helpers in loadData map
        // back to buttons.
        lccData.setUserRadioMetodoCalculoTasas(getRadioMetodoCalculoTasasOptionNumber());
        lccData.setUserRadioTasasDeExtraccion(getRadioTasasDeExtraccionOptionNumber());
        lccData.setUserTasaExtraccionEstimadaNoEsteriles(RmesNumberFormat
                .parse(varTasasMinerales_TasaExtEstimada_NoEsteriles.getText()));
        lccData.setUserTasaExtraccionEstimadaSiEsteriles(RmesNumberFormat
                .parse(varTasasMinerales_TasaExtEstimada_SiEsteriles.getText()));
        lccData.setUserTasaExtraccionTaylor(RmesNumberFormat
                .parse(varTasasMinerales_TasaExtTaylor.getText()));
        lccData.setUserDiasProduccion(RmesNumberFormat
                .parseInteger(varTasasMinerales_DiasProduccion.getText()));

        // Derived rate labels go back into the container, with mine life as an integer.
        lccData.setMineralPorDia(RmesNumberFormat.parse(varTasasMinerales_MineralPorDia.getText()));
        lccData.setMineralPorAno(RmesNumberFormat.parse(varTasasMinerales_MineralPorAno.getText()));
        lccData.setMaterialTotalPorAno(RmesNumberFormat.parse(varTasasMinerales_MaterialTotalPorAno.getText()));
        lccData.setVidaUtilMina(RmesNumberFormat.parseInteger(varTasasMinerales_VidaUtilMina.getText()));

        // Each row helper returns a fresh five-element array. Parse errors in a row give zeros,
        // not an exception.
        lccData.setUserTasasProdIniciales(getTiempoProductivoAñoArray());
        lccData.setProdPosibleMineral(getTiempoProdPosibleMineralArray());
        // Production years are stored as an integer.
        lccData.setUserAnosDeProduccion(RmesNumberFormat
                .parseInteger(varTasasMinerales_AnhosProd.getText()));

        lccData.setUserMinaCapex(RmesNumberFormat.parse(varCostos_Mina
                .getText()));
        lccData.setUserAreaSecaCapex(RmesNumberFormat.parse(varCostos_AreaSeca
                .getText()));
        lccData.setUserAreaHumedaCapex(RmesNumberFormat
                .parse(varCostos_AreaHumeda.getText()));
        lccData.setUserIngenieriaOverheadCapex(RmesNumberFormat
                .parse(varCostos_IngOverhead.getText()));
        // The CAPEX total label is parsed back like any input.
        lccData.setCapexTotal(RmesNumberFormat.parse(varCostos_CapexTotal
                .getText()));

        // These hold whichever figures the fields show, user or chain-derived, depending on the
        // systemic check box.
        lccData.setUserExtraccionMineral(RmesNumberFormat
                .parse(varCostos_ExtraccionMineral.getText()));
        lccData.setUserExtraccionEsteril(RmesNumberFormat
                .parse(varCostos_ExtraccionEsteril.getText()));
        lccData.setUserProcesamiento(RmesNumberFormat
                .parse(varCostos_Procesamiento.getText()));
        lccData.setUserCostosFijos(RmesNumberFormat
                .parse(varCostos_CostosFijos.getText()));

        // Shares are stored as typed percentages, for example 33, not the fractions
        // useOpexVariabSystemic computes from them.
        lccData.setUserExtraccionEsterilPorcentaje(RmesNumberFormat
				.parse(varCostos_ExtraccionEsterilVariablePorcentaje.getText()));
        lccData.setUserExtraccionMineralPorcentaje(RmesNumberFormat
				.parse(varCostos_ExtraccionMineralVariablePorcentaje.getText()));
        lccData.setUserProcesamientoPorcentaje(RmesNumberFormat
				.parse(varCostos_ProcesamientoVariablePorcentaje.getText()));

        // Percentage rows and amount rows of the investment tab. The amounts are labels filled
        // from earlier calculations.
        lccData.setUserInversionTasaCapex(getInversionCapexArray());
        lccData.setInversionMontoCapex(getMontoCapexArray());
        lccData.setUserGastosIngOverheadTasas(getGastosIngOverheadArray());
        lccData.setGastosIngOverheadMonto(getMontoIngOverheadArray());

        // The working capital percentage and its derived amount, then the basis choice as 1, 2 or
        // 3.
        lccData.setUserCapitalTrabajoTasa(RmesNumberFormat
                .parse(varPeriodInversion_CapitalTrabajoPorcentaje.getText()));
        lccData.setCapitalTrabajoMonto(RmesNumberFormat
                .parse(varPeriodInversion_CapitalTrabajoMonto.getText()));
        lccData.setUserRadioCapitalTrabajo(getRadioCapitalTrabajoNumber());

        // Closure and environmental inputs. Remediation years are parsed as an integer.
        lccData.setUserMontoCierreProyecto(RmesNumberFormat
                .parse(varCostosAmb_MontoCierreProyecto.getText()));
        lccData.setUserDepositoPrevioProduccion(RmesNumberFormat
                .parse(varCostosAmb_DepositoPrevioProd.getText()));
        lccData.setUserCostoAmbientalAnual(RmesNumberFormat
                .parse(varCostosAmb_CostoAmbAnual.getText()));
        lccData.setUserCostoAnualSaneamiento(RmesNumberFormat
                .parse(varCostosAmb_CostoAnualSaneamiento.getText()));
        lccData.setUserAnosSaneamientoAmbiental(RmesNumberFormat
                .parseInteger(varCostosAmb_AnosSaneamientoAmbiental.getText()));
        lccData.setUserMontoEnajenacionActivos(RmesNumberFormat
                .parse(varCostosAmb_MontoEnajenacion.getText()));

        // Depreciation choice and years. The years are parsed even while the field is disabled.
        lccData.setUserRadioDepreciacion(getRadioDepreciacionNumber());
        lccData.setUserAnosDepreciacion(RmesNumberFormat
                .parseInteger(varFinanc_AnosDepreciacion.getText()));
        lccData.setUserPrecioVentaProducto(RmesNumberFormat
                .parse(varFinanc_PrecioVentaProducto.getText()));
        lccData.setUserNivelConcentrado(RmesNumberFormat
                .parse(varFinanc_NivelConcentrado.getText()));
        lccData.setUserTasaImpositiva(RmesNumberFormat
                .parse(varFinanc_TasaImpositiva.getText()));
        lccData.setUserRoyalty(RmesNumberFormat
                .parse(varFinanc_Royalty.getText()));
        lccData.setUserTasaDcto(RmesNumberFormat
                .parse(varFinanc_TasaDcto.getText()));
        // VAN method as 1 for discount rate, or 2.
        lccData.setUserRadioCalculoVan(this.getRadioCalculoVANNumber());

        // RAM inputs close the save. A parse failure here leaves all the earlier fields already
        // stored.
        lccData.setUserDisponibilidad(RmesNumberFormat
                .parse(varRAM_Disponibilidad.getText()));
        lccData.setUserUtilizacion(RmesNumberFormat
                .parse(varRAM_Utilizacion.getText()));
        lccData.setUserProdMaxDiaria(RmesNumberFormat
                .parse(varRAM_ProdMaxDiaria.getText()));
    }

    /**
     * Returns 1 for no depreciation and 2 otherwise, including when neither radio is selected.
     * setRadioDepreciacion maps these back.
     */
    private int getRadioDepreciacionNumber() {
        if (this.radioFinanc_SinDepreciacion.isSelected())
            return 1;
        else
            return 2;
    }

    /**
     * Returns 1 for the discount-rate radio and 2 otherwise. setRadioCalculoVan maps these back.
     */
    private int getRadioCalculoVANNumber() {
        if (this.radioFinanc_TasaDcto.isSelected())
            return 1;
        else
            return 2;
    }

    /**
     * Checks the radios in order and falls back to 3 when neither of the first two is selected. It
     * is the inverse of setRadioTasasDeExtraccion.
     */
    private int getRadioTasasDeExtraccionOptionNumber()
    {
        if(radioTasasMinerales_TasaExtEstimadaNoEsteriles.isSelected())
            return 1;
        else
        {
            if(radioTasasMinerales_TasaExtEstimadaSiEsteriles.isSelected())
                return 2;
            else
                return 3;
        }
    }

    /**
     * Returns 1 for life estimation and 2 otherwise. It matches setRadioMetodoCalculoTasas.
     */
    private int getRadioMetodoCalculoTasasOptionNumber()
    {
        if(radioTasasMin_EstimacVidaUtilTasas.isSelected())
            return 1;
        else
            return 2;
    }

    /**
     * Reads the five productive-time fields into a new array that starts all zero. If one fails to
     * parse, the loop stops there: with the third field bad, the result is [v1, v2, 0, 0, 0]. The
     * error is logged, not thrown.
     */
    private double[] getTiempoProductivoAñoArray()
    {

        double[] tmpValues = new double[5];
        try {
            tmpValues[0] = RmesNumberFormat.parse(varTasasMinerales_TiempoProdAno_1.getText());
            tmpValues[1] = RmesNumberFormat.parse(varTasasMinerales_TiempoProdAno_2.getText());
            tmpValues[2] = RmesNumberFormat.parse(varTasasMinerales_TiempoProdAno_3.getText());
            tmpValues[3] = RmesNumberFormat.parse(varTasasMinerales_TiempoProdAno_4.getText());
            tmpValues[4] = RmesNumberFormat.parse(varTasasMinerales_TiempoProdAno_5.getText());
        } catch (ParseException e) {
            logger.error("Error de parseo" , e);
        }
        return tmpValues;
    }

    /**
     * Same pattern for the five production-capacity labels. Entries after a failed parse stay
     * zero.
     */
    private double[] getTiempoProdPosibleMineralArray()
    {

        double[] tmpValues = new double[5];
        try {
            tmpValues[0] = RmesNumberFormat.parse(varTasasMinerales_ProdPosible_1.getText());
            tmpValues[1] = RmesNumberFormat.parse(varTasasMinerales_ProdPosible_2.getText());
            tmpValues[2] = RmesNumberFormat.parse(varTasasMinerales_ProdPosible_3.getText());
            tmpValues[3] = RmesNumberFormat.parse(varTasasMinerales_ProdPosible_4.getText());
            tmpValues[4] = RmesNumberFormat.parse(varTasasMinerales_ProdPosible_5.getText());
        } catch (ParseException e) {
            logger.error("Error de parseo",e);
        }
        return tmpValues;
    }

    /**
     * Reads the five CAPEX amount labels. A parse failure leaves the remaining entries at zero and
     * is only logged.
     */
    private double[] getMontoCapexArray()
    {

        double[] tmpValues = new double[5];
        try {
            tmpValues[0] = RmesNumberFormat.parse(varPeriodInversion_MontoCapex_1.getText());
            tmpValues[1] = RmesNumberFormat.parse(varPeriodInversion_MontoCapex_2.getText());
            tmpValues[2] = RmesNumberFormat.parse(varPeriodInversion_MontoCapex_3.getText());
            tmpValues[3] = RmesNumberFormat.parse(varPeriodInversion_MontoCapex_4.getText());
            tmpValues[4] = RmesNumberFormat.parse(varPeriodInversion_MontoCapex_5.getText());
        } catch (ParseException e) {
            logger.error("Error de parseo" , e);
        }
        return tmpValues;
    }

    /**
     * Reads the five CAPEX percentage fields. Zero-filled from the first failing entry onwards.
     */
    private double[] getInversionCapexArray()
    {

        double[] tmpValues = new double[5];
        try {
            tmpValues[0] = RmesNumberFormat.parse(varPeriodInversion_InvCAPEX_1.getText());
            tmpValues[1] = RmesNumberFormat.parse(varPeriodInversion_InvCAPEX_2.getText());
            tmpValues[2] = RmesNumberFormat.parse(varPeriodInversion_InvCAPEX_3.getText());
            tmpValues[3] = RmesNumberFormat.parse(varPeriodInversion_InvCAPEX_4.getText());
            tmpValues[4] = RmesNumberFormat.parse(varPeriodInversion_InvCAPEX_5.getText());
        } catch (ParseException e) {
            logger.error("Error de parseo" , e);
        }
        return tmpValues;
    }

    /**
     * Reads the five overhead amount labels, with the same zero fill after a failure.
     */
    private double[]  getMontoIngOverheadArray()
    {

        double[] tmpValues = new double[5];
        try {
            tmpValues[0] = RmesNumberFormat.parse(varPeriodInversion_MontoOverhead_1.getText());
            tmpValues[1] = RmesNumberFormat.parse(varPeriodInversion_MontoOverhead_2.getText());
            tmpValues[2] = RmesNumberFormat.parse(varPeriodInversion_MontoOverhead_3.getText());
            tmpValues[3] = RmesNumberFormat.parse(varPeriodInversion_MontoOverhead_4.getText());
            tmpValues[4] = RmesNumberFormat.parse(varPeriodInversion_MontoOverhead_5.getText());
        } catch (ParseException e) {
            logger.error("Error de parseo", e);
        }
        return tmpValues;
    }

    /**
     * Reads the five overhead percentage fields, with the same partial-zero rule on a parse error.
     */
    private double[] getGastosIngOverheadArray()
    {
        double[] tmpValues = new double[5];
        try {
            tmpValues[0] = RmesNumberFormat.parse(varPeriodInversion_Overhead_1.getText());
            tmpValues[1] = RmesNumberFormat.parse(varPeriodInversion_Overhead_2.getText());
            tmpValues[2] = RmesNumberFormat.parse(varPeriodInversion_Overhead_3.getText());
            tmpValues[3] = RmesNumberFormat.parse(varPeriodInversion_Overhead_4.getText());
            tmpValues[4] = RmesNumberFormat.parse(varPeriodInversion_Overhead_5.getText());
        } catch (ParseException e) {
            logger.error("Error de parseo" , e);
        }
        return tmpValues;
    }

    /**
     * Returns 1 for CAPEX and 2 for year-1 OPEX, and falls back to 3 otherwise. It is the inverse
     * of setRadioCapitalTrabajo.
     */
    private int getRadioCapitalTrabajoNumber()
    {
        if(radioPeriodInversion_PorcentajeCAPEX.isSelected())
            return 1;
        else
        {
            if(radioPeriodInversion_PorcentajeOPEX_1_AnoProd.isSelected())
                return 2;
            else
                return 3;
        }
    }

     
    
    // Variables declaration - do not modify
    // Variables
    private JButton buttonCashFlow;
    private JButton buttonClose;
    private JButton buttonExport;
    private JButton buttonImport;
    private JButton buttonSimulateVan;
    private JLabel invisibleLabel;
    private JLabel jLabel1;
    private JLabel jLabel16;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel label_Anhos_02;
    private JLabel label_Anhos_04;
    private JLabel label_anhos_01;
    private JLabel label_anhos_03;
    private JLabel label_anhos_04;
    private JLabel label_anhos_05;
    private JLabel label_five_02;
    private JLabel label_four_02;
    private JLabel label_m3_01;
    private JLabel label_millions_02;
    private JLabel label_millions_03;
    private JLabel label_millions_04;
    private JLabel label_millions_05;
    private JLabel label_millions_06;
    private JLabel label_millions_07;
    private JLabel label_millions_08;
    private JLabel label_millions_10;
    private JLabel label_millions_11;
    private JLabel label_millions_12;
    private JLabel label_millions_13;
    private JLabel label_millions_14;
    private JLabel label_millions_anho;
    private JLabel label_monet_t_02;
    private JLabel label_monet_t_03;
    private JLabel label_monet_t_04;
    private JLabel label_money_t;
    private JLabel label_mt_01;
    private JLabel label_mt_02;
    private JLabel label_mt_03;
    private JLabel label_mt_04;
    private JLabel label_mt_anho;
    private JLabel label_mt_anho_01;
    private JLabel label_mt_anho_02;
    private JLabel label_one_02;
    private JLabel label_per04;
    private JLabel label_per_01;
    private JLabel label_per_02;
    private JLabel label_per_03;
    private JLabel label_per_05;
    private JLabel label_per_06;
    private JLabel label_per_07;
    private JLabel label_per_08;
    private JLabel label_per_09;
    private JLabel label_per_10;
    private JLabel label_per_12;
    private JLabel label_per_13;
    private JLabel label_per_14;
    private JLabel label_per_15;
    private JLabel label_spacer_01;
    private JLabel label_spacer_02;
    private JLabel label_spacer_03;
    private JLabel label_spacer_05;
    private JLabel label_spacer_06;
    private JLabel label_spacer_07;
    private JLabel label_spacer_8;
    private JLabel label_t_01;
    private JLabel label_t_02;
    private JLabel label_t_03;
    private JLabel label_t_dia;
    private JLabel label_t_dia_01;
    private JLabel label_t_h_01;
    private JLabel label_t_h_02;
    private JLabel label_t_h_03;
    private JLabel label_t_m3_01;
    private JLabel label_three_02;
    private JLabel label_two_02;
    private JLabel label_varCostosAmb_AnosSaneamientoAmbiental;
    private JLabel label_varCostosAmb_CostoAmbAnual;
    private JLabel label_varCostosAmb_CostoAnualSaneamiento;
    private JLabel label_varCostosAmb_DepositoPrevioProd;
    private JLabel label_varCostosAmb_MontoCierreProyecto;
    private JLabel label_varCostosAmb_MontoEnajenacion;
    private JLabel label_varCostos_AreaHumeda;
    private JLabel label_varCostos_AreaSeca;
    private JLabel label_varCostos_CapexTotal;
    private JLabel label_varCostos_CostosFijos;
    private JLabel label_varCostos_ExtraccionEsteril;
    private JLabel label_varCostos_ExtraccionMineral;
    private JLabel label_varCostos_IngOverhead;
    private JLabel label_varCostos_Mina;
    private JLabel label_varCostos_Procesamiento;
    private JLabel label_varFinanc_AnosDepreciacion;
    private JLabel label_varFinanc_NivelConcentrado;
    private JLabel label_varFinanc_PrecioVentaProducto;
    private JLabel label_varFinanc_Royalty;
    private JLabel label_varFinanc_TasaDcto;
    private JLabel label_varFinanc_TasaImpositiva;
    private JLabel label_varInfGral_Anhos;
    private JLabel label_varInfGral_Commodity;
    private JLabel label_varInfGral_MetodoMinero;
    private JLabel label_varInfGral_NombreDelProyecto;
    private JLabel label_varPeriodInversion_Anhos;
    private JLabel label_varPeriodInversion_CapitalTrabajoPorcentaje;
    private JLabel label_varPeriodInversion_CapitalTrabajoPorcentaje_Monto;
    private JLabel label_varPeriodInversion_InvCAPEX;
    private JLabel label_varPeriodInversion_MontoCapex;
    private JLabel label_varPeriodInversion_MontoOverhead;
    private JLabel label_varPeriodInversion_Overhead;
    private JLabel label_varPeriodInversion_Total;
    private JLabel label_varRAM_Disponibilidad;
    private JLabel label_varRAM_ProdMaxDiaria;
    private JLabel label_varRAM_Utilizacion;
    private JLabel label_varRecursos_LeyDelMineral;
    private JLabel label_varRecursos_MaterialEsteril;
    private JLabel label_varRecursos_MineralTotal;
    private JLabel label_varRecursos_MineralTotalAlCorte;
    private JLabel label_varRecursos_MineralTotalMinado;
    private JLabel label_varRecursos_MineralTotalRecuperado;
    private JLabel label_varRecursos_MineralTotalRecuperadoCobre;
    private JLabel label_varRecursos_PesoEspecifico;
    private JLabel label_varRecursos_PorcentajeDIlucion;
    private JLabel label_varRecursos_RazonEsteriles;
    private JLabel label_varRecursos_RecuperacionMinera;
    private JLabel label_varRecursos_RecuperacionPlanta;
    private JLabel label_varRecursos_TotalMinado;
    private JLabel label_varRecursos_VolTotalMineralizable;
    private JLabel label_varTasasMinerales_AnhosProd;
    private JLabel label_varTasasMinerales_DiasProduccion;
    private JLabel label_varTasasMinerales_DiasProduccion_Days_Key;
    private JLabel label_varTasasMinerales_MaterialTotalPorAno;
    private JLabel label_varTasasMinerales_MineralPorAno;
    private JLabel label_varTasasMinerales_MineralPorDia;
    private JLabel label_varTasasMinerales_ProdPosible;
    private JLabel label_varTasasMinerales_TiempoProdAno;
    private JLabel label_varTasasMinerales_VidaUtilMina;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JPanel panelRecursos_Cobre;
    private JPanel panelRecursos_Varios;
    private JPanel panel_CalculoVan;
    private JPanel panel_Capex;
    private JPanel panel_Consideraciones;
    private JPanel panel_Depreciacion;
    private JPanel panel_MetodoDeCalculoDeTasas;
    private JPanel panel_Opex;
    private JPanel panel_TasasDeExtraccion;
    private JPanel panel_TasasProdIniciales;
    private JPanel panel_TiempoOperacion;
    private JPanel panel_label_varPeriodInversion_MontoCapex;
    private JPanel panel_radioFinanc_ConDepreciacion;
    private JPanel panel_radioFinanc_SinDepreciacion;
    private JPanel panel_radioFinanc_TasaDcto;
    private JPanel panel_radioFinanc_WACC;
    private JPanel panel_radioPeriodInversion_PorcentajeCAPEX;
    private JPanel panel_radioPeriodInversion_PorcentajeOPEX_1_AnoProd;
    private JPanel panel_radioPeriodInversion_PorcentajeVentas_1_AnoProd;
    private JPanel panel_radioTasasMin_EstimacVidaUtilTasas;
    private JPanel panel_radioTasasMin_HorizonteTiempoProdFijo;
    private JPanel panel_varCostosAmb_AnosSaneamientoAmbiental;
    private JPanel panel_varCostosAmb_CostoAmbAnual;
    private JPanel panel_varCostosAmb_CostoAnualSaneamiento;
    private JPanel panel_varCostosAmb_DepositoPrevioProd;
    private JPanel panel_varCostosAmb_MontoCierreProyecto;
    private JPanel panel_varCostosAmb_MontoEnajenacion;
    private JPanel panel_varCostos_AreaHumeda;
    private JPanel panel_varCostos_AreaSeca;
    private JPanel panel_varCostos_CapexTotal;
    private JPanel panel_varCostos_CostosFijos;
    private JPanel panel_varCostos_ExtraccionEsteril;
    private JPanel panel_varCostos_ExtraccionMineral;
    private JPanel panel_varCostos_ExtraccionMineral1;
    private JPanel panel_varCostos_IngOverhead;
    private JPanel panel_varCostos_Mina;
    private JPanel panel_varCostos_Procesamiento;
    private JPanel panel_varFinanc_AnosDepreciacion;
    private JPanel panel_varFinanc_NivelConcentrado;
    private JPanel panel_varFinanc_PrecioVentaProducto;
    private JPanel panel_varFinanc_Royalty;
    private JPanel panel_varFinanc_TasaDcto;
    private JPanel panel_varFinanc_TasaImpositiva;
    private JPanel panel_varInfGral_Anos;
    private JPanel panel_varInfGral_Commodity;
    private JPanel panel_varInfGral_MetodoMinero;
    private JPanel panel_varInfGral_NombreDelProyecto;
    private JPanel panel_varPeriodInversion_Anhos;
    private JPanel panel_varPeriodInversion_CapitalTrabajoPorcentaje;
    private JPanel panel_varPeriodInversion_InvCAPEX;
    private JPanel panel_varPeriodInversion_MontoOverhead;
    private JPanel panel_varPeriodInversion_Overhead;
    private JPanel panel_varRAM_Disponibilidad;
    private JPanel panel_varRAM_ProdMaxDiaria;
    private JPanel panel_varRAM_Utilizacion;
    private JPanel panel_varRecursos_LeyDelMineral;
    private JPanel panel_varRecursos_MaterialEsteril;
    private JPanel panel_varRecursos_MineralTotal;
    private JPanel panel_varRecursos_MineralTotalAlCorte;
    private JPanel panel_varRecursos_MineralTotalMinado;
    private JPanel panel_varRecursos_MineralTotalRecuperado;
    private JPanel panel_varRecursos_MineralTotalRecuperadoCobre;
    private JPanel panel_varRecursos_PesoEspecifico;
    private JPanel panel_varRecursos_PorcentajeDIlucion;
    private JPanel panel_varRecursos_RazonEsteriles;
    private JPanel panel_varRecursos_RecuperacionMinera;
    private JPanel panel_varRecursos_RecuperacionPlanta;
    private JPanel panel_varRecursos_TotalMinado;
    private JPanel panel_varRecursos_VolTotalMineralizable;
    private JPanel panel_varTasasMinerales_AnhosProd;
    private JPanel panel_varTasasMinerales_DiasProduccion;
    private JPanel panel_varTasasMinerales_MaterialTotalPorAno;
    private JPanel panel_varTasasMinerales_MineralPorAno;
    private JPanel panel_varTasasMinerales_MineralPorDia;
    private JPanel panel_varTasasMinerales_ProdPosible_Key;
    private JPanel panel_varTasasMinerales_ProdPosible_Value;
    private JPanel panel_varTasasMinerales_TasaExtEstimada_NoEsteriles;
    private JPanel panel_varTasasMinerales_TasaExtEstimada_SiEsteriles;
    private JPanel panel_varTasasMinerales_TasaExtTaylor;
    private JPanel panel_varTasasMinerales_TiempoProdAno;
    private JPanel panel_varTasasMinerales_VidaUtilMina;
    private JRadioButton radioFinanc_ConDepreciacion;
    private JRadioButton radioFinanc_SinDepreciacion;
    private JRadioButton radioFinanc_TasaDcto;
    private JRadioButton radioFinanc_WACC;
    private JRadioButton radioPeriodInversion_PorcentajeCAPEX;
    private JRadioButton radioPeriodInversion_PorcentajeOPEX_1_AnoProd;
    private JRadioButton radioPeriodInversion_PorcentajeVentas_1_AnoProd;
    private JRadioButton radioTasasMin_EstimacVidaUtilTasas;
    private JRadioButton radioTasasMin_HorizonteTiempoProdFijo;
    private JRadioButton radioTasasMinerales_TasaExtEstimadaNoEsteriles;
    private JRadioButton radioTasasMinerales_TasaExtEstimadaSiEsteriles;
    private JRadioButton radioTasasMinerales_TasaExtTaylor;
    private JPanel tabCostos;
    private JPanel tabCostosAmbYDeCierre;
    private JPanel tabFinanciamiento;
    private JPanel tabInfGral;
    private JPanel tabPeriodosInversion;
    private JPanel tabRAM;
    private JPanel tabRecursos;
    private JPanel tabSimulation;
    private JPanel tabTasasMineras;
    private JTabbedPane tabs;
    private JTextField varCostosAmb_AnosSaneamientoAmbiental;
    private JTextField varCostosAmb_CostoAmbAnual;
    private JTextField varCostosAmb_CostoAnualSaneamiento;
    private JTextField varCostosAmb_DepositoPrevioProd;
    private JTextField varCostosAmb_MontoCierreProyecto;
    private JTextField varCostosAmb_MontoEnajenacion;
    private JTextField varCostos_AreaHumeda;
    private JTextField varCostos_AreaSeca;
    /**
     * A label, not a text field. The CAPEX total is shown and saved back, but never typed.
     */
    private JLabel varCostos_CapexTotal;
    private JTextField varCostos_CostosFijos;
    private JTextField varCostos_ExtraccionEsteril;
    private JTextField varCostos_ExtraccionEsterilVariablePorcentaje;
    private JTextField varCostos_ExtraccionMineral;
    private JTextField varCostos_ExtraccionMineralVariablePorcentaje;
    private JTextField varCostos_IngOverhead;
    private JTextField varCostos_Mina;
    private JTextField varCostos_Procesamiento;
    private JTextField varCostos_ProcesamientoVariablePorcentaje;
    private JCheckBox varCostos_checkUseSystCapexFixed;
    private JCheckBox varCostos_checkUseSystOpexFixed;
    private JCheckBox varCostos_checkUseSystOpexVar;
    private JTextField varFinanc_AnosDepreciacion;
    private JTextField varFinanc_NivelConcentrado;
    private JTextField varFinanc_PrecioVentaProducto;
    private JTextField varFinanc_Royalty;
    private JTextField varFinanc_TasaDcto;
    private JTextField varFinanc_TasaImpositiva;
    private JTextField varInfGral_Anhos;
    private JTextField varInfGral_Commodity;
    /**
     * Declared with the raw type, which is why saveData needs a cast to read the selection as a
     * String.
     */
    private JComboBox varInfGral_MetodoMinero;
    private JTextField varInfGral_NombreDelProyecto;
    /**
     * The working capital amount is a label filled by loadData and parsed back by saveData.
     */
    private JLabel varPeriodInversion_CapitalTrabajoMonto;
    private JTextField varPeriodInversion_CapitalTrabajoPorcentaje;
    private JTextField varPeriodInversion_InvCAPEX_1;
    private JTextField varPeriodInversion_InvCAPEX_2;
    private JTextField varPeriodInversion_InvCAPEX_3;
    private JTextField varPeriodInversion_InvCAPEX_4;
    private JTextField varPeriodInversion_InvCAPEX_5;
    private JLabel varPeriodInversion_InvCAPEX_total;
    private JLabel varPeriodInversion_MontoCapex_1;
    private JLabel varPeriodInversion_MontoCapex_2;
    private JLabel varPeriodInversion_MontoCapex_3;
    private JLabel varPeriodInversion_MontoCapex_4;
    private JLabel varPeriodInversion_MontoCapex_5;
    private JLabel varPeriodInversion_MontoCapex_total;
    private JLabel varPeriodInversion_MontoOverhead_1;
    private JLabel varPeriodInversion_MontoOverhead_2;
    private JLabel varPeriodInversion_MontoOverhead_3;
    private JLabel varPeriodInversion_MontoOverhead_4;
    private JLabel varPeriodInversion_MontoOverhead_5;
    private JLabel varPeriodInversion_MontoOverhead_total;
    private JTextField varPeriodInversion_Overhead_1;
    private JTextField varPeriodInversion_Overhead_2;
    private JTextField varPeriodInversion_Overhead_3;
    private JTextField varPeriodInversion_Overhead_4;
    private JTextField varPeriodInversion_Overhead_5;
    private JLabel varPeriodInversion_Overhead_total;
    private JTextField varRAM_Disponibilidad;
    private JTextField varRAM_ProdMaxDiaria;
    private JTextField varRAM_Utilizacion;
    private JTextField varRecursos_LeyDelMineral;
    private JLabel varRecursos_MaterialEsteril;
    private JLabel varRecursos_MineralTotal;
    private JLabel varRecursos_MineralTotalAlCorte;
    private JLabel varRecursos_MineralTotalMinado;
    private JLabel varRecursos_MineralTotalRecuperado;
    private JLabel varRecursos_MineralTotalRecuperadoCobre;
    private JTextField varRecursos_PesoEspecifico;
    private JTextField varRecursos_PorcentajeDilucion;
    private JTextField varRecursos_RazonEsteriles;
    private JTextField varRecursos_RecuperacionMinera;
    private JTextField varRecursos_RecuperacionPlanta;
    private JLabel varRecursos_TotalMinado;
    private JTextField varRecursos_VolTotalMineralizable;
    private JTextField varTasasMinerales_AnhosProd;
    private JTextField varTasasMinerales_DiasProduccion;
    private JLabel varTasasMinerales_MaterialTotalPorAno;
    private JLabel varTasasMinerales_MineralPorAno;
    private JLabel varTasasMinerales_MineralPorDia;
    /**
     * Production-capacity result cells. The _Key labels next to them are the year headers 1 to 5.
     */
    private JLabel varTasasMinerales_ProdPosible_1;
    private JLabel varTasasMinerales_ProdPosible_1_Key;
    private JLabel varTasasMinerales_ProdPosible_2;
    private JLabel varTasasMinerales_ProdPosible_2_Key;
    private JLabel varTasasMinerales_ProdPosible_3;
    private JLabel varTasasMinerales_ProdPosible_3_Key;
    private JLabel varTasasMinerales_ProdPosible_4;
    private JLabel varTasasMinerales_ProdPosible_4_Key;
    private JLabel varTasasMinerales_ProdPosible_5;
    private JLabel varTasasMinerales_ProdPosible_5_Key;
    private JTextField varTasasMinerales_TasaExtEstimada_NoEsteriles;
    private JTextField varTasasMinerales_TasaExtEstimada_SiEsteriles;
    private JTextField varTasasMinerales_TasaExtTaylor;
    private JTextField varTasasMinerales_TiempoProdAno_1;
    private JTextField varTasasMinerales_TiempoProdAno_2;
    private JTextField varTasasMinerales_TiempoProdAno_3;
    private JTextField varTasasMinerales_TiempoProdAno_4;
    private JTextField varTasasMinerales_TiempoProdAno_5;
    private JLabel varTasasMinerales_VidaUtilMina;
    // End of variables declaration   

}
