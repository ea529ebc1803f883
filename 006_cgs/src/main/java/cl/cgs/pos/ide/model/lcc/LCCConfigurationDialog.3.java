package cl.cgs.pos.ide.model.lcc;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.listeners.textfield.ListenerTextFieldDoubleOnlyFocusLostEnter;
import cl.cgs.rmes.utilities.listeners.textfield.ListenerTextFieldMultiplePercentageSum100;
import cl.cgs.rmes.utilities.listeners.textfield.ListenerTextFieldPercentageFocusLostEnter;
import cl.cgs.rmes.utilities.listeners.textfield.ListenerTextFieldPositiveIntegerOnlyFocusLostEnter;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.ParseException;

public class LCCConfigurationDialog extends javax.swing.JDialog {
    private static PluginLogger logger = PluginServices.getLogger(LCCConfigurationDialog.class);
    private javax.swing.JRadioButton radioFinanc_ConDepreciacion;
    private javax.swing.JRadioButton radioFinanc_SinDepreciacion;
    private javax.swing.JRadioButton radioPeriodInversion_PorcentajeCAPEX;
    private javax.swing.JRadioButton radioPeriodInversion_PorcentajeOPEX_1_AnoProd;
    private javax.swing.JRadioButton radioPeriodInversion_PorcentajeVentas_1_AnoProd;
    private javax.swing.JRadioButton radioTasasMin_EstimacVidaUtilTasas;
    private javax.swing.JRadioButton radioTasasMin_HorizonteTiempoProdFijo;
    private javax.swing.JRadioButton radioTasasMinerales_TasaExtEstimadaNoEsteriles;
    private javax.swing.JRadioButton radioTasasMinerales_TasaExtEstimadaSiEsteriles;
    private javax.swing.JRadioButton radioTasasMinerales_TasaExtTaylor;
    private javax.swing.JTextField varCostosAmb_AnosSaneamientoAmbiental;
    private javax.swing.JTextField varCostosAmb_CostoAmbAnual;
    private javax.swing.JTextField varCostosAmb_CostoAnualSaneamiento;
    private javax.swing.JTextField varCostosAmb_DepositoPrevioProd;
    private javax.swing.JTextField varCostosAmb_MontoCierreProyecto;
    private javax.swing.JTextField varCostosAmb_MontoEnajenacion;
    private javax.swing.JTextField varCostos_AreaHumeda;
    private javax.swing.JTextField varCostos_AreaSeca;
    private javax.swing.JTextField varCostos_CostosFijos;
    private javax.swing.JTextField varCostos_ExtraccionEsteril;
    private javax.swing.JTextField varCostos_ExtraccionEsterilVariablePorcentaje;
    private javax.swing.JTextField varCostos_ExtraccionMineral;
    private javax.swing.JTextField varCostos_ExtraccionMineralVariablePorcentaje;
    private javax.swing.JTextField varCostos_IngOverhead;
    private javax.swing.JTextField varCostos_Mina;
    private javax.swing.JTextField varCostos_Procesamiento;
    private javax.swing.JTextField varCostos_ProcesamientoVariablePorcentaje;
    private javax.swing.JTextField varFinanc_AnosDepreciacion;
    private javax.swing.JTextField varFinanc_NivelConcentrado;
    private javax.swing.JTextField varFinanc_PrecioVentaProducto;
    private javax.swing.JTextField varFinanc_Royalty;
    private javax.swing.JTextField varFinanc_TasaDcto;
    private javax.swing.JTextField varFinanc_TasaImpositiva;
    private javax.swing.JTextField varInfGral_Anhos;
    private javax.swing.JTextField varInfGral_Commodity;
    private javax.swing.JComboBox varInfGral_MetodoMinero;
    private javax.swing.JTextField varInfGral_NombreDelProyecto;
    private javax.swing.JTextField varPeriodInversion_CapitalTrabajoPorcentaje;
    private javax.swing.JTextField varPeriodInversion_InvCAPEX_1;
    private javax.swing.JTextField varPeriodInversion_InvCAPEX_2;
    private javax.swing.JTextField varPeriodInversion_InvCAPEX_3;
    private javax.swing.JTextField varPeriodInversion_InvCAPEX_4;
    private javax.swing.JTextField varPeriodInversion_InvCAPEX_5;
    private javax.swing.JTextField varPeriodInversion_Overhead_1;
    private javax.swing.JTextField varPeriodInversion_Overhead_2;
    private javax.swing.JTextField varPeriodInversion_Overhead_3;
    private javax.swing.JTextField varPeriodInversion_Overhead_4;
    private javax.swing.JTextField varPeriodInversion_Overhead_5;
    private javax.swing.JTextField varRAM_Disponibilidad;
    private javax.swing.JTextField varRAM_ProdMaxDiaria;
    private javax.swing.JTextField varRAM_Utilizacion;
    private javax.swing.JTextField varRecursos_LeyDelMineral;
    private javax.swing.JTextField varRecursos_PesoEspecifico;
    private javax.swing.JTextField varRecursos_PorcentajeDilucion;
    private javax.swing.JTextField varRecursos_RazonEsteriles;
    private javax.swing.JTextField varRecursos_RecuperacionMinera;
    private javax.swing.JTextField varRecursos_RecuperacionPlanta;
    private javax.swing.JTextField varRecursos_VolTotalMineralizable;
    private javax.swing.JTextField varTasasMinerales_AnhosProd;
    private javax.swing.JTextField varTasasMinerales_DiasProduccion;
    private javax.swing.JTextField varTasasMinerales_TasaExtEstimada_NoEsteriles;
    private javax.swing.JTextField varTasasMinerales_TasaExtEstimada_SiEsteriles;
    private javax.swing.JTextField varTasasMinerales_TasaExtTaylor;
    private javax.swing.JTextField varTasasMinerales_TiempoProdAno_1;
    private javax.swing.JTextField varTasasMinerales_TiempoProdAno_2;
    private javax.swing.JTextField varTasasMinerales_TiempoProdAno_3;
    private javax.swing.JTextField varTasasMinerales_TiempoProdAno_4;
    private javax.swing.JTextField varTasasMinerales_TiempoProdAno_5;

    /**
     * Attaches input validators as key listeners. Each validator instance is shared by every field
     * of its kind, so the same object receives events from many fields.
     */
    private void setVerifiersListeners() {
        // Built with 1, unlike intOnly, and used only for the project years field.
        ListenerTextFieldPositiveIntegerOnlyFocusLostEnter intOnlyNonZero = new ListenerTextFieldPositiveIntegerOnlyFocusLostEnter(1);
        ListenerTextFieldPositiveIntegerOnlyFocusLostEnter intOnly = new ListenerTextFieldPositiveIntegerOnlyFocusLostEnter();
        ListenerTextFieldDoubleOnlyFocusLostEnter dblOnly = new ListenerTextFieldDoubleOnlyFocusLostEnter();
        ListenerTextFieldPercentageFocusLostEnter perOnly = new ListenerTextFieldPercentageFocusLostEnter();

        //información general
        varInfGral_Anhos.addKeyListener(intOnlyNonZero);

        //recursos y reservas
        varRecursos_VolTotalMineralizable.addKeyListener(dblOnly);
        varRecursos_PesoEspecifico.addKeyListener(dblOnly);
        // The waste ratio takes the integer validator, not the double one, so fractional ratios
        // cannot be typed here.
        varRecursos_RazonEsteriles.addKeyListener(intOnly);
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
        // The five per-year production-time fields take percentages, unlike the day count above,
        // which takes integers.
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

        // These three percentage fields go through one shared validator that treats them as a
        // group summing to 100, not through perOnly. They also get no focus-lost listener in
        // setCalculateListeners, so editing them does not trigger calculateAll.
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
     * Wires recalculation and saving. Most numeric fields recalculate on focus loss, radio groups
     * recalculate on action, and the general-information fields react to mouse release instead.
     */
    private void setCalculateListeners() {

        // One instance of each listener serves all the fields it is attached to.
        SaveMouseReleasedListener saveMouseReleased = new SaveMouseReleasedListener();
        CalculateMouseReleasedListener calculateMouseReleased = new CalculateMouseReleasedListener();
        CalculateFocusLostListener focusLost = new CalculateFocusLostListener();

        //información básica
        varInfGral_NombreDelProyecto.addMouseListener(saveMouseReleased);
        varInfGral_Commodity.addMouseListener(saveMouseReleased);
        // The mining-method combo box recalculates on mouse release rather than on selection
        // change, so a keyboard selection does not reach calculateAll through this listener.
        varInfGral_MetodoMinero.addMouseListener(calculateMouseReleased);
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
        CalculateRadioActionListener calculoAction = new CalculateRadioActionListener(0);
        radioTasasMin_EstimacVidaUtilTasas.addActionListener(calculoAction);
        radioTasasMin_HorizonteTiempoProdFijo.addActionListener(calculoAction);
        varTasasMinerales_AnhosProd.addFocusListener(focusLost);
        // Option 1 has no GUI step. Selecting a rate source only recalculates.
        CalculateRadioActionListener extraccionAction = new CalculateRadioActionListener(1);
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

        // Option 2 likewise only recalculates. The investment-period radio buttons are wired after
        // their text fields, but wiring order does not affect behaviour.
        CalculateRadioActionListener periodoAction = new CalculateRadioActionListener(2);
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
        CalculateRadioActionListener financiamientoAction = new CalculateRadioActionListener(3);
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

    private class SaveMouseReleasedListener extends MouseAdapter {
        @Override
        public void mouseReleased(MouseEvent e) {
            try {
                saveData();
            } catch (ParseException ex) {
                // Logs the mouse event together with the exception and continues. A ParseException
                // from saveData leaves the dialog open and nothing is rethrown.
                logger.error(e, ex);
            }
        }
    }

    private class CalculateMouseReleasedListener extends MouseAdapter {
        @Override
        public void mouseReleased(MouseEvent e) {
            calculateAll();
        }
    }

    /**
     * Maps a radio group to the GUI refresh it needs before recalculating: 0 is the
     * extraction-rate method group, 1 the extraction-rate options, 2 the investment period, 3
     * financing. Options 1 and 2 only recalculate. Any other value passes the constructor and only
     * throws when a button fires.
     */
    private class CalculateRadioActionListener implements java.awt.event.ActionListener {

        int option;

        CalculateRadioActionListener(int option) {
            this.option = option;
        }

        public void actionPerformed(java.awt.event.ActionEvent e) {
            switch (option) {
                case 0:
                    setRadioTasasMinMethodChoiceGUI();
                    break;
                case 1:
                case 2:
                    break;
                case 3:
                    setRadioFinanciamientoGUI();
                    break;
                default:
                    // An unknown option is thrown at click time, so a wrong constructor argument
                    // shows up only when the user selects that radio button.
                    throw new RuntimeException("Opcion desconocida");
            }
            // Runs for every accepted option, after the GUI helper for options 0 and 3, so the
            // recalculation follows the widget state that helper has just set.
            calculateAll();
        }
    }

    private class CalculateFocusLostListener extends FocusAdapter {
        @Override
        public void focusLost(FocusEvent e) {
            calculateAll();
        }
    }
}
