/*
 * Plain JAXB bean of three strings written in the order district, position, user; FIELD access
 * means JAXB reads the fields, not the getters.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The user, position and district an operation runs as, when it is not the caller's own.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RunAs", propOrder = {
    "district",
    "position",
    "user"
})
public class RunAs {

    // These fields carry no required or nillable flag, so a null one is left out of the XML rather
    // than written as nil.
    protected String district;
    protected String position;
    protected String user;

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String value) {
        this.district = value;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String value) {
        this.position = value;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String value) {
        this.user = value;
    }
}
