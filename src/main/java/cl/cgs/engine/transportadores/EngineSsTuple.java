/*
 * Holds one record as a serializable bean: a timestamp, a duration, a type, a cost, a nickname,
 * failure, symptom and cause texts, an order reference, an impact value and a flag. Each field is
 * read and written only through its own getter and setter, with no checks or derived values.
 */
package cl.cgs.engine.transportadores;

import java.io.Serializable;
import java.util.Date;

public class EngineSsTuple implements Serializable{

    private Date fecha_hora;
    /**
     * Boxed, like costo and impacto, so the value can stay null when unset; unboxing a null into a
     * primitive at the caller throws NullPointerException.
     */
    private Long duracion;

    private String tipo;
    private Double costo;
    private String nickname;
    private String m_falla;
    private String sintoma;
    private String causa;
    private String orden;
    private Double impacto;
    /**
     * A primitive, unlike the other fields, so it defaults to false rather than null.
     */
    private boolean det_sistema;

    public String getCausa() {
        return causa;
    }

    public void setCausa(String causa) {
        this.causa = causa;
    }

    public Double getCosto() {
        return costo;
    }

    public void setCosto(Double costo) {
        this.costo = costo;
    }

    public boolean getDetSistema() {
        return det_sistema;
    }

    public void setDetSistema(boolean det_sistema) {
        this.det_sistema = det_sistema;
    }

    public Long getDuracion() {
        return duracion;
    }

    public void setDuracion(Long duracion) {
        this.duracion = duracion;
    }

    public String getSintoma() {
        return sintoma;
    }

    public void setSintoma(String sintoma) {
        this.sintoma = sintoma;
    }

    public Date getFecha_hora() {
        // Returns the stored Date instance itself, so a caller that changes it also changes this
        // tuple.
        return fecha_hora;
    }

    public void setFecha_hora(Date fecha_hora) {
        // Stores the caller's Date instance by reference, so later changes to that object show up
        // here.
        this.fecha_hora = fecha_hora;
    }
    
    public Double getImpacto() {
        return impacto;
    }

    public void setImpacto(Double impacto) {
        this.impacto = impacto;
    }

    public String getMFalla() {
        return m_falla;
    }

    public void setMFalla(String m_falla) {
        this.m_falla = m_falla;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOrden() {
        return orden;
    }

    public void setOrden(String orden) {
        this.orden = orden;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }
}
