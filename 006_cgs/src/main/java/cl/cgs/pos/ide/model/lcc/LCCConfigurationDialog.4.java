package cl.cgs.pos.ide.model.lcc;

import cl.cgs.rmes.utilities.RmesNumberFormat;
import java.text.ParseException;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Configuration dialog for the LCC model. Loads the stored values into the
 * form fields, sets the radio button states, and runs the enable/disable logic
 * for the input controls.
 */
public class LCCConfigurationDialog extends JDialog {

    private LCCDataContainer lccData;

    // Variables
    private JTextField varRecursos_LeyDelMineral;
    private JLabel varRecursos_MineralTotalAlCorte;
    private JLabel varRecursos_MineralTotalRecuperado;
    private JTextField varRecursos_PesoEspecifico;
    private JTextField varRecursos_PorcentajeDilucion;
    private JTextField varRecursos_RazonEsteriles;
    private JTextField varRecursos_RecuperacionMinera;
    private JTextField varRecursos_RecuperacionPlanta;
    private JTextField varRecursos_VolTotalMineralizable;

    private JLabel varRecursos_MaterialEsteril;
    private JLabel varRecursos_MineralTotal;
    private JLabel varRecursos_MineralTotalMinado;
    private JLabel varRecursos_MineralTotalRecuperadoCobre;
    private JLabel varRecursos_TotalMinado;

    private JTextField varTasasMinerales_AnhosProd;
    private JTextField varTasasMinerales_TasaExtEstimada_NoEsteriles;
    private JTextField varTasasMinerales_TasaExtEstimada_SiEsteriles;
    private JTextField varTasasMinerales_TasaExtTaylor;
    private JTextField varTasasMinerales_DiasProduccion;
    private JTextField varTasasMinerales_TiempoProdAno_1;
    private JTextField varTasasMinerales_TiempoProdAno_2;
    private JTextField varTasasMinerales_TiempoProdAno_3;
    private JTextField varTasasMinerales_TiempoProdAno_4;
    private JTextField varTasasMinerales_TiempoProdAno_5;

    private JLabel varTasasMinerales_MaterialTotalPorAno;
    private JLabel varTasasMinerales_MineralPorAno;
    private JLabel varTasasMinerales_MineralPorDia;
    private JLabel varTasasMinerales_VidaUtilMina;
    private JLabel varTasasMinerales_ProdPosible_1;
    private JLabel varTasasMinerales_ProdPosible_2;
    private JLabel varTasasMinerales_ProdPosible_3;
    private JLabel varTasasMinerales_ProdPosible_4;
    private JLabel varTasasMinerales_ProdPosible_5;

    private JTextField varCostos_ExtraccionEsteril;
    private JTextField varCostos_ExtraccionEsterilVariablePorcentaje;
    private JTextField varCostos_ExtraccionMineral;
    private JTextField varCostos_ExtraccionMineralVariablePorcentaje;
    private JTextField varCostos_Procesamiento;
    private JTextField varCostos_ProcesamientoVariablePorcentaje;
    private JTextField varCostos_CostosFijos;
    private JLabel varCostos_CapexTotal;

    private JTextField varCostos_Mina;
    private JTextField varCostos_AreaSeca;
    private JTextField varCostos_AreaHumeda;
    private JTextField varCostos_IngOverhead;

    private JCheckBox varCostos_checkUseSystOpexVar;
    private JCheckBox varCostos_checkUseSystCapexFixed;
    private JCheckBox varCostos_checkUseSystOpexFixed;

    private JLabel varPeriodInversion_InvCAPEX_total;
    private JLabel varPeriodInversion_Overhead_total;

    private JLabel varPeriodInversion_MontoOverhead_1;
    private JLabel varPeriodInversion_MontoOverhead_2;
    private JLabel varPeriodInversion_MontoOverhead_3;
    private JLabel varPeriodInversion_MontoOverhead_4;
    private JLabel varPeriodInversion_MontoOverhead_5;
    private JLabel varPeriodInversion_MontoCapex_1;
    private JLabel varPeriodInversion_MontoCapex_2;
    private JLabel varPeriodInversion_MontoCapex_3;

    private JLabel varPeriodInversion_MontoOverhead_total;
    private JLabel varPeriodInversion_MontoCapex_total;

    private JTextField varPeriodInversion_CapitalTrabajoPorcentaje;
    private JLabel varPeriodInversion_CapitalTrabajoMonto;

    private JTextField varCostosAmb_MontoCierreProyecto;
    private JTextField varCostosAmb_DepositoPrevioProd;
    private JTextField varCostosAmb_CostoAmbAnual;
    private JTextField varCostosAmb_CostoAnualSaneamiento;
    private JTextField varCostosAmb_AnosSaneamientoAmbiental;
    private JTextField varCostosAmb_MontoEnajenacion;

    private JTextField varFinanc_AnosDepreciacion;
    private JTextField varFinanc_PrecioVentaProducto;
    private JTextField varFinanc_NivelConcentrado;
    private JTextField varFinanc_TasaImpositiva;
    private JTextField varFinanc_Royalty;
    private JTextField varFinanc_TasaDcto;

    private JTextField varInfGral_Anhos;
    private JTextField varInfGral_Commodity;
    private JTextField varInfGral_NombreDelProyecto;
    private JComboBox varInfGral_MetodoMinero;

    private JTextField varRAM_Disponibilidad;
    private JTextField varRAM_Utilizacion;
    private JTextField varRAM_ProdMaxDiaria;

    /**
     * Copies every stored and derived value from data into the form. A null container leaves every
     * field as it was. Selecting radios here does not run the enable/disable methods, so enabled
     * states are left as they were.
     */
    private void loadData(LCCDataContainer data) {

	if (data != null) {

	    // Pestaña "Configuración"
	    varInfGral_NombreDelProyecto
		    .setText(data.getUserNombreProyecto());
	    varInfGral_Commodity.setText(data.getUserCommodity());
	    varInfGral_MetodoMinero.setSelectedItem(data.getUserMetodoMinero());
	    varInfGral_Anhos.setText(formatInt(data
		    .getUserPeriodoPreProduccion()));

	    varRecursos_VolTotalMineralizable.setText(formatDbl(data
		    .getUserVolumenTotalMineralizable()));
	    varRecursos_PesoEspecifico
		    .setText(formatDbl(data.getUserPesoEspecifico()));
	    varRecursos_RecuperacionMinera.setText(formatDbl(data
		    .getUserRecuperacionMinera()));
	    varRecursos_PorcentajeDilucion.setText(formatDbl(data
		    .getUserPorcentajeDilucion()));
	    // Waste ratio is shown through formatInt, while production years below go through
	    // formatDbl with two decimals.
	    varRecursos_RazonEsteriles.setText(formatInt(data
		    .getUserRazonEsteriles()));
	    varRecursos_LeyDelMineral.setText(formatDbl(data
		    .getUserLeyDelMineral()));
	    varRecursos_RecuperacionPlanta.setText(formatDbl(data
		    .getUserRecuperacionPlanta()));
	    // The fields from here to the end of this tab are derived totals shown in labels, not user
	    // inputs.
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

	    // Values other than 1, 2 or 3 leave the current extraction-rate radio selection unchanged.
	    setRadioTasasDeExtraccion(data.getUserRadioTasasDeExtraccion());
	    varTasasMinerales_TasaExtEstimada_NoEsteriles.setText(formatDbl(data
		    .getUserTasaExtraccionEstimadaNoEsteriles()));
	    varTasasMinerales_TasaExtEstimada_SiEsteriles.setText(formatDbl(data
		    .getUserTasaExtraccionEstimadaSiEsteriles()));
	    varTasasMinerales_TasaExtTaylor.setText(formatDbl(data
		    .getUserTasaExtraccionTaylor()));

	    varTasasMinerales_DiasProduccion.setText(formatInt(data
		    .getUserDiasProduccion()));
	    // Each of the five-slot setters below writes nothing unless its array has exactly five
	    // entries. A null array throws NullPointerException on the length check.
	    setTiempoProdAno(data.getUserTasasProdIniciales());

	    // Derived per-day, per-year and mine-life results are shown read-only, while the inputs
	    // above stay editable.
	    varTasasMinerales_MineralPorDia.setText(formatDbl(data
		    .getMineralPorDia()));
	    varTasasMinerales_MineralPorAno.setText(formatDbl(data
		    .getMineralPorAno()));
	    varTasasMinerales_MaterialTotalPorAno.setText(formatDbl(data
		    .getMaterialTotalPorAno()));
	    varTasasMinerales_VidaUtilMina.setText(formatInt(data
		    .getVidaUtilMina()));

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
	    varCostos_CapexTotal.setText(formatDbl(data.getCapexTotal()));

	    varCostos_ExtraccionEsterilVariablePorcentaje.setText(formatDbl(data
		    .getUserExtraccionEsterilPorcentaje()));
	    varCostos_ExtraccionMineralVariablePorcentaje.setText(formatDbl(data
		    .getUserExtraccionMineralPorcentaje()));
	    varCostos_ProcesamientoVariablePorcentaje.setText(formatDbl(data
		    .getUserProcesamientoPorcentaje()));

	    // Each checkbox mirrors its stored flag directly.
	    varCostos_checkUseSystCapexFixed.setSelected(data.getCheckCapexFixed());
	    varCostos_checkUseSystOpexFixed.setSelected(data.getCheckOpexFixed());
	    varCostos_checkUseSystOpexVar.setSelected(data.getCheckOpexVar());

	    // Pestaña "Periodo de Inversión"
	    setInversionCapex(data.getUserInversionTasaCapex());
	    setGastosIngOverhead(data.getUserGastosIngOverheadTasas());
	    varPeriodInversion_CapitalTrabajoPorcentaje.setText(formatDbl(data
		    .getUserCapitalTrabajoTasa()));
	    // Values other than 1, 2 or 3 leave the current working-capital radio selection unchanged.
	    setRadioCapitalTrabajo(data.getUserRadioCapitalTrabajo());

	    varPeriodInversion_InvCAPEX_total.setText(formatDbl(data
		    .getInversionTasaCapexTotal()));
	    varPeriodInversion_Overhead_total.setText(formatDbl(data
		    .getGastosIngOverheadTasasTotal()));

	    setMontoCapex(data.getInversionMontoCapex());
	    varPeriodInversion_MontoCapex_total.setText(formatDbl(data
		    .getInversionMontoCapexTotal()));

	    setMontoIngOverhead(data.getGastosIngOverheadMonto());
	    varPeriodInversion_MontoOverhead_total.setText(formatDbl(data
		    .getGastosIngOverheadMontoTotal()));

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
     * Whole numbers are always rendered through the shared RmesNumberFormat helper so the dialog
     * matches the rest of the application.
     */
    private String formatInt(int intValue) {
	return RmesNumberFormat.formatInteger(intValue);
    }

    /**
     * Doubles always use two decimal places, so 3.14159 is shown with two decimals as 3.14,
     * subject to RmesNumberFormat rounding.
     */
    private String formatDbl(double dblValue) {
	return RmesNumberFormat.format(2, dblValue);
    }

    /**
     * Fixed 800x600 size. A null reference component centres the dialog on the screen.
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
     * Fills the five yearly possible-production labels, and only when there are exactly five
     * values.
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
     * Fills the five yearly overhead-amount labels, and only when there are exactly five values.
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
     * Fills the yearly CAPEX-amount labels, and only when there are exactly five values.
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
     * Fills the five yearly overhead-rate fields, and only when there are exactly five values.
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
     * Fills the five yearly CAPEX-rate fields, and only when there are exactly five values.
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
     * 1 selects estimation from mine life; any other value selects the fixed production horizon.
     */
    private void setRadioMetodoCalculoTasas(int option) {
	boolean estimacion = option == 1;
	radioTasasMin_EstimacVidaUtilTasas.setSelected(estimacion);
	radioTasasMin_HorizonteTiempoProdFijo.setSelected(!estimacion);
    }

    /**
     * 1 means no depreciation; any other value selects depreciation by years.
     */
    private void setRadioDepreciacion(int option) {
	boolean sinDepreciacion = option == 1;
	radioFinanc_SinDepreciacion.setSelected(sinDepreciacion);
	radioFinanc_ConDepreciacion.setSelected(!sinDepreciacion);
    }

    /**
     * Selects exactly one of the three working-capital bases: CAPEX, first-year OPEX or first-year
     * sales.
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
     * 1 selects the discount rate for NPV; any other value selects WACC.
     */
    private void setRadioCalculoVan(int option) {
	boolean tasaDcto = option == 1;
	radioFinanc_TasaDcto.setSelected(tasaDcto);
	radioFinanc_WACC.setSelected(!tasaDcto);
    }
    
    // Arithmetic GUI methods

    private void calculateAll() {
	try {
	    saveData();
	    calculator.setData(lccData);
	    loadData(lccData);
	} catch (ParseException ex) {
	    logger.error("Error de parseo!! D:", ex);
	}
    }

    // GUI logic

    private void setRadioTasasMinMethodChoiceGUI() {
	if (radioTasasMin_EstimacVidaUtilTasas.isSelected()) {
	    varTasasMinerales_AnhosProd.setEnabled(false);
	    setEnableTasasDeExtraccion(true);
	} else if (radioTasasMin_HorizonteTiempoProdFijo.isSelected()) {
	    varTasasMinerales_AnhosProd.setEnabled(true);
	    setEnableTasasDeExtraccion(false);
	}
    }

    /**
     * Toggles the three extraction-rate radios together with their three value fields, so a rate
     * can never be edited while its method cannot be chosen.
     */
    private void setEnableTasasDeExtraccion(boolean enable) {
	radioTasasMinerales_TasaExtEstimadaNoEsteriles.setEnabled(enable);
	radioTasasMinerales_TasaExtEstimadaSiEsteriles.setEnabled(enable);
	radioTasasMinerales_TasaExtTaylor.setEnabled(enable);
	varTasasMinerales_TasaExtEstimada_NoEsteriles.setEnabled(enable);
	varTasasMinerales_TasaExtEstimada_SiEsteriles.setEnabled(enable);
	varTasasMinerales_TasaExtTaylor.setEnabled(enable);
    }

    /**
     * Depreciation years can only be edited when depreciation is selected. If neither radio is
     * selected, the field keeps its current state.
     */
    private void setRadioFinanciamientoGUI() {
	if (radioFinanc_SinDepreciacion.isSelected()) {
	    varFinanc_AnosDepreciacion.setEnabled(false);
	} else if (radioFinanc_ConDepreciacion.isSelected()) {
	    varFinanc_AnosDepreciacion.setEnabled(true);
	}
    }

}
