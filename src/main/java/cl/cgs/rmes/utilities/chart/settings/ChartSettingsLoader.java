package cl.cgs.rmes.utilities.chart.settings;

import cl.cgs.rmes.common.Chain;
import cl.garvonix.odb.core.ODBPersistent;

/**
 * Lee y guarda las opciones de los graficos en los datos de la cadena (se guardan con el
 * proyecto).
 */
public class ChartSettingsLoader {

    public static final String KEY = "chart.settings";

    /**
     * Las opciones guardadas, o unas vacias si la cadena no tiene.
     */
    public ChartSettings loadData(Chain chain) {
        ODBPersistent data = chain.getPluginData(KEY);
        // A null value or any other type under KEY yields new empty settings. That object is not
        // stored until saveData is called.
        if (data instanceof ChartSettings) {
            return (ChartSettings) data;
        }
        return new ChartSettings();
    }

    public void saveData(Chain chain, ChartSettings settings) {
        // Replaces whatever was stored under KEY.
        chain.putPluginData(KEY, settings);
    }
}
