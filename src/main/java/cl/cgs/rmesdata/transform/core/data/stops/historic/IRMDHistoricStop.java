package cl.cgs.rmesdata.transform.core.data.stops.historic;

import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.core.time.RMDTimeZoneFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Historic stops are ordered among themselves, not against IRMDStop.
 */
public interface IRMDHistoricStop extends Comparable<IRMDHistoricStop> {

    /**
     * Same pattern as the one in IRMDStop. This constant is kept separately.
     */
    final static String OUTPUT_DATE_FORMAT = "dd-MM-yyyy HH:mm:ss";
    /**
     * This formatter is one static instance shared by every implementation and every thread.
     */
    final static SimpleDateFormat dateFormatter = new SimpleDateFormat(OUTPUT_DATE_FORMAT);
    /**
     * This is one Calendar for every implementation. ARMDHistoricStop constructors set its time
     * zone each time an instance is built.
     */
    final static Calendar calendar = Calendar.getInstance();
    /**
     * The zone is read once, when the interface is initialised.
     */
    final static TimeZone timeZone = RMDTimeZoneFactory.getTimeZone();

    /**
     * Permite ordenar/comparar detenciones en un árbol, o conjunto de objetos ordenados
     */
    public int compareTo(IRMDHistoricStop o);

    /** 
     * Retorna si la detención fue validada aún (true) o sólo fue creada (false).
     * 
     * @return el estado de validación
     */
    public boolean isValidada();

    /** 
     * Permite actualizar el estado del atributo de validación de la detención
     * @param validar el nuevo estado de validación de la detención
     */
    public void setValidar(boolean validar);

    /**
     * Retorna la fecha de inicio de la detencion
     * @return
     */
    public Date getFechaInicio();

    /**
     * In ARMDHistoricStop, this setter does not recalculate the duration.
     */
    public void setFechaInicio(Date fechaInicio);

    /**
     * Retorna la fecha de termino de la detencion
     * @return
     */
    public Date getFechaTermino();

    /**
     * In ARMDHistoricStop, this setter recalculates the duration when both dates are set.
     */
    public void setFechaTermino(Date fechaTermino);

    /**
     * Retorna la duración de la detencion
     * @return
     */
    public long getDuracion();

    /**
     * The duration is in milliseconds.
     */
    public void setDuracion(long duracion);

    /**
     * Retorna el código del equipo de la detencion
     * @return
     */
    public String getCodigoEquipo();

    public void setCodigoEquipo(String codigoEquipo);

    /**
     * Retorna el destino final de la detencion
     * @return
     */
    public String getDestinoFinal();

    public void setDestinoFinal(String destinoFinal);

    /**
     * Retorna el costo de la detencion
     * @return
     */
    public double getCosto();

    public void setCosto(double costo);

    /**
     * Retorna el codigo del tipo de la detencion
     * @return
     */
    public String getTipo();

    /**
     * Unknown or disabled types may be ignored, leaving the previous type in place.
     */
    public void setTipo(String tipo);

    /**
     * Retorna el codigo del sintoma de la detencion
     * @return
     */
    public String getSintoma();

    public void setSintoma(String sintoma);

    /**
     * Retorna el codigo del modo de la detencion
     * @return
     */
    public String getModo();

    public void setModo(String modo);

    /**
     * Retorna el codigo de la causa de la detencion
     * @return
     */
    public String getCausa();

    public void setCausa(String causa);

    /**
     * Retorna la Orden de la detencion
     * @return
     */
    public String getOrden();

    public void setOrden(String orden);

    /**
     * Retorna el numero de Aviso de la detencion
     * @return
     */
    public String getAviso();

    public void setAviso(String aviso);

    /**
     * Retorna si se debe enviar el Aviso de la detencion
     * @return
     */
    public boolean getEnviarAviso();

    public void setEnviarAviso(boolean enviarAviso);

    /**
     * Retorna usuario quien ultimo modifo la detencion
     * @return
     */
    public String getUsuarioUltimaMod();

    public void setUsuarioUltimaMod(String usuarioUltimaMod);

    /**
     * Retorna fecha de la ultima modificacion de la detencion
     * @return
     */
    public Date getFechaUltimaMod();

    public void setFechaUltimaMod(Date fechaUltimaMod);

    /**
     * Retorna si el equipo se detiene
     * @return
     */
    public boolean getDetieneSistema();

    public void setDetieneSistema(boolean detieneSistema);

    /**
     * Retorna el comentario de la detencion
     * @return
     */
    public String getComentario();

    public void setComentario(String comentario);

    /**
     * idStop and id are separate fields. id marks whether the stop is part of the repository, with
     * -1 meaning it is new.
     */
    public int getIdStop();

    public void setIdStop(int idStop);

    public int getId();

    public void setId(int id);

    /**
     * Permite saber si la detencion es activa o es historica
     * @return
     */
    public boolean isActiva();

    /**
     * Permite marcar la detencion como activa o historica
     */
    public void setActiva(boolean activa);

    /**
     * Converts this historic stop into an IRMDStop.
     */
    public IRMDStop getAsStop();

    /**
     * Merges this historic stop into the given stop, using the given date.
     */
    public void mergeIntoStop(IRMDStop detencion, Date fecha);

    /**
     * Retorna la duración del programa DNC (DownTime) a partir del horómetro.
     * 
     * @return el string respectivo a la duración del horómetro de DownTime
     */
    public String getDuracionHorometro();

    /**
     * Carga los campos de esta detencion a partir de la detencion indicada.
     * 
     * @param detencion detencion a copiar
     */
    public void loadFromStop(IRMDStop detencion);

    /**
     * Says whether this stop can be exported to PDF.
     */
    public boolean isExportableToPDF();
}
