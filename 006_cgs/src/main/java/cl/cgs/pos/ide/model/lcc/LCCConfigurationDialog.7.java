package cl.cgs.pos.ide.model.lcc;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import java.text.ParseException;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class LCCConfigurationDialog extends JDialog {

    /**
     * One logger shared by every dialog instance; parse errors are only logged here, never shown
     * to the user.
     */
    private static PluginLogger logger = PluginServices.getLogger(LCCConfigurationDialog.class);

    private JLabel varTasasMinerales_ProdPosible_2;

    private JTextField varTasasMinerales_TiempoProdAno_1;

    private JTextField varTasasMinerales_TiempoProdAno_2;

    private JRadioButton radioTasasMinerales_TasaExtEstimadaNoEsteriles;
    private JRadioButton radioTasasMinerales_TasaExtEstimadaSiEsteriles;
    private JRadioButton radioTasasMin_EstimacVidaUtilTasas;

    private JRadioButton radioPeriodInversion_PorcentajeCAPEX;
    private JRadioButton radioPeriodInversion_PorcentajeOPEX_1_AnoProd;

    private JTextField varPeriodInversion_InvCAPEX_1;
    private JTextField varPeriodInversion_InvCAPEX_2;
    private JTextField varPeriodInversion_InvCAPEX_3;
    private JTextField varPeriodInversion_InvCAPEX_4;
    private JTextField varPeriodInversion_InvCAPEX_5;

    private JLabel varPeriodInversion_MontoCapex_1;
    private JLabel varPeriodInversion_MontoCapex_2;
    private JLabel varPeriodInversion_MontoCapex_3;
    private JLabel varPeriodInversion_MontoCapex_4;
    private JLabel varPeriodInversion_MontoCapex_5;

    private JLabel varPeriodInversion_MontoOverhead_1;
    private JLabel varPeriodInversion_MontoOverhead_2;
    private JLabel varPeriodInversion_MontoOverhead_3;
    private JLabel varPeriodInversion_MontoOverhead_4;
    private JLabel varPeriodInversion_MontoOverhead_5;

    private JTextField varPeriodInversion_Overhead_1;
    private JTextField varPeriodInversion_Overhead_2;
    private JTextField varPeriodInversion_Overhead_3;
    private JTextField varPeriodInversion_Overhead_4;
    private JTextField varPeriodInversion_Overhead_5;

    private JLabel varTasasMinerales_ProdPosible_1;
    private JLabel varTasasMinerales_ProdPosible_3;
    private JLabel varTasasMinerales_ProdPosible_4;
    private JLabel varTasasMinerales_ProdPosible_5;

    private JTextField varTasasMinerales_TiempoProdAno_3;
    private JTextField varTasasMinerales_TiempoProdAno_4;
    private JTextField varTasasMinerales_TiempoProdAno_5;

    /**
     * Maps the extraction-rate radio group to 1, 2 or 3.
     */
    private int getRadioTasasDeExtraccionOptionNumber()
    {
        // Options are checked in order, so if several buttons were somehow selected the first
        // wins; when neither of the first two is selected the result is 3, including when no
        // button in the group is selected at all.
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

    private int getRadioMetodoCalculoTasasOptionNumber()
    {
        // Any state other than this button being selected, including no selection, maps to 2.
        if(radioTasasMin_EstimacVidaUtilTasas.isSelected())
            return 1;
        else
            return 2;
    }

    private double[] getTiempoProductivoAñoArray()
    {

        // Always five slots, one per text field in order; Java initialises them to 0.0, which is
        // what any unparsed slot returns.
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
     * Reads from labels, not text fields, so the values come from whatever text was last set on
     * them; a label holding non-numeric text zeroes that slot and all later ones.
     */
    private double[] getTiempoProdPosibleMineralArray()
    {

        double[] tmpValues = new double[5];
        try {
            // Field 2 is declared apart from the other four, but it still fills index 1 here, so
            // order follows the suffix, not the declaration order.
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
     * Same five-slot contract as the other readers: index i holds field i+1, and a parse failure
     * leaves the rest at 0.0.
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
     * Labels again; the result is only as current as the last text set on them.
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
     * Maps the working-capital radio group to 1, 2 or 3 with the same fall-through rule as the
     * extraction-rate group.
     */
    private int getRadioCapitalTrabajoNumber()
    {
        if(radioPeriodInversion_PorcentajeCAPEX.isSelected())
            return 1;
        else
        {
            // Returns 3 whenever neither of the two known buttons is selected, so "nothing
            // selected" and a third option read the same.
            if(radioPeriodInversion_PorcentajeOPEX_1_AnoProd.isSelected())
                return 2;
            else
                return 3;
        }
    }

}
