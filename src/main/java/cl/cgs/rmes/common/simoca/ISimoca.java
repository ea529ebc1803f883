package cl.cgs.rmes.common.simoca;

import cl.garvonix.odb.core.ODBPersistent;

import java.util.Map;

/**
 * Catalogo simoca del formato antiguo: causas y sintomas por codigo, y modos de falla.
 */
public interface ISimoca extends ODBPersistent {

    String getName();

    /**
     * Cause code to cause name; getSymptomMap has the same shape for symptoms.
     */
    Map<String, String> getCauseMap();

    Map<String, String> getSymptomMap();

    Map<String, FailureMode> getFailureModeMap();
}
