package cl.cgs.rmes.utilities.transporters;

import java.io.Serializable;

/**
 * One stop of a subsystem (its nickname and the start of its tuple) paired with the SAP notice
 * that the rmesdata service found for it: notice number, work order and the symptom and cause
 * texts.
 */
public class RmesUtilSapTuple implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * nick and from identify the stop and never change; the four SAP fields stay null until set.
     */
    private final String nick;
    private final int from;
    private String numeroAviso;
    private String orden;
    private String textoSintoma;
    private String textoCausa;

    public RmesUtilSapTuple(String nick, int from) {
        this.nick = nick;
        this.from = from;
    }

    public RmesUtilSapTuple(String nick, int from, String numeroAviso, String orden, String textoSintoma, String textoCausa) {
        this(nick, from);
        this.numeroAviso = numeroAviso;
        this.orden = orden;
        this.textoSintoma = textoSintoma;
        this.textoCausa = textoCausa;
    }

    public String getNick() {
        return nick;
    }

    public int getFrom() {
        return from;
    }

    public String getNumeroAviso() {
        return numeroAviso;
    }

    public void setNumeroAviso(String numeroAviso) {
        this.numeroAviso = numeroAviso;
    }

    public String getOrden() {
        return orden;
    }

    public void setOrden(String orden) {
        this.orden = orden;
    }

    public String getTextoSintoma() {
        return textoSintoma;
    }

    public void setTextoSintoma(String textoSintoma) {
        this.textoSintoma = textoSintoma;
    }

    public String getTextoCausa() {
        return textoCausa;
    }

    public void setTextoCausa(String textoCausa) {
        this.textoCausa = textoCausa;
    }

    /**
     * True when this record belongs to the stop of subsystem nick that starts at from.
     */
    public boolean matches(String nick, int from) {
        // A null nick never matches, not even a null argument; from must be exactly equal.
        return this.from == from && this.nick != null && this.nick.equals(nick);
    }
}
