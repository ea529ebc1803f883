package cl.cgs.rmes.calculators.datafill;

import cl.cgs.rmes.utilities.Keys;

import java.util.Date;

/**
 *
 * contenedor de detenciones.
 *
 */
public class RMDStopContainer {

    /**
     * del input.
     */
    private Date fechaInicio = null;
    /**
     * del input.
     */
    private Date fechaTermino = null;
    /**
     * del input, o calculado si usa MT de inicio y fin.
     */
    private Long duracion = Double.doubleToLongBits(0.0);
    /**
     * del input.
     */
    private String codigoEquipo = null;
    /**
     * del input.
     */
    private Double costo = 0.0;
    /**
     * en el caso de los datos relacionados a fallas, si no se incluyen en el
     * input, se coloca la cadena n/c.
     */
    private String tipo = Keys.NO_CONFIGURADO;

    /**
     * como se muestra o se ingresa por UI, luego se busca el id correspondiente
     * segun el cliente
     */
    private String sintomaFalla = Keys.NO_CONFIGURADO;
    /**
     * como se muestra o se ingresa por UI, luego se busca el id correspondiente
     * segun el cliente
     */
    private String modoFalla = Keys.NO_CONFIGURADO;
    /**
     * como se muestra o se ingresa por UI, luego se busca el id correspondiente
     * segun el cliente
     */
    private String causaFalla = Keys.NO_CONFIGURADO;
    /**
     * en la ventana de envio de datos esto sirve para ligar datos a una orden
     * que tenga el id ingresado (consulta en SAP) o una nueva orden que se crea
     * automaticamente. si se suvuelve por XLS, seria simplemente el nro de la
     * orden, se tendria que buscar y ligarlo igual.
     */
    private String orden = Keys.NO_CONFIGURADO;
    /**
     * en la ventana de envio de datos esto sirve para ligar datos a una orden
     * que tenga el id ingresado (consulta en SAP) o una nueva orden que se crea
     * automaticamente. si se suvuelve por XLS, seria simplemente el nro de la
     * orden, se tendria que buscar y ligarlo igual.
     * (si se usa modulo RMDSAP, el aviso siempre es n/c.)
     */
    private String aviso = Keys.NO_CONFIGURADO;

    /**
     * solo tiene sentido si se incluye un aviso nuevo (versus uno existente),
     * caso en el cual se puede preferir no generarlo si acaso
     */
    private boolean enviarAviso = false;

    /**
     * si se usa el modulo RMDSAP, se obtiene desde SAP.
     */
    private String usuarioUltimaMod = null;
    
    /**
     * si se usa el modulo RMDSAP, se obtiene desde SAP.
     */
    private Date fechaUltimaMod = null;

    /**
     * default=TRUE; hay detenciones por falla que no detienen los sistemas.
     */
    private boolean detieneSistema = true;
    
    /**
     * lo puede completar el usuario al ingresar los datos.
     */
    private String comentario = "";

    /**
     * Constructor
     *
     * @param fechaInicio
     * @param fechaFin
     * @param tipo
     */
    public RMDStopContainer(
            final Date fechaInicio,
            final Date fechaFin,
            final String tipo) {
        // Only the dates and the type are set here; every other field keeps its default. The
        // failure texts, order and notice start as Keys.NO_CONFIGURADO, cost is 0.0 and duration
        // 0. System stop starts true, the comment empty and the last-change fields null. A null
        // tipo replaces the n/c default.
        this.fechaInicio = fechaInicio;
        this.fechaTermino = fechaFin;
        this.tipo = tipo;
    }

    /**
     * The Date is stored and returned as given, not copied, so changes to it through any reference
     * show here.
     */
    public Date getFechaInicio() {
        return fechaInicio;
    }

    public void setFechaInicio(Date fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    public Date getFechaTermino() {
        return fechaTermino;
    }

    public void setFechaTermino(Date fechaTermino) {
        this.fechaTermino = fechaTermino;
    }

    /**
     * Duration starts at 0, since the bit pattern of the double 0.0 is all zeros.
     */
    public Long getDuracion() {
        return duracion;
    }

    /**
     * Accepts null, which replaces the 0 default.
     */
    public void setDuracion(Long duracion) {
        this.duracion = duracion;
    }

    public String getCodigoEquipo() {
        return codigoEquipo;
    }

    public void setCodigoEquipo(String codigoEquipo) {
        this.codigoEquipo = codigoEquipo;
    }

    public Double getCosto() {
        return costo;
    }

    public void setCosto(Double costo) {
        this.costo = costo;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getSintomaFalla() {
        return sintomaFalla;
    }

    public void setSintomaFalla(String sintomaFalla) {
        this.sintomaFalla = sintomaFalla;
    }

    /**
     * Reads and writes the modoFalla field; the Id suffix appears only in the accessor names.
     */
    public String getModoFallaId() {
        return modoFalla;
    }

    public void setModoFallaId(String modoFalla) {
        this.modoFalla = modoFalla;
    }

    public String getCausaFalla() {
        return causaFalla;
    }

    public void setCausaFalla(String causaFalla) {
        this.causaFalla = causaFalla;
    }

    public String getOrden() {
        return orden;
    }

    public void setOrden(String orden) {
        this.orden = orden;
    }

    public String getAviso() {
        return aviso;
    }

    public void setAviso(String aviso) {
        this.aviso = aviso;
    }

    public boolean isEnviarAviso() {
        return enviarAviso;
    }

    public void setEnviarAviso(boolean enviarAviso) {
        this.enviarAviso = enviarAviso;
    }

    public String getUsuarioUltimaMod() {
        return usuarioUltimaMod;
    }

    public void setUsuarioUltimaMod(String usuarioUltimaMod) {
        this.usuarioUltimaMod = usuarioUltimaMod;
    }

    public Date getFechaUltimaMod() {
        return fechaUltimaMod;
    }

    public void setFechaUltimaMod(Date fechaUltimaMod) {
        this.fechaUltimaMod = fechaUltimaMod;
    }

    /**
     * True unless set otherwise, because some failure stops do not stop the system.
     */
    public boolean isDetieneSistema() {
        return detieneSistema;
    }

    public void setDetieneSistema(boolean detieneSistema) {
        this.detieneSistema = detieneSistema;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }
    
}
