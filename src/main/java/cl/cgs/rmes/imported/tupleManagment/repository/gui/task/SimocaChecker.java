package cl.cgs.rmes.imported.tupleManagment.repository.gui.task;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.warning.Warning;
import cl.cgs.rmes.resources.Utilities;

/**
 * Revisa, al cargar tuplas en un repositorio, que el modo de falla, la causa y el sintoma de cada
 * tupla existan en el simoca del equipo. Solo se revisan los equipos con catalogo simoca y las
 * tuplas que traen el codigo.
 */
public class SimocaChecker {

    /**
     * @return true si corresponde la advertencia: el codigo que pide el tipo de advertencia no esta
     *         en el simoca del subsistema
     */
    public boolean checkTuple(Tuple tuple, Subsystem ss, Warning warning) {
        Chain chain = Utilities.findChain(ss);
        // Subsystems without a chain or simoca manager never raise these warnings.
        if (chain == null || chain.getSimocaManager() == null) {
            return false;
        }
        SimocaManagerNew sm = chain.getSimocaManager();
        // Without a simoca catalog for the nickname there is nothing to check against.
        if (sm.getCatalogFromSs(ss.getNickname()) == null) {
            return false;
        }
        switch (warning) {
            case FAILUREMODE_NOT_FOUND:
                // Failure modes are looked up for this subsystem; causes and symptoms are looked
                // up in the whole manager.
                return hasCode(tuple.getFailureModeId()) && sm.getFailureMode(tuple.getFailureModeId(), ss) == null;
            case CAUSE_NOT_FOUND:
                return hasCode(tuple.getCauseId()) && !sm.containsCause(tuple.getCauseId());
            case SYMPTOM_NOT_FOUND:
                return hasCode(tuple.getSymptomId()) && !sm.containsSymptom(tuple.getSymptomId());
            default:
                return false;
        }
    }

    private static boolean hasCode(String code) {
        // Null or blank codes such as "  " count as absent and never raise a warning.
        return code != null && !code.trim().isEmpty();
    }
}
