package cl.cgs.pos.ide.model.lcc;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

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
 */
public class LCCConfigurationDialog extends JDialog {

    
    /**
     * Option indices 0 to 3 name the tabs that carry mode choices: mining rates by calculation
     * method, mining rates by extraction rate, investment period and financing. They are kept
     * dense and zero-based, so code that switches on them or uses them as positions must change in
     * step if an option is added or reordered.
     */
    private static final int OPTION_TASAS_MINERAS_CALCULO       = 0;
    private static final int OPTION_TASAS_MINERAS_EXTRACCION    = 1;
    private static final int OPTION_PERIODO_INVERSION           = 2;
    private static final int OPTION_FINANCIAMIENTO              = 3;
   
    
    /**
     * One logger shared by every instance of the dialog, obtained from the plugin services under
     * this class's name so its messages group with the rest of the plugin.
     */
    private static PluginLogger logger = PluginServices.getLogger(LCCConfigurationDialog.class); 
    
    
    /**
     * Each button group makes its radio buttons mutually exclusive. A group only enforces this for
     * the buttons added to it, so a radio button left out of its group can be selected alongside
     * its siblings.
     */
    private ButtonGroup radioGroupTasasMin_MetodoCalculoTasas = new ButtonGroup();
    /**
     * Exclusive choice among the extraction-rate options: Taylor rate, estimate without waste and
     * estimate with waste.
     */
    private ButtonGroup radioGroupTasasMin_TasasExtraccion = new ButtonGroup();
    /**
     * Exclusive choice of how working capital is taken: as a share of CAPEX, of first-year OPEX or
     * of first-year sales.
     */
    private ButtonGroup radioGroupPeriodInv_CapitalTrabajo = new ButtonGroup();
    /**
     * Exclusive choice between computing with depreciation and without it.
     */
    private ButtonGroup radioGroupFinanc_Depreciacion = new ButtonGroup();
    /**
     * Exclusive choice of the rate used for VAN, either a discount rate or WACC.
     */
    private ButtonGroup radioGroupFinanc_VAN = new ButtonGroup();
    

    /**
     * One calculator per dialog, created before the constructor body runs, so it already exists
     * when initComponents and initValues use it.
     */
    private LCCCalculator calculator = new LCCCalculator();
    /**
     * Holds the container passed in by the caller, not a copy. Edits made through this dialog are
     * therefore seen by the caller's reference to the same object.
     */
    private LCCDataContainer lccData;
    /**
     * Root of the project tree, kept for values the dialog draws from the model instead of from
     * the fields.
     */
    private POSTreeNode rootNode;

    /**
     * Cost figures split into two sources: "Systemic" values and the values the user typed in. All
     * start at zero, so a total read before initValues fills them counts these terms as zero
     * rather than failing.
     */
    private double opexFixedSystemic = 0; 
    private double opexFixedUser     = 0; 
    private double opexVarSystemic   = 0;
    /**
     * Systemic per-stage costs for ore extraction, waste extraction and processing.
     */
    private double extraccMineralSystemic = 0; 
    private double extraccEsterilSystemic = 0;
    private double procesamientoSystemic = 0;
    /**
     * User-side counterparts of the three per-stage costs above. They start at zero like the
     * systemic ones.
     */
    private double extraccMineralSystemicUser = 0;
    private double extraccEsterilSystemicUser = 0;
    private double procesamientoSystemicUser = 0;
    /**
     * User-entered fixed CAPEX. The varCostos_checkUseSystCapexFixed checkbox is the control for
     * choosing between this and a systemic value.
     */
    private double capexFixedUser = 0;
    
    /**
     * Simulation panel kept as a field so it can be reached again after the components are built.
     */
    private LCCSimpleSimulationPanel panelSimulation;
 
    
    // Diálogo de configuración
    public LCCConfigurationDialog(Window parent, LCCDataContainer originalData, POSTreeNode rootNode) {
        // APPLICATION_MODAL blocks input to every other window of the application until the dialog
        // closes, not just the parent. The caller's setVisible(true) does not return until then.
        super(parent, "LCC", Dialog.ModalityType.APPLICATION_MODAL);
        // Stores the caller's container directly, with no copy.
        lccData = originalData;
        this.rootNode = rootNode;
        // Order matters here. initComponents must run first so the labels and fields exist, then
        // initI18NResources sets their text, and last initValues writes the data into those
        // fields. If initValues ran earlier, it would find the component fields still null.
        initComponents();
        initI18NResources();
        initValues();
    }

     
    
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
     * This total is a JLabel, not a text field, so it shows a derived value and is not typed in by
     * the user.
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
    private JComboBox varInfGral_MetodoMinero;
    private JTextField varInfGral_NombreDelProyecto;
    /**
     * Read-only label that shows the working-capital amount. The percentage it is based on is
     * typed into the field below.
     */
    private JLabel varPeriodInversion_CapitalTrabajoMonto;
    private JTextField varPeriodInversion_CapitalTrabajoPorcentaje;
    /**
     * Five CAPEX investment fields, one per year of the investment period. They are paired with
     * the five MontoCapex labels and the _total label.
     */
    private JTextField varPeriodInversion_InvCAPEX_1;
    private JTextField varPeriodInversion_InvCAPEX_2;
    private JTextField varPeriodInversion_InvCAPEX_3;
    private JTextField varPeriodInversion_InvCAPEX_4;
    private JTextField varPeriodInversion_InvCAPEX_5;
    /**
     * Read-only total across the five yearly CAPEX entries.
     */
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
    /**
     * Five yearly overhead fields, paired with the MontoOverhead labels and with Overhead_total.
     */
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
    /**
     * The resource results are labels, so they are computed values. The inputs they come from are
     * the text fields in the same group.
     */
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
     * Five value/key label pairs for possible production. Each _Key label captions the value label
     * with the same number.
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
    /**
     * Five production-time fields per year, one for each of the five years shown on the
     * mining-rates tab.
     */
    private JTextField varTasasMinerales_TiempoProdAno_1;
    private JTextField varTasasMinerales_TiempoProdAno_2;
    private JTextField varTasasMinerales_TiempoProdAno_3;
    private JTextField varTasasMinerales_TiempoProdAno_4;
    private JTextField varTasasMinerales_TiempoProdAno_5;
    /**
     * Mine life is shown as a label, so it is a derived value and is not edited by the user.
     */
    private JLabel varTasasMinerales_VidaUtilMina;
    // End of variables declaration   

}
