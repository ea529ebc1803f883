package cl.cgs.pos.ide.model.lcc;
import cl.cgs.rmes.resources.Utilities;

public class LCCConfigurationDialog extends javax.swing.JDialog
{
    // Variables declaration - do not modify
    private javax.swing.JButton buttonCashFlow;
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonExport;
    private javax.swing.JButton buttonImport;
    private javax.swing.JButton buttonSimulateVan;
    private javax.swing.JLabel invisibleLabel;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel label_Anhos_02;
    private javax.swing.JLabel label_Anhos_04;
    private javax.swing.JLabel label_anhos_01;
    private javax.swing.JLabel label_anhos_03;
    private javax.swing.JLabel label_anhos_04;
    private javax.swing.JLabel label_anhos_05;
    private javax.swing.JLabel label_five_02;
    private javax.swing.JLabel label_four_02;
    private javax.swing.JLabel label_m3_01;
    private javax.swing.JLabel label_millions_02;
    private javax.swing.JLabel label_millions_03;
    private javax.swing.JLabel label_millions_04;
    private javax.swing.JLabel label_millions_05;
    private javax.swing.JLabel label_millions_06;
    private javax.swing.JLabel label_millions_07;
    private javax.swing.JLabel label_millions_08;
    private javax.swing.JLabel label_millions_10;
    private javax.swing.JLabel label_millions_11;
    private javax.swing.JLabel label_millions_12;
    private javax.swing.JLabel label_millions_13;
    private javax.swing.JLabel label_millions_14;
    private javax.swing.JLabel label_millions_anho;
    private javax.swing.JLabel label_monet_t_02;
    private javax.swing.JLabel label_monet_t_03;
    private javax.swing.JLabel label_monet_t_04;
    private javax.swing.JLabel label_money_t;
    private javax.swing.JLabel label_mt_01;
    private javax.swing.JLabel label_mt_02;
    private javax.swing.JLabel label_mt_03;
    private javax.swing.JLabel label_mt_04;
    private javax.swing.JLabel label_mt_anho;
    private javax.swing.JLabel label_mt_anho_01;
    private javax.swing.JLabel label_mt_anho_02;
    private javax.swing.JLabel label_one_02;
    private javax.swing.JLabel label_per04;
    private javax.swing.JLabel label_per_01;
    private javax.swing.JLabel label_per_02;
    private javax.swing.JLabel label_per_03;
    private javax.swing.JLabel label_per_05;
    private javax.swing.JLabel label_per_06;
    private javax.swing.JLabel label_per_07;
    private javax.swing.JLabel label_per_08;
    private javax.swing.JLabel label_per_09;
    private javax.swing.JLabel label_per_10;
    private javax.swing.JLabel label_per_12;
    private javax.swing.JLabel label_per_13;
    private javax.swing.JLabel label_per_14;
    private javax.swing.JLabel label_per_15;
    private javax.swing.JLabel label_spacer_01;
    private javax.swing.JLabel label_spacer_02;
    private javax.swing.JLabel label_spacer_03;
    private javax.swing.JLabel label_spacer_05;
    private javax.swing.JLabel label_spacer_06;
    private javax.swing.JLabel label_spacer_07;
    private javax.swing.JLabel label_spacer_8;
    private javax.swing.JLabel label_t_01;
    private javax.swing.JLabel label_t_02;
    private javax.swing.JLabel label_t_03;
    private javax.swing.JLabel label_t_dia;
    private javax.swing.JLabel label_t_dia_01;
    private javax.swing.JLabel label_t_h_01;
    private javax.swing.JLabel label_t_h_02;
    private javax.swing.JLabel label_t_h_03;
    private javax.swing.JLabel label_t_m3_01;
    private javax.swing.JLabel label_three_02;
    private javax.swing.JLabel label_two_02;
    private javax.swing.JLabel label_varCostosAmb_AnosSaneamientoAmbiental;
    private javax.swing.JLabel label_varCostosAmb_CostoAmbAnual;
    private javax.swing.JLabel label_varCostosAmb_CostoAnualSaneamiento;
    private javax.swing.JLabel label_varCostosAmb_DepositoPrevioProd;
    private javax.swing.JLabel label_varCostosAmb_MontoCierreProyecto;
    private javax.swing.JLabel label_varCostosAmb_MontoEnajenacion;
    private javax.swing.JLabel label_varCostos_AreaHumeda;
    private javax.swing.JLabel label_varCostos_AreaSeca;
    private javax.swing.JLabel label_varCostos_CapexTotal;
    private javax.swing.JLabel label_varCostos_CostosFijos;
    private javax.swing.JLabel label_varCostos_ExtraccionEsteril;
    private javax.swing.JLabel label_varCostos_ExtraccionMineral;
    private javax.swing.JLabel label_varCostos_IngOverhead;
    private javax.swing.JLabel label_varCostos_Mina;
    private javax.swing.JLabel label_varCostos_Procesamiento;
    private javax.swing.JLabel label_varFinanc_AnosDepreciacion;
    private javax.swing.JLabel label_varFinanc_NivelConcentrado;
    private javax.swing.JLabel label_varFinanc_PrecioVentaProducto;
    private javax.swing.JLabel label_varFinanc_Royalty;
    private javax.swing.JLabel label_varFinanc_TasaDcto;
    private javax.swing.JLabel label_varFinanc_TasaImpositiva;
    private javax.swing.JLabel label_varInfGral_Anhos;
    private javax.swing.JLabel label_varInfGral_Commodity;
    private javax.swing.JLabel label_varInfGral_MetodoMinero;
    private javax.swing.JLabel label_varInfGral_NombreDelProyecto;
    private javax.swing.JLabel label_varPeriodInversion_Anhos;
    private javax.swing.JLabel label_varPeriodInversion_CapitalTrabajoPorcentaje;
    private javax.swing.JLabel label_varPeriodInversion_CapitalTrabajoPorcentaje_Monto;
    private javax.swing.JLabel label_varPeriodInversion_InvCAPEX;
    private javax.swing.JLabel label_varPeriodInversion_MontoCapex;
    private javax.swing.JLabel label_varPeriodInversion_MontoOverhead;
    private javax.swing.JLabel label_varPeriodInversion_Overhead;
    private javax.swing.JLabel label_varPeriodInversion_Total;
    private javax.swing.JLabel label_varRAM_Disponibilidad;
    private javax.swing.JLabel label_varRAM_ProdMaxDiaria;
    private javax.swing.JLabel label_varRAM_Utilizacion;
    private javax.swing.JLabel label_varRecursos_LeyDelMineral;
    private javax.swing.JPanel panelButtons;

    // Builds the tabs, their input rows and the button bar of the dialog.
    private void initComponents()//GEN-BEGIN:initComponents
    {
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

        // Closing the window disposes the dialog rather than hiding it, so its fields are released
        // and any values typed in are lost once it closes.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The title comes from the shared resource lookup, while most captions below are literal
        // text; changing the key here changes only the title.
        setTitle(Utilities.getString("Evaluacion_LCC"));
        // The dialog cannot be shrunk below 600 by 700 pixels; pack() at the end may still size it
        // larger if the tabs prefer more room.
        setMinimumSize(new java.awt.Dimension(600, 700));
        // A horizontal BoxLayout holding only the tabbed pane lets the tabs stretch to fill the
        // centre region as the dialog is resized.
        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));

        // Each tab stacks its rows vertically; the rows' fixed maximum height of 35 keeps
        // BoxLayout from stretching a single row when the tab is taller than its content.
        tabInfGral.setLayout(new javax.swing.BoxLayout(tabInfGral, javax.swing.BoxLayout.Y_AXIS));

        // Every input row uses the same size triple: unlimited width (32767), a minimum of 25 by
        // 35 and a preferred 500 by 35. Keeping that height on every row keeps the tabs evenly
        // spaced.
        panel_varInfGral_NombreDelProyecto.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varInfGral_NombreDelProyecto.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varInfGral_NombreDelProyecto.setPreferredSize(new java.awt.Dimension(500, 35));
        // Left-aligned FlowLayout puts caption, field and unit side by side; if the row becomes
        // narrower than its content, the field and unit wrap onto a hidden second line because the
        // height is capped at 35.
        panel_varInfGral_NombreDelProyecto.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varInfGral_NombreDelProyecto.setText("Nombre del proyecto");
        // Captions in this tab are 200 pixels wide so the fields start in one column; a longer
        // caption is cut off rather than pushing the field over.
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

        // The combo box holds only these two fixed entries, and the first is selected by default.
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

        // Six columns only sets the display width; the field itself accepts text of any length.
        varInfGral_Anhos.setColumns(6);
        panel_varInfGral_Anos.add(varInfGral_Anhos);

        label_Anhos_02.setText("Años");
        panel_varInfGral_Anos.add(label_Anhos_02);

        tabInfGral.add(panel_varInfGral_Anos);

        // Tab titles in angle brackets are shown to the user literally, brackets included.
        tabs.addTab("<Inf._General>", tabInfGral);

        tabRecursos.setLayout(new javax.swing.BoxLayout(tabRecursos, javax.swing.BoxLayout.Y_AXIS));

        // The Resources tab holds two vertical groups: general quantities first, then a titled
        // group whose border caption comes from the resource lookup.
        panelRecursos_Varios.setLayout(new javax.swing.BoxLayout(panelRecursos_Varios, javax.swing.BoxLayout.Y_AXIS));

        panel_varRecursos_VolTotalMineralizable.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varRecursos_VolTotalMineralizable.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varRecursos_VolTotalMineralizable.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varRecursos_VolTotalMineralizable.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        label_varRecursos_VolTotalMineralizable.setText("Vol. Total mineralizable");
        // Setting the same value for minimum, maximum and preferred size gives every caption in
        // this group a fixed 300 pixel width, so all fields line up.
        label_varRecursos_VolTotalMineralizable.setMaximumSize(new java.awt.Dimension(300, 20));
        label_varRecursos_VolTotalMineralizable.setMinimumSize(new java.awt.Dimension(300, 20));
        label_varRecursos_VolTotalMineralizable.setPreferredSize(new java.awt.Dimension(300, 20));
        panel_varRecursos_VolTotalMineralizable.add(label_varRecursos_VolTotalMineralizable);

        varRecursos_VolTotalMineralizable.setColumns(15);
        // Numeric input fields start at "0" so the dialog never opens with an empty numeric box.
        varRecursos_VolTotalMineralizable.setText("0");
        panel_varRecursos_VolTotalMineralizable.add(varRecursos_VolTotalMineralizable);

        // The unit text uses HTML so the superscript 3 renders; JLabel switches to HTML rendering
        // only because the text starts with <html>.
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

        // The "1 :" prefix comes before the field, so the value entered is the second term of a 1
        // : n ratio, and it starts at 1, not 0.
        jLabel16.setText("1 :");
        panel_varRecursos_RazonEsteriles.add(jLabel16);

        // This field is only 3 columns wide, narrower than the other inputs, because it holds just
        // the second term of the ratio.
        varRecursos_RazonEsteriles.setColumns(3);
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

        // Derived values are shown as JLabels, not text fields, so the user cannot edit them; each
        // starts at "0" and has a fixed 100 by 15 box so long numbers are cut off rather than
        // shifting the unit label.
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

        // The caption for this group comes from the resource lookup, unlike the literal border
        // captions in the other tabs.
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

        panel_MetodoDeCalculoDeTasas.setBorder(javax.swing.BorderFactory.createTitledBorder("<Metodo_de_calculo_de_tasas>"));
        panel_MetodoDeCalculoDeTasas.setLayout(new javax.swing.BoxLayout(panel_MetodoDeCalculoDeTasas, javax.swing.BoxLayout.Y_AXIS));

        panel_radioTasasMin_EstimacVidaUtilTasas.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_radioTasasMin_EstimacVidaUtilTasas.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_radioTasasMin_EstimacVidaUtilTasas.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_radioTasasMin_EstimacVidaUtilTasas.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // Only the selection state is set here; nothing in this method groups the radio buttons,
        // so selecting one does not clear the others unless they are grouped elsewhere.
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
        // The years-of-production field starts disabled, matching the default selection of the
        // first calculation method above it.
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

        // The first extraction-rate option starts selected, and its radio button is fixed at 450
        // by 24 pixels so the rate fields of all three rows line up.
        radioTasasMinerales_TasaExtEstimadaNoEsteriles.setSelected(true);
        radioTasasMinerales_TasaExtEstimadaNoEsteriles.setText("Tasa de extracción estimada (no considera estériles)");
        radioTasasMinerales_TasaExtEstimadaNoEsteriles.setMaximumSize(new java.awt.Dimension(450, 24));
        radioTasasMinerales_TasaExtEstimadaNoEsteriles.setMinimumSize(new java.awt.Dimension(450, 24));
        radioTasasMinerales_TasaExtEstimadaNoEsteriles.setPreferredSize(new java.awt.Dimension(450, 24));
        panel_varTasasMinerales_TasaExtEstimada_NoEsteriles.add(radioTasasMinerales_TasaExtEstimadaNoEsteriles);

        varTasasMinerales_TasaExtEstimada_NoEsteriles.setColumns(10);
        varTasasMinerales_TasaExtEstimada_NoEsteriles.setText("0");
        panel_varTasasMinerales_TasaExtEstimada_NoEsteriles.add(varTasasMinerales_TasaExtEstimada_NoEsteriles);

        // The t/h unit is wrapped in HTML the same way as the other unit labels, even though it
        // uses no markup.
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
        // Captions in the operating-time group are 400 pixels wide, wider than the other groups,
        // so their longer texts fit in one column.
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

        panel_TasasProdIniciales.setBorder(javax.swing.BorderFactory.createTitledBorder("<Tasas_de_produccion_iniciales>"));
        panel_TasasProdIniciales.setLayout(new javax.swing.BoxLayout(panel_TasasProdIniciales, javax.swing.BoxLayout.Y_AXIS));

        panel_varTasasMinerales_ProdPosible_Key.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varTasasMinerales_ProdPosible_Key.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varTasasMinerales_ProdPosible_Key.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varTasasMinerales_ProdPosible_Key.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // Font style 1 is Font.BOLD; this header row uses bold Arial 12 for the year numbers.
        label_Anhos_04.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        label_Anhos_04.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        label_Anhos_04.setText("<Anhos>");
        label_Anhos_04.setPreferredSize(new java.awt.Dimension(200, 20));
        panel_varTasasMinerales_ProdPosible_Key.add(label_Anhos_04);

        // Each table row in this group has a 25 pixel spacer after its 200 pixel caption so that
        // the five 70 pixel year cells sit in the same columns in the header, input and result
        // rows.
        label_spacer_8.setMaximumSize(new java.awt.Dimension(25, 15));
        label_spacer_8.setMinimumSize(new java.awt.Dimension(25, 15));
        label_spacer_8.setPreferredSize(new java.awt.Dimension(25, 15));
        panel_varTasasMinerales_ProdPosible_Key.add(label_spacer_8);

        varTasasMinerales_ProdPosible_1_Key.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        varTasasMinerales_ProdPosible_1_Key.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // The header labels 1 to 5 fix the table at five years; adding a year means adding a
        // matching header, input cell and result cell in each row of the group.
        varTasasMinerales_ProdPosible_1_Key.setText("1");
        varTasasMinerales_ProdPosible_1_Key.setMaximumSize(new java.awt.Dimension(70, 15));
        varTasasMinerales_ProdPosible_1_Key.setMinimumSize(new java.awt.Dimension(70, 15));
        varTasasMinerales_ProdPosible_1_Key.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varTasasMinerales_ProdPosible_Key.add(varTasasMinerales_ProdPosible_1_Key);

        varTasasMinerales_ProdPosible_2_Key.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        varTasasMinerales_ProdPosible_2_Key.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        varTasasMinerales_ProdPosible_2_Key.setText("2");
        varTasasMinerales_ProdPosible_2_Key.setMaximumSize(new java.awt.Dimension(70, 15));
        varTasasMinerales_ProdPosible_2_Key.setMinimumSize(new java.awt.Dimension(70, 15));
        varTasasMinerales_ProdPosible_2_Key.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varTasasMinerales_ProdPosible_Key.add(varTasasMinerales_ProdPosible_2_Key);

        varTasasMinerales_ProdPosible_3_Key.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        varTasasMinerales_ProdPosible_3_Key.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        varTasasMinerales_ProdPosible_3_Key.setText("3");
        varTasasMinerales_ProdPosible_3_Key.setMaximumSize(new java.awt.Dimension(70, 15));
        varTasasMinerales_ProdPosible_3_Key.setMinimumSize(new java.awt.Dimension(70, 15));
        varTasasMinerales_ProdPosible_3_Key.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varTasasMinerales_ProdPosible_Key.add(varTasasMinerales_ProdPosible_3_Key);

        varTasasMinerales_ProdPosible_4_Key.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        varTasasMinerales_ProdPosible_4_Key.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        varTasasMinerales_ProdPosible_4_Key.setText("4");
        varTasasMinerales_ProdPosible_4_Key.setMaximumSize(new java.awt.Dimension(70, 15));
        varTasasMinerales_ProdPosible_4_Key.setMinimumSize(new java.awt.Dimension(70, 15));
        varTasasMinerales_ProdPosible_4_Key.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varTasasMinerales_ProdPosible_Key.add(varTasasMinerales_ProdPosible_4_Key);

        varTasasMinerales_ProdPosible_5_Key.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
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

        // The yearly input cells use fixed 70 by 20 sizes instead of a column count so they match
        // the 70 pixel header cells above.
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

        // The trailing percent label is sized 25 by 15 like the spacer, keeping the row width the
        // same as the header row.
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

        // The result row ends with its unit label and has no total column, unlike the tables in
        // the investment tab.
        label_mt_anho.setText("(Mt / año)");
        panel_varTasasMinerales_ProdPosible_Value.add(label_mt_anho);

        panel_TasasProdIniciales.add(panel_varTasasMinerales_ProdPosible_Value);

        tabTasasMineras.add(panel_TasasProdIniciales);

        tabs.addTab("<Tasas_Minerales>", tabTasasMineras);

        tabCostos.setLayout(new javax.swing.BoxLayout(tabCostos, javax.swing.BoxLayout.Y_AXIS));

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

        // The total caption is bold to set it apart from the individual CAPEX items above it.
        label_varCostos_CapexTotal.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        label_varCostos_CapexTotal.setText("CAPEX TOTAL");
        label_varCostos_CapexTotal.setMaximumSize(new java.awt.Dimension(350, 20));
        label_varCostos_CapexTotal.setMinimumSize(new java.awt.Dimension(350, 20));
        label_varCostos_CapexTotal.setPreferredSize(new java.awt.Dimension(350, 20));
        panel_varCostos_CapexTotal.add(label_varCostos_CapexTotal);

        // This label is left with no initial text, unlike the other derived labels, so the total
        // shows blank until something sets it.
        varCostos_CapexTotal.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        varCostos_CapexTotal.setMaximumSize(new java.awt.Dimension(100, 15));
        varCostos_CapexTotal.setMinimumSize(new java.awt.Dimension(100, 15));
        // The preferred width of 173 is larger than the maximum of 100; FlowLayout uses the
        // preferred size, so this label takes 173 pixels.
        varCostos_CapexTotal.setPreferredSize(new java.awt.Dimension(173, 15));
        panel_varCostos_CapexTotal.add(varCostos_CapexTotal);

        label_millions_08.setText("(Mt)");
        panel_varCostos_CapexTotal.add(label_millions_08);

        varCostos_checkUseSystCapexFixed.setText("CAPEX fijo del sistema");
        // The checkbox action runs only when the user clicks it; it does not fire while this
        // method builds the dialog.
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

        // A label with no text and zero height, 574 pixels wide, pushes the checkbox to the right
        // in its own row so it sits above the percentage columns of the rows below.
        invisibleLabel.setPreferredSize(new java.awt.Dimension(574, 0));
        panel_varCostos_ExtraccionMineral1.add(invisibleLabel);

        varCostos_checkUseSystOpexVar.setText("OPEX variable del sistema");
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

        // The $/t unit is drawn as an HTML fraction; the 43 by 24 preferred size gives the
        // superscript and subscript room and keeps the percentage fields in one column.
        label_monet_t_02.setText("<html>(<sup>$</sup>&frasl;<sub>t</sub>)</html>");
        label_monet_t_02.setPreferredSize(new java.awt.Dimension(43, 24));
        panel_varCostos_ExtraccionMineral.add(label_monet_t_02);

        varCostos_ExtraccionMineralVariablePorcentaje.setColumns(4);
        // The three variable-share percentages start at 33, 33 and 34, which add up to 100.
        varCostos_ExtraccionMineralVariablePorcentaje.setText("33");
        // The percentage fields start disabled, so the listener below cannot fire until something
        // enables them.
        varCostos_ExtraccionMineralVariablePorcentaje.setEnabled(false);
        // A JTextField fires its action only when Enter is pressed, not on each keystroke or on
        // losing focus.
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
        // This share is 34 rather than 33 so that the three defaults total exactly 100.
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

        // The fixed-cost unit is an HTML fraction of millions per year, matching the annual nature
        // of this input.
        label_millions_anho.setText("<html>(<sup>M$</sup>&frasl;<sub>año</sub>)</html>");
        panel_varCostos_CostosFijos.add(label_millions_anho);

        varCostos_checkUseSystOpexFixed.setText("OPEX fijo del sistema");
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

        panel_varPeriodInversion_Anhos.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_varPeriodInversion_Anhos.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_varPeriodInversion_Anhos.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_varPeriodInversion_Anhos.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // The header row of the investment table is bold and uses the same 200 pixel caption and
        // 25 pixel spacer as the rows below so the columns line up.
        label_varPeriodInversion_Anhos.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        label_varPeriodInversion_Anhos.setText("Años");
        label_varPeriodInversion_Anhos.setPreferredSize(new java.awt.Dimension(200, 20));
        panel_varPeriodInversion_Anhos.add(label_varPeriodInversion_Anhos);

        label_spacer_05.setMaximumSize(new java.awt.Dimension(25, 15));
        label_spacer_05.setMinimumSize(new java.awt.Dimension(25, 15));
        label_spacer_05.setPreferredSize(new java.awt.Dimension(25, 15));
        panel_varPeriodInversion_Anhos.add(label_spacer_05);

        label_one_02.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        label_one_02.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label_one_02.setText("1");
        label_one_02.setMaximumSize(new java.awt.Dimension(70, 15));
        label_one_02.setMinimumSize(new java.awt.Dimension(70, 15));
        label_one_02.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varPeriodInversion_Anhos.add(label_one_02);

        label_two_02.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        label_two_02.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label_two_02.setText("2");
        label_two_02.setMaximumSize(new java.awt.Dimension(70, 15));
        label_two_02.setMinimumSize(new java.awt.Dimension(70, 15));
        label_two_02.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varPeriodInversion_Anhos.add(label_two_02);

        label_three_02.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        label_three_02.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label_three_02.setText("3");
        label_three_02.setMaximumSize(new java.awt.Dimension(70, 15));
        label_three_02.setMinimumSize(new java.awt.Dimension(70, 15));
        label_three_02.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varPeriodInversion_Anhos.add(label_three_02);

        label_four_02.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        label_four_02.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label_four_02.setText("4");
        label_four_02.setMaximumSize(new java.awt.Dimension(70, 15));
        label_four_02.setMinimumSize(new java.awt.Dimension(70, 15));
        label_four_02.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varPeriodInversion_Anhos.add(label_four_02);

        label_five_02.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        label_five_02.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label_five_02.setText("5");
        label_five_02.setMaximumSize(new java.awt.Dimension(70, 15));
        label_five_02.setMinimumSize(new java.awt.Dimension(70, 15));
        label_five_02.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varPeriodInversion_Anhos.add(label_five_02);

        // The Total header is right-aligned to sit over the right-aligned totals in each row.
        label_varPeriodInversion_Total.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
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
        // The unit label takes 33 pixels here, while the amount rows use 35 pixels for "(M$)";
        // both stand in the spacer's place before the year cells.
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

        // Totals are right-aligned labels that start as "<>" until something sets them; they are
        // display only.
        varPeriodInversion_InvCAPEX_total.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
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

        // Font style 0 is Font.PLAIN; computed amounts use plain Arial 11 so they are smaller than
        // the input cells.
        varPeriodInversion_MontoCapex_1.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
        varPeriodInversion_MontoCapex_1.setText("0");
        varPeriodInversion_MontoCapex_1.setMaximumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoCapex_1.setMinimumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoCapex_1.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_label_varPeriodInversion_MontoCapex.add(varPeriodInversion_MontoCapex_1);

        varPeriodInversion_MontoCapex_2.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
        varPeriodInversion_MontoCapex_2.setText("0");
        varPeriodInversion_MontoCapex_2.setMaximumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoCapex_2.setMinimumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoCapex_2.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_label_varPeriodInversion_MontoCapex.add(varPeriodInversion_MontoCapex_2);

        varPeriodInversion_MontoCapex_3.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
        varPeriodInversion_MontoCapex_3.setText("0");
        varPeriodInversion_MontoCapex_3.setMaximumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoCapex_3.setMinimumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoCapex_3.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_label_varPeriodInversion_MontoCapex.add(varPeriodInversion_MontoCapex_3);

        varPeriodInversion_MontoCapex_4.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
        varPeriodInversion_MontoCapex_4.setText("0");
        varPeriodInversion_MontoCapex_4.setMaximumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoCapex_4.setMinimumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoCapex_4.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_label_varPeriodInversion_MontoCapex.add(varPeriodInversion_MontoCapex_4);

        varPeriodInversion_MontoCapex_5.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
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

        varPeriodInversion_MontoOverhead_1.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
        varPeriodInversion_MontoOverhead_1.setText("0");
        varPeriodInversion_MontoOverhead_1.setMaximumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoOverhead_1.setMinimumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoOverhead_1.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varPeriodInversion_MontoOverhead.add(varPeriodInversion_MontoOverhead_1);

        varPeriodInversion_MontoOverhead_2.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
        varPeriodInversion_MontoOverhead_2.setText("0");
        varPeriodInversion_MontoOverhead_2.setMaximumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoOverhead_2.setMinimumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoOverhead_2.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varPeriodInversion_MontoOverhead.add(varPeriodInversion_MontoOverhead_2);

        varPeriodInversion_MontoOverhead_3.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
        varPeriodInversion_MontoOverhead_3.setText("0");
        varPeriodInversion_MontoOverhead_3.setMaximumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoOverhead_3.setMinimumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoOverhead_3.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varPeriodInversion_MontoOverhead.add(varPeriodInversion_MontoOverhead_3);

        varPeriodInversion_MontoOverhead_4.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
        varPeriodInversion_MontoOverhead_4.setText("0");
        varPeriodInversion_MontoOverhead_4.setMaximumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoOverhead_4.setMinimumSize(new java.awt.Dimension(70, 15));
        varPeriodInversion_MontoOverhead_4.setPreferredSize(new java.awt.Dimension(70, 15));
        panel_varPeriodInversion_MontoOverhead.add(varPeriodInversion_MontoOverhead_4);

        varPeriodInversion_MontoOverhead_5.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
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

        // The working capital percentage is a single value, not split per year like the rows above
        // it.
        varPeriodInversion_CapitalTrabajoPorcentaje.setColumns(4);
        varPeriodInversion_CapitalTrabajoPorcentaje.setText("0");
        panel_varPeriodInversion_CapitalTrabajoPorcentaje.add(varPeriodInversion_CapitalTrabajoPorcentaje);

        label_varPeriodInversion_CapitalTrabajoPorcentaje_Monto.setText("Monto (M$)");
        panel_varPeriodInversion_CapitalTrabajoPorcentaje.add(label_varPeriodInversion_CapitalTrabajoPorcentaje_Monto);

        // The working capital amount is a read-only label that starts at "0".
        varPeriodInversion_CapitalTrabajoMonto.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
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

        // Empty 200 pixel labels indent the radio buttons so they line up under the input column
        // instead of under the captions.
        label_spacer_01.setPreferredSize(new java.awt.Dimension(200, 20));
        panel_radioPeriodInversion_PorcentajeCAPEX.add(label_spacer_01);

        // The first working capital option starts selected; as with the other radio buttons, no
        // grouping is set up in this method.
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

        // The years field is 6 columns wide, like the other year counts, while money amounts are
        // 15 columns.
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

        panel_Depreciacion.setBorder(javax.swing.BorderFactory.createTitledBorder("<Depreciacion>"));
        panel_Depreciacion.setLayout(new javax.swing.BoxLayout(panel_Depreciacion, javax.swing.BoxLayout.Y_AXIS));

        panel_radioFinanc_SinDepreciacion.setMaximumSize(new java.awt.Dimension(32767, 35));
        panel_radioFinanc_SinDepreciacion.setMinimumSize(new java.awt.Dimension(25, 35));
        panel_radioFinanc_SinDepreciacion.setPreferredSize(new java.awt.Dimension(500, 35));
        panel_radioFinanc_SinDepreciacion.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // "Without depreciation" starts selected, and the depreciation years field below starts
        // disabled to match.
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
        // The depreciation years field starts disabled and reads "0", which matches the default
        // "without depreciation" choice.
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

        // The discount-rate option starts selected for the VAN calculation, and the WACC option
        // starts cleared.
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
        // Utilisation defaults to 100 while availability defaults to 0.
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
        // Maximum daily production defaults to 100000000 t/day, a high default value.
        varRAM_ProdMaxDiaria.setText("100000000");
        panel_varRAM_ProdMaxDiaria.add(varRAM_ProdMaxDiaria);

        label_t_dia.setText("(t /día)");
        panel_varRAM_ProdMaxDiaria.add(label_t_dia);

        tabRAM.add(panel_varRAM_ProdMaxDiaria);

        tabs.addTab("<Indicadores_RAM>", tabRAM);

        // The Simulation tab is added with a vertical layout but no rows; it shows empty until
        // components are added to it.
        tabSimulation.setLayout(new javax.swing.BoxLayout(tabSimulation, javax.swing.BoxLayout.Y_AXIS));

        tabs.addTab("<Simulacion>", tabSimulation);

        // The tabbed pane is the only child of the centre panel, which fills the CENTER of the
        // content pane's default BorderLayout.
        panelCenter.add(tabs);

        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        // The buttons are right-aligned and stay in the order added: export, import, simulate,
        // cash flow, close.
        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonExport.setText("<Exportar>");
        buttonExport.setMaximumSize(new java.awt.Dimension(110, 23));
        buttonExport.setMinimumSize(new java.awt.Dimension(110, 23));
        // The preferred width of 100 is what FlowLayout uses; the 110 maximum and minimum have no
        // effect on it, so all buttons show at 100 by 23.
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

        // PAGE_END places the button bar under the tabs in the content pane.
        getContentPane().add(panelButtons, java.awt.BorderLayout.PAGE_END);

        // pack() must run after all components are added, since it sizes the dialog from their
        // preferred sizes; the minimum size set above still applies.
        pack();
    }//GEN-END:initComponents

}
