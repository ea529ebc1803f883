/*
 * Holds one record with a timestamp, a duration, a type, a cost, an impact and several text
 * fields, passed between layers as a serializable bean. The object fields start null and stay null
 * until set, while det_sistema starts false. The class neither validates nor derives any value. No
 * serialVersionUID is declared, so Java computes one from the class shape, and any field change
 * stops instances serialized before it from being read back.
 */
package cl.cgs.engine.transportadores;

import java.io.Serializable;
import java.util.Date;

public class EngineSsTuple implements Serializable {

    private Date fecha_hora;
    /**
     * Boxed, like costo and impacto, so a missing value is null, and unboxing it into a primitive
     * throws NullPointerException.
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

    /**
     * Uses a get prefix for a primitive boolean, which JavaBeans introspection also accepts as the
     * property's reader.
     */
    public boolean getDetSistema() {
        return det_sistema;
    }

    public void setDetSistema(boolean det_sistema) {
        this.det_sistema = det_sistema;
    }

    public Long getDuracion() {
        return duracion;
    }

    public void setDuracion(Long duración) {
        this.duracion = duración;
    }

    public String getSintoma() {
        return sintoma;
    }

    public void setSintoma(String sintoma) {
        this.sintoma = sintoma;
    }

    public Date getFecha_hora() {
        return fecha_hora;
    }

    public void setFecha_hora(Date fecha_hora) {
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
