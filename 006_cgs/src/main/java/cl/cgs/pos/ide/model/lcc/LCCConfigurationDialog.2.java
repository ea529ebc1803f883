package cl.cgs.pos.ide.model.lcc;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

public class LCCConfigurationDialog extends JDialog
{
	
	private JButton buttonClose;
	private JButton buttonExport;
	private JButton buttonImport;
	private JButton buttonSimulateVan;
	private JLabel label_Anhos_02;
	private JLabel label_Anhos_04;
	private JLabel label_anhos_01;
	private JLabel label_anhos_03;
	private JLabel label_anhos_04;
	private JLabel label_anhos_05;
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
	private JPanel panel_CalculoVan;
	private JPanel panel_Consideraciones;
	private JPanel panel_Depreciacion;
	private JPanel panel_MetodoDeCalculoDeTasas;
	private JPanel panel_TasasDeExtraccion;
	private JPanel panel_TasasProdIniciales;
	private JPanel panel_TiempoOperacion;

	
	private JRadioButton radioFinanc_ConDepreciacion;
	private JRadioButton radioFinanc_SinDepreciacion;
	private JRadioButton radioFinanc_TasaDcto;
	private JRadioButton radioFinanc_WACC;
	private JRadioButton radioPeriodInversion_PorcentajeCAPEX;
	private JRadioButton radioPeriodInversion_PorcentajeOPEX_1_AnoProd;
	private JRadioButton radioPeriodInversion_PorcentajeVentas_1_AnoProd;
	private JRadioButton radioTasasMin_EstimacVidaUtilTasas;
	
	
	/**
	 * Sets every visible text of the dialog from the resource bundle or from Keys constants. Tab
	 * titles are set by position, so indices 0 to 8 must match the order in which the tabs were
	 * added. If a tab is moved or removed, the titles shift, and an index past the last tab throws
	 * IndexOutOfBoundsException. The panel borders further down are cast to TitledBorder, so
	 * giving one of those panels another kind of border fails with ClassCastException.
	 */
	private void initI18NResources()
	{
		
		// Button captions come from Keys constants where one exists and from bundle lookups
		// otherwise. Both paths must stay in the same language.
		buttonClose.setText( Keys.Cerrar );
		buttonSimulateVan.setText( Utilities.getString( "Simular_VAN" ) );
		buttonImport.setText( Keys.Importar );
		buttonExport.setText( Keys.Exportar );
		
		// Index 0 is the general information tab. Each following setTitleAt index assumes the tab
		// order of the form.
		this.tabs.setTitleAt( 0, Utilities.getString( "Inf._General" ) );
		
		label_varInfGral_NombreDelProyecto.setText( Utilities.getString( "Nombre_del_proyecto" ) );
		label_varInfGral_Commodity.setText( Utilities.getString( "Commodity" ) );
		label_varInfGral_MetodoMinero.setText( Utilities.getString( "Metodo_minero" ) );
		label_varInfGral_Anhos.setText( Utilities.getString( "Periodo_de_pre_produccion" ) );
		// The "Anhos" unit labels are separate fields (label_Anhos_02, label_anhos_03,
		// label_Anhos_04, label_anhos_01, label_anhos_04, label_anhos_05) that differ only in case
		// and number. Each one sits next to a different input, so renaming one must not reach its
		// look-alikes.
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
		// This uses the same key as label_varRecursos_MineralTotalRecuperado, so both labels show
		// the same text.
		label_varRecursos_MineralTotalRecuperadoCobre.setText( Utilities.getString( "Mineral_total_recuperado" ) );
		
		// The four titled panels below all belong to this tab. Their border titles are replaced
		// here, so any title set in the form is overwritten at runtime.
		this.tabs.setTitleAt( 2, Utilities.getString( "Tasas_Minerales" ) );
		
		( ( TitledBorder )panel_MetodoDeCalculoDeTasas.getBorder() ).setTitle( Utilities.getString( "Metodo_de_calculo_de_tasas" ) );
		( ( TitledBorder )panel_TasasDeExtraccion.getBorder() ).setTitle( Utilities.getString( "Tasas_de_extraccion" ) );
		( ( TitledBorder )panel_TiempoOperacion.getBorder() ).setTitle( Utilities.getString( "Tiempo_de_operacion" ) );
		( ( TitledBorder )panel_TasasProdIniciales.getBorder() ).setTitle( Utilities.getString( "Tasas_de_produccion_iniciales" ) );
		
		// These texts are for the options grouped in setRadioButtons. Changing the wording here
		// does not affect which option is selected.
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
		// This is the unit label for the production days field, not a caption.
		label_varTasasMinerales_DiasProduccion_Days_Key.setText( Utilities.getString( "Dias" ) );
		label_Anhos_04.setText( Utilities.getString( "Anhos" ) );
		
		label_varTasasMinerales_TiempoProdAno.setText( Utilities.getString( "Tiempo_Productivo_del_ano" ) );
		label_varTasasMinerales_ProdPosible.setText( Utilities.getString( "Prod._posible_de_Mineral" ) );
		label_anhos_01.setText( Utilities.getString( "Anhos" ) );
		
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
		
		this.tabs.setTitleAt( 4, Utilities.getString( "Periodos_de_inversion" ) );
		
		this.label_varPeriodInversion_Anhos.setText( Utilities.getString( "Anhos" ) );
		this.label_varPeriodInversion_InvCAPEX.setText( Utilities.getString( "Inversion_de_CAPEX" ) );
		this.label_varPeriodInversion_MontoCapex.setText( Utilities.getString( "Monto" ) );
		this.label_varPeriodInversion_Overhead.setText( Utilities.getString( "Gastos_de_ing._y_Overhead" ) );
		this.label_varPeriodInversion_MontoOverhead.setText( Utilities.getString( "Monto" ) );
		this.label_varPeriodInversion_CapitalTrabajoPorcentaje.setText( Utilities.getString( "Capital_de_trabajo" ) );
		this.label_varPeriodInversion_Total.setText( Utilities.getString( "Total" ) );
		
		// The other CapitalTrabajo label only names the field. This one labels its amount.
		this.label_varPeriodInversion_CapitalTrabajoPorcentaje_Monto.setText( Utilities.getString( "Monto_(M$)" ) );
		this.radioPeriodInversion_PorcentajeCAPEX.setText( Utilities.getString( "Como_un_porcentaje_del_CAPEX" ) );
		this.radioPeriodInversion_PorcentajeOPEX_1_AnoProd.setText( Utilities.getString( "Como_un_porcentaje_del_OPEX_del_ano_1_de_produccion" ) );
		this.radioPeriodInversion_PorcentajeVentas_1_AnoProd.setText( Utilities.getString( "Como_un_porcentaje_de_las_ventas_del_ano_1_de_produccion" ) );
		
		this.tabs.setTitleAt( 5, Utilities.getString( "Costos_ambientales_y_de_cierre" ) );
		
		this.label_varCostosAmb_MontoCierreProyecto.setText( Utilities.getString( "Monto_de_cierre_de_proyecto" ) );
		this.label_varCostosAmb_DepositoPrevioProd.setText( Utilities.getString( "Deposito_previo_a_la_produccion" ) );
		this.label_varCostosAmb_CostoAmbAnual.setText( Utilities.getString( "Costo_ambiental_anual" ) );
		this.label_varCostosAmb_CostoAnualSaneamiento.setText( Utilities.getString( "Costo_anual_de_saneamiento_despues_de_mineria" ) );
		this.label_varCostosAmb_AnosSaneamientoAmbiental.setText( Utilities.getString( "Anos_saneamiento_ambiental" ) );
		this.label_varCostosAmb_MontoEnajenacion.setText( Utilities.getString( "Monto_de_enajenacion_de_los_activos_al_cierre" ) );
		this.label_anhos_04.setText( Utilities.getString( "Anhos" ) );
		
		// The three panels on this tab get border titles the same way as the tab at index 2.
		this.tabs.setTitleAt( 6, Utilities.getString( "Financiamiento" ) );
		
		( ( TitledBorder )panel_Depreciacion.getBorder() ).setTitle( Utilities.getString( "Metodo_de_calculo_de_tasas" ) );
		( ( TitledBorder )panel_Consideraciones.getBorder() ).setTitle( Utilities.getString( "Consideraciones_de_evaluacion" ) );
		( ( TitledBorder )panel_CalculoVan.getBorder() ).setTitle( Utilities.getString( "Calculo_del_VAN" ) );
		
		this.radioFinanc_SinDepreciacion.setText( Utilities.getString( "Sin_depreciacion" ) );
		this.radioFinanc_ConDepreciacion.setText( Utilities.getString( "Con_depreciacion" ) );
		// The key holds an escaped ordinal character so the lookup does not depend on the file
		// encoding.
		this.label_varFinanc_AnosDepreciacion.setText( Utilities.getString( "N\u00ba_de_anos_para_depreciacion" ) );
		this.label_anhos_05.setText( Utilities.getString( "Anhos" ) );
		
		this.label_varFinanc_PrecioVentaProducto.setText( Utilities.getString( "Precio_de_venta_del_producto" ) );
		this.label_varFinanc_NivelConcentrado.setText( Utilities.getString( "Nivel_de_concentrado" ) );
		this.label_varFinanc_TasaImpositiva.setText( Utilities.getString( "Tasa_impositiva" ) );
		this.label_varFinanc_Royalty.setText( Utilities.getString( "Royalty" ) );
		this.label_varFinanc_TasaDcto.setText( Utilities.getString( "Tasa_de_descuento" ) );
		
		this.radioFinanc_TasaDcto.setText( Utilities.getString( "Tasa_de_descuento_(%)" ) );
		this.radioFinanc_WACC.setText( Utilities.getString( "WACC_(%)" ) );
		
		this.tabs.setTitleAt( 7, Utilities.getString( "Indicadores_RAM" ) );
		
		// The RAM labels use Keys constants rather than bundle lookups.
		this.label_varRAM_Disponibilidad.setText( Keys.Disponibilidad );
		this.label_varRAM_Utilizacion.setText( Keys.Utilizacion );
		this.label_varRAM_ProdMaxDiaria.setText( Utilities.getString( "Produccion_maxima_diaria" ) );
		
		// Index 8 is the tab that initValues fills with the simulation panel.
		this.tabs.setTitleAt( 8, Utilities.getString( "Simulacion" ) );
		
	}
	
	/**
	 * Order matters in this method. Radio groups are formed before any data is loaded, so loadData
	 * can select exactly one option per group. Listeners are attached before loadData, and the
	 * calculator gets lccData before the fields are filled from it.
	 */
	private void initValues()
	{
		
		setRadioButtons();
		setVerifiersListeners();
		setCalculateListeners();
		
		// The calculator and the form share the same lccData instance, so both read the same
		// object.
		calculator.setData( lccData );
		loadData( lccData );
		
		// WACC is only hidden, not removed from radioGroupFinanc_VAN. If loadData selected it,
		// that selection stays, with no visible option checked in the group.
		radioFinanc_WACC.setVisible( false );
		
		// The simulation panel receives the same lccData as the form. It is created after
		// loadData, so it is built from data that is already loaded.
		panelSimulation = new LCCSimpleSimulationPanel( lccData );
		tabSimulation.add( panelSimulation );
		
		// This runs last so it also covers the text fields of the simulation panel added just
		// before. Fields added after this call get no undo/redo.
		UtilitiesGUI.setUndoRedoToAllTextfields( this.getContentPane() );
		
	}
	
	/**
	 * Puts the radio buttons into their ButtonGroups so each group allows only one selected
	 * option. Call this only once, because a second call adds the same buttons to their groups
	 * again.
	 */
	private void setRadioButtons()
	{
		
		// The choice of calculation method: life estimated from rates, or a fixed production
		// horizon.
		radioGroupTasasMin_MetodoCalculoTasas.add( radioTasasMin_EstimacVidaUtilTasas );
		radioGroupTasasMin_MetodoCalculoTasas.add( radioTasasMin_HorizonteTiempoProdFijo );
		
		// Three mutually exclusive extraction-rate methods.
		radioGroupTasasMin_TasasExtraccion.add( radioTasasMinerales_TasaExtEstimadaNoEsteriles );
		radioGroupTasasMin_TasasExtraccion.add( radioTasasMinerales_TasaExtEstimadaSiEsteriles );
		radioGroupTasasMin_TasasExtraccion.add( radioTasasMinerales_TasaExtTaylor );
		
		// Working capital as a percentage of CAPEX, of year 1 OPEX, or of year 1 sales. Only one
		// basis can be active.
		radioGroupPeriodInv_CapitalTrabajo.add( radioPeriodInversion_PorcentajeCAPEX );
		radioGroupPeriodInv_CapitalTrabajo.add( radioPeriodInversion_PorcentajeOPEX_1_AnoProd );
		radioGroupPeriodInv_CapitalTrabajo.add( radioPeriodInversion_PorcentajeVentas_1_AnoProd );
		
		// Without or with depreciation.
		radioGroupFinanc_Depreciacion.add( radioFinanc_SinDepreciacion );
		radioGroupFinanc_Depreciacion.add( radioFinanc_ConDepreciacion );
		
		// The discount basis for the VAN: discount rate or WACC. The WACC button is hidden later
		// but stays in this group.
		radioGroupFinanc_VAN.add( radioFinanc_TasaDcto );
		radioGroupFinanc_VAN.add( radioFinanc_WACC );
		
	}
	
}
