/*
 * Holds the extra data of one stop in mutable fields. Each getter returns what the matching setter
 * last stored, with nothing computed or checked in between.
 */
package cl.cgs.rmesdata.datasource.sap.wsdl.toromocho;

import cl.cgs.rmesdata.datasource.base.datatype.stops.IStopData;

/**
 * Extra data of a stop as SAP gives it; each field is filled from the column mapped to it.
 */
public class SAPWSDLStopData implements IStopData {

    /**
     * Null until setCosto is called, so callers must handle a missing cost.
     */
    private Double costo;
    /**
     * This field and the other text fields stay null until set.
     */
    private String sintoma;
    private String modo;
    private String causa;
    private String comentario;
    /**
     * Being primitive, it reads false when never set, so an unset value cannot be told apart from
     * false.
     */
    private boolean detieneSistema;

    @Override
    public Double getCosto() {
        return costo;
    }

    public void setCosto(Double costo) {
        this.costo = costo;
    }

    @Override
    public String getSintoma() {
        return sintoma;
    }

    public void setSintoma(String sintoma) {
        this.sintoma = sintoma;
    }

    @Override
    public String getModo() {
        return modo;
    }

    public void setModo(String modo) {
        this.modo = modo;
    }

    @Override
    public String getCausa() {
        return causa;
    }

    public void setCausa(String causa) {
        this.causa = causa;
    }

    @Override
    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    @Override
    public boolean getDetieneSistema() {
        return detieneSistema;
    }

    public void setDetieneSistema(boolean detieneSistema) {
        this.detieneSistema = detieneSistema;
    }
}
