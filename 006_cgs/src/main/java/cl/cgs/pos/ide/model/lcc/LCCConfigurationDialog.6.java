package cl.cgs.pos.ide.model.lcc;

import cl.cgs.pos.core.main.POSChainHelper;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBFile;
import cl.garvonix.odb.core.ODBPersistent;
import cl.garvonix.odb.core.ODBPlatform;
import cl.garvonix.odb.xml.ODBXMLPlatform;
import java.awt.event.ActionEvent;
import java.io.File;
import java.text.ParseException;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Swing dialog that edits one LCCDataContainer. Text fields hold user input and labels hold
 * derived figures, and saveData copies both into lccData. The systemic toggles swap field contents
 * between values from rootNode and the user's own figures.
 */
public class LCCConfigurationDialog extends JDialog {

    private static PluginLogger logger = PluginServices.getLogger(LCCConfigurationDialog.class);

    private LCCDataContainer     lccData;
    private POSTreeNode          rootNode;
    /**
     * Values last taken from the process chain. The matching *User fields keep the user's own
     * figures so that unchecking a systemic box can put them back.
     */
    private double               opexFixedSystemic    = 0.0;
    private double               opexFixedUser        = 0.0;
    private double               opexVarSystemic      = 0.0;
    private double               extraccMineralSystemicUser  = 0.0;
    private double               extraccEsterilSystemicUser  = 0.0;
    private double               procesamientoSystemicUser    = 0.0;
	private LCCSimpleSimulationPanel panelSimulation;
    private javax.swing.JRadioButton radioFinanc_SinDepreciacion;
    private javax.swing.JRadioButton radioFinanc_TasaDcto;
    private javax.swing.JTextField varCostosAmb_AnosSaneamientoAmbiental;
    private javax.swing.JTextField varCostosAmb_CostoAmbAnual;
    private javax.swing.JTextField varCostosAmb_CostoAnualSaneamiento;
    private javax.swing.JTextField varCostosAmb_DepositoPrevioProd;
    private javax.swing.JTextField varCostosAmb_MontoCierreProyecto;
    private javax.swing.JTextField varCostosAmb_MontoEnajenacion;
    private javax.swing.JTextField varCostos_AreaHumeda;
    private javax.swing.JTextField varCostos_AreaSeca;
    private javax.swing.JLabel varCostos_CapexTotal;
    private javax.swing.JTextField varCostos_CostosFijos;
    private javax.swing.JTextField varCostos_ExtraccionEsteril;
    private javax.swing.JTextField varCostos_ExtraccionEsterilVariablePorcentaje;
    private javax.swing.JTextField varCostos_ExtraccionMineral;
    private javax.swing.JTextField varCostos_ExtraccionMineralVariablePorcentaje;
    private javax.swing.JTextField varCostos_IngOverhead;
    private javax.swing.JTextField varCostos_Mina;
    private javax.swing.JTextField varCostos_Procesamiento;
    private javax.swing.JTextField varCostos_ProcesamientoVariablePorcentaje;
    private javax.swing.JCheckBox varCostos_checkUseSystCapexFixed;
    private javax.swing.JCheckBox varCostos_checkUseSystOpexFixed;
    private javax.swing.JCheckBox varCostos_checkUseSystOpexVar;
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
    private javax.swing.JLabel varPeriodInversion_CapitalTrabajoMonto;
    private javax.swing.JTextField varPeriodInversion_CapitalTrabajoPorcentaje;
    private javax.swing.JTextField varRAM_Disponibilidad;
    private javax.swing.JTextField varRAM_ProdMaxDiaria;
    private javax.swing.JTextField varRAM_Utilizacion;
    private javax.swing.JTextField varRecursos_LeyDelMineral;
    private javax.swing.JLabel varRecursos_MaterialEsteril;
    private javax.swing.JLabel varRecursos_MineralTotal;
    private javax.swing.JLabel varRecursos_MineralTotalAlCorte;
    private javax.swing.JLabel varRecursos_MineralTotalMinado;
    private javax.swing.JLabel varRecursos_MineralTotalRecuperado;
    private javax.swing.JLabel varRecursos_MineralTotalRecuperadoCobre;
    private javax.swing.JTextField varRecursos_PesoEspecifico;
    private javax.swing.JTextField varRecursos_PorcentajeDilucion;
    private javax.swing.JTextField varRecursos_RazonEsteriles;
    private javax.swing.JTextField varRecursos_RecuperacionMinera;
    private javax.swing.JTextField varRecursos_RecuperacionPlanta;
    private javax.swing.JLabel varRecursos_TotalMinado;
    private javax.swing.JTextField varRecursos_VolTotalMineralizable;
    private javax.swing.JTextField varTasasMinerales_AnhosProd;
    private javax.swing.JTextField varTasasMinerales_DiasProduccion;
    private javax.swing.JLabel varTasasMinerales_MaterialTotalPorAno;
    private javax.swing.JLabel varTasasMinerales_MineralPorAno;
    private javax.swing.JLabel varTasasMinerales_MineralPorDia;
    private javax.swing.JTextField varTasasMinerales_TasaExtEstimada_NoEsteriles;
    private javax.swing.JTextField varTasasMinerales_TasaExtEstimada_SiEsteriles;
    private javax.swing.JTextField varTasasMinerales_TasaExtTaylor;
    private javax.swing.JLabel varTasasMinerales_VidaUtilMina;

    /**
     * The dialog is disposed whatever the answer or outcome. Cancelling, or a field that fails to
     * parse, closes it without a completed save.
     */
    private void buttonCloseActionPerformed(ActionEvent evt) {
        try {
            int answer = JOptionPane.showConfirmDialog(this, Utilities
                    .getString("Se_guardaran_los_datos_¿esta_seguro?")); //$NON-NLS-1$
            if (answer == JOptionPane.OK_OPTION) {
                // saveData can throw partway through, leaving lccData with only the fields before
                // the failing one updated.
                saveData();
                Utilities.showInfo(this, Utilities
                        .getString("Datos_guardados")); //$NON-NLS-1$
            }
        } catch (ParseException ex) {
            logger.error("Error de parseo", ex);
            Utilities.showException(this, ex);
        }
        // Runs after the catch, so the window also closes after a parse error has been shown.
        dispose();
    }

    /**
     * Unlike Close, this leaves the dialog open. On a parse error the cash flow dialog is not
     * shown.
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
                // The cash flow dialog gets the same lccData instance that saveData has just
                // filled.
                LCCCashFlowDialog dialog = new LCCCashFlowDialog(this, lccData);
                dialog.showMe();
            }
        } catch (ParseException ex) {
            logger.error("Error de parseo", ex);
            Utilities.showException(this, ex);
        }
    }

	/**
	 * Runs on lccData as it stands, without calling saveData, so unsaved edits in the fields are
	 * not used.
	 */
	private void buttonSimulateVanActionPerformed(ActionEvent evt) {
		LCCSimpleSimulationInputRf input = new LCCSimpleSimulationInputRf(lccData);
		LCCSimpleSimulationDialog dialog = new LCCSimpleSimulationDialog(this, input);
		dialog.showMe();
	}

    private void varCostos_checkUseSystOpexFixedActionPerformed(ActionEvent evt) {
        useOpexFixedSystemic();
        calculateAll();
    }
    private void varCostos_checkUseSystOpexVarActionPerformed(ActionEvent evt) {
        useOpexVariabSystemic();
        calculateAll();
    }
    /**
     * The three percentage handlers run the whole variable-opex refresh. A changed share is only
     * applied when the systemic box is checked.
     */
    private void varCostos_ExtraccionMineralVariablePorcentajeActionPerformed(ActionEvent evt) {
        useOpexVariabSystemic();
        calculateAll();
    }
    private void varCostos_ExtraccionEsterilVariablePorcentajeActionPerformed(ActionEvent evt) {
        useOpexVariabSystemic();
        calculateAll();
    }
    private void varCostos_ProcesamientoVariablePorcentajeActionPerformed(ActionEvent evt) {
        useOpexVariabSystemic();
        calculateAll();
    }
    private void varCostos_checkUseSystCapexFixedActionPerformed(ActionEvent evt) {
        useCapexFixedSystemic();
        calculateAll();
    }
    /**
     * Only the three simulation containers go into lccData. The other imported values only reach
     * the fields, and they reach lccData on the next save.
     */
    private void buttonImportActionPerformed(ActionEvent evt) {
        JFileChooser fc = new JFileChooser(Configuration.getInstance()
				.getLastFolder());
        int result = fc.showOpenDialog(this);
        if (result == JFileChooser.APPROVE_OPTION) {
            try {
                File selectedFile = fc.getSelectedFile();
				// The application's class loader is passed so that the XML restore can build the
				// persisted classes.
				ClassLoader loader = POSMainSystem.getInstance().getClassLoader();
				ODBPlatform plat = new ODBXMLPlatform(selectedFile,loader);
                ODBFile fileOdb = new ODBFile(plat);
                ODBPersistent restore = fileOdb.restore();
                // A file whose root object is not an LCCDataContainer fails here with a
                // ClassCastException, which the ODBException catch does not handle.
                LCCDataContainer data = (LCCDataContainer)restore;

                // Takes the simulation containers of the imported data
                lccData.usageCont = data.usageCont;
                lccData.priceCont = data.priceCont;
                lccData.lawCont = data.lawCont;

                // The simulation panel is given the imported object itself, not lccData.
                panelSimulation.setLccData(data);
                // Fields must be filled before calculateAll so that the derived labels are
                // recomputed from the imported inputs.
                loadData(data);
                calculateAll();
            } catch (ODBException ex) {
               Utilities.showException(this, ex);
            }
        }
    }

    private void buttonExportActionPerformed(ActionEvent evt) {
        JFileChooser fc = new JFileChooser(Configuration.getInstance()
                .getLastFolder());
        int result = fc.showSaveDialog(this);
        if (result == JFileChooser.APPROVE_OPTION) {
            File selectedFile = fc.getSelectedFile();
            // Unlike import, no class loader is passed, since writing does not need to resolve
            // classes.
            ODBPlatform plat = new ODBXMLPlatform(selectedFile);
            ODBFile fileOdb = new ODBFile(plat);
            try {
                // Writes lccData as last saved. Edits still pending in the fields are not written.
                fileOdb.persist(lccData, 0L);
                // The last folder is remembered only after a successful export. getParentFile can
                // be null for a bare file name.
                Configuration.getInstance().setLastFolder(
						selectedFile.getParentFile().getAbsolutePath());
				System.out.println("FICHERO GUARDADO");
            } catch (Exception ex) {
               Utilities.showException(this, ex);
            }
        }
    }

    /**
     * Checked: keeps the current field text as the user value, then shows the systemic fixed opex
     * from rootNode. Unchecked: puts the kept user value back.
     */
    private void useOpexFixedSystemic() {
        if (varCostos_checkUseSystOpexFixed.isSelected()) {
            try {
                // If the text does not parse, the earlier opexFixedUser is kept and the error is
                // only logged at debug level.
                opexFixedUser = RmesNumberFormat.parse(
                        2,
                        varCostos_CostosFijos.getText());
            } catch (ParseException ex) {
                 logger.debug("Error",ex); //$NON-NLS-1$
            }

            opexFixedSystemic = POSChainHelper.getOpexFixed(rootNode);
            varCostos_CostosFijos.setText(RmesNumberFormat.format(
                    2, opexFixedSystemic));
            lccData.setCheckOpexFixed(true);
        } else {
            varCostos_CostosFijos.setText(RmesNumberFormat.format(
                    2, opexFixedUser));
            lccData.setCheckOpexFixed(false);
        }
    }

    /**
     * Checked with a systemic capex below zero: the box is cleared and an error shown, so negative
     * capex is never stored as systemic.
     */
    private void useCapexFixedSystemic() {
        if (varCostos_checkUseSystCapexFixed.isSelected()) {
            double capexFixed = POSChainHelper.getCapex(rootNode);
            if (capexFixed >= 0.0) {
                lccData.setCapexFixed(capexFixed);
                lccData.setCheckCapexFixed(true);
            } else {
                Utilities.showError(this, "Capex sistémico no válido: " + capexFixed);
                varCostos_checkUseSystCapexFixed.setSelected(false);
                lccData.setCheckCapexFixed(false);
            }
        } else {
            // -1.0 is the value stored when no systemic capex is in use, matching the rejection of
            // negative systemic values above.
            lccData.setCapexFixed(-1.0);
            lccData.setCheckCapexFixed(false);
        }
    }

    /**
     * The percentage fields can only be edited while systemic variable opex is on. Each cost is
     * the systemic total times its share. For example, a total of 1000 with 40, 35 and 25 gives
     * 400.00, 350.00 and 250.00.
     */
    private void useOpexVariabSystemic() {
        boolean selected = varCostos_checkUseSystOpexVar.isSelected();
        varCostos_ExtraccionMineralVariablePorcentaje.setEnabled(selected);
        varCostos_ExtraccionEsterilVariablePorcentaje.setEnabled(selected);
        varCostos_ProcesamientoVariablePorcentaje.setEnabled(selected);
        if (selected) {
            // Shares are read as percentages and divided by 100. Nothing checks that they add up
            // to 100.
            double extraccMineralPorcentaje = parseValue(
                    varCostos_ExtraccionMineralVariablePorcentaje ,true);
            double extraccEsterilPorcentaje = parseValue(
                    varCostos_ExtraccionEsterilVariablePorcentaje ,true);
            double procesamientoPorcentaje = parseValue(
                    varCostos_ProcesamientoVariablePorcentaje ,true);

            // The current cost fields are saved as user values before they are overwritten, so
            // unchecking can bring them back. Doing this twice in a row saves the systemic figures
            // instead.
            extraccMineralSystemicUser = parseValue(varCostos_ExtraccionMineral, false);
            extraccEsterilSystemicUser = parseValue(varCostos_ExtraccionEsteril, false);
            procesamientoSystemicUser = parseValue(varCostos_Procesamiento, false);

            opexVarSystemic = POSChainHelper.getOpexVariable(rootNode);
            varCostos_ExtraccionMineral.setText(RmesNumberFormat.format(
                    2, opexVarSystemic * extraccMineralPorcentaje));
            varCostos_ExtraccionEsteril.setText(RmesNumberFormat.format(
                    2, opexVarSystemic * extraccEsterilPorcentaje));
            varCostos_Procesamiento.setText(RmesNumberFormat.format(
                    2, opexVarSystemic * procesamientoPorcentaje));
        } else {
            varCostos_ExtraccionMineral.setText(RmesNumberFormat.format(
                    2, extraccMineralSystemicUser));
            varCostos_ExtraccionEsteril.setText(RmesNumberFormat.format(
                    2, extraccEsterilSystemicUser));
            varCostos_Procesamiento.setText(RmesNumberFormat.format(
                    2, procesamientoSystemicUser));
        }
        lccData.setCheckOpexVar(selected);
    }

    /**
     * Parses with two decimals. Unparsable text gives 0 and resets the field to "0". With
     * isPercentual, 25 gives 0.25.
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
     * Copies every field and derived label into lccData in this fixed order, stopping at the first
     * ParseException. The derived labels must have been formatted by calculateAll to parse back.
     * Integer fields go through parseInteger.
     */
    private void saveData() throws ParseException {
        lccData.setUserNombreProyecto(varInfGral_NombreDelProyecto.getText());
        lccData.setUserCommodity(varInfGral_Commodity.getText());
        lccData
                .setUserMetodoMinero((String) varInfGral_MetodoMinero
                        .getSelectedItem());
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

        lccData.setMineralPorDia(RmesNumberFormat.parse(varTasasMinerales_MineralPorDia.getText()));
        lccData.setMineralPorAno(RmesNumberFormat.parse(varTasasMinerales_MineralPorAno.getText()));
        lccData.setMaterialTotalPorAno(RmesNumberFormat.parse(varTasasMinerales_MaterialTotalPorAno.getText()));
        lccData.setVidaUtilMina(RmesNumberFormat.parseInteger(varTasasMinerales_VidaUtilMina.getText()));

        lccData.setUserTasasProdIniciales(getTiempoProductivoAñoArray());
        lccData.setProdPosibleMineral(getTiempoProdPosibleMineralArray());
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
        lccData.setCapexTotal(RmesNumberFormat.parse(varCostos_CapexTotal
                .getText()));

        lccData.setUserExtraccionMineral(RmesNumberFormat
                .parse(varCostos_ExtraccionMineral.getText()));
        lccData.setUserExtraccionEsteril(RmesNumberFormat
                .parse(varCostos_ExtraccionEsteril.getText()));
        lccData.setUserProcesamiento(RmesNumberFormat
                .parse(varCostos_Procesamiento.getText()));
        lccData.setUserCostosFijos(RmesNumberFormat
                .parse(varCostos_CostosFijos.getText()));

        // Percentages are stored as typed, for example 25 rather than 0.25. The fraction is only
        // used while computing the systemic costs.
        lccData.setUserExtraccionEsterilPorcentaje(RmesNumberFormat
				.parse(varCostos_ExtraccionEsterilVariablePorcentaje.getText()));
        lccData.setUserExtraccionMineralPorcentaje(RmesNumberFormat
				.parse(varCostos_ExtraccionMineralVariablePorcentaje.getText()));
        lccData.setUserProcesamientoPorcentaje(RmesNumberFormat
				.parse(varCostos_ProcesamientoVariablePorcentaje.getText()));

        lccData.setUserInversionTasaCapex(getInversionCapexArray());
        lccData.setInversionMontoCapex(getMontoCapexArray());
        lccData.setUserGastosIngOverheadTasas(getGastosIngOverheadArray());
        lccData.setGastosIngOverheadMonto(getMontoIngOverheadArray());

        lccData.setUserCapitalTrabajoTasa(RmesNumberFormat
                .parse(varPeriodInversion_CapitalTrabajoPorcentaje.getText()));
        lccData.setCapitalTrabajoMonto(RmesNumberFormat
                .parse(varPeriodInversion_CapitalTrabajoMonto.getText()));
        lccData.setUserRadioCapitalTrabajo(getRadioCapitalTrabajoNumber());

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
        lccData.setUserRadioCalculoVan(this.getRadioCalculoVANNumber());

        lccData.setUserDisponibilidad(RmesNumberFormat
                .parse(varRAM_Disponibilidad.getText()));
        lccData.setUserUtilizacion(RmesNumberFormat
                .parse(varRAM_Utilizacion.getText()));
        lccData.setUserProdMaxDiaria(RmesNumberFormat
                .parse(varRAM_ProdMaxDiaria.getText()));
    }

    /**
     * Codes stored in lccData: 1 means no depreciation and 2 means the other option.
     */
    private int getRadioDepreciacionNumber() {
        if (this.radioFinanc_SinDepreciacion.isSelected())
            return 1;
        else
            return 2;
    }

    /**
     * Codes stored in lccData: 1 means the discount-rate VAN calculation and 2 means the other
     * option.
     */
    private int getRadioCalculoVANNumber() {
        if (this.radioFinanc_TasaDcto.isSelected())
            return 1;
        else
            return 2;
    }

}
