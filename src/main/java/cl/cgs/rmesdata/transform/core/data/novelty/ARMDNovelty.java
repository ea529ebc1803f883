/*
 * Holds the shared state of a novelty: an equipment code, a start date, classification fields
 * (tipo, sintoma, modo, causa), order and notice data, an audit stamp and validation, registration
 * and activity flags. Concrete subclasses supply the column access, tuple conversion and range
 * logic, which this base calls through setStatus. The novelty code is built from the start date
 * and the equipment code, and it is the only thing that equals and isContained compare. A novelty
 * can be exported to CSV or PDF only after updateUltimaModificacion or setFechaUltimaMod has
 * stamped it. Each constructor sets the time zone of the calendar that every novelty shares
 * through the interface, so creating one affects all of them.
 */
package cl.cgs.rmesdata.transform.core.data.novelty;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.risk.SimocaRisk;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.transform.core.data.ISortingCase;
import cl.cgs.rmesdata.transform.core.data.notice.IRMDNotice;
import cl.cgs.rmesdata.transform.core.login.RMDCredentialManager;
import cl.cgs.rmesdata.transform.core.time.RMDTimeZoneFactory;
import cl.cgs.rmesdata.transform.exception.CustomMinFieldsException;
import cl.cgs.rmesdata.transform.exception.RMESMinFieldsException;
import cl.cgs.rmesdata.transform.persistence.RMDDataManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

/**
 * ARMDNovelty es una superclase abstracta que implementa la interfaz IRMDNovelty. Aqui se define la estructura
 * de la Novedad y sus principales operaciones basicas.
 */
public abstract class ARMDNovelty implements IRMDNovelty, ISortingCase {

    public static int NEW_NOVELTY_NOT_INCLUDED_CODE = -1;
    public static long DURATION_DEFAULT = 1000;
    public static boolean SYSTEM_DETENTION_DEFAULT = false;

    /**
     * Starts with the not-yet-included marker until setId assigns a real identifier.
     */
    protected int id = RMDNovelty.NEW_NOVELTY_NOT_INCLUDED_CODE;
    protected String codigoNovedad = null;
    protected Date fechaInicio = null;
    protected String codigoEquipo = null;
    protected Double costo = 0.0;
    protected String tipo = Keys.NO_CONFIGURADO;
    protected String sintoma = Keys.NO_CONFIGURADO;
    protected String modo = Keys.NO_CONFIGURADO;
    protected String causa = Keys.NO_CONFIGURADO;
    protected String orden = Keys.NO_CONFIGURADO;
    protected String aviso = Keys.NO_CONFIGURADO;
    protected boolean enviarAviso = false;
    protected String usuarioUltimaMod = null;
    protected Date fechaUltimaMod = null;
    protected boolean validada = false;
    protected String comentario = "";
    /**
     * Status 2 is also the value that clear and a CustomMinFieldsException in setStatus restore.
     */
    protected int status = 2;
    
    protected boolean registrada = false;
    protected boolean activa = true;
    protected IRMDNotice notice =  null;

    /**
     * Despite the name, the constructors set this formatter to the application time zone, so
     * novelty codes follow that zone and not GMT.
     */
    private DateFormat gmtFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    TimeZone gmtTime = TimeZone.getTimeZone("GMT");

    public ARMDNovelty() {
        // calendar is the interface's static Calendar, so this call changes the zone for every
        // novelty, not just this one.
        calendar.setTimeZone(RMDTimeZoneFactory.getTimeZone());
        gmtFormat.setTimeZone(RMDTimeZoneFactory.getTimeZone());
    }

    public ARMDNovelty(String codigoEquipo) {
        setCodigoEquipo(codigoEquipo);
        calendar.setTimeZone(RMDTimeZoneFactory.getTimeZone());
        gmtFormat.setTimeZone(RMDTimeZoneFactory.getTimeZone());
    }

    
    @Override
    public Date getStart() {
        return fechaInicio;
    }
    
    
    @Override
    public int compareTo(IRMDNovelty novelty) {
        // Orders novelties by start date only; both start dates must be set, since Date.compareTo
        // throws NullPointerException on null.
        return this.fechaInicio.compareTo(novelty.getFechaInicio());
    }

    @Override
    public IRMDNotice getNotice() {
        return notice;
    }

    @Override
    public void setNotice(IRMDNotice notice) {
        this.notice = notice;
    }
    
    @Override
    public boolean isActiva() {
        return activa;
    }

    @Override
    public void setActiva(boolean activa) {
        this.activa = activa;
    }
    
    @Override
    public void clear() {
        this.fechaInicio = null;
        this.costo = 0.0;
        this.tipo = Keys.NO_CONFIGURADO;
        this.sintoma = Keys.NO_CONFIGURADO;
        this.modo = Keys.NO_CONFIGURADO;
        this.causa = Keys.NO_CONFIGURADO;
        this.orden = Keys.NO_CONFIGURADO;
        this.aviso = Keys.NO_CONFIGURADO;
        this.enviarAviso = false;
        this.usuarioUltimaMod = null;
        this.fechaUltimaMod = null;
        this.validada = false;
        this.comentario = "";
        this.status = 2;
        this.registrada = false;
    }

    @Override
    public boolean isValidada() {
        return validada;
    }

    @Override
    public void setValidada(boolean validada) {
        this.validada = validada;
    }

    @Override
    public boolean isRegistrada() {
        return registrada;
    }

    @Override
    public void setRegistrada(boolean registrada) {
        this.registrada = registrada;
    }

    @Override
    public String getCodigoNovedad() {
        return codigoNovedad;
    }

    @Override
    public void generarCodigoNovedad() {

        // Without a start date the code uses "0", so equipment "C1" yields "NV0C1".
        String fechaStr = "0";

        if (this.fechaInicio != null) {
            fechaStr = gmtFormat.format(this.fechaInicio);
        }

        // If codigoEquipo is null, string concatenation appends the text "null" rather than
        // failing.
        String codigoNovedadStr = "NV" + fechaStr + this.codigoEquipo;
        setCodigoNovedad(codigoNovedadStr);
    }

    @Override
    public void setCodigoNovedad(String codigoNovedad) {
        this.codigoNovedad = codigoNovedad;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getOrden() {
        return orden;
    }

    @Override
    public String getAviso() {
        return aviso;
    }

    @Override
    public void setAviso(String aviso) {
        this.aviso = aviso;
    }

    @Override
    public boolean getEnviarAviso() {
        return enviarAviso;
    }

    @Override
    public void setEnviarAviso(boolean enviarAviso) {
        this.enviarAviso = enviarAviso;
    }

    @Override
    public String getUsuarioUltimaMod() {
        return usuarioUltimaMod;
    }

    @Override
    public void setUsuarioUltimaMod(String usuario) {
        this.usuarioUltimaMod = usuario;
    }

    @Override
    public void updateUltimaModificacion(boolean registrado) {
        String usuarioUltimaModificacion = RMDCredentialManager.USERNAME;
        Date fechaUltimaModificacion = Calendar.getInstance().getTime();
        setUsuarioUltimaMod(usuarioUltimaModificacion);
        setFechaUltimaMod(fechaUltimaModificacion);
        setRegistrada(registrado);
    }

    @Override
    public Date getFechaUltimaMod() {
        return fechaUltimaMod;
    }

    @Override
    public void setFechaUltimaMod(Date fecha) {
        this.fechaUltimaMod = fecha;
    }

    @Override
    public void setOrden(String orden) {
        this.orden = orden;
    }

    @Override
    public boolean getDetieneSistema() {
        // Returns the class default rather than a stored field; the value can change only by
        // overriding this method or by reassigning SYSTEM_DETENTION_DEFAULT.
        return SYSTEM_DETENTION_DEFAULT;
    }

    @Override
    public String getComentario() {
        return comentario;
    }

    @Override
    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    @Override
    public Date getFechaInicio() {
        return this.fechaInicio;
    }

    @Override
    public void setFechaInicio(Date fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    @Override
    public Date getFechaTermino() {
        // Builds a new Calendar each time, so the shared static one is not touched; the end is
        // always exactly one second after the start, and a null start throws.
        Calendar calen = Calendar.getInstance();
        calen.setTime(this.fechaInicio);
        calen.add(Calendar.SECOND, 1);
        return calen.getTime();
    }

    @Override
    public Long getDuracion() {
        return DURATION_DEFAULT;
    }

    @Override
    public String getCodigoEquipo() {
        return codigoEquipo;
    }

    @Override
    public void setCodigoEquipo(String codigoEquipo) {
        this.codigoEquipo = codigoEquipo;
    }

    @Override
    public Double getCosto() {
        return costo;
    }

    @Override
    public void setCosto(Double costo) {
        this.costo = costo;
    }

    @Override
    public String getTipo() {
        return tipo;
    }

    @Override
    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    @Override
    public String getSintoma() {
        return sintoma;
    }

    @Override
    public void setSintoma(String sintoma) {
        this.sintoma = sintoma;
    }

    @Override
    public String getModo() {
        return modo;
    }

    @Override
    public void setModo(String modo) {
        this.modo = modo;
    }

    @Override
    public String getCausa() {
        return causa;
    }

    @Override
    public void setCausa(String causa) {
        this.causa = causa;
    }

    @Override
    public boolean equals(IRMDNovelty otherRData) {
        // solo se compara el codigo de novedad
        return this.getCodigoNovedad().equals(otherRData.getCodigoNovedad());
    }

    @Override
    public boolean setTupleType(TupleType tt) {
        // Stores the tuple type's text as tipo and always reports success.
        setTipo(tt.toString());

        return true;
    }

    @Override
    public int getStatus() {
        return this.status;
    }

    @Override
    public void setStatus(List<Boolean> minFields) {
        try {
            convertToTuple(minFields);
            this.status = 4;
        } catch (RMESMinFieldsException e) {
            this.status = 5;
        } catch (CustomMinFieldsException e) {
            this.status = 2;
        } catch (RuntimeException e) {
            this.status = 5;
        }

    }
    
    @Override
    public boolean isExportableToRepo(){
        // Only the active flag matters here; unlike CSV and PDF export, no modification stamp is
        // required.
        return isActiva();
    }
    
    @Override
    public boolean isExportableToCSV(){
        return isActiva() && (fechaUltimaMod != null);
    }
    
    @Override
    public boolean isExportableToPDF(){
        return isActiva() && (fechaUltimaMod != null);
    }

    @Override
    public int getRisk() {
        // Looks up the risk of this equipment and failure mode in the SIMOCA manager of the
        // selected workspace's chain; a missing entry maps to 0.
        Workspace ws = RMDDataManager.getInstance().getContext().getSelectedWorkspace();
        SimocaManagerNew simoca = ws.getChain().getSimocaManager();
        SimocaRisk risk = simoca.getRisk(this.codigoEquipo, this.modo);
        if (risk != null){
            return risk.getConsec().getOrder();
        }
        return 0;
    }

    @Override
    public boolean isContained(List<IRMDNovelty> noveltys) {
        boolean isContained = false;
        // Scans the whole list without stopping at a match and returns true if any element
        // matches.
        for (Iterator<IRMDNovelty> it = noveltys.listIterator(); it.hasNext();) {
            IRMDNovelty compare = it.next();
            // Both sides are typed as IRMDNovelty so that overload resolution picks
            // equals(IRMDNovelty), the comparison by novelty code, and not Object.equals.
            IRMDNovelty perfPI = (IRMDNovelty) this;
            IRMDNovelty perfDB = compare;
            if (perfPI.equals(perfDB)) {
                isContained = true;
            }
        }
        return isContained;
    }


}
