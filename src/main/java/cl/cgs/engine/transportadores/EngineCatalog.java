/*
 * Carries one catalog row: its id, the ids of the plant and graph it belongs to, a text payload in
 * data, the plant's name and nick, and creation and modification dates. It is a plain serializable
 * bean with no logic. The ids are primitive ints, so an unset id reads 0 rather than null, while
 * the text and date fields read null. No serialVersionUID is declared, so changing the fields
 * changes the computed one.
 */
package cl.cgs.engine.transportadores;

import java.io.Serializable;
import java.util.Date;

public class EngineCatalog implements Serializable {
    private int idCatalog;
    private int idPlanta;
    private int idGrafo;
    private String data;
    private String plantName;
    private String plantNick;
    private Date dateCreated;
    private Date dateModified;

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getPlantNick() {
        return plantNick;
    }

    public void setPlantNick(String plantNick) {
        this.plantNick = plantNick;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public Date getDateModified() {
        return dateModified;
    }

    public void setDateModified(Date dateModified) {
        this.dateModified = dateModified;
    }

    public int getIdCatalog() {
        return idCatalog;
    }

    public void setIdCatalog(int idCatalog) {
        this.idCatalog = idCatalog;
    }

    public int getIdPlanta() {
        return idPlanta;
    }

    public void setIdPlanta(int idPlanta) {
        this.idPlanta = idPlanta;
    }

    public int getIdGrafo() {
        return idGrafo;
    }

    public void setIdGrafo(int idGrafo) {
        this.idGrafo = idGrafo;
    }

    /**
     * Stored and returned as the same String reference, with no parsing or checking of its
     * content.
     */
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
