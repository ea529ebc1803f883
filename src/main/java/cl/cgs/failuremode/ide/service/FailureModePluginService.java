/*
 * Maps a service name to one of four services. Each is built from the caller's parameter map,
 * processed at once and its result map returned. All work happens on the calling thread, and any
 * exception from a service reaches the caller unchanged.
 */
package cl.cgs.failuremode.ide.service;

import cl.cgs.rmes.plugins.IPluginService;

import java.util.Map;

public class FailureModePluginService implements IPluginService {
    @Override
    public Map<String, Object> serve(String service, Map<String, Object> params) {
        // compareTo equals zero only for an exact, case-sensitive match; a null service name
        // throws NullPointerException.
        if (service.compareTo("srv_plot_fm") == 0) {
            FailureModePlotFmService plot = new FailureModePlotFmService(params);
            plot.process();
            return plot.getResult();
        }

        if (service.compareTo("srv_calc_fm") == 0) {
            FailureModeCalcFmService calc = new FailureModeCalcFmService(params);
            calc.process();
            return calc.getResult();
        }

        if (service.compareTo("srv_plot_symptoms") == 0) {
            FailureModePlotSymptomService plot = new FailureModePlotSymptomService(params);
            plot.process();
            return plot.getResult();
        }

        if (service.compareTo("srv_plot_causes") == 0) {
            FailureModePlotCauseService plot = new FailureModePlotCauseService(params);
            plot.process();
            return plot.getResult();
        }

        // Any name other than the four above ends here with a RuntimeException naming it.
        throw new RuntimeException("Servicio no encontrado: " + service);
    }
}
