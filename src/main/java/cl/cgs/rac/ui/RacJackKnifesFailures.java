package cl.cgs.rac.ui;

import cl.cgs.rmes.calculators.jackknife.DispData;
import cl.cgs.rmes.calculators.jackknife.JackKnifeCalculatorFailureMode;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanel;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanelModel;
import cl.cgs.rmes.calculators.jackknife.JackKnifeComparable;
import cl.cgs.rmes.calculators.jackknife.JackKnifeDispData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Devuelve un arreglo de paneles con los gráficos Jack knife para los TOP N
 */
public final class RacJackKnifesFailures {

    private static final PluginLogger log = PluginServices.getLogger(RacJackKnifesFailures.class);

    /**
     * Devuelve una lista de paneles jackknife con fallas por modo.
     *
     * @param window desde donde se llamó el panel.
     * @param listRiskBlocksTopN TOP N de bloques.
     * @param fmLimitCount número de fallas a limitar.
     * @param context
     * @param disableLogNValue
     * @return JackKnifeChartPanel[] arreglo de paneles JackKnifeChartPanel para
     * N bloques que presentan riesgo.
     */
    public static JackKnifeChartPanel[] getChartPanels(Window window, List<Subsystem> listRiskBlocksTopN,
            final int fmLimitCount, RacContext context, boolean disableLogNValue) {
        // The array has exactly one panel per block, in the order of the list; an empty list gives
        // an empty array.
        int topN = listRiskBlocksTopN.size();
        JackKnifeChartPanel[] jkChartPanelArray = new JackKnifeChartPanel[topN];

        for (int i = 0; i < topN; i++) {
            // obtiene bloque, calcula fallas por modo y filtra:
            Subsystem ss = listRiskBlocksTopN.get(i);
            // Chain and interval are read on every pass; an interval cutter that is not set throws
            // NullPointerException on the first block.
            Chain chain = context.getChain();
            IInterval interval = context.getIntervalCutter().getFullInterval();
            // Each block is calculated on its own, wrapped in a one-element mutable list, so every
            // panel shows only that block's failure modes.
            Map<JackKnifeComparable, DispData> ssToDispSelected = JackKnifeCalculatorFailureMode.calculate(chain,
                    new ArrayList<>(Arrays.asList(ss)), interval);
            // Drops failure modes according to fmLimitCount before the model is built, so the
            // chart only shows the kept modes.
            Map<JackKnifeComparable, DispData> ssToDispSelectedFiltered = JackKnifeCalculatorFailureMode.filterByCriticalValue(ssToDispSelected, fmLimitCount);

            // arma el modelo del panel con los datos filtrados:
            JackKnifeDispData jkDispData = new JackKnifeDispData(interval, ssToDispSelectedFiltered);
            JackKnifeChartPanelModel panelData = new JackKnifeChartPanelModel(jkDispData);
            panelData.setElementTitle(Keys.Modo_de_Falla);
            panelData.setDisableLogN(disableLogNValue);
            // The panel is built from the model, so the title and logN options must be set before
            // this line to take effect.
            jkChartPanelArray[i] = new JackKnifeChartPanel(window, panelData);

            // subtítulo visible con el nombre del bloque y controles del
            // panel ocultos:
            jkChartPanelArray[i].getSubtitle().setVisible(true);
            jkChartPanelArray[i].getSubtitle().setText(ss.getName());
            // Controls are hidden because these panels are meant for the report, not for
            // interaction.
            jkChartPanelArray[i].setPanelControlsVisible(false);
        }

        return jkChartPanelArray;
    }
}
