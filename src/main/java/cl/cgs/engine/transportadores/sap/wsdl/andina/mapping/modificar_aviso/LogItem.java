/*
 * Binds one message of the change service's log. Its fields are filled by direct field access in
 * propOrder order and exposed through plain getters and setters. It is a separate class from the
 * crear_aviso LogItem even though the fields match.
 */
package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.modificar_aviso;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One message of a processing log: its type, category, severity and text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LogItem", propOrder = {
    "typeID",
    "categoryCode",
    "severityCode",
    "note"
})
public class LogItem implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "TypeID")
    protected String typeID;
    // Uses this package's own category-code binding type.
    @XmlElement(name = "CategoryCode")
    protected LogItemCategoryCode categoryCode;
    @XmlElement(name = "SeverityCode")
    protected String severityCode;
    // Required only in the schema sense. Nothing in setNote rejects null, so any code that builds
    // an item must supply the text.
    @XmlElement(name = "Note", required = true)
    protected String note;

    public String getTypeID() {
        return typeID;
    }

    public void setTypeID(String value) {
        this.typeID = value;
    }

    public LogItemCategoryCode getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(LogItemCategoryCode value) {
        this.categoryCode = value;
    }

    public String getSeverityCode() {
        return severityCode;
    }

    public void setSeverityCode(String value) {
        this.severityCode = value;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String value) {
        this.note = value;
    }
}
