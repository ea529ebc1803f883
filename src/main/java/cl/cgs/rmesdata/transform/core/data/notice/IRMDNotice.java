/*
 * Contract for a notice. Through this interface a caller can read only the notice number and
 * whether the notice is linked to a stop or to a novelty. Every other field can only be set, which
 * is how a reader of the client's records fills one in. Because the interface extends Comparable,
 * each implementation must also define an order between notices.
 */
package cl.cgs.rmesdata.transform.core.data.notice;

import java.util.Date;

/**
 * A maintenance notice read from the client's system (number, equipment, planning data, dates
 * and the coded part, symptom and cause), linked to the stop or novelty it explains.
 */
public interface IRMDNotice extends Comparable<IRMDNotice> {

    String getNumeroAviso();

    /**
     * hasStop and hasNovelty are separate checks; nothing in this contract requires exactly one of
     * them to be true.
     */
    boolean hasStop();

    boolean hasNovelty();

    /**
     * The setters follow the client record: short and long descriptions, then technical location,
     * equipment and assembly, then planning group, centre, work centre and the person responsible,
     * then author and dates.
     */
    void setDescripcionCorto(String descripcionCorto);
    void setDescripcionLargo(String descripcionLargo);
    void setUbicacionTecnica(String ubicacionTecnica);
    void setEquipo(String equipo);
    void setConjunto(String conjunto);
    void setGrupoPlanificador(String grupoPlanificador);
    void setCentroPlanificador(String centroPlanificador);
    void setPuestoTrabajo(String puestoTrabajo);
    void setCentroPuestoTrabajo(String centroPuestoTrabajo);
    void setResponsable(String responsable);
    void setAutorAviso(String autorAviso);
    /**
     * The notice date and the failure start and end are plain java.util.Date values. No time zone
     * is applied at this level.
     */
    void setFechaAviso(Date fechaAviso);
    void setFechaInicioAveria(Date fechaInicioAveria);
    void setFechaTerminoAveria(Date fechaTerminoAveria);
    /**
     * The classification setters come in two blocks, symptom and cause. Each has a classification
     * number, group and code, plus a short and a long text; the part of the object has its own
     * group and code.
     */
    void setNumeroClasificacionPosicion(String numeroClasificacionPosicion);
    void setGrupoCodigoParteObj(String grupoCodigoParteObj);
    void setCodigoParteObj(String codigoParteObj);
    void setGrupoSintomaAveria(String grupoSintomaAveria);
    void setCodigoSintomaAveria(String codigoSintomaAveria);
    void setTextoSintoma(String textoSintoma);
    void setTextoLargoSintoma(String textoLargoSintoma);
    void setNumeroClasificacionCausa(String numeroClasificacionCausa);
    void setGrupoCausaAveria(String grupoCausaAveria);
    void setCodigoCausaAveria(String codigoCausaAveria);
    void setTextoCausa(String textoCausa);
    void setTextoLargoCausa(String textoLargoCausa);
}
