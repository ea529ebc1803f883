/*
 * Extends the base Tuple interval (start, duration in seconds, type, nick, failure mode, comment)
 * with a validation flag, a nullable id, a technical location, a last-modified date, an
 * accumulating equivalent duration, and code and mode strings. Every static build overload ends in
 * the ten-argument build, which fills the base fields through setters and the extra fields
 * directly. The interval shortcuts only choose the TupleType.
 */
package cl.cgs.rmes.server.spence;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.util.Date;

public class SpenceTuple extends Tuple {
    private boolean validado; //fue validado?
    /**
     * Boxed so it can stay null: build stores a null id directly, while setId and id() accept only
     * a primitive int.
     */
    private Integer id;
    private String nombreEquipoRmes;
    private String ubicTecnica="";
    private Date fechaUltimaMod;
    /**
     * No build overload sets this field, so a new tuple reports 0 until set or accumulated; for
     * example, accumulating 1.5 and then 2.0 gives 3.5.
     */
    private double duracionEquivalente = 0;
    private String spenceCodigoTUM="0";
    private String spenceModo="";

    public boolean isValidado() {return validado;}
    public void setValidado(boolean validado) {this.validado = validado;}

    public Integer getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    public String getNombreEquipoRmes() {
        return nombreEquipoRmes;
    }
    public void setNombreEquipoRmes(String nombreEquipoRmes) {
        this.nombreEquipoRmes = nombreEquipoRmes;
    }

    public String getUbicTecnica() {
        return ubicTecnica;
    }
    public void setUbicTecnica(String ubicTecnica) {
        this.ubicTecnica = ubicTecnica;
    }

    public Date getFechaUltimaMod() {
        return fechaUltimaMod;
    }
    public void setFechaUltimaMod(Date fechaUltimaMod) {
        this.fechaUltimaMod = fechaUltimaMod;
    }

    public double getDuracionEquivalente() {
        return duracionEquivalente;
    }
    public void setDuracionEquivalente(double spenceDurEq) {
        this.duracionEquivalente = spenceDurEq;
    }
    public void accumDuracionEquivalente(double sde) {this.duracionEquivalente += sde;}

    public String getSpenceCodigoTUM() {
        return spenceCodigoTUM;
    }

    public void setSpenceCodigoTUM(String spenceCodigoTUM) {
        this.spenceCodigoTUM = spenceCodigoTUM;
    }

    public String getSpenceModo() {
        return spenceModo;
    }

    public void setSpenceModo(String spenceModo) {
        this.spenceModo = spenceModo;
    }
    /**
     * Fluent form of setId that returns the same instance, so a call such as build(...).id(7) can
     * be chained.
     */
    public SpenceTuple id(int id) {setId(id); return this;}

    @Override
    public String toString() {
        // Both ends are formatted with the shared DateFormatRmes instance; an unset id prints as
        // null.
        String sfrom = DateFormatRmes.getInstance().format(getFromAsDate());
        String sto = DateFormatRmes.getInstance().format(getToAsDate());
        return "SpenceTuple{" +
                "id=" + id +
                ", from='" + sfrom + '\'' +
                ", to='" + sto + '\'' +
                " nick='" + getNickTuple() + '\'' +
                ", durEq=" + duracionEquivalente +
                '}';
    }

    /**
     * Takes start, duration, type, nick, failure mode and comment from the given tuple, marks it
     * validated, and leaves id and last-modified date null.
     */
    public static SpenceTuple build(Tuple tuple, String nick) {
        return build(tuple.getFrom(),tuple.getDurInSecs(),tuple.getTupleType(), tuple.getNickTuple(),
                tuple.getFailureModeId(), true, null, "", null, tuple.getComment());
    }
    public static SpenceTuple buildMc(IInterval intv, String nick) {
        return build(intv, TupleType.MCM, nick);
    }
    public static SpenceTuple buildMp(IInterval intv, String nick) {
        return build(intv, TupleType.MP, nick);
    }
    public static SpenceTuple buildDo(IInterval intv, String nick) {
        return build(intv, TupleType.DO, nick);
    }
    public static SpenceTuple buildDonp(IInterval intv, String nick) {
        return build(intv, TupleType.DONP, nick);
    }
    /**
     * The four shortcut factories land here, giving an empty mode and comment, validated set to
     * true and a null id.
     */
    public static SpenceTuple build(IInterval intv, TupleType type, String nick) {
        int  rfrom = intv.getFrom();
        int  durInSecs = intv.getDurInSecs();
        return build(rfrom, durInSecs, type, nick, "", true, null, "", null, "");
    }

    public static SpenceTuple build(int from,
                                    int durInSecs,
                                    TupleType type,
                                    String nick,
                                    String mode,
                                    boolean validado,
                                    Integer id,
                                    String ut,
                                    Date fum,
                                    String comentario
    ) {
        // Base fields go through the inherited setters, and the extra fields are assigned
        // directly. The system-detention flag is always set to true. spenceCodigoTUM and
        // spenceModo keep their field defaults because build never assigns them.
        SpenceTuple e = new SpenceTuple();
        e.setFrom(from);
        e.setDurInSecs(durInSecs);
        e.setTupleType(type);
        e.setNickTuple(nick);
        e.setFailureModeId(mode);
        e.setSystemDetention(true);
        e.setComment(comentario);

        e.validado = validado;
        e.id = id;
        e.ubicTecnica = ut;
        e.fechaUltimaMod = fum;
        return e;
    }


}
