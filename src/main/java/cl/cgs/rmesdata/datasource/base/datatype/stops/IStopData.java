package cl.cgs.rmesdata.datasource.base.datatype.stops;

/**
 * Extra data of a stop read from a maintenance system: its cost, symptom, failure mode, cause,
 * comment and whether it stops the system.
 */
public interface IStopData {

    /**
     * The cost is a wrapper Double, so an implementation may return null.
     */
    Double getCosto();

    String getSintoma();

    String getModo();

    String getCausa();

    String getComentario();

    boolean getDetieneSistema();
}
