/*
 * Holds one project's evaluation settings as plain fields: numbers, strings, flags, six arrays of
 * five doubles, three POSDistContainer distributions, a map of LCCCashFlowRow rows and a van
 * figure. persist writes every field except the map and van as named attributes of an ODBElement,
 * with the three containers as references. restore reads the same attribute names back through the
 * setters, so the key strings in those two methods must stay paired. duplicate builds a copy with
 * fresh arrays and duplicated containers. Apart from the five-slot sums and the mining-method
 * index, the accessors only read and write fields; the class derives no figures itself.
 */
package cl.cgs.pos.ide.model.lcc;

import cl.cgs.math.distributions.continuous.ContinuousDistributionFactory;
import cl.cgs.pos.ide.model.simulation.confPanel.POSDistContainer;
import cl.cgs.rmes.resources.Utilities;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.HashMap;
import java.util.Map;

/**
 * Setters do no range or null checks, so any value, including a negative count or a null string,
 * is stored exactly as given. Any checking must happen in the code that calls them.
 */
public class LCCDataContainer implements ODBPersistent {

	/**
	 * These two constants are looked up through Utilities.getString when the class initializes, so
	 * unlike the literal constants further down they are not compile-time constants. The
	 * metodoMinero default and getMetodoMineroIndex compare against whatever these lookups return.
	 */
	public static final String METODO_MINERO_RAJO_ABIERTO = Utilities.getString("Rajo_Abierto");
	public static final String METODO_MINERO_RAJO_CERRADO = Utilities.getString("Rajo_Cerrado");

	/**
	 * Starts as an empty string, and restore also falls back to an empty string when the
	 * nombreProyecto attribute is absent.
	 */
	private String nombreProyecto = "";

	private String commodity = "";

	// 1: Rajo abierto
	// 2: Rajo Cerrado
	private String metodoMinero = METODO_MINERO_RAJO_ABIERTO;

	/**
	 * A fresh instance starts at 1, but restore falls back to 0 when the periodoPreProduccion
	 * attribute is missing. A loaded element without that attribute therefore differs from a new
	 * instance.
	 */
	private int periodoPreProduccion = 1;

	private double volumenTotalMineralizable = 0;

	private double pesoEspecifico = 0;

	private double recuperacionMinera = 0;

	private double porcentajeDilucion = 0;

	/**
	 * Stored as an int and persisted under the plural key razonesEsteriles, which restore reads
	 * back. It starts at 1 in a fresh instance and falls back to 0 on load.
	 */
	private int razonEsteriles = 1;

	private double mineralTotalAlCorte = 0;

	private double mineralTotalRecuperado = 0;

	private double materialEsteril = 0;

	private double totalMinado = 0;

	private double leyDelMineral = 0;

	private double recuperacionPlanta = 0;

	private double mineralTotal = 0;

	private double mineralTotalMinado = 0;

	private double mineralTotalRecuperadoCobre = 0;

	/**
	 * Both selector ints start at 1, while restore falls back to 0 for each. A loaded element
	 * lacking these attributes therefore holds a value a fresh instance never starts with.
	 */
	private int radioMetodoCalculoTasas = 1;
	private int radioTasasDeExtraccion = 1;
	/**
	 * The three rate fields are persisted under their own names, except the SiEsteriles one, whose
	 * key carries an extra "data" suffix in both persist and restore.
	 */
	private double tasaExtraccionEstimadaNoEsteriles = 0;
	private double tasaExtraccionEstimadaSiEsteriles = 0;
	private double tasaExtraccionTaylor = 0;

	/**
	 * Starts at 365 in a fresh instance, but restore falls back to 0 when diasProd is absent, not
	 * to 365.
	 */
	private int diasProduccion = 365;
	private int anosDeProduccion = 0;

	private double mineralPorDia = 0;
	private double mineralPorAno = 0;

	private double materialTotalPorAno = 0;

	private int vidaUtilMina = 0;

	/**
	 * Five slots that are persisted as tiempoProdAno1 to tiempoProdAno5, not under this field's
	 * name. restore rebuilds a new five-element array from those keys.
	 */
	private double[] tasasProdIniciales = new double[] { 0, 0, 0, 0, 0 };
	/**
	 * Persisted as prodPosibleMineral1 to prodPosibleMineral5; its accessors carry no User prefix,
	 * unlike most of the other inputs.
	 */
	private double[] prodPosibleMineral = new double[] { 0, 0, 0, 0, 0 };

	/* Capex */
	private double minaCapex = 0;
	private double areaSecaCapex = 0;
	private double areaHumedaCapex = 0;
	private double ingenieriaOverheadCapex = 0;
	private double capexTotal = 0;
	/**
	 * A fresh instance holds -1 here, but restore falls back to 0 when capexFixed is absent, and
	 * duplicate copies the value unchanged. persist writes it whatever checkCapexFixed says.
	 */
	private double capexFixed = -1;

	/**
	 * This flag and the two Opex flags below are persisted as booleans and default to false both
	 * in a fresh instance and on load.
	 */
	private boolean checkCapexFixed = false;

	/* Opex */
	private double extraccionMineral = 0;
	private double extraccionEsteril = 0;
	private double procesamiento = 0;

	private double extraccionMineralPorcentaje = 0;
	private double extraccionEsterilPorcentaje = 0;
	private double procesamientoPorcentaje = 0;

	private double costosFijos = 0;

	private boolean checkOpexFixed = false;
	private boolean checkOpexVar = false;

	/**
	 * The tasa array is persisted as inversionCapex1 to inversionCapex5 and the monto array as
	 * montoCapex1 to montoCapex5. Each array's Total method sums indices 0 to 4.
	 */
	private double[] inversionTasaCapex = new double[] { 0, 0, 0, 0, 0 };
	private double[] inversionMontoCapex = new double[] { 0, 0, 0, 0, 0 };
	/**
	 * The tasa array is persisted as gastosIngOverhead1 to gastosIngOverhead5 and the montos array
	 * as montoIngOverhead1 to montoIngOverhead5. The accessors for the montos array are named
	 * GastosIngOverheadMonto, in the singular.
	 */
	private double[] gastosIngOverheadTasas = new double[] { 0, 0, 0, 0, 0 };
	private double[] gastosIngOverheadMontos = new double[] { 0, 0, 0, 0, 0 };
	/**
	 * The tasa is persisted under the key capitalTrabajo and the monto under montoCapitalTrabajo.
	 */
	private double capitalTrabajoTasa = 0;
	private double capitalTrabajoMonto = 0;

	private int radioCapitalTrabajo = 1;

	// Monto de cierre del proyecto
	private double montoCierreProyecto = 0;

	/**
	 * Reached only through get/setUserDepositoPrevioProduccion, and persisted under the key
	 * depositoPrevioProd.
	 */
	private double depositoPrevioroduccion = 0;
	private double costoAmbientalAnual = 0;
	private double costoAnualSaneamiento = 0;

	private int anosSaneamientoAmbiental = 0;

	private double montoEnajenacionActivos = 0;

	private int radioDepreciacion = 1;

	private int anosDepreciacion = 0;

	private double precioVentaProducto = 0;

	private double nivelConcentrado = 0;

	private double tasaImpositiva = 0;

	private double royalty = 0;

	private double tasaDcto = 0;

	private int radioCalculoVan = 1;

	private double disponibilidad = 0;

	/**
	 * Starts at 100 in a fresh instance; restore falls back to 0 when utilizacion is absent.
	 */
	private double utilizacion = 100;

	/**
	 * 1E07 is 10,000,000 in a fresh instance; restore falls back to 0 when prodMaxDiaria is
	 * absent.
	 */
	private double prodMaxDiaria = 1E07;

	/**
	 * Public and reassignable by any caller. persist stores them as references, restore replaces
	 * them with the loaded objects, and duplicate calls duplicate on each one, so all three must
	 * be non-null before duplicate runs or it throws NullPointerException.
	 */
	public POSDistContainer usageCont;
	public POSDistContainer priceCont;
	public POSDistContainer lawCont;

	/**
	 * Keyed by String; getMapRows hands out this live map and setMapRows swaps in the caller's
	 * map. Neither persist, restore nor duplicate touches it.
	 */
	private Map<String, LCCCashFlowRow> mapRows = new HashMap<String, LCCCashFlowRow>();

	/**
	 * Each of these is a static final String set from a literal, so it is a compile-time constant
	 * that Java inlines into the classes that read it. Changing one needs those classes recompiled
	 * too.
	 */
	public static final String INVERSION = "Inversion";
	public static final String INVERSION_TOTAL = "Inversion total";

	public static final String GASTOS_ING_OVERHEAD = "Gastos Ing. y Overhead";
	public static final String MONTO_CIERRE_PROYECTO = "Monto de cierre de proyecto";
	public static final String DEPOSITO_PREVIO_A_PRODUCCION = "Deposito previo a la produccion";
	public static final String MONTO_DE_ENAJENACION = "Monto de enajenacion de los activos al cierre";

	public static final String CAPITAL_DE_TRABAJO = "Capital de trabajo";
	public static final String EGRESO_DEL_CAPITAL_DE_TRABAJO = "Egreso del capital de trabajo";

	public static final String DEPRECIACION = "Depreciacion";
	public static final String MINERAL_PROCESADO = "Mineral procesado";
	public static final String MINERAL_EXTRAIDO = "Mineral extraido";
	public static final String MATERIAL_ESTERIL = "Material esteril";

	public static final String CONCENTRADO_DE_COBRE = "Concentrado de cobre";

	public static final String VENTAS = "Ventas";

	public static final String EXTRACCION_MINERAL = "Extraccion mineral";
	public static final String EXTRACCION_ESTERIL = "Extraccion esteril";
	public static final String PROCESAMIENTO = "Procesamiento";
	public static final String OPEX = "OPEX";
	public static final String COSTOS_FIJOS = "Costos fijos";
	public static final String COSTO_AMBIENTAL_ANUAL = "Costo ambiental anual";
	public static final String COSTO_ANUAL_DE_SANEAMIENTO_DESPUES_DE_MINERIA = "Costo anual de saneamiento despues de mineria";
	public static final String EBIT = "EBIT";
	public static final String PERDIDA_DEL_EJERCICIO_ANTERIOR = "Perdida del ejercicio anterior";
	public static final String UTILIDAD_ANTES_DE_IMPUESTO = "Utilidad antes de impuesto";
	public static final String IMPUESTO = "Impuesto";
	public static final String UTILIDAD_DESPUES_DE_IMPUESTO = "Utilidad despues de impuesto";
	public static final String AJUSTE_POR_GASTOS_NO_DESEMBOLSABLES = "Ajuste por gastos no desembolsables";
	public static final String FLUJO_NETO = "Flujo neto";
	public static final String VAN = "VAN";

	public static final String COSTOS = "Costos";

	/* cashflow data */
	private double van = 0;

	/**
	 * Each of the three containers is built on its own from
	 * ContinuousDistributionFactory.getDefault() and the name "Default", so a fresh instance never
	 * holds null containers. restore and duplicate later replace these objects.
	 */
	public LCCDataContainer() {
		usageCont = new POSDistContainer(ContinuousDistributionFactory.getDefault(), "Default");
		priceCont = new POSDistContainer(ContinuousDistributionFactory.getDefault(), "Default");
		lawCont = new POSDistContainer(ContinuousDistributionFactory.getDefault(), "Default");
	}

	/**
	 * Builds one element named by getDescriptorName, adds one attribute per stored field, then
	 * adds the three container references. The attribute keys are the only link to restore, so
	 * renaming a key here without the matching change there makes later loads fall back to
	 * defaults.
	 */
	public ODBElement persist(ODBContext odbc) throws ODBException {
		ODBElement element = odbc.createElement(this.getDescriptorName());

		element.setAttribute("anosDepreciacion", this.getUserAnosDepreciacion());
		element.setAttribute("anosSaneamientoAmbiental", this.getUserAnosSaneamientoAmbiental());
		element.setAttribute("areaHumedaCapex", this.getUserAreaHumedaCapex());
		element.setAttribute("areaSecaCapex", this.getUserAreaSecaCapex());
		// Fields whose accessors lack the User prefix, such as capexTotal here and the mineral
		// totals below, are persisted the same way as the inputs.
		element.setAttribute("capexTotal", this.getCapexTotal());
		element.setAttribute("capitalTrabajo", this.getUserCapitalTrabajoTasa());
		element.setAttribute("commodity", this.getUserCommodity());
		element.setAttribute("costoAmbientalAnual", this.getUserCostoAmbientalAnual());
		element.setAttribute("costoAnualSaneamiento", this.getUserCostoAnualSaneamiento());
		element.setAttribute("costosFijos", this.getUserCostosFijos());
		element.setAttribute("depositoPrevioProd", this.getUserDepositoPrevioProduccion());
		element.setAttribute("diasProd", this.getUserDiasProduccion());
		element.setAttribute("disponibilidad", this.getUserDisponibilidad());
		element.setAttribute("extraccionEsteril", this.getUserExtraccionEsteril());
		element.setAttribute("extraccionMineral", this.getUserExtraccionMineral());
		element.setAttribute("extraccionEsterilPorcentaje", this.getUserExtraccionEsterilPorcentaje());
		element.setAttribute("extraccionMineralPorcentaje", this.getUserExtraccionMineralPorcentaje());
		element.setAttribute("procesamientoPorcentaje", this.getUserProcesamientoPorcentaje());
		element.setAttribute("capexFixed", this.getCapexFixed());
		element.setAttribute("checkCapexFixed", this.getCheckCapexFixed());
		element.setAttribute("checkOpexFixed", this.getCheckOpexFixed());
		element.setAttribute("checkOpexVar", this.getCheckOpexVar());

		// Writes one attribute per element, with suffixes starting at 1. A five-element array
		// {a,b,c,d,e} becomes gastosIngOverhead1=a through gastosIngOverhead5=e. A three-element
		// array would write only three keys, and restore would then read slots 4 and 5 as 0.
		double[] tempGastosIngOverhead = this.getUserGastosIngOverheadTasas();
		// The counter is shared by all six array blocks and reset to 1 before each one, so every
		// array's keys start at suffix 1.
		int ctr = 1;
		for (double temp : tempGastosIngOverhead) {
			element.setAttribute("gastosIngOverhead" + ctr, temp);
			ctr++;
		}
		element.setAttribute("ingOverheadCapex", this.getUserIngenieriaOverheadCapex());

		double[] tempInvTas = this.getUserInversionTasaCapex();
		ctr = 1;
		for (double temp : tempInvTas) {
			element.setAttribute("inversionCapex" + ctr, temp);
			ctr++;
		}

		element.setAttribute("leyDelMineral", this.getUserLeyDelMineral());
		element.setAttribute("materialEsteril", this.getMaterialEsteril());
		element.setAttribute("materialTotalPorAno", this.getMaterialTotalPorAno());
		// anosDeProduccion goes out under the short key anosProd, which restore reads back.
		element.setAttribute("anosProd", this.getUserAnosDeProduccion());
		element.setAttribute("metodoMinero", this.getUserMetodoMinero());
		element.setAttribute("minaCapex", this.getUserMinaCapex());
		element.setAttribute("mineralPorAno", this.getMineralPorAno());
		element.setAttribute("mineralPorDia", this.getMineralPorDia());
		element.setAttribute("mineralTotal", this.getMineralTotal());
		element.setAttribute("mineralTotalAlCorte", this.getMineralTotalAlCorte());
		element.setAttribute("mineralTotalMinado", this.getMineralTotalMinado());
		element.setAttribute("mineralTotalRecuperado", this.getMineralTotalRecuperado());
		element.setAttribute("mineralTotalRecuperadoCobre", this.getMineralTotalRecuperadoCobre());

		// Amounts are written under the montoCapex prefix, separate from the inversionCapex prefix
		// used for the rates above.
		double[] tempMontoCapex = this.getInversionMontoCapex();
		ctr = 1;
		for (double temp : tempMontoCapex) {
			element.setAttribute("montoCapex" + ctr, temp);
			ctr++;
		}

		element.setAttribute("montoCapitalTrabajo", this.getCapitalTrabajoMonto());
		element.setAttribute("montoCierreProyecto", this.getUserMontoCierreProyecto());
		element.setAttribute("montoEnajenacionActivos", this.getUserMontoEnajenacionActivos());

		double[] tempMontoIngOver = this.getGastosIngOverheadMonto();
		ctr = 1;
		for (double temp : tempMontoIngOver) {
			element.setAttribute("montoIngOverhead" + ctr, temp);
			ctr++;
		}

		element.setAttribute("nivelConcentrado", this.getUserNivelConcentrado());
		element.setAttribute("nombreProyecto", this.getUserNombreProyecto());
		element.setAttribute("periodoPreProduccion", this.getUserPeriodoPreProduccion());
		element.setAttribute("pesoEspecifico", this.getUserPesoEspecifico());
		element.setAttribute("porcentajeDilucion", this.getUserPorcentajeDilucion());
		element.setAttribute("precioVentaProducto", this.getUserPrecioVentaProducto());
		element.setAttribute("procesamiento", this.getUserProcesamiento());
		element.setAttribute("prodMaxDiaria", this.getUserProdMaxDiaria());

		double[] tempProdPosibleMineral = this.getProdPosibleMineral();
		ctr = 1;
		for (double temp : tempProdPosibleMineral) {
			element.setAttribute("prodPosibleMineral" + ctr, temp);
			ctr++;
		}

		element.setAttribute("radioCalculoVan", this.getUserRadioCalculoVan());
		element.setAttribute("radioCapitalTrabajo", this.getUserRadioCapitalTrabajo());
		element.setAttribute("radioDepreciacion", this.getUserRadioDepreciacion());
		element.setAttribute("radioMetodoCalculoTasas", this.getUserRadioMetodoCalculoTasas());
		element.setAttribute("radioTasasDeExtraccion", this.getUserRadioTasasDeExtraccion());
		// The key is the plural razonesEsteriles although the field is razonEsteriles; restore
		// uses the same plural key.
		element.setAttribute("razonesEsteriles", this.getUserRazonEsteriles());
		element.setAttribute("recuperacionMinera", this.getUserRecuperacionMinera());
		element.setAttribute("recuperacionPlanta", this.getUserRecuperacionPlanta());
		element.setAttribute("royalty", this.getUserRoyalty());
		element.setAttribute("tasaDcto", this.getUserTasaDcto());
		element.setAttribute("tasaExtraccionEstimadaNoEsteriles", this.getUserTasaExtraccionEstimadaNoEsteriles());
		// The key carries a trailing "data", and restore must keep using the same spelling.
		element.setAttribute("tasaExtraccionEstimadaSiEsterilesdata", this.getUserTasaExtraccionEstimadaSiEsteriles());
		element.setAttribute("tasaExtraccionTaylor", this.getUserTasaExtraccionTaylor());
		element.setAttribute("tasaImpositiva", this.getUserTasaImpositiva());

		// tasasProdIniciales is written under the tiempoProdAno prefix.
		double[] tempTiempoProdAno = this.getUserTasasProdIniciales();
		ctr = 1;
		for (double temp : tempTiempoProdAno) {
			element.setAttribute("tiempoProdAno" + ctr, temp);
			ctr++;
		}

		element.setAttribute("totalMinado", this.getTotalMinado());
		element.setAttribute("utilizacion", this.getUserUtilizacion());
		element.setAttribute("vidaUtilMina", this.getVidaUtilMina());
		element.setAttribute("volumenTotalMineralizable", this.getUserVolumenTotalMineralizable());

		// The containers are attached as references through the context rather than as attributes,
		// so they are stored by the ODB layer as their own objects.
		element.setReference("usageCont", this.usageCont, odbc);
		element.setReference("priceCont", this.priceCont, odbc);
		element.setReference("lawCont", this.lawCont, odbc);

		return element;
	}

	/**
	 * The name persist passes to createElement for this type.
	 */
	public String getDescriptorName() {
		return "LCCDataContainer";
	}

	/**
	 * Reads each attribute with an explicit fallback, and a missing attribute takes that fallback,
	 * not the field's start value. For example, an element without diasProd leaves diasProduccion
	 * at 0, not 365. mapRows and van are not touched, so they keep whatever this instance already
	 * holds.
	 */
	public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {
		this.setUserAnosDepreciacion(odbe.getAttributeAsInt("anosDepreciacion", 0));
		this.setUserAnosSaneamientoAmbiental(odbe.getAttributeAsInt("anosSaneamientoAmbiental", 0));
		this.setUserAreaHumedaCapex(odbe.getAttributeAsDouble("areaHumedaCapex", 0D));
		this.setUserAreaSecaCapex(odbe.getAttributeAsDouble("areaSecaCapex", 0D));
		this.setCapexTotal(odbe.getAttributeAsDouble("capexTotal", 0D));
		this.setUserCapitalTrabajoTasa(odbe.getAttributeAsDouble("capitalTrabajo", 0D));
		// Text attributes fall back to an empty string.
		this.setUserCommodity(odbe.getAttribute("commodity", ""));
		this.setUserCostoAmbientalAnual(odbe.getAttributeAsDouble("costoAmbientalAnual", 0D));
		this.setUserCostoAnualSaneamiento(odbe.getAttributeAsDouble("costoAnualSaneamiento", 0D));
		this.setUserCostosFijos(odbe.getAttributeAsDouble("costosFijos", 0D));
		this.setUserDepositoPrevioProduccion(odbe.getAttributeAsDouble("depositoPrevioProd", 0D));
		this.setUserDiasProduccion(odbe.getAttributeAsInt("diasProd", 0));
		this.setUserDisponibilidad(odbe.getAttributeAsDouble("disponibilidad", 0D));
		this.setUserExtraccionEsteril(odbe.getAttributeAsDouble("extraccionEsteril", 0D));
		this.setUserExtraccionMineral(odbe.getAttributeAsDouble("extraccionMineral", 0D));
		this.setUserExtraccionMineralPorcentaje(odbe.getAttributeAsDouble("extraccionMineralPorcentaje", 0D));
		this.setUserExtraccionEsterilPorcentaje(odbe.getAttributeAsDouble("extraccionEsterilPorcentaje", 0D));
		this.setUserProcesamientoPorcentaje(odbe.getAttributeAsDouble("procesamientoPorcentaje", 0D));
		// The capexFixed fallback is 0 although a fresh instance starts at -1.
		this.setCapexFixed(odbe.getAttributeAsDouble("capexFixed", 0D));
		this.setCheckCapexFixed(odbe.getAttributeAsBoolean("checkCapexFixed", false));
		this.setCheckOpexFixed(odbe.getAttributeAsBoolean("checkOpexFixed", false));
		this.setCheckOpexVar(odbe.getAttributeAsBoolean("checkOpexVar", false));
		// Each array is rebuilt as a new five-element array and filled from suffixes 1 to 5 into
		// indices 0 to 4, with 0 for any missing key. It is then handed to the setter, so the
		// loaded object never shares arrays with its earlier state.
		double tempGastosIngOverhead[] = new double[5];
		for (int i = 1; i <= tempGastosIngOverhead.length; i++) {
			tempGastosIngOverhead[i - 1] = odbe.getAttributeAsDouble("gastosIngOverhead" + i, 0D);
		}
		this.setUserGastosIngOverheadTasas(tempGastosIngOverhead);
		this.setUserIngenieriaOverheadCapex(odbe.getAttributeAsDouble("ingOverheadCapex", 0D));
		double tempInvTasaCapex[] = new double[5];
		for (int i = 1; i <= tempInvTasaCapex.length; i++) {
			tempInvTasaCapex[i - 1] = odbe.getAttributeAsDouble("inversionCapex" + i, 0D);
		}
		this.setUserInversionTasaCapex(tempInvTasaCapex);
		this.setUserLeyDelMineral(odbe.getAttributeAsDouble("leyDelMineral", 0D));
		this.setMaterialEsteril(odbe.getAttributeAsDouble("materialEsteril", 0D));
		this.setMaterialTotalPorAno(odbe.getAttributeAsDouble("materialTotalPorAno", 0D));
		this.setUserAnosDeProduccion(odbe.getAttributeAsInt("anosProd", 0));
		// Falls back to an empty string here, not to METODO_MINERO_RAJO_ABIERTO, the start value
		// of a fresh instance.
		this.setUserMetodoMinero(odbe.getAttribute("metodoMinero", ""));
		this.setUserMinaCapex(odbe.getAttributeAsDouble("minaCapex", 0D));
		this.setMineralPorAno(odbe.getAttributeAsDouble("mineralPorAno", 0D));
		this.setMineralPorDia(odbe.getAttributeAsDouble("mineralPorDia", 0D));
		this.setMineralTotal(odbe.getAttributeAsDouble("mineralTotal", 0D));
		this.setMineralTotalAlCorte(odbe.getAttributeAsDouble("mineralTotalAlCorte", 0D));
		this.setMineralTotalMinado(odbe.getAttributeAsDouble("mineralTotalMinado", 0D));
		this.setMineralTotalRecuperado(odbe.getAttributeAsDouble("mineralTotalRecuperado", 0D));
		this.setMineralTotalRecuperadoCobre(odbe.getAttributeAsDouble("mineralTotalRecuperadoCobre", 0D));
		double tempMontoCapex[] = new double[5];
		for (int i = 1; i <= tempMontoCapex.length; i++) {
			tempMontoCapex[i - 1] = odbe.getAttributeAsDouble("montoCapex" + i, 0D);
		}
		this.setInversionMontoCapex(tempMontoCapex);
		this.setCapitalTrabajoMonto(odbe.getAttributeAsDouble("montoCapitalTrabajo", 0D));
		this.setUserMontoCierreProyecto(odbe.getAttributeAsDouble("montoCierreProyecto", 0D));
		this.setUserMontoEnajenacionActivos(odbe.getAttributeAsDouble("montoEnajenacionActivos", 0D));
		double tempMontoIngOverhead[] = new double[5];
		for (int i = 1; i <= tempMontoIngOverhead.length; i++) {
			tempMontoIngOverhead[i - 1] = odbe.getAttributeAsDouble("montoIngOverhead" + i, 0D);
		}
		this.setGastosIngOverheadMonto(tempMontoIngOverhead);
		this.setUserNivelConcentrado(odbe.getAttributeAsDouble("nivelConcentrado", 0D));
		this.setUserNombreProyecto(odbe.getAttribute("nombreProyecto", ""));
		// Fallback 0 here, against a start value of 1 in a fresh instance.
		this.setUserPeriodoPreProduccion(odbe.getAttributeAsInt("periodoPreProduccion", 0));
		this.setUserPesoEspecifico(odbe.getAttributeAsDouble("pesoEspecifico", 0D));
		this.setUserPorcentajeDilucion(odbe.getAttributeAsDouble("porcentajeDilucion", 0D));
		this.setUserPrecioVentaProducto(odbe.getAttributeAsDouble("precioVentaProducto", 0D));
		this.setUserProcesamiento(odbe.getAttributeAsDouble("procesamiento", 0D));
		// Fallback 0 here, against 1E07 in a fresh instance.
		this.setUserProdMaxDiaria(odbe.getAttributeAsDouble("prodMaxDiaria", 0D));
		double tempPosibleMineral[] = new double[5];
		for (int i = 1; i <= tempPosibleMineral.length; i++) {
			tempPosibleMineral[i - 1] = odbe.getAttributeAsDouble("prodPosibleMineral" + i, 0D);
		}
		this.setProdPosibleMineral(tempPosibleMineral);
		this.setUserRadioCalculoVan(odbe.getAttributeAsInt("radioCalculoVan", 0));
		this.setUserRadioCapitalTrabajo(odbe.getAttributeAsInt("radioCapitalTrabajo", 0));
		this.setUserRadioDepreciacion(odbe.getAttributeAsInt("radioDepreciacion", 0));
		this.setUserRadioMetodoCalculoTasas(odbe.getAttributeAsInt("radioMetodoCalculoTasas", 0));
		this.setUserRadioTasasDeExtraccion(odbe.getAttributeAsInt("radioTasasDeExtraccion", 0));
		this.setUserRazonEsteriles(odbe.getAttributeAsInt("razonesEsteriles", 0));
		this.setUserRecuperacionMinera(odbe.getAttributeAsDouble("recuperacionMinera", 0D));
		this.setUserRecuperacionPlanta(odbe.getAttributeAsDouble("recuperacionPlanta", 0D));
		this.setUserRoyalty(odbe.getAttributeAsDouble("royalty", 0D));
		this.setUserTasaDcto(odbe.getAttributeAsDouble("tasaDcto", 0D));
		this.setUserTasaExtraccionEstimadaNoEsteriles(odbe.getAttributeAsDouble("tasaExtraccionEstimadaNoEsteriles", 0D));
		this.setUserTasaExtraccionEstimadaSiEsteriles(odbe.getAttributeAsDouble("tasaExtraccionEstimadaSiEsterilesdata", 0D));
		this.setUserTasaExtraccionTaylor(odbe.getAttributeAsDouble("tasaExtraccionTaylor", 0D));
		this.setUserTasaImpositiva(odbe.getAttributeAsDouble("tasaImpositiva", 0D));
		double tempTiempoProdAno[] = new double[5];
		for (int i = 1; i <= tempTiempoProdAno.length; i++) {
			tempTiempoProdAno[i - 1] = odbe.getAttributeAsDouble("tiempoProdAno" + i, 0D);
		}
		this.setUserTasasProdIniciales(tempTiempoProdAno);
		this.setTotalMinado(odbe.getAttributeAsDouble("totalMinado", 0D));
		// Fallback 0 here, against 100 in a fresh instance.
		this.setUserUtilizacion(odbe.getAttributeAsDouble("utilizacion", 0D));
		this.setVidaUtilMina(odbe.getAttributeAsInt("vidaUtilMina", 0));
		this.setUserVolumenTotalMineralizable(odbe.getAttributeAsDouble("volumenTotalMineralizable", 0D));

		// Replaces the containers built by the constructor with the referenced objects. The casts
		// throw ClassCastException if a reference resolves to an object of another type.
		this.usageCont = (POSDistContainer) odbe.getReference("usageCont", odbc);
		this.priceCont = (POSDistContainer) odbe.getReference("priceCont", odbc);
		this.lawCont = (POSDistContainer) odbe.getReference("lawCont", odbc);
	}

	public int getUserAnosDepreciacion() {
		return this.anosDepreciacion;
	}

	public void setUserAnosDepreciacion(int value) {
		this.anosDepreciacion = value;
	}

	public int getUserAnosSaneamientoAmbiental() {
		return this.anosSaneamientoAmbiental;
	}

	public void setUserAnosSaneamientoAmbiental(int value) {
		this.anosSaneamientoAmbiental = value;
	}

	public double getUserAreaHumedaCapex() {
		return this.areaHumedaCapex;
	}

	public void setUserAreaHumedaCapex(double value) {
		this.areaHumedaCapex = value;
	}

	public double getUserAreaSecaCapex() {
		return this.areaSecaCapex;
	}

	public void setUserAreaSecaCapex(double value) {
		this.areaSecaCapex = value;
	}

	public double getCapexTotal() {
		return this.capexTotal;
	}

	public void setCapexTotal(double value) {
		this.capexTotal = value;
	}

	public double getUserCapitalTrabajoTasa() {
		return this.capitalTrabajoTasa;
	}

	public void setUserCapitalTrabajoTasa(double value) {
		this.capitalTrabajoTasa = value;
	}

	public String getUserCommodity() {
		return this.commodity;
	}

	public void setUserCommodity(String value) {
		this.commodity = value;
	}

	public double getUserCostoAmbientalAnual() {
		return this.costoAmbientalAnual;
	}

	public void setUserCostoAmbientalAnual(double value) {
		this.costoAmbientalAnual = value;
	}

	public double getUserCostoAnualSaneamiento() {
		return this.costoAnualSaneamiento;
	}

	public void setUserCostoAnualSaneamiento(double value) {
		this.costoAnualSaneamiento = value;
	}

	public double getUserCostosFijos() {
		return this.costosFijos;
	}

	public void setUserCostosFijos(double value) {
		this.costosFijos = value;
	}

	public double getUserDepositoPrevioProduccion() {
		return this.depositoPrevioroduccion;
	}

	public void setUserDepositoPrevioProduccion(double value) {
		this.depositoPrevioroduccion = value;
	}

	public int getUserDiasProduccion() {
		return this.diasProduccion;
	}

	public void setUserDiasProduccion(int value) {
		this.diasProduccion = value;
	}

	public double getUserDisponibilidad() {
		return this.disponibilidad;
	}

	public void setUserDisponibilidad(double value) {
		this.disponibilidad = value;
	}

	public double getUserExtraccionEsteril() {
		return this.extraccionEsteril;
	}

	public void setUserExtraccionEsteril(double value) {
		this.extraccionEsteril = value;
	}

	public double getUserExtraccionMineral() {
		return this.extraccionMineral;
	}

	public void setUserExtraccionMineral(double value) {
		this.extraccionMineral = value;
	}

	public double getUserIngenieriaOverheadCapex() {
		return this.ingenieriaOverheadCapex;
	}

	public void setUserIngenieriaOverheadCapex(double value) {
		this.ingenieriaOverheadCapex = value;
	}

	/**
	 * Returns the internal array itself, so a caller writing into it changes this container and
	 * the value persist will write.
	 */
	public double[] getUserInversionTasaCapex() {
		return this.inversionTasaCapex;
	}

	/**
	 * Keeps the caller's array, not a copy, so later writes by the caller show up here. Arrays
	 * shorter than five make the Total methods and duplicate throw.
	 */
	public void setUserInversionTasaCapex(double[] value) {
		this.inversionTasaCapex = value;
	}

	/**
	 * Adds exactly indices 0 to 4: {10, 20, 30, 40, 0} gives 100. A shorter array throws
	 * ArrayIndexOutOfBoundsException, and entries past index 4 are ignored.
	 */
	public double getInversionTasaCapexTotal() {
		return (this.inversionTasaCapex[0] + this.inversionTasaCapex[1] + this.inversionTasaCapex[2] + this.inversionTasaCapex[3] + this.inversionTasaCapex[4]);
	}

	public double[] getInversionMontoCapex() {
		return this.inversionMontoCapex;
	}

	/**
	 * Same five-slot sum over the amount array; for example {5, 5, 0, 0, 0} gives 10.
	 */
	public double getInversionMontoCapexTotal() {
		return (this.inversionMontoCapex[0] + this.inversionMontoCapex[1] + this.inversionMontoCapex[2] + this.inversionMontoCapex[3] + this.inversionMontoCapex[4]);
	}

	public void setInversionMontoCapex(double[] value) {
		this.inversionMontoCapex = value;
	}

	public double getUserLeyDelMineral() {
		return this.leyDelMineral;
	}

	public void setUserLeyDelMineral(double value) {
		this.leyDelMineral = value;
	}

	public double getMaterialEsteril() {
		return this.materialEsteril;
	}

	public void setMaterialEsteril(double value) {
		this.materialEsteril = value;
	}

	public String getUserMetodoMinero() {
		return this.metodoMinero;
	}

	/**
	 * Maps the stored method text to 1 for the open-pit constant, 2 for the closed-pit constant
	 * and -1 for anything else, using equals on the stored string. A null stored via
	 * setUserMetodoMinero makes the equals call throw NullPointerException.
	 */
	public int getMetodoMineroIndex() {
		String index = this.getUserMetodoMinero();
		if (index.equals(METODO_MINERO_RAJO_ABIERTO)) {
			return 1;
		} else if (index.equals(METODO_MINERO_RAJO_CERRADO)) {
			return 2;
		} else {
			return -1;
		}
	}

	/**
	 * Accepts any string; getMetodoMineroIndex gives -1 unless the text equals one of the two
	 * looked-up constants.
	 */
	public void setUserMetodoMinero(String value) {
		this.metodoMinero = value;
	}

	public double getUserMinaCapex() {
		return this.minaCapex;
	}

	public void setUserMinaCapex(double value) {
		this.minaCapex = value;
	}

	public double getMineralPorAno() {
		return this.mineralPorAno;
	}

	public void setMineralPorAno(double value) {
		this.mineralPorAno = value;
	}

	public double getMineralPorDia() {
		return this.mineralPorDia;
	}

	public void setMineralPorDia(double value) {
		this.mineralPorDia = value;
	}

	public double getMineralTotal() {
		return this.mineralTotal;
	}

	public void setMineralTotal(double value) {
		this.mineralTotal = value;
	}

	public double getMineralTotalAlCorte() {
		return this.mineralTotalAlCorte;
	}

	public void setMineralTotalAlCorte(double value) {
		this.mineralTotalAlCorte = value;
	}

	public double getMineralTotalMinado() {
		return this.mineralTotalMinado;
	}

	public void setMineralTotalMinado(double value) {
		this.mineralTotalMinado = value;
	}

	public double getMaterialTotalPorAno() {
		return this.materialTotalPorAno;
	}

	public void setMaterialTotalPorAno(double value) {
		this.materialTotalPorAno = value;
	}

	public double getMineralTotalRecuperado() {
		return this.mineralTotalRecuperado;
	}

	public void setMineralTotalRecuperado(double value) {
		this.mineralTotalRecuperado = value;
	}

	public double getMineralTotalRecuperadoCobre() {
		return this.mineralTotalRecuperadoCobre;
	}

	public void setMineralTotalRecuperadoCobre(double value) {
		this.mineralTotalRecuperadoCobre = value;
	}

	public double getCapitalTrabajoMonto() {
		return this.capitalTrabajoMonto;
	}

	public void setCapitalTrabajoMonto(double value) {
		this.capitalTrabajoMonto = value;
	}

	public double getUserMontoCierreProyecto() {
		return this.montoCierreProyecto;
	}

	public void setUserMontoCierreProyecto(double value) {
		this.montoCierreProyecto = value;
	}

	public double getUserMontoEnajenacionActivos() {
		return this.montoEnajenacionActivos;
	}

	public void setUserMontoEnajenacionActivos(double value) {
		this.montoEnajenacionActivos = value;
	}

	public double getUserNivelConcentrado() {
		return this.nivelConcentrado;
	}

	/**
	 * Returns the live internal rates array, just like the other array getters.
	 */
	public double[] getUserGastosIngOverheadTasas() {
		return this.gastosIngOverheadTasas;
	}

	/**
	 * Sums indices 0 to 4 of the rates array; {1, 2, 3, 4, 5} gives 15, and a shorter array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public double getGastosIngOverheadTasasTotal() {
		return this.gastosIngOverheadTasas[0] + this.gastosIngOverheadTasas[1] + this.gastosIngOverheadTasas[2] + this.gastosIngOverheadTasas[3] + this.gastosIngOverheadTasas[4];
	}

	public void setUserGastosIngOverheadTasas(double[] value) {
		this.gastosIngOverheadTasas = value;
	}

	public double[] getGastosIngOverheadMonto() {
		return this.gastosIngOverheadMontos;
	}

	/**
	 * Sums indices 0 to 4 of the amounts array, under the same length rule as the other Total
	 * methods.
	 */
	public double getGastosIngOverheadMontoTotal() {
		return this.gastosIngOverheadMontos[0] + this.gastosIngOverheadMontos[1] + this.gastosIngOverheadMontos[2] + this.gastosIngOverheadMontos[3] + this.gastosIngOverheadMontos[4];
	}

	/**
	 * Keeps the caller's array; restore passes a freshly built five-element one.
	 */
	public void setGastosIngOverheadMonto(double[] value) {
		this.gastosIngOverheadMontos = value;
	}

	public void setUserNivelConcentrado(double value) {
		this.nivelConcentrado = value;
	}

	public String getUserNombreProyecto() {
		return this.nombreProyecto;
	}

	public void setUserNombreProyecto(String value) {
		this.nombreProyecto = value;
	}

	public int getUserPeriodoPreProduccion() {
		return this.periodoPreProduccion;
	}

	public void setUserPeriodoPreProduccion(int value) {
		this.periodoPreProduccion = value;
	}

	public double getUserPesoEspecifico() {
		return this.pesoEspecifico;
	}

	public void setUserPesoEspecifico(double value) {
		this.pesoEspecifico = value;
	}

	public double getUserPorcentajeDilucion() {
		return this.porcentajeDilucion;
	}

	public void setUserPorcentajeDilucion(double value) {
		this.porcentajeDilucion = value;
	}

	public double getUserPrecioVentaProducto() {
		return this.precioVentaProducto;
	}

	public void setUserPrecioVentaProducto(double value) {
		this.precioVentaProducto = value;
	}

	public double getUserProcesamiento() {
		return this.procesamiento;
	}

	public void setUserProcesamiento(double value) {
		this.procesamiento = value;
	}

	public double getUserProdMaxDiaria() {
		return this.prodMaxDiaria;
	}

	public void setUserProdMaxDiaria(double value) {
		this.prodMaxDiaria = value;
	}

	/**
	 * Returns the live array that persist writes as prodPosibleMineral1 to prodPosibleMineral5.
	 */
	public double[] getProdPosibleMineral() {
		return this.prodPosibleMineral;
	}

	public void setProdPosibleMineral(double[] value) {
		this.prodPosibleMineral = value;
	}

	public int getUserRadioCalculoVan() {
		return this.radioCalculoVan;
	}

	public void setUserRadioCalculoVan(int value) {
		this.radioCalculoVan = value;
	}

	public int getUserRadioCapitalTrabajo() {
		return this.radioCapitalTrabajo;
	}

	public void setUserRadioCapitalTrabajo(int value) {
		this.radioCapitalTrabajo = value;
	}

	public int getUserRadioDepreciacion() {
		return this.radioDepreciacion;
	}

	public void setUserRadioDepreciacion(int value) {
		this.radioDepreciacion = value;
	}

	public int getUserRadioMetodoCalculoTasas() {
		return this.radioMetodoCalculoTasas;
	}

	public void setUserRadioMetodoCalculoTasas(int value) {
		this.radioMetodoCalculoTasas = value;
	}

	public int getUserRadioTasasDeExtraccion() {
		return this.radioTasasDeExtraccion;
	}

	public void setUserRadioTasasDeExtraccion(int value) {
		this.radioTasasDeExtraccion = value;
	}

	public int getUserRazonEsteriles() {
		return this.razonEsteriles;
	}

	public void setUserRazonEsteriles(int value) {
		this.razonEsteriles = value;
	}

	public double getUserRecuperacionMinera() {
		return this.recuperacionMinera;
	}

	public void setUserRecuperacionMinera(double value) {
		this.recuperacionMinera = value;
	}

	public double getUserRecuperacionPlanta() {
		return this.recuperacionPlanta;
	}

	public void setUserRecuperacionPlanta(double value) {
		this.recuperacionPlanta = value;
	}

	public double getUserRoyalty() {
		return this.royalty;
	}

	public void setUserRoyalty(double value) {
		this.royalty = value;
	}

	public double getUserTasaDcto() {
		return this.tasaDcto;
	}

	public void setUserTasaDcto(double value) {
		this.tasaDcto = value;
	}

	public double getUserTasaImpositiva() {
		return this.tasaImpositiva;
	}

	public void setUserTasaImpositiva(double value) {
		this.tasaImpositiva = value;
	}

	/**
	 * Returns the live array that persist writes under the tiempoProdAno keys.
	 */
	public double[] getUserTasasProdIniciales() {
		return this.tasasProdIniciales;
	}

	/**
	 * Stores the caller's array by reference; duplicate later copies exactly five entries from it.
	 */
	public void setUserTasasProdIniciales(double[] value) {
		this.tasasProdIniciales = value;
	}

	public double getTotalMinado() {
		return this.totalMinado;
	}

	public void setTotalMinado(double value) {
		this.totalMinado = value;
	}

	public double getUserUtilizacion() {
		return this.utilizacion;
	}

	public void setUserUtilizacion(double value) {
		this.utilizacion = value;
	}

	public int getVidaUtilMina() {
		return this.vidaUtilMina;
	}

	public void setVidaUtilMina(int value) {
		this.vidaUtilMina = value;
	}

	public double getUserVolumenTotalMineralizable() {
		return this.volumenTotalMineralizable;
	}

	public void setUserVolumenTotalMineralizable(double value) {
		this.volumenTotalMineralizable = value;
	}

	/**
	 * Extraction-rate accessors read and write the fields directly, with no range checks.
	 */
	public double getUserTasaExtraccionEstimadaNoEsteriles() {
		return tasaExtraccionEstimadaNoEsteriles;
	}

	public void setUserTasaExtraccionEstimadaNoEsteriles(double tasaExtraccionEstimadaNoEsteriles) {
		this.tasaExtraccionEstimadaNoEsteriles = tasaExtraccionEstimadaNoEsteriles;
	}

	/**
	 * Backs the attribute persisted under the key ending in "data".
	 */
	public double getUserTasaExtraccionEstimadaSiEsteriles() {
		return tasaExtraccionEstimadaSiEsteriles;
	}

	public void setUserTasaExtraccionEstimadaSiEsteriles(double tasaExtraccionEstimadaSiEsteriles) {
		this.tasaExtraccionEstimadaSiEsteriles = tasaExtraccionEstimadaSiEsteriles;
	}

	public double getUserTasaExtraccionTaylor() {
		return tasaExtraccionTaylor;
	}

	public void setUserTasaExtraccionTaylor(double tasaExtraccionTaylor) {
		this.tasaExtraccionTaylor = tasaExtraccionTaylor;
	}

	/**
	 * Backs the attribute persisted under the key anosProd.
	 */
	public int getUserAnosDeProduccion() {
		return anosDeProduccion;
	}

	public void setUserAnosDeProduccion(int anosDeProduccion) {
		this.anosDeProduccion = anosDeProduccion;
	}

	/**
	 * Returns the live map, so entries a caller adds or removes change this container directly.
	 * The map is left out of persistence and duplication.
	 */
	public Map<String, LCCCashFlowRow> getMapRows() {
		return mapRows;
	}

	public void setMapRows(Map<String, LCCCashFlowRow> mapRows) {
		this.mapRows = mapRows;
	}

	/**
	 * Returns the value last set through setVan, or 0 in a fresh or duplicated instance.
	 */
	public double getVan() {
		return van;
	}

	public void setVan(double van) {
		this.van = van;
	}

	/**
	 * The three percentage fields are persisted under their own names and fall back to 0 on load.
	 */
	public double getUserExtraccionEsterilPorcentaje() {
		return extraccionEsterilPorcentaje;
	}

	public void setUserExtraccionEsterilPorcentaje(double extraccionEsterilPorcentaje) {
		this.extraccionEsterilPorcentaje = extraccionEsterilPorcentaje;
	}

	public double getUserExtraccionMineralPorcentaje() {
		return extraccionMineralPorcentaje;
	}

	public void setUserExtraccionMineralPorcentaje(double extraccionMineralPorcentaje) {
		this.extraccionMineralPorcentaje = extraccionMineralPorcentaje;
	}

	public double getUserProcesamientoPorcentaje() {
		return procesamientoPorcentaje;
	}

	public void setUserProcesamientoPorcentaje(double procesamientoPorcentaje) {
		this.procesamientoPorcentaje = procesamientoPorcentaje;
	}

	/**
	 * Returns -1 for a fresh instance that has not been set or loaded.
	 */
	public double getCapexFixed() {
		return capexFixed;
	}

	public void setCapexFixed(double capexFixed) {
		this.capexFixed = capexFixed;
	}

	/**
	 * The three check flags are plain booleans with no link in this class to the values they sit
	 * beside.
	 */
	public boolean getCheckCapexFixed() {
		return checkCapexFixed;
	}

	public void setCheckCapexFixed(boolean checkCapexFixed) {
		this.checkCapexFixed = checkCapexFixed;
	}

	public boolean getCheckOpexFixed() {
		return checkOpexFixed;
	}

	public void setCheckOpexFixed(boolean checkOpexFixed) {
		this.checkOpexFixed = checkOpexFixed;
	}

	public boolean getCheckOpexVar() {
		return checkOpexVar;
	}

	public void setCheckOpexVar(boolean checkOpexVar) {
		this.checkOpexVar = checkOpexVar;
	}

	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();
		str.append("LCCDataContainer:\n");
		str.append("Nombre Proyecto: ").append(this.getUserNombreProyecto());
		str.append("Commodity: ").append(this.getUserCommodity());
		str.append("Metodo Minero: ").append(this.getUserMetodoMinero());
		str.append("Años de producción: ").append(this.getUserAnosDeProduccion());
		str.append("Años de Depreciación: ").append(this.getUserAnosDepreciacion());
		str.append("Años saneamiento ambiental: ").append(this.getUserAnosSaneamientoAmbiental());
		str.append("Área humeda CAPEX: ").append(this.getUserAreaHumedaCapex());
		str.append("Área seca CAPEX: ").append(this.getUserAreaSecaCapex());
		str.append("etc... TODO: terminar :s");
		return str.toString();
	}

	/**
	 * Fields not assigned below keep the values a fresh instance starts with. These are
	 * mapRows and van.
	 */
	public LCCDataContainer duplicate() {
		// The constructor already builds three default containers; the lines near the end
		// overwrite them with duplicates of this object's containers.
		LCCDataContainer copy = new LCCDataContainer();
		copy.anosDepreciacion = this.anosDepreciacion;
		copy.anosSaneamientoAmbiental = this.anosSaneamientoAmbiental;
		copy.areaHumedaCapex = this.areaHumedaCapex;
		copy.areaSecaCapex = this.areaSecaCapex;
		copy.capexTotal = this.capexTotal;
		copy.capitalTrabajoTasa = this.capitalTrabajoTasa;
		// Strings are shared by reference, which is enough because String objects are immutable.
		copy.commodity = this.commodity;
		copy.costoAmbientalAnual = this.costoAmbientalAnual;
		copy.costoAnualSaneamiento = this.costoAnualSaneamiento;
		copy.costosFijos = this.costosFijos;
		copy.depositoPrevioroduccion = this.depositoPrevioroduccion;
		copy.diasProduccion = this.diasProduccion;
		copy.disponibilidad = this.disponibilidad;
		copy.extraccionEsteril = this.extraccionEsteril;
		copy.extraccionMineral = this.extraccionMineral;
		copy.extraccionMineralPorcentaje = this.extraccionMineralPorcentaje;
		copy.extraccionEsterilPorcentaje = this.extraccionEsterilPorcentaje;
		copy.procesamientoPorcentaje = this.procesamientoPorcentaje;
		copy.capexFixed = this.capexFixed;
		copy.checkCapexFixed = this.checkCapexFixed;
		copy.checkOpexFixed = this.checkOpexFixed;
		copy.checkOpexVar = this.checkOpexVar;
		// A new five-element array is filled by copying exactly five entries, so copy and original
		// never share an array. A source array shorter than five makes arraycopy throw
		// IndexOutOfBoundsException, and entries past the fifth are dropped.
		copy.gastosIngOverheadTasas = new double[5];
		System.arraycopy(this.gastosIngOverheadTasas, 0, copy.gastosIngOverheadTasas, 0, 5);
		copy.ingenieriaOverheadCapex = this.ingenieriaOverheadCapex;
		copy.inversionTasaCapex = new double[5];
		System.arraycopy(this.inversionTasaCapex, 0, copy.inversionTasaCapex, 0, 5);
		copy.leyDelMineral = this.leyDelMineral;
		copy.materialEsteril = this.materialEsteril;
		copy.materialTotalPorAno = this.materialTotalPorAno;
		copy.anosDeProduccion = this.anosDeProduccion;
		copy.metodoMinero = this.metodoMinero;
		copy.minaCapex = this.minaCapex;
		copy.mineralPorAno = this.mineralPorAno;
		copy.mineralPorDia = this.mineralPorDia;
		copy.mineralTotal = this.mineralTotal;
		copy.mineralTotalAlCorte = this.mineralTotalAlCorte;
		copy.mineralTotalMinado = this.mineralTotalMinado;
		copy.mineralTotalRecuperado = this.mineralTotalRecuperado;
		copy.mineralTotalRecuperadoCobre = this.mineralTotalRecuperadoCobre;
		// The amount array gets the same fresh five-slot copy as the rates array above.
		copy.inversionMontoCapex = new double[5];
		System.arraycopy(this.inversionMontoCapex, 0, copy.inversionMontoCapex, 0, 5);
		copy.capitalTrabajoMonto = this.capitalTrabajoMonto;
		copy.montoCierreProyecto = this.montoCierreProyecto;
		copy.montoEnajenacionActivos = this.montoEnajenacionActivos;
		copy.gastosIngOverheadMontos = new double[5];
		System.arraycopy(this.gastosIngOverheadMontos, 0, copy.gastosIngOverheadMontos, 0, 5);
		copy.nivelConcentrado = this.nivelConcentrado;
		copy.nombreProyecto = this.nombreProyecto;
		copy.periodoPreProduccion = this.periodoPreProduccion;
		copy.pesoEspecifico = this.pesoEspecifico;
		copy.porcentajeDilucion = this.porcentajeDilucion;
		copy.precioVentaProducto = this.precioVentaProducto;
		copy.procesamiento = this.procesamiento;
		copy.prodMaxDiaria = this.prodMaxDiaria;
		// The copy's prodPosibleMineral array is fresh, so editing it through
		// getProdPosibleMineral on the copy leaves the original unchanged.
		copy.prodPosibleMineral = new double[5];
		System.arraycopy(this.prodPosibleMineral, 0, copy.prodPosibleMineral, 0, 5);
		copy.radioCalculoVan = this.radioCalculoVan;
		copy.radioCapitalTrabajo = this.radioCapitalTrabajo;
		copy.radioDepreciacion = this.radioDepreciacion;
		copy.radioMetodoCalculoTasas = this.radioMetodoCalculoTasas;
		copy.radioTasasDeExtraccion = this.radioTasasDeExtraccion;
		copy.razonEsteriles = this.razonEsteriles;
		copy.recuperacionMinera = this.recuperacionMinera;
		copy.recuperacionPlanta = this.recuperacionPlanta;
		copy.royalty = this.royalty;
		copy.tasaDcto = this.tasaDcto;
		copy.tasaExtraccionEstimadaNoEsteriles = this.tasaExtraccionEstimadaNoEsteriles;
		copy.tasaExtraccionEstimadaSiEsteriles = this.tasaExtraccionEstimadaSiEsteriles;
		copy.tasaExtraccionTaylor = this.tasaExtraccionTaylor;
		copy.tasaImpositiva = this.tasaImpositiva;
		// The fresh array copied here keeps the copy's tasasProdIniciales apart from the
		// original's array.
		copy.tasasProdIniciales = new double[5];
		System.arraycopy(this.tasasProdIniciales, 0, copy.tasasProdIniciales, 0, 5);
		copy.totalMinado = this.totalMinado;
		copy.utilizacion = this.utilizacion;
		copy.vidaUtilMina = this.vidaUtilMina;
		copy.volumenTotalMineralizable = this.volumenTotalMineralizable;

		// Each container is copied by its own duplicate method; a null container here throws
		// NullPointerException before copy is returned.
		copy.usageCont = this.usageCont.duplicate();
		copy.priceCont = this.priceCont.duplicate();
		copy.lawCont = this.lawCont.duplicate();

		return copy;
	}
}
